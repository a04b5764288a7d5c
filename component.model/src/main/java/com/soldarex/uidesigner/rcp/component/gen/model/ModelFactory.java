/*
 * Creates empty instances of each of the eleven model classes and gives access to the package
 * describing them.
 */
package com.soldarex.uidesigner.rcp.component.gen.model;

import com.soldarex.uidesigner.rcp.component.gen.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ModelFactory extends EFactory {

	/**
	 * Shared instance from ModelFactoryImpl.init, set when this interface is first initialized.
	 */
	ModelFactory eINSTANCE = ModelFactoryImpl.init();

	CategoryInfo createCategoryInfo();

	CategoryInfos createCategoryInfos();

	DocumentRoot createDocumentRoot();

	IconInfo createIconInfo();

	ModelInfo createModelInfo();

	NodeTypeInfo createNodeTypeInfo();

	NodeTypeInfos createNodeTypeInfos();

	ScriptFile createScriptFile();

	ScriptFiles createScriptFiles();

	TypeFileInfo createTypeFileInfo();

	TypeFileInfos createTypeFileInfos();

	ModelPackage getModelPackage();

}
