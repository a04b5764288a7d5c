/*
 * Inserts a newly created item at a fixed index into a list property on each of several nodes. The
 * property is found on each node by the id path taken from the given list value. The old and new
 * list for each node are recorded, so undo and redo reapply those exact lists instead of creating
 * new items.
 */
package com.soldarex.uidesigner.rcp.document.operations;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.properties.ListObjectProperty;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class CreateListItemOperation extends AbstractTransactionalOperation
{
    private final String[] idPathArray;
    private final List<IModelNode> targetNodes;
    /**
     * This must be a valid insert position for every target node's list; for example, 0 puts the
     * new item first.
     */
    private final int index;

    /**
     * Filled by execute, which must run before undo or redo can use it.
     */
    private Map<IModelNode, ListObjectProperty.ListPropertyChange> changes;

    public CreateListItemOperation(String label, List<IModelNode> targetNodes, IPropertyValue listValue, int index) {
        super(label);
        this.targetNodes = targetNodes;
        this.index = index;
        this.idPathArray = PropertyUtils.getIdPath(listValue);
    }

    @Override
    public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        for (Map.Entry<IModelNode, ListObjectProperty.ListPropertyChange> change : changes.entrySet())
        {
            change.getKey().getAccessor().setProperty(false, change.getValue().getOldValue(), idPathArray);
        }
        return Status.OK_STATUS;
    }

    @Override
    public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        for (Map.Entry<IModelNode, ListObjectProperty.ListPropertyChange> change : changes.entrySet())
        {
            change.getKey().getAccessor().setProperty(false, change.getValue().getNewValue(), idPathArray);
        }
        return Status.OK_STATUS;
    }

    @Override
    public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        // A fresh map on each execute holds only the changes from this run.
        changes = new HashMap<>();
        for (IModelNode modelNode: this.targetNodes)
        {
            IPropertyValue nodePropertyValue = PropertyUtils.getPropertyValueByIdPath(modelNode, this.idPathArray);
            ListObjectProperty listProperty = (ListObjectProperty)nodePropertyValue.getObjectProperty();
            List<IPropertyValue> newList;
            try
            {
                // Each node gets its own new item from its own list property.
                IPropertyValue newItem = listProperty.createNewItem();
                newList = PropertyUtils.getItemPropertyValues(listProperty);
                newList.add(index, newItem);
            }
            catch (CoreException e)
            {
                // Nodes handled before the failure have already been set and recorded.
                throw new ExecutionException("An error occurred when trying to create the new value", e);
            }

            // Pairs the node's property value with the new list. Undo later reads the old value
            // back from this change.
            ListObjectProperty.ListPropertyChange change = new ListObjectProperty.ListPropertyChange(nodePropertyValue, newList);
            changes.put(modelNode, change);
            
            modelNode.getAccessor().setProperty(false, change.getNewValue(), this.idPathArray);
        }
        return Status.OK_STATUS;
    }

}
