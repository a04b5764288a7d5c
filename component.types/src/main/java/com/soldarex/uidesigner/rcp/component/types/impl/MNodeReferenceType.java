/*
 * Adapts a generated NodeReferenceType. Its node names are plain strings, converted by the
 * built-in string converter, and it has no default.
 */
package com.soldarex.uidesigner.rcp.component.types.impl;

import com.soldarex.uidesigner.rcp.component.gen.types.NodeReferenceType;
import com.soldarex.uidesigner.rcp.component.gen.types.NodeTypeId;
import com.soldarex.uidesigner.rcp.component.types.INodeReferenceType;
import com.soldarex.uidesigner.rcp.component.types.ITypeConverter;

/**
 * A node reference type of a types file. Its values are node names.
 */
public class MNodeReferenceType implements INodeReferenceType {

	private final NodeReferenceType data;

	public MNodeReferenceType(NodeReferenceType data) {
		this.data = data;
	}

	@Override
	public String getId() {
		return data.getTypeId();
	}

	@Override
	public String[] getNodeTypeIds() {
		// Returns a new array on each call, in the data's order, and an empty array when no node
		// type ids are listed.
		return data.getNodeTypeId().stream().map(NodeTypeId::getId).toArray(String[]::new);
	}

	@Override
	public ITypeConverter getTypeConverter() {
		return BuiltInType.STRING;
	}

	@Override
	public Object getDefaultValue() {
		return null;
	}
}
