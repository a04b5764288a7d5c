/*
 * Offers AccordionItemsListRenderer for list-typed properties whose element type is a struct with
 * more than one member, scoring them 5 and returning NaN, meaning not applicable, for anything
 * else.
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
public class AccordionItemsListRendererFactory implements FXPropertyRendererFactory {

	private static final String POINT3_LIST_TYPE = "point3ListType";

	@Override
	public Class<? extends FXRenderer> getRendererClass() {
		return AccordionItemsListRenderer.class;
	}

	@Override
	public double isApplicable(List<IModelNode> selectedNodes, IPropertyValue property) {
		if (property==null) return Double.NaN;
		if (!(property.getNodeTypeProperty().getType() instanceof IListType)) {
			return Double.NaN;
		}
		IType type = property.getNodeTypeProperty().getType();
		String id = type.getId();
		// Lists of this type id are excluded even when their elements are structs.
		if (POINT3_LIST_TYPE.equals(id)) {
			return Double.NaN;
		}
		
		// The type is resolved again by id against the selection, and the cast requires that
		// result to be an MListType.
		MListType listType = (MListType) TypeMappingHelper.getType(selectedNodes, id);
		try {
			IType elementType = listType.getElementType();
			if (elementType instanceof MStructType) {
				MStructType structType = (MStructType) elementType;
				// Struct elements with zero or one member fall through to NaN.
				if (structType.getStructTypeMembers().size()>1) {
					// only for multiple element struct types
					return 5;					
				}
			}
		} catch (CoreException e) {
			// element type unavailable - not applicable
		}

		return Double.NaN;
	}

}
