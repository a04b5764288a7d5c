/*
 * Holds view model content as XMI, taking all loading and saving from XMIResourceImpl unchanged.
 */
package com.soldarex.uidesigner.properties.model.viewmodel.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class MLViewmodelResourceImpl extends XMIResourceImpl {

	public MLViewmodelResourceImpl(URI uri) {
		super(uri);
	}

}
