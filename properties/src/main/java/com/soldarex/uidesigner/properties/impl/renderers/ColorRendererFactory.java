/*
 * Offers ColorRenderer for properties typed BuiltInType.COLOR, scoring them 3.0 and any other or
 * null property NaN.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.FXPropertyRendererFactory;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.rcp.component.types.impl.BuiltInType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.osgi.service.component.annotations.Component;

/**
 * A {@link FXPropertyRendererFactory} for {@link ColorRenderer}.
 */
@Component
public class ColorRendererFactory implements FXPropertyRendererFactory {

	@Override
	public Class<? extends FXRenderer> getRendererClass() {
		return ColorRenderer.class;
	}

	@Override
	public double isApplicable(List<IModelNode> selectedNodes, IPropertyValue property) {
		// Checking for null first means getNodeTypeProperty is never called on a missing property.
		if (property == null) {
			return Double.NaN;
		}
		// The == test matches only the shared COLOR constant, so a boolean-typed property gets NaN
		// here.
		return property.getNodeTypeProperty().getType() == BuiltInType.COLOR ? 3.0
				: Double.NaN;
	}
}
