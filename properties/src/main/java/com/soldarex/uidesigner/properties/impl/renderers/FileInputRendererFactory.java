/*
 * Offers FileInputRenderer for properties whose declared type is an IFileType and scores them 3.
 * Every other type, and a null property value, scores Double.NaN.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.FXPropertyRendererFactory;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.rcp.component.types.IFileType;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.osgi.service.component.annotations.Component;

@Component
public class FileInputRendererFactory implements FXPropertyRendererFactory {

	@Override
	public Class<? extends FXRenderer> getRendererClass() {
		return FileInputRenderer.class;
	}

	@Override
	public double isApplicable(List<IModelNode> list, IPropertyValue propertyValue) {
		// A null property value has no type to inspect, so it scores NaN before
		// getNodeTypeProperty is reached.
		if (propertyValue == null) {
			return Double.NaN;
		}

		IType type = propertyValue.getNodeTypeProperty().getType();
		if(type instanceof IFileType) {
			return 3;
		}

		return Double.NaN;
	}
}
