/*
 * XML resource for node-type files; its factory turns on extended-metadata loading and saving.
 */
package com.soldarex.uidesigner.rcp.component.gen.nodetypes.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

public class NodetypesResourceImpl extends XMLResourceImpl {

	public NodetypesResourceImpl(URI uri) {
		super(uri);
	}
}
