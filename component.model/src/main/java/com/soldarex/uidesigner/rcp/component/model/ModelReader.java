/*
 * Loads a node type model from the resource at a URI and returns the ModelInfo held by its
 * document root.
 */
package com.soldarex.uidesigner.rcp.component.model;

import com.soldarex.uidesigner.rcp.component.gen.model.DocumentRoot;
import com.soldarex.uidesigner.rcp.component.gen.model.ModelInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.util.ModelResourceFactoryImpl;

import java.io.IOException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class ModelReader {
	
	public static ModelInfo readNodeTypeModel(URI uri) throws IOException {
		ModelResourceFactoryImpl modelResourceFactory = new ModelResourceFactoryImpl();
		Resource resource = modelResourceFactory.createResource(uri);
		// Null options load with the resource's defaults; read or parse failures surface as
		// IOException.
		resource.load(null);
		// An empty resource makes get(0) throw, and a root of another type fails the cast.
		DocumentRoot documentRoot = (DocumentRoot) resource.getContents().get(0);
		ModelInfo model = documentRoot.getModelInfo();
		return model;
	}
	
}
