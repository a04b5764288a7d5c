package com.soldarex.uidesigner.rcp.document.accessor;

import javax.script.ScriptException;

/**
 * Provides access to underlying model node and document structure, including nodes and node properties.
 *
 *
 */
public interface IModelNodeAccessor {
	/**
	 * Returns the XML node type ID name for this node.
	 *
	 * @return node type ID name
	 */
	String getNodeTypeId();

	/**
	 * Returns the name of this node if set. If name of node has not been set, empty string is returned.
	 *
	 * @return
	 */
	String getName();

	/**
	 * Returns a list of property IDs on the node-relative specified IDPath. The list is descriptive
	 * and can include virtual properties as well as static fixed fields in a model node.
	 *
	 * NOTE:  Use of this method is typically for tooling use only but is provided for scripts when needed.
	 *
	 * <pre><code>{@code
	 *  import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;
	 *
	 * 	var node = ...; // get node somehow
	 * 	var propertyIds = node.getPropertyIds("material");
	 * }</code></pre>
	 *
	 * @param idPath
	 * @return List of properties IDs available for the specified sub-path of the node.
	 */
	String[] getPropertyIds(String... idPath);

	/**
	 * Immediately returns the value of the specified property on this node. Returns null if no value is found.
	 *
	 * NOTE: Value may not be the actual JavaObject that the property value maps to. For example, color
	 * values are returned as a String - if you need the color as Java RGBA ojbect, use the adapter.
	 *
	 * Examples for a possible value types:
	 *
	 * Primitive types (from Java bridge): int, double, boolean, String
	 * Unsupported types (mapped to native types): Color, Integer2, Float2, Integer3, Float3, Float4, Float9, Float16
	 *
	 * Mapped types (format described below):  AssetReference
	 *
	 * <pre><code>{@code
	 *  import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;
	 *
	 * 	var node = ...; // get node somehow
	 * 	var colorValue = node.getProperty("color");
	 * }</code></pre>
	 *
	 * @param idPath
	 * @return
	 */
	Object getProperty(String... idPath);

	/**
	 * The natural way to set a property value on this node - use the src parameter to set the value
	 * - typically in the form of a string name of a reference for asset references or for a value
	 * expressed as a string (e.g., vec3, vec2, etc.)
	 *
	 * Typical setting of a property is as follows:
	 * 	val propertyIds = [
	 *		{ boolean false, -"material", null/-idSubValue/ }
	 *	];
	 *
	 * Accessing helper methods with Bridge:
	 *
     * // Get the proper bridge helpers
     * var bridgeHelper = IScriptBridgeHelper.instance();
	 *
	 *	// Assume the node is a widget button, icon, or plane, set its material to 'Blue'
	 *	modelNode.setProperty(true, "Blue", "material");
	 * 	modelNode.setProperty(true, "Blue", "borderMaterial");
	 * 	modelNode.setProperty(true, "Blue", "iconMaterial");
	 * 	modelNode.setProperty(false, "Blue", "material");
	 *
	 * Performing the same operations without the Bridge is as follows:
     *
     *  // Create a new reference ID from the list of reference IDs, add it to the linked asset. Typically this
     * 	// would been an assigned call back method from a UI editor object
     * 	// First find the referenece ID we want to use, based on the reference ID's display name
     * 	var newReferenceID = "";
     * 	var bridgeHelper = IScriptBridgeHelper.instance();
     * 	bridgeHelper.selectModelAssetReferenceID("Blue",
     *  				function(reference) { newReferenceID = reference.getId(); });
     *
	 *	// Add it to the linked material asset
	 *	setProperty(true, newReferenceID, "material");
	 * 	setProperty(true, newReferenceID, "borderMaterial");
	 * 	setProperty(true, newReferenceID, "iconMaterial");
	 * 	setProperty(false, newReferenceID, "material");
	 *
	 * @param undoable
	 * @param newValue
	 * @param idPath
	 */
	void setProperty(boolean undoable, Object newValue, String... idPath);

	/**
	 * Set the visibility of a property within the widget hierarchy
	 * @param visible
	 * @param idPath
	 */
	void setPropertyVisible(boolean visible, String... idPath);

	/**
	 * If the property represented by idPath is a dynamic list property type, remove the item at index from the list.
	 *
	 * @param undoable
	 * @param index
	 * @param idPath
	 */
	void removeListPropertyItem(boolean undoable, int index, String... idPath);

	/**
	 * Get an array of this node's children.
	 *
	 * <pre><code>{@code
	 *  import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;
	 *
	 * 	var node = ...;	// get node somehow
	 * 	var children = node.getChildren();
	 * }</code></pre>
	 *
	 * @return Children of node itself.
	 */
	IModelNodeAccessor[] getChildren();

	/**
	 * Get parent of this node. If this is root node, returns null.
	 *
	 * <pre><code>{@code
	 *  import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;
	 *
	 * 	var node = ...; // get node somehow
	 * 	var parent = node.getParent();
	 * }</code></pre>
	 *
	 * @return Parent of this node or null if this node is the root node
	 */
	IModelNodeAccessor getParent();

	/**
	 * Helper method that allows removing an existing child from this node.
	 *
	 * <pre><code>{@code
	 *  import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;
	 *
	 * 	var node = ...; // get node somehow
	 * 	var childToRemove = ...; // get child somehow
	 * 	node.removeChild(false, childToRemove);
	 * }</code></pre>
	 *
	 * @param undoable True if operation is undoable otherwise false.
	 * @param node Child to remove from this node.
	 */
	void removeChild(boolean undoable, IModelNodeAccessor node);

	/**
	 * Helper method that allows adding an existing node as a child of this node.
	 *
	 * <pre><code>{@code
	 *  import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;
	 *
	 * 	var oldParentNode = ...; // get old parent node somehow
	 * 	var newParentNode = ...; // get new parent node somehow
	 * 	var childToMove = ...; // get child somehow
	 * 	oldParentNode.removeChild(false, childToMove);
	 * 	newParentNode.addChild(false, childToMove, -1);
	 * }</code></pre>
	 *
	 * @param undoable True if operation is undoable otherwise false.
	 * @param child An existing node to be added to this node.
	 * @param index Index to add child at. Specify -1 for end of nodes.
	 */
	void addChild(boolean undoable, IModelNodeAccessor child, int index);

	/**
	 * Helper method that allows creating a child node within this node.
	 *
	 * <pre><code>{@code
	 *  import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;
	 *
	 * 	var node = ...; // get node somehow
	 * 	node.createChild(false, "atom.model", -1);
	 * }</code></pre>
	 *
	 * @param undoable True if operation is undoable otherwise false.
	 * @param nodeTypeId Type of node to create.
	 * @param index Index to insert new node into this node. Specify -1 for end of node.
	 * @throws ScriptException If node can't be created
	 */
	void createChild(boolean undoable, String nodeTypeId, int index) throws ScriptException;

	/**
	 * Helper method that looks for a child of the specified name and returns it.
	 *
	 * <pre><code>{@code
	 *  import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;
	 *
	 * 	var node = ...; // get node somehow
	 * 	var child = node.findChild("foo");
	 * }</code></pre>
	 *
	 * @param name Name to match.
	 * @return Node of interest or null if not found.
	 */
	IModelNodeAccessor findChild(String name);

	/**
	 * Helper method that looks up the model root node of the design and returns it.
	 *
	 * <pre><code>{@code
	 *  import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;
	 *
	 * 	var node = ...; // get node somehow
	 * 	var rootNode = node.getRootNode();
	 * }</code></pre>
	 *
	 * @return Root node of the design.
	 */
	IModelNodeAccessor getRootNode();
}
