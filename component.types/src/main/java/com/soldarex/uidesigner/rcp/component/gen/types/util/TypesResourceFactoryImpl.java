package com.soldarex.uidesigner.rcp.component.gen.types.util;

import com.soldarex.uidesigner.rcp.component.gen.types.TypesPackage;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * The <b>Resource Factory</b> associated with the package.
 *
 * @see com.soldarex.uidesigner.rcp.component.gen.types.util.TypesResourceImpl
 * @generated
 */
public class TypesResourceFactoryImpl extends ResourceFactoryImpl {

	/**
	 * Creates an instance of the resource factory. The package is registered here, so that a
	 * types document finds it on its first load.
	 */
	public TypesResourceFactoryImpl() {
		super();
		TypesPackage.eINSTANCE.eClass();
	}

	@Override
	public Resource createResource(URI uri) {
		XMLResource result = new TypesResourceImpl(uri);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		return result;
	}

} //TypesResourceFactoryImpl
