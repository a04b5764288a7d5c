/*
 * Builds the concrete model objects. create maps a classifier ID to the matching typed create
 * method, and init supplies the shared instance, preferring a factory registered for the design
 * namespace URI.
 */
package com.soldarex.uidesigner.rcp.document.gen.design.impl;

import com.soldarex.uidesigner.rcp.document.gen.design.DesignFactory;
import com.soldarex.uidesigner.rcp.document.gen.design.DesignPackage;
import com.soldarex.uidesigner.rcp.document.gen.design.DocumentRoot;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNode;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeHandler;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class DesignFactoryImpl extends EFactoryImpl implements DesignFactory {
	/**
	 * Returns the registered factory when the lookup succeeds and yields non-null. A failed lookup
	 * or cast is logged, and both that case and a null result fall back to a new
	 * DesignFactoryImpl.
	 */
	public static DesignFactory init() {
		try {
			DesignFactory theDesignFactory = (DesignFactory)EPackage.Registry.INSTANCE
					.getEFactory("http://www.soldarex.com/uidesigner/rcp/document/design");
			if (theDesignFactory != null) {
				return theDesignFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DesignFactoryImpl();
	}

	public EObject create(EClass eClass) {
		// Cases 0 to 4 mirror DesignPackage's classifier IDs; for example, an EClass with ID 4
		// yields an XMLRootNodeImpl.
		switch (eClass.getClassifierID()) {
			case 0:  
				return createDocumentRoot();
			case 1:  
				return createXMLNode();
			case 2:  
				return createXMLNodeHandler();
			case 3:  
				return createXMLNodeProperty();
			case 4:  
				return createXMLRootNode();
		}
		// Any ID outside 0 to 4 ends here, and the exception message names the class.
		throw new IllegalArgumentException(new StringBuilder().append("The class '").append(eClass.getName()).append("' is not a valid classifier").toString());
	}

	public DocumentRoot createDocumentRoot() {
		 DocumentRootImpl  documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	public XMLNode createXMLNode() {
		 XMLNodeImpl  xmlNode = new XMLNodeImpl();
		return xmlNode;
	}

	public XMLNodeHandler createXMLNodeHandler() {
		 XMLNodeHandlerImpl  xmlNodeHandler = new XMLNodeHandlerImpl();
		return xmlNodeHandler;
	}

	public XMLNodeProperty createXMLNodeProperty() {
		 XMLNodePropertyImpl  xmlNodeProperty = new XMLNodePropertyImpl();
		return xmlNodeProperty;
	}

	public XMLRootNode createXMLRootNode() {
		 XMLRootNodeImpl  xmlRootNode = new XMLRootNodeImpl();
		return xmlRootNode;
	}

	public DesignPackage getDesignPackage() {
		return (DesignPackage)getEPackage();
	}

	/**
	 * Static route to DesignPackage.eINSTANCE; getDesignPackage on an instance returns the
	 * factory's own package instead.
	 */
	@Deprecated
	public static DesignPackage getPackage() {
		return DesignPackage.eINSTANCE;
	}
}
