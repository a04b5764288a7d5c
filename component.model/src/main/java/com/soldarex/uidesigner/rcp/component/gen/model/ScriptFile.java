/*
 * Holds the file path of one script file.
 */
package com.soldarex.uidesigner.rcp.component.gen.model;

import org.eclipse.emf.ecore.EObject;

public interface ScriptFile extends EObject {

	String getFilePath();

	void setFilePath(String value);
}
