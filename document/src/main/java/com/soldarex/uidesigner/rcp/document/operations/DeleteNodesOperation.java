/*
 * Deletes nodes as one undoable step. The constructor filters the requested nodes, and execute
 * snapshots each affected parent's child list before removing them. Undo walks each snapshot and
 * re-inserts nodes wherever the current list differs from it.
 */
package com.soldarex.uidesigner.rcp.document.operations;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.node.ModelNodeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class DeleteNodesOperation extends AbstractContentOperation
{

    private Map<IModelNode, List<IModelNode>> previousChildren;
    private List<IModelNode> nodesToDelete;
    public DeleteNodesOperation(String label, List<IModelNode> nodesToDelete)
    {
        super(label);
        this.nodesToDelete = ModelNodeUtils.filterTopLevelNodes(nodesToDelete);
    }

    @Override
    public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        /*
         * store previous nodes by parent for undo
         */
        previousChildren = nodesToDelete.stream()
            .map(IModelNode::getParent)
            .distinct()
            .collect(Collectors.toMap(parent -> parent, parent -> new ArrayList<>(parent.getChildren())));
        
        for (IModelNode nodeToDelete : nodesToDelete)
        {
            IModelNode parent = nodeToDelete.getParent();
            remove(parent, nodeToDelete);
        }
        return Status.OK_STATUS;
    }

    @Override
    public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        // Each node's parent link has been restored by undo, so getParent works here again.
        for (IModelNode nodeToDelete : nodesToDelete)
        {
            IModelNode parent = nodeToDelete.getParent();
            remove(parent, nodeToDelete);
        }
        return Status.OK_STATUS;
    }

    @Override
    public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
    {
        // For a parent [A,B,C] where B was deleted, the list is [A,C]. At i=0, A matches. At i=1,
        // C is not B, so B is inserted at 1. At i=2, C matches, giving [A,B,C].
        for (Map.Entry<IModelNode, List<IModelNode>> entry : previousChildren.entrySet())
        {
            IModelNode parent = entry.getKey();
            
            int i = 0;
            for (IModelNode node : entry.getValue())
            {
                if (parent.getChildren().size() <= i) 
                {
                    add(parent, node, i);
                }
                else if (parent.getChildren().get(i) != node) {
                    add(parent, node, i);
                }
                i++;
            }
        }
        return Status.OK_STATUS;
    }

}
