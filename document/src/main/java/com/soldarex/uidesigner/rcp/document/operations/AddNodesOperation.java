/*
 * Adds lists of new nodes under their parents as one undoable step, sending a child event for each
 * node added.
 */
package com.soldarex.uidesigner.rcp.document.operations;

import com.soldarex.uidesigner.rcp.document.IModelNode;

import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class AddNodesOperation extends AbstractContentOperation
{

    /**
     * Keys are the parents. Each list gives the nodes to append, in the order they will appear.
     */
    private Map<IModelNode, List<IModelNode>> nodesToCreate;
    
    public AddNodesOperation(String label, Map<IModelNode, List<IModelNode>> nodesToCreate) {
        super(label);
        this.nodesToCreate = nodesToCreate;
    }

    @Override
    public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        // new nodes are appended after the parent's existing children
        for (Map.Entry<IModelNode, List<IModelNode>> entry : nodesToCreate.entrySet())
        {
            IModelNode parent = entry.getKey();
            List<IModelNode> toCreate = entry.getValue();

            // With 3 existing children and 2 new nodes, the new nodes land at indices 3 and 4 in
            // list order.
            int index = parent.getChildren().size();

            for (IModelNode node : toCreate)
            {
                add(parent, node, index++);
            }
        }
        return Status.OK_STATUS;
    }

    @Override
    public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        // Redo simply runs execute again, appending at whatever the parent's child count is at
        // that moment.
        return execute(monitor, info);
    }

    @Override
    public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        // Removes each node from its parent's list and clears its parent link, sending a REMOVE
        // event per node.
        for (Map.Entry<IModelNode, List<IModelNode>> entry : nodesToCreate.entrySet())
        {
            IModelNode parent = entry.getKey();
            List<IModelNode> toCreate = entry.getValue();
            for (IModelNode node : toCreate)
            {
                remove(parent, node);
            }
        }
        return Status.OK_STATUS;
    }

}
