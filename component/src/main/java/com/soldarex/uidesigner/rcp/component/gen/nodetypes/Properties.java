package com.soldarex.uidesigner.rcp.component.gen.nodetypes;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The ordered properties of a node type.
 */
public interface Properties extends EObject {

	EList<Property> getProperty();
}
