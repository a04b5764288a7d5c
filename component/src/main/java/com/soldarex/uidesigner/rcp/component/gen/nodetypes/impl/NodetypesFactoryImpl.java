/*
 * Creates node-type model objects. init returns the factory registered for the package namespace
 * when the registry lookup and cast succeed; otherwise it returns a new factory. create dispatches
 * on a metaclass's classifier id to one of four typed creators.
 */
package com.soldarex.uidesigner.rcp.component.gen.nodetypes.impl;

import com.soldarex.uidesigner.rcp.component.gen.nodetypes.DocumentRoot;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodeType;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodetypesFactory;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodetypesPackage;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.Properties;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.Property;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class NodetypesFactoryImpl extends EFactoryImpl implements NodetypesFactory {

	/**
	 * The factory registered with the package, else a new one.
	 */
	public static NodetypesFactory init() {
		try {
			// A factory registered for the namespace that is not a NodetypesFactory fails this
			// cast; the catch logs the failure and the method falls back to a new instance.
			NodetypesFactory theNodetypesFactory = (NodetypesFactory) EPackage.Registry.INSTANCE.getEFactory(NodetypesPackage.eNS_URI);
			if (theNodetypesFactory != null) {
				return theNodetypesFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new NodetypesFactoryImpl();
	}

	public NodetypesFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The case labels are the classifier ids of NodetypesPackage, so an id there must match
		// one case here.
		switch (eClass.getClassifierID()) {
		case NodetypesPackage.DOCUMENT_ROOT:
			return createDocumentRoot();
		case NodetypesPackage.NODE_TYPE:
			return createNodeType();
		case NodetypesPackage.PROPERTIES:
			return createProperties();
		case NodetypesPackage.PROPERTY:
			return createProperty();
		default:
			// Any other classifier id, including one from another package, is rejected.
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public DocumentRoot createDocumentRoot() {
		return new DocumentRootImpl();
	}

	@Override
	public NodeType createNodeType() {
		return new NodeTypeImpl();
	}

	@Override
	public Properties createProperties() {
		return new PropertiesImpl();
	}

	@Override
	public Property createProperty() {
		return new PropertyImpl();
	}

	@Override
	public NodetypesPackage getNodetypesPackage() {
		return (NodetypesPackage) getEPackage();
	}
}
