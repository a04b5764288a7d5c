/*
 * Declares the model edits that script-facing accessors delegate to: setting a property with undo
 * support, and adding, removing or creating child nodes, each child operation taking an undoable
 * flag.
 */
package com.soldarex.uidesigner.rcp.document.accessor;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

/**
 * Model operations typically used in scripts
 *
 */
public interface IOperationsSupport {
	void setPropertyUndoable(IPropertyValue propertyValue, Object newValue);

	void addChild(boolean undoable, IModelNode parent, IModelNode child, int index);

	void removeChild(boolean undoable, IModelNode node);

	void createChild(boolean undoable, IModelNode parent, String nodeTypeId, int index);
}
