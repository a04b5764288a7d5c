/*
 * Registers the compact integer renderer as an OSGi component and scores how well it fits a
 * property value. Only built-in integer properties whose id path has more than one segment get a
 * score; every other case returns NaN.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.FXPropertyRendererFactory;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.component.types.impl.BuiltInType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.osgi.service.component.annotations.Component;

/**
 * A factory for {@link CompactIntegerRenderer}
 */
@Component
public class CompactIntegerRendererFactory implements FXPropertyRendererFactory {
	@Override
	public Class<? extends FXRenderer> getRendererClass() {
		return CompactIntegerRenderer.class;
	}

	@Override
	public double isApplicable(List<IModelNode> selection, IPropertyValue dVal) {
		if(dVal == null) {
			// A null value is answered before any call on it.
			return Double.NaN;
		}

		INodeTypeProperty inodeTypeProperty = dVal.getNodeTypeProperty();
		IType type = inodeTypeProperty.getType();

		// This is a reference comparison against the built-in INTEGER constant.
		if(type == BuiltInType.INTEGER) {
			// Example: an id path of size 2 gives 5; an id path of size 1 gives NaN.
			return inodeTypeProperty.getIdPath().size() > 1 ? 5d : Double.NaN;
		} else {
			return Double.NaN;
		}
	}
}
