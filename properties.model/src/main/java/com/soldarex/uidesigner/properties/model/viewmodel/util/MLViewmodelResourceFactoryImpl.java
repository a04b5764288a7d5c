/*
 * Builds the resource used to read and write view model content, binding a new
 * MLViewmodelResourceImpl to each URI passed in.
 */
package com.soldarex.uidesigner.properties.model.viewmodel.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

public class MLViewmodelResourceFactoryImpl extends ResourceFactoryImpl {

	public Resource createResource(URI uri) {
		Resource result = new MLViewmodelResourceImpl(uri);
		return result;
	}

}
