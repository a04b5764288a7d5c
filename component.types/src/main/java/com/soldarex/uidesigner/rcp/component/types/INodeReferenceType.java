package com.soldarex.uidesigner.rcp.component.types;

/**
 * A reference to another node of the design, by node name.
 */
public interface INodeReferenceType extends IType {

	/**
	 * @return the ids of the node types a referenced node may have
	 */
	String[] getNodeTypeIds();
}
