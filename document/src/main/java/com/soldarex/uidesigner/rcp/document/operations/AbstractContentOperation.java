/*
 * A base for undoable operations that change a node's children. Adding and removing update both
 * the parent's child list and the child's parent link. Each change then sends a single ChildEvent
 * through the root node.
 */
package com.soldarex.uidesigner.rcp.document.operations;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IModelRootNode;
import com.soldarex.uidesigner.rcp.document.node.ModelNodeImpl;
import com.soldarex.uidesigner.rcp.document.node.ModelRootNodeImpl;

import java.util.Collections;

public abstract class AbstractContentOperation extends AbstractTransactionalOperation
{

    public AbstractContentOperation(String label) {
        super(label);
    }

    /**
     * The index must lie between 0 and the current child count. A null or empty name is replaced
     * by a unique name created against the root, which requires the child to be a ModelNodeImpl.
     */
    protected void add(IModelNode parent, IModelNode child, int index)
    {
        String name = child.getName();
        if (name == null || name.isEmpty())
        {
            child.setName(((ModelNodeImpl)child).createUniqueName(null, parent.getRoot()));
        }

        child.setParent(parent);
        parent.getChildren().add(index, child);
        fireEvent(IModelRootNode.ChildEvent.Type.ADD, parent.getRoot(), parent, child);
    }

    protected void remove(IModelNode parent, IModelNode child)
    {
        parent.getChildren().remove(child);
        child.setParent(null);
        fireEvent(IModelRootNode.ChildEvent.Type.REMOVE, parent.getRoot(), parent, child);
    }

    
    /**
     * The root must be a ModelRootNodeImpl, because only that class exposes fireChildEvents.
     */
    protected static void fireEvent(IModelRootNode.ChildEvent.Type type, IModelRootNode rootNode, IModelNode parent, IModelNode child)
    {
        IModelRootNode.ChildEvent childEvent = new IModelRootNode.ChildEvent(type, child, parent);
        ((ModelRootNodeImpl) rootNode).fireChildEvents(Collections.singletonList(childEvent));        
    }

}
