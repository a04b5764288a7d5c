/*
 * Replaces list-valued properties on several model nodes in one undoable step, writing through
 * each node's accessor at one shared id path. The constructor copies both the new lists and the
 * current contents. The snapshot used by undo therefore reflects the lists when the operation was
 * built, not when execute runs. execute and redo write the new lists, and undo writes the saved
 * ones.
 */
package com.soldarex.uidesigner.rcp.document.operations;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * An operation to change multiple List type properties at the same time
 */
public final class MultipleListChangeOperation extends AbstractTransactionalOperation {

    /**
     * Keyed by model node rather than by list property; if two keys belong to the same node, only
     * the last one put is kept.
     */
    private final Map<IModelNode, List<IPropertyValue>> newValues = new HashMap<>();
    private final Map<IModelNode, List<IPropertyValue>> oldValues;

    /**
     * The same path is used for every node, so every node must hold the list at this path.
     */
    private final String[] idPath;

    /**
     * The constructor
     */
    public MultipleListChangeOperation(Map<ModelBoundListProperty, List<IPropertyValue>> newValues, String[] idPath) {
        super("Modify list");
        newValues.entrySet().forEach(entry -> {
            // Copying keeps later edits to the caller's lists from changing what execute and redo
            // write.
            this.newValues.put(entry.getKey().getNode(), new ArrayList<>(entry.getValue()));
        });
        oldValues = new HashMap<>();
        newValues.keySet().forEach(key -> {
            // Each key is itself iterated as the collection of its current items; the copy keeps
            // this snapshot independent of later edits.
            oldValues.put(key.getNode(), new ArrayList<>(key));
        });
        this.idPath = idPath;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        for (Map.Entry<IModelNode, List<IPropertyValue>> newValue : newValues.entrySet()) {
            IModelNodeAccessor accessor = newValue.getKey().getAccessor();
            accessor.setProperty(false, newValue.getValue(), idPath);
        }
        return Status.OK_STATUS;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        for (Map.Entry<IModelNode, List<IPropertyValue>> oldValue : oldValues.entrySet()) {
            oldValue.getKey().getAccessor().setProperty(false, oldValue.getValue(), idPath);
        }
        return Status.OK_STATUS;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        // Redo reapplies the same copied new lists that execute wrote.
        return execute(monitor, info);
    }
}
