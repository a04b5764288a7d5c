/*
 * Offers RGBARenderer for properties whose declared type is BuiltInType.RGBA, with a score of 3.
 * Any other type, or a null property, scores NaN.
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
public class RGBARendererFactory implements FXPropertyRendererFactory {

	@Override
	public Class<? extends FXRenderer> getRendererClass() {
		return RGBARenderer.class;
	}

	@Override
	public double isApplicable(List<IModelNode> selectedNodes, IPropertyValue property) {

		if (property == null) {
			return Double.NaN;
		}

		// The type is compared by identity with the built-in constant, so only that exact instance
		// scores 3.
		return property.getNodeTypeProperty().getType() == BuiltInType.RGBA ? 3 : Double.NaN;

	}

}
