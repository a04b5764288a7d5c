/*
 * Plain holder for a design's path, its loaded root node and a node name; the fields are public
 * and mutable, and either constructor sets all three.
 */
package com.soldarex.uidesigner.rcp.document.utils;

import com.soldarex.uidesigner.rcp.document.IModelRootNode;

/**
 * Which design (and which node in it) references an asset.
 */
public class NodeReferenceData {
	public String designPath;
	public IModelRootNode rootNode;
	public String nodeName;

	public NodeReferenceData(String designPath, IModelRootNode rootNode, String nodeName) {
		this.designPath = designPath;
		this.rootNode = rootNode;
		this.nodeName = nodeName;
	}

	/**
	 * Leaves designPath null, for callers that have only the root node.
	 */
	public NodeReferenceData(IModelRootNode rootNode, String nodeName) {
		this(null, rootNode, nodeName);
	}
}
