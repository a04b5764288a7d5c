package com.soldarex.uidesigner.rcp.document.accessor;

import com.soldarex.uidesigner.rcp.document.gen.design.XMLNode;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode;

import javax.script.ScriptException;

/**
 * Provides access to underlying document structure, including nodes and node properties.
 *
 */
public interface IDocumentUtils {

	/**
	 * Parse the XML content provided in the string and return as a XMLRootNode
	 *
	 * NOTE: Called typically from JavaScript after pulling XML node text data out of an XMLNode
	 * <pre><code>{@code
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IDocumentUtils;
	 * 	import com.soldarex.uidesigner.rcp.document.gen.design.XMLNode;
	 * 	import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty;
	 *
	 * 	var document = IDocumentUtils.instance();
	 * 	var xmlNode = ...; // get node somehow
	 * 	var xmlRootNode = document.parseXML(xmlNode.getValue());
	 * }</code></pre>
	 *
	 * @param documentData
	 * @return
	 * @throws ScriptException
	 */
	XMLRootNode parseXML(String documentData) throws ScriptException;

	/**
	 * Convert the specified XML root node to a string ready for storing in a model asset
	 *
	 * <pre><code>{@code
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IDocumentUtils;
	 * 	import com.soldarex.uidesigner.rcp.document.gen.design.XMLNode;
	 *
	 * 	var document = IDocumentUtils.instance();
	 *
	 * 	var xmlNode = document.createNewNode("atom.model");
	 * 	var node1 = document.createNewNode("atom.model");
	 * 	var node1Property1 = document.createNewProperty("size", "1.0");
	 * 	var node2Property1 = document.createNewProperty("size", "2.5");
	 * 	xmlNode.getProperties().add(node1Property1);
	 * 	xmlNode.getProperties().add(node1Property1);
	 * 	var xmlRootNode = DesignFactory.eINSTANCE.createXMLRootNode();
	 * 	xmlRootNode.setSelectedUID(incrementor.next());
	 * 	xmlRootNode.setXmlData(xmlNode);
	 * 	var xmlData = document.writeXML(xmlRootNode);
	 * }</code></pre>
	 *
	 * @param xmlRootNode
	 * @return
	 * @throws ScriptException
	 */
	String writeXML(XMLRootNode xmlRootNode) throws ScriptException;

	/**
	 * Create a XMLNode with the specified XML node type ID.
	 *
	 * <pre><code>{@code
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IDocumentUtils;
	 * 	import com.soldarex.uidesigner.rcp.document.gen.design.XMLNode;
	 *
	 * 	var document = IDocumentUtils.instance();
	 * 	var xmlNode = document.createNewNode("atom.model");
	 * 	print(xmlNode.getNodeTypeId()); // prints atom.model
	 * }</code></pre>
	 *
	 * @param nodeTypeId
	 * @return
	 */
	XMLNode createNewNode(String nodeTypeId);

	/**
	 * Recursively search the subtree starting with the startNode and return all nodes that match the nodeTypeIdRegEx.
	 *
	 * <pre><code>{@code
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IDocumentUtils;
	 * 	import com.soldarex.uidesigner.rcp.document.gen.design.XMLNode;
	 *
	 * 	var document = IDocumentUtils.instance();
	 * 	var nodes = document.findAllNodes(xmlNode, ".*");
	 * }</code></pre>
	 *
	 * @param startNode
	 * @param nodeTypeIdRegEx
	 * @return
	 */
	XMLNode[] findAllNodes(XMLNode startNode, String nodeTypeIdRegEx);

	/**
	 * Create a property with the specified id and value
	 *
	 * <pre><code>{@code
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IDocumentUtils;
	 * 	import com.soldarex.uidesigner.rcp.document.gen.design.XMLNode;
	 * 	import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty;
	 *
	 * 	var document = IDocumentUtils.instance();
	 * 	var xmlNode = ...; // get node somehow
	 * 	var property = document.createNewProperty("size", "1.5");
	 * 	xmlNode.getProperties().add(property);
	 * }</code></pre>
	 *
	 * @param id
	 * @param value
	 * @return
	 */
	XMLNodeProperty createNewProperty(String id, String value);

	/**
	 * Helper method to create an idPath array that describes the full path of a node property.
	 *
	 * <pre><code>{@code
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IDocumentUtils;
	 * 	import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty;
	 *
	 * 	var document = IDocumentUtils.instance();
	 * 	var idPath = document.getPropertyIdPath(xmlNodeProperty);
	 * }</code></pre>
	 *
	 * @param property
	 * @return
	 */
	String[] getPropertyIdPath(XMLNodeProperty property);

	/**
	 * Helper method to collect all properties from all nodes within the design under the specified root
	 * node that match the specified nodeTypeIdRegEx and idPath.
	 *
	 * <pre><code>{@code
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IDocumentUtils;
	 * 	import com.soldarex.uidesigner.rcp.document.gen.design.XMLNode;
	 * 	import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty;
	 *
	 * 	var document = IDocumentUtils.instance();
	 * 	var properties = document.findAllNodeProperties(xmlNode, "atom.*", "color");
	 * }</code></pre>
	 *
	 * @param startNode Root node of tree to search. Search is inclusive.
	 * @param nodeTypeIdRegEx Regex pattern to match the node type id of each node in subtree while searching.
	 * @param idPath Path of node property to match while searching. A null segment matches any id.
	 * @return Array of property values matching supplied parameters.
	 */
	XMLNodeProperty[] findAllNodeProperties(XMLNode startNode, String nodeTypeIdRegEx, String... idPath);

	/**
	 * Returns the XMLNode in which the property resides. Nested properties are walked up
	 * to the nearest ancestor XML node.
	 *
	 * <pre><code>{@code
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IDocumentUtils;
	 * 	import com.soldarex.uidesigner.rcp.document.gen.design.XMLNode;
	 * 	import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty;
	 *
	 * 	var document = IDocumentUtils.instance();
	 * 	var property = ...;	// Get a hold of a property somehow
	 * 	var xmlNode = document.getXMLNode(property);
	 * }</code></pre>
	 *
	 * @param xmlNodeProperty Property of interest.
	 * @return Parented XMLNode.
	 */
	XMLNode getXMLNode(XMLNodeProperty xmlNodeProperty);
}
