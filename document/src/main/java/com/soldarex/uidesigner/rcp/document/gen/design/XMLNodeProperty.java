/*
 * A property as an id and a string value; getProperty holds child properties, so properties can
 * nest.
 */
package com.soldarex.uidesigner.rcp.document.gen.design;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface XMLNodeProperty extends EObject {
	FeatureMap getGroup();

	EList<XMLNodeProperty> getProperty();

	String getId();

	void setId(String value);

	String getValue();

	void setValue(String value);
}
