package com.soldarex.uidesigner.rcp.component.components;

import com.soldarex.uidesigner.rcp.component.model.IModelInfo;

import java.util.Map;

/**
 * A node type of a loaded model. One instance per id and model.
 */
public interface INodeType {

	IModelInfo getModel();

	String getId();

	/**
	 * The top-level properties by id, in order: inherited ones first, then the type's own.
	 */
	Map<String, INodeTypeProperty> getProperties();

	/**
	 * The base node type, or null at the top of the hierarchy.
	 */
	INodeType getBaseNodeType();

	boolean isAbstract();

	/**
	 * The model-relative path of the icon for the tag, or null when the type has no icon.
	 */
	String getIconPath(String tag);

	String getNodeNamePrefix();
}
