/*
 * Offers FloatRenderer only for properties whose type is the BuiltInType.FLOAT constant and scores
 * them 3. Other types, or a null property value, score Double.NaN.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.FXPropertyRendererFactory;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.component.types.impl.BuiltInType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.osgi.service.component.annotations.Component;

@Component
public class FloatRendererFactory implements FXPropertyRendererFactory {

	@Override
	public Class<? extends FXRenderer> getRendererClass() {
		return FloatRenderer.class;
	}

	@Override
	public double isApplicable(List<IModelNode> list, IPropertyValue propertyValue) {
		if (propertyValue == null) {
			return Double.NaN;
		}

		IType type = propertyValue.getNodeTypeProperty().getType();
		// This is an identity comparison, so only the built-in constant itself matches, not
		// another type object describing a float.
		boolean float_ = type == BuiltInType.FLOAT;
		return float_ ? 3 : Double.NaN;
	}

}
