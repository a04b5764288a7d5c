/*
 * Pairs an icon path with a tag, both held as plain strings.
 */
package com.soldarex.uidesigner.rcp.component.gen.model;

import org.eclipse.emf.ecore.EObject;

public interface IconInfo extends EObject {

	String getPath();

	void setPath(String value);

	String getTag();

	void setTag(String value);
}
