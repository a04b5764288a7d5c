package com.soldarex.uidesigner.rcp.component.gen.nodetypes;

import org.eclipse.emf.ecore.EObject;

/**
 * A node-type property; the default value is text in the storage form of its type.
 */
public interface Property extends EObject {

	String getDescription();

	void setDescription(String value);

	String getDefaultValue();

	void setDefaultValue(String value);

	boolean isHidden();

	void setHidden(boolean value);

	String getId();

	void setId(String value);

	String getLabel();

	void setLabel(String value);

	boolean isReadOnly();

	void setReadOnly(boolean value);

	boolean isTransient();

	void setTransient(boolean value);

	String getTypeId();

	void setTypeId(String value);
}
