/*
 * A category entry with id, label and description strings, plus a list of IconInfo entries for its
 * icons.
 */
package com.soldarex.uidesigner.rcp.component.gen.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CategoryInfo extends EObject {

	String getDescription();


	void setDescription(String value);

	EList<IconInfo> getIconInfo();

	String getId();

	void setId(String value);

	String getLabel();

	void setLabel(String value);
}
