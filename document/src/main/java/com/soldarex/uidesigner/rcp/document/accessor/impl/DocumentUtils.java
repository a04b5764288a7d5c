/*
 * Connects script code to the raw design XML tree. parseXML and writeXML convert between text and
 * an XMLRootNode through DesignReaderWriter, the create methods build detached nodes and
 * properties from DesignFactory, and the find methods walk a subtree with XMLNodeVisitable.
 * Property paths are rebuilt by climbing EMF containers, so getPropertyIdPath, equalIdPaths and
 * getXMLNode all depend on each property being contained in its parent property or node.
 */
package com.soldarex.uidesigner.rcp.document.accessor.impl;

import com.soldarex.uidesigner.rcp.document.DesignReaderWriter;
import com.soldarex.uidesigner.rcp.document.accessor.IDocumentUtils;
import com.soldarex.uidesigner.rcp.document.gen.design.DesignFactory;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNode;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.script.ScriptException;

import org.eclipse.emf.ecore.EObject;

public class DocumentUtils implements IDocumentUtils {
	public DocumentUtils() {
	}

	@Override
	public XMLRootNode parseXML(String documentData) throws ScriptException {
		try {
			// getBytes here and the matching toString in writeXML both use the platform default
			// charset; any IOException is rethrown as ScriptException so script callers receive a
			// script error.
			return DesignReaderWriter.readDesign(new ByteArrayInputStream(documentData.getBytes()));
		} catch (IOException e) {
			throw new ScriptException(e);
		}
	}

	@Override
	public String writeXML(XMLRootNode xmlRootNode) throws ScriptException {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		try {
			DesignReaderWriter.writeDesign(os, xmlRootNode);
		} catch (IOException e) {
			throw new ScriptException(e);
		}
		return os.toString();
	}

	@Override
	public XMLNode createNewNode(String nodeTypeId) {
        XMLNode xmlNode = DesignFactory.eINSTANCE.createXMLNode();
        xmlNode.setNodeTypeId(nodeTypeId);
        return xmlNode;
	}

	@Override
	public XMLNode[] findAllNodes(XMLNode startNode, String nodeTypeIdRegEx) {
		final List<XMLNode> nodes = new ArrayList<>();
		XMLNodeVisitable visitable = new XMLNodeVisitable(startNode, false);
		visitable.accept(new XMLNodeVisitable.VisitorAdapter() {
			@Override
			public boolean visitNode(XMLNode node) {
				// String.matches requires the whole type id to match, so the pattern "atom" does
				// not match "atom.model" but "atom.*" does.
				if (node.getNodeTypeId().matches(nodeTypeIdRegEx))
					nodes.add(node);
				return true;
			}
		});
		return nodes.toArray(new XMLNode[nodes.size()]);
	}

	@Override
	public XMLNodeProperty createNewProperty(String id, String value) {
        XMLNodeProperty xmlNodeProperty = DesignFactory.eINSTANCE.createXMLNodeProperty();
        xmlNodeProperty.setId(id);
        xmlNodeProperty.setValue(value);
        return xmlNodeProperty;
	}

	@Override
	public String[] getPropertyIdPath(XMLNodeProperty property) {
        List<String> idPath = new ArrayList<>();
        idPath.add(property.getId());
        EObject parent = property.eContainer();
        // Climbs while the container is itself a property, inserting each id at the front; a
        // property "r" inside "color", which sits directly under a node, yields ["color", "r"].
        while (parent instanceof XMLNodeProperty) {
        	idPath.add(0, ((XMLNodeProperty)parent).getId());
        	parent = parent.eContainer();
        }
        return idPath.toArray(new String[idPath.size()]);
	}

	@Override
	public XMLNodeProperty[] findAllNodeProperties(XMLNode startNode, String nodeTypeIdRegEx, String... idPath) {
		final List<XMLNodeProperty> properties = new ArrayList<>();
		final List<String> targetIdPath = Arrays.asList(idPath);
		XMLNodeVisitable visitable = new XMLNodeVisitable(startNode, true);
		visitable.accept(new XMLNodeVisitable.VisitorAdapter() {
			@Override
			public boolean visitProperty(XMLNode node, XMLNodeProperty property) {
				if (node.getNodeTypeId().matches(nodeTypeIdRegEx) && equalIdPaths(targetIdPath, property))
					properties.add(property);
				return true;
			}
		});
		return properties.toArray(new XMLNodeProperty[properties.size()]);
	}

	private boolean equalIdPaths(List<String> targetIdPath, XMLNodeProperty property) {
		List<String> propertyIdPath = Arrays.asList(getPropertyIdPath(property));
		// Lengths must agree first, so an empty idPath never matches anything because every
		// property path holds at least the property's own id.
		if (targetIdPath.size() != propertyIdPath.size())
			return false;
		for (int i = 0; i < targetIdPath.size(); i++) {
			String targetIdSegment = targetIdPath.get(i);
			String propertyIdSegment = propertyIdPath.get(i);
			// A null target segment skips the comparison, so [null, "r"] matches both ["color",
			// "r"] and ["border", "r"] but not ["color"].
			if (targetIdSegment != null) {
				if (!targetIdSegment.equals(propertyIdSegment))
					return false;
			}
		}
		return true;
	}

	@Override
	public XMLNode getXMLNode(XMLNodeProperty property) {
        EObject parent = property.eContainer();
        // The property must lie somewhere under an XMLNode; the loop passes through any number of
        // enclosing properties before stopping at the first node.
        while (!(parent instanceof XMLNode)) {
        	assert parent != null;
        	parent = parent.eContainer();
        }
        return (XMLNode)parent;
	}
}
