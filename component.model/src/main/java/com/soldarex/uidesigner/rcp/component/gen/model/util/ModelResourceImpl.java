package com.soldarex.uidesigner.rcp.component.gen.model.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * The <b>Resource</b> associated with the package.
 *
 * @see com.soldarex.uidesigner.rcp.component.gen.model.util.ModelResourceFactoryImpl
 * @generated
 */
public class ModelResourceImpl extends XMLResourceImpl {

	public ModelResourceImpl(URI uri) {
		super(uri);
	}

} //ModelResourceImpl
