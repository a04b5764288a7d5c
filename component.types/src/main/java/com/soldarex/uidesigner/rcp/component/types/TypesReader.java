/*
 * Loads a types model from a URI through the generated resource factory and returns the Types
 * element held by its document root.
 */
package com.soldarex.uidesigner.rcp.component.types;

import com.soldarex.uidesigner.rcp.component.gen.types.DocumentRoot;
import com.soldarex.uidesigner.rcp.component.gen.types.Types;
import com.soldarex.uidesigner.rcp.component.gen.types.util.TypesResourceFactoryImpl;

import java.io.IOException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class TypesReader {

    public static Types readPropertyTypes(URI modelURI) throws IOException {

        Resource.Factory resourceFactory = new TypesResourceFactoryImpl();
        Resource resource = resourceFactory.createResource(modelURI);
        resource.load(null);

        // The first content object must be a DocumentRoot, and an empty resource makes get(0)
        // throw.
        return ((DocumentRoot) resource.getContents().get(0)).getTypes();

    }
}
