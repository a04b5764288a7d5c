package com.soldarex.uidesigner.rcp.document;

import com.soldarex.uidesigner.rcp.document.gen.design.DesignFactory;
import com.soldarex.uidesigner.rcp.document.gen.design.DocumentRoot;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode;
import com.soldarex.uidesigner.rcp.document.gen.design.util.DesignResourceFactoryImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Static helpers around the design resource factory; each call creates a new resource and keeps no
 * state between calls.
 */
public class DesignReaderWriter {

	/**
	 * Load a design file from disk
	 * @param uri
	 * @return the read node
	 * @throws IOException
	 */
	public static XMLRootNode readDesign(URI uri) throws IOException {
		@SuppressWarnings("restriction")
		Resource resource = new DesignResourceFactoryImpl().createResource(uri);
		resource.load(null);
		// The first content object is taken as the document root, so an empty resource makes
		// get(0) throw IndexOutOfBoundsException.
		return ((DocumentRoot) resource.getContents().get(0)).getRootNode();
	}
	/**
	 * Write a design to a particular file
	 * @param uri
	 * @param rootNode
	 * @throws IOException
	 */
	public static void writeDesign(URI uri, XMLRootNode rootNode) throws IOException {
		DocumentRoot documentRoot = DesignFactory.eINSTANCE.createDocumentRoot();
		// The root node is wrapped in a new DocumentRoot, because that is what the resource holds
		// as its single content object.
		documentRoot.setRootNode(rootNode);
		@SuppressWarnings("restriction")
		Resource resource = new DesignResourceFactoryImpl().createResource(uri);
		resource.getContents().add(documentRoot);
		resource.save(null);
	}
	
	/**
	 * Read a design from an input stream
	 * @param document
	 * @return the read node
	 * @throws IOException 
	 */
	public static XMLRootNode readDesign(InputStream document) throws IOException {
		@SuppressWarnings("restriction")
		Resource resource = new DesignResourceFactoryImpl().createResource(null);
		resource.load(document, null);
		return ((DocumentRoot)resource.getContents().get(0)).getRootNode();

	}
	/**
	 * Write a design to an output stream
	 * @param output
	 * @param rootNode
	 * @throws IOException 
	 */
	public static void writeDesign(OutputStream output, XMLRootNode rootNode) throws IOException {
		DocumentRoot documentRoot = DesignFactory.eINSTANCE.createDocumentRoot();
		documentRoot.setRootNode(rootNode);
		@SuppressWarnings("restriction")
		Resource resource = new DesignResourceFactoryImpl().createResource(null);
		resource.getContents().add(documentRoot);
		resource.save(output, null);
	}

}
