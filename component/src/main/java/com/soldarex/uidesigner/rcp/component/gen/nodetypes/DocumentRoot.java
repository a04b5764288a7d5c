package com.soldarex.uidesigner.rcp.component.gen.nodetypes;

import org.eclipse.emf.ecore.EObject;

/**
 * Document root holding the nodeType element of a node-type file.
 */
public interface DocumentRoot extends EObject {

	NodeType getNodeType();

	void setNodeType(NodeType value);
}
