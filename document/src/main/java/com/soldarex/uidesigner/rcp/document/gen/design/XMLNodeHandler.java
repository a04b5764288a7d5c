/*
 * A handler on a node, made of an id, a handler name, a list of callback names and a generated
 * flag.
 */
package com.soldarex.uidesigner.rcp.document.gen.design;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface XMLNodeHandler extends EObject {
	FeatureMap getGroup();

	EList<String> getCallbacks();

	boolean isGenerated();

	void setGenerated(boolean value);

	void unsetGenerated();

	/**
	 * Tells an explicitly set false apart from a value never set or cleared by unsetGenerated.
	 */
	boolean isSetGenerated();

	String getHandlerName();

	void setHandlerName(String value);

	String getId();

	void setId(String value);
}
