/*
 * Removes the chosen list items from a list property on several nodes. The given items are matched
 * to each node's own items, those are taken out of that node's list, and the shortened list is set
 * back. The change for each node is recorded so undo and redo can reapply the old or new list.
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
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class DeleteItemsOperation extends AbstractTransactionalOperation
{
    
    private final List<IModelNode> modelNodes;
    private final List<IPropertyValue> itemsToDelete;
    /**
     * Taken from the list value given to the constructor and used to find the same list property
     * on each node.
     */
    private final String[] idPathArray;
    
    private Map<IModelNode, ListObjectProperty.ListPropertyChange> changes;

    public DeleteItemsOperation(String label, List<IModelNode> modelNodes, IPropertyValue listValue, List<IPropertyValue> itemsToDelete) {
        super(label);
        this.modelNodes = modelNodes;
        this.itemsToDelete = itemsToDelete;
        this.idPathArray = PropertyUtils.getIdPath(listValue);
    }

    @Override
    public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        // Walks the same node list as execute, so every node must have a change recorded there.
        for (IModelNode modelNode : this.modelNodes)
        {
            ListObjectProperty.ListPropertyChange change = changes.get(modelNode);
            set(modelNode,change.getOldValue());
        }
        return Status.OK_STATUS;
    }

    @Override
    public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        for (IModelNode modelNode : modelNodes)
        {
            ListObjectProperty.ListPropertyChange change = changes.get(modelNode);
            set(modelNode, change.getNewValue());
        }

        return Status.OK_STATUS;
    }

    @Override
    public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        this.changes = new HashMap<>();
        
        for (IModelNode modelNode: this.modelNodes)
        {
            // Each node's own list property is found by the shared id path.
            IPropertyValue nodeListValue = PropertyUtils.getPropertyValueByIdPath(modelNode, this.idPathArray);
            List<IPropertyValue> valuesList = PropertyUtils.getItemPropertyValues((ListObjectProperty)nodeListValue.getObjectProperty());

            for (IPropertyValue itemToDelete: itemsToDelete)
            {
                // The item passed in may belong to another node, so it is mapped to this node's
                // equivalent. List.remove drops only its first equal occurrence.
                IPropertyValue nodeItemToDelete = PropertyUtils.getMatchingPropertyValue(modelNode, itemToDelete);
                valuesList.remove(nodeItemToDelete);
            }
            
            ListObjectProperty.ListPropertyChange change = new ListObjectProperty.ListPropertyChange(nodeListValue, valuesList);
            this.changes.put(modelNode, change);
            
            this.set(modelNode, change.getNewValue());
        }

        return Status.OK_STATUS;
    }
    

    /**
     * Shared by execute, undo and redo so all three write the list through the same accessor and
     * id path.
     */
    void set(IModelNode modelNode, List<IPropertyValue> value)
    {
        modelNode.getAccessor().setProperty(false, value, this.idPathArray);
    }

}
