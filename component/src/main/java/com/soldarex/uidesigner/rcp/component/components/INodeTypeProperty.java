package com.soldarex.uidesigner.rcp.component.components;

import com.soldarex.uidesigner.rcp.component.model.IModelInfo;
import com.soldarex.uidesigner.rcp.component.types.IType;

import java.util.List;

/**
 * A property of a node type, or a list item or struct member inside one.
 */
public interface INodeTypeProperty {

	IType getType();

	/**
	 * The ids from the top-level property down to this one. This is the property's own mutable
	 * list: list items rewrite their index segment in place.
	 */
	List<String> getIdPath();

	boolean isHidden();

	String getDescription();

	String getLabel();

	boolean isReadOnly();

	/**
	 * The list or struct property this one is an item or member of, or null at top level.
	 */
	INodeTypeProperty getParentProperty();

	/**
	 * The default value in the value form of the type (for lists the initial number of items).
	 */
	Object getDefaultValue();

	IModelInfo getModel();

	boolean isTransient();
}
