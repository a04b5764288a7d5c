package com.soldarex.uidesigner.rcp.document.gen.design.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc --> The <b>Resource </b> associated with the package. <!--
 * end-user-doc -->
 * 
 * @see com.soldarex.uidesigner.rcp.document.gen.design.util.DesignResourceFactoryImpl
 * @generated
 */
public class DesignResourceImpl extends XMLResourceImpl {
	/**
	 * Creates an instance of the resource. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param uri
	 *            the URI of the new resource.
	 * @generated
	 */
	public DesignResourceImpl(URI uri) {
		super(uri);
	}

} // DesignResourceImpl
