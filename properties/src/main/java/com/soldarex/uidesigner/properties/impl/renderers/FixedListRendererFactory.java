/*
 * Offers FixedListRenderer for any property whose type is an IListType and scores it 3. Other
 * types and a null property value score Double.NaN.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.FXPropertyRendererFactory;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.rcp.component.types.IListType;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.osgi.service.component.annotations.Component;

@Component
public class FixedListRendererFactory implements FXPropertyRendererFactory {

	@Override
	public double isApplicable(List<IModelNode> list, IPropertyValue propertyValue) {
		// Checked first because a null property value cannot supply a type to test.
		if (propertyValue == null) {
			return Double.NaN;
		}

		IType type = propertyValue.getNodeTypeProperty().getType();
		boolean list_ = type instanceof IListType;
		return list_ ? 3 : Double.NaN;
	}

	@Override
	public Class<? extends FXRenderer> getRendererClass() {
		return FixedListRenderer.class;
	}

}
