/*
 * Answers type questions about an id using a model's info, given directly or reached through a
 * node's type. Node type ids are resolved with getNodeType, other ids with getType. A
 * CoreException from either becomes null, so the isEnumerationType, isListType and isStructType
 * checks return false for an id that fails to resolve instead of throwing. The list form of
 * getType asks each root node's model and returns a non-null result from any of them.
 */
package com.soldarex.uidesigner.properties.util;

import com.soldarex.uidesigner.rcp.component.model.IModelInfo;
import com.soldarex.uidesigner.rcp.component.types.IEnumerationType;
import com.soldarex.uidesigner.rcp.component.types.IListType;
import com.soldarex.uidesigner.rcp.component.types.IStructType;
import com.soldarex.uidesigner.rcp.document.IModelNode;

import java.util.List;
import java.util.StringJoiner;

import org.eclipse.core.runtime.CoreException;

public final class TypeMappingHelper {

	/**
	 * Private constructor: every member is static.
	 */
	private TypeMappingHelper() {
	}

	public static boolean isNodeType(IModelInfo model, String id) {
		return model.getAllNodeTypeIds().contains(id);
	}

	public static boolean isBuiltInType(IModelInfo model, String id) {
		return model.getAllBuiltInTypeIds().contains(id);
	}

	public static boolean isEnumerationType(IModelInfo model, String id) {
		return getType(model, id) instanceof IEnumerationType;
	}

	public static boolean isListType(IModelInfo model, String id) {
		return getType(model, id) instanceof IListType;
	}

	public static boolean isStructType(IModelInfo model, String id) {
		return getType(model, id) instanceof IStructType;
	}

	public static boolean isNodeType(IModelNode node, String id) {
		IModelInfo info = node.getNodeType().getModel();
		return info.getAllNodeTypeIds().contains(id);
	}

	public static boolean isBuiltInType(IModelNode node, String id) {
		IModelInfo info = node.getNodeType().getModel();
		return info.getAllBuiltInTypeIds().contains(id);
	}

	public static boolean isEnumerationType(IModelNode node, String id) {
		return getType(node, id) instanceof IEnumerationType;
	}

	public static boolean isListType(IModelNode node, String id) {
		return getType(node, id) instanceof IListType;
	}

	public static boolean isStructType(IModelNode node, String id) {
		return getType(node, id) instanceof IStructType;
	}

	public static Object getType(IModelInfo model, String id) {
		try {
			if (isNodeType(model, id)) {
				return model.getNodeType(id);
			} else {
				return model.getType(id);
			}
		} catch (CoreException ex) {
			return null;
		}
	}

	public static Object getType(List<IModelNode> rootNodes, String id) {
		return rootNodes.stream()
				.map(r -> getType(r, id))
				.filter(type -> type != null)
				.findAny()
				.orElse(null);
	}

	public static Object getType(IModelNode rootNode, String id) {
		return getType(rootNode.getNodeType().getModel(), id);
	}

	public static String getIdFromIdPath(List<String> idPath) {
		// Joins the segments with '#'; for example [button, style, color] gives
		// button#style#color, and an empty list gives an empty string.
		StringJoiner joiner = new StringJoiner("#");
		idPath.stream().forEach(s -> joiner.add(s));
		return joiner.toString();
	}

}
