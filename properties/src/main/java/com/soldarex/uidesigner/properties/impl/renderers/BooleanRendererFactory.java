/*
 * Offers BooleanRenderer as an OSGi component for properties typed BuiltInType.BOOLEAN, scoring
 * them 3.0.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.FXPropertyRendererFactory;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.rcp.component.types.impl.BuiltInType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.osgi.service.component.annotations.Component;

@Component
public class BooleanRendererFactory implements FXPropertyRendererFactory {

	@Override
	public Class<? extends FXRenderer> getRendererClass() {
		return BooleanRenderer.class;
	}

	@Override
	public double isApplicable(List<IModelNode> selectedNodes,
			IPropertyValue property) {
		// A null property returns NaN before its type is read.
		if (property == null) {
			return Double.NaN;
		}
		// The == test matches only the shared BOOLEAN constant; every other type, such as a color,
		// scores NaN.
		return property.getNodeTypeProperty().getType() == BuiltInType.BOOLEAN ? 3.0
				: Double.NaN;
	}

}
