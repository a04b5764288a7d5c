/*
 * Links a type id to a file path, both held as strings.
 */
package com.soldarex.uidesigner.rcp.component.gen.model;

import org.eclipse.emf.ecore.EObject;

public interface TypeFileInfo extends EObject {

	String getFilePath();

	void setFilePath(String value);

	String getTypeId();

	void setTypeId(String value);
}
