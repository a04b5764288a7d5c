package com.soldarex.uidesigner.rcp.component.gen.nodetypes;

import org.eclipse.emf.ecore.EObject;

/**
 * A node type: id, optional base node type id, abstract flag, node-name prefix, child limit
 * (-1 = unlimited) and its own properties.
 */
public interface NodeType extends EObject {

	Properties getProperties();

	void setProperties(Properties value);

	boolean isAbstract();

	void setAbstract(boolean value);

	String getBaseNodeTypeId();

	void setBaseNodeTypeId(String value);

	int getChildLimit();

	void setChildLimit(int value);

	String getId();

	void setId(String value);

	String getNodeNamePrefix();

	void setNodeNamePrefix(String value);
}
