package com.soldarex.uidesigner.rcp.component.gen.model.util;

import com.soldarex.uidesigner.rcp.component.gen.model.ModelPackage;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * The <b>Resource Factory</b> associated with the package.
 *
 * @see com.soldarex.uidesigner.rcp.component.gen.model.util.ModelResourceImpl
 * @generated
 */
public class ModelResourceFactoryImpl extends ResourceFactoryImpl {

	/**
	 * Creates an instance of the resource factory. The package is registered here, so that a
	 * model-info document finds it on its first load.
	 */
	public ModelResourceFactoryImpl() {
		super();
		ModelPackage.eINSTANCE.eClass();
	}

	@Override
	public Resource createResource(URI uri) {
		XMLResource result = new ModelResourceImpl(uri);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		return result;
	}

} //ModelResourceFactoryImpl
