package com.soldarex.uidesigner.rcp.component.gen.types.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * The <b>Resource</b> associated with the package.
 *
 * @see com.soldarex.uidesigner.rcp.component.gen.types.util.TypesResourceFactoryImpl
 * @generated
 */
public class TypesResourceImpl extends XMLResourceImpl {

	public TypesResourceImpl(URI uri) {
		super(uri);
	}

} //TypesResourceImpl
