/*
 * Declares how to create each object of the design model and how to reach the package that
 * describes it.
 */
package com.soldarex.uidesigner.rcp.document.gen.design;

import com.soldarex.uidesigner.rcp.document.gen.design.impl.DesignFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface DesignFactory extends EFactory {
	/**
	 * Resolved once through DesignFactoryImpl.init, which prefers a factory already registered for
	 * the design namespace URI.
	 */
	DesignFactory eINSTANCE = DesignFactoryImpl.init();

	DocumentRoot createDocumentRoot();

	XMLNode createXMLNode();

	XMLNodeHandler createXMLNodeHandler();

	XMLNodeProperty createXMLNodeProperty();

	XMLRootNode createXMLRootNode();

	DesignPackage getDesignPackage();
}
