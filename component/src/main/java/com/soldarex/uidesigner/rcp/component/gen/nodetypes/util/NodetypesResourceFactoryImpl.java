package com.soldarex.uidesigner.rcp.component.gen.nodetypes.util;

import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodetypesPackage;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Creates node-type file resources that read and write with the extended metadata of the package.
 */
public class NodetypesResourceFactoryImpl extends ResourceFactoryImpl {

	public NodetypesResourceFactoryImpl() {
		super();
		// Registers the package under its namespace URI before the first load.
		NodetypesPackage.eINSTANCE.eClass();
	}

	@Override
	public Resource createResource(URI uri) {
		XMLResource result = new NodetypesResourceImpl(uri);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		return result;
	}
}
