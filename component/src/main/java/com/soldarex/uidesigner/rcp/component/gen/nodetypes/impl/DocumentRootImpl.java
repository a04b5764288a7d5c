/*
 * Implements the document root that carries a node-type file's single nodeType element. An
 * eStaticFeatureCount of 0 gives the class no feature fields, so its getter and setter go through
 * eGet and eSet with the Literals feature.
 */
package com.soldarex.uidesigner.rcp.component.gen.nodetypes.impl;

import com.soldarex.uidesigner.rcp.component.gen.nodetypes.DocumentRoot;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodeType;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodetypesPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * Reflective feature delegation: no static features, values are kept in the object's dynamic
 * settings and reached through eGet/eSet.
 */
public class DocumentRootImpl extends MinimalEObjectImpl.Container implements DocumentRoot {

	protected DocumentRootImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties instances to the DOCUMENT_ROOT metaclass; eGet and eSet find the feature's setting
		// through it.
		return NodetypesPackage.Literals.DOCUMENT_ROOT;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public NodeType getNodeType() {
		// Passing true resolves a proxy before it is returned.
		return (NodeType) eGet(NodetypesPackage.Literals.DOCUMENT_ROOT__NODE_TYPE, true);
	}

	@Override
	public void setNodeType(NodeType newNodeType) {
		eSet(NodetypesPackage.Literals.DOCUMENT_ROOT__NODE_TYPE, newNodeType);
	}
}
