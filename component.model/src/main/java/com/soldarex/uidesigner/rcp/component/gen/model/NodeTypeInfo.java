/*
 * A node type entry: id, label, description, category id, file path, user-creatable flag and a
 * list of icons.
 */
package com.soldarex.uidesigner.rcp.component.gen.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface NodeTypeInfo extends EObject {

	String getDescription();

	void setDescription(String value);

	EList<IconInfo> getIconInfo();

	String getCategoryId();

	void setCategoryId(String value);

	String getFilePath();

	void setFilePath(String value);

	String getLabel();

	void setLabel(String value);

	String getNodeTypeId();

	void setNodeTypeId(String value);

	boolean isUserCreatable();

	void setUserCreatable(boolean value);

	/**
	 * Removes any explicit value, after which isSetUserCreatable reports false, so an absent flag
	 * differs from one set to false.
	 */
	void unsetUserCreatable();

	boolean isSetUserCreatable();
}
