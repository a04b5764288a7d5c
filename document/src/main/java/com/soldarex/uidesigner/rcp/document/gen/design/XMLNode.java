/*
 * One node of the design tree, with a name and node type id plus child properties, handlers and
 * nested nodes, which makes the structure recursive.
 */
package com.soldarex.uidesigner.rcp.document.gen.design;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface XMLNode extends EObject {
	FeatureMap getGroup();

	EList<XMLNodeProperty> getProperty();

	EList<XMLNodeHandler> getHandler();

	EList<XMLNode> getNode();

	String getName();

	void setName(String value);

	String getNodeTypeId();

	void setNodeTypeId(String value);
}
