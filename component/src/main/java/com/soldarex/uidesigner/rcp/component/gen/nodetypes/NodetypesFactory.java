/*
 * Factory interface for node-type model objects; eINSTANCE comes from NodetypesFactoryImpl.init,
 * which prefers the factory registered for the package namespace.
 */
package com.soldarex.uidesigner.rcp.component.gen.nodetypes;

import com.soldarex.uidesigner.rcp.component.gen.nodetypes.impl.NodetypesFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface NodetypesFactory extends EFactory {

	NodetypesFactory eINSTANCE = NodetypesFactoryImpl.init();

	DocumentRoot createDocumentRoot();

	NodeType createNodeType();

	Properties createProperties();

	Property createProperty();

	NodetypesPackage getNodetypesPackage();
}
