/*
 * Chooses TitledPaneListRenderer, with score 10, for list properties whose elements are structs
 * with more than one member. Lists with the id point3ListType are excluded. Every other case
 * scores NaN, including a null property, a non-list type, and a failure to read the element type.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.FXPropertyRendererFactory;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.properties.util.TypeMappingHelper;
import com.soldarex.uidesigner.rcp.component.types.IListType;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.component.types.impl.MListType;
import com.soldarex.uidesigner.rcp.component.types.impl.MStructType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.osgi.service.component.annotations.Component;

@Component
public class TitledPaneListRendererFactory implements FXPropertyRendererFactory {
	
	private static final String POINT3_LIST_TYPE = "point3ListType";

	@Override
	public double isApplicable(List<IModelNode> selectedNodes, IPropertyValue property) {
		if (property == null) {
			return Double.NaN;
		}

		// The declared type must be a list before its id is used for the lookup below.
		if ( !(property.getNodeTypeProperty().getType() instanceof IListType)) {
			return Double.NaN;
		}
		
		IType type = property.getNodeTypeProperty().getType();
		String id = type.getId();
		// This list id is excluded by name, even when its element struct has several members.
		if (POINT3_LIST_TYPE.equals(id)) {
			return Double.NaN;
		}

		// The element type comes from the type resolved by id for the current selection, not from
		// the declared type. A result that is not an MListType throws ClassCastException here.
		MListType listVMType = (MListType) TypeMappingHelper.getType(selectedNodes, id);

		try {
			IType elementType = listVMType.getElementType();
			// For example, a struct with two members scores 10, while a single-member struct or a
			// non-struct element falls through to NaN.
			if (elementType instanceof MStructType && ((MStructType) elementType).getStructTypeMembers().size() > 1) {
				return 10;
			}

		} catch (CoreException e) {
			// element type unavailable: not applicable
		}

		return Double.NaN;
	}

	@Override
	public Class<? extends FXRenderer> getRendererClass() {
		return TitledPaneListRenderer.class;
	}
}
