package com.soldarex.uidesigner.rcp.document.operations;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.properties.ListObjectProperty;
import com.soldarex.uidesigner.rcp.document.service.ClipboardMetadata;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * An operation which allows to paste values into a compound property
 */
public class PasteOperation extends AbstractTransactionalOperation {

    /**
     * The model nodes in which the compound property is present
     */
    private final List<IModelNode> modelNodes;

    /**
     * The metadata containing the clipboard metadata
     */
    private final ClipboardMetadata clipboard;

    /**
     * The index at which the values should be pasted
     */
    private final int pasteIndex;

    /**
     * The current id path of the compound property
     */
    private final String[] idPathArray;

    /**
     * The list sizes, before the paste is performed
     */
    private Map<IModelNode, Integer> initialSizes;

    /**
     * The XML representing the initial value of the compound property
     */
    private Map<IModelNode, String> initialLists;

    /**
     * The list sizes, after the paste is performed
     */
    private Map<IModelNode, Integer> newSizes;

    /**
     * The XML representing the final value of the compound property
     */
    private Map<IModelNode, String> newLists;

    /**
     * The constructor
     *
     * @param modelNodes
     *            The nodes whose property changes
     * @param listValue
     *            The list compound property
     * @param clipboard
     *            The clipboard metadata
     * @param pasteIndex
     *            The index at which the paste should be performed
     */
    public PasteOperation(String label, List<IModelNode> modelNodes, IPropertyValue listValue,
            ClipboardMetadata clipboard, int pasteIndex) {
        super(label);
        this.modelNodes = modelNodes;
        this.clipboard = clipboard;
        this.pasteIndex = pasteIndex;
        idPathArray = PropertyUtils.getIdPath(listValue);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        for (IModelNode modelNode : modelNodes) {
            final IPropertyValue nodeListValue = PropertyUtils.getPropertyValueByIdPath(modelNode, idPathArray);
            final ListObjectProperty listProperty = (ListObjectProperty) nodeListValue
                    .getObjectProperty();
            modelNode.getAccessor().setProperty(false, 0, idPathArray);
            modelNode.getAccessor().setProperty(false, initialSizes.get(modelNode), idPathArray);
            try {
                PropertyUtils.fromString(PropertyUtils.getItemPropertyValues(listProperty),
                        initialLists.get(modelNode));
            } catch (CoreException e) {
                throw new ExecutionException("An error occurred when trying to undo paste value", e);
            }
        }
        return Status.OK_STATUS;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        for (IModelNode modelNode : modelNodes) {
            final IPropertyValue nodeListValue = PropertyUtils.getPropertyValueByIdPath(modelNode, idPathArray);
            final ListObjectProperty listProperty = (ListObjectProperty) nodeListValue
                    .getObjectProperty();
            modelNode.getAccessor().setProperty(false, 0, idPathArray);
            modelNode.getAccessor().setProperty(false, newSizes.get(modelNode), idPathArray);
            try {
                PropertyUtils.fromString(PropertyUtils.getItemPropertyValues(listProperty), newLists.get(modelNode));
            } catch (CoreException e) {
                throw new ExecutionException("An error occurred when trying to redo paste value", e);
            }
        }
        return Status.OK_STATUS;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        initialLists = new HashMap<>();
        initialSizes = new HashMap<>();
        newLists = new HashMap<>();
        newSizes = new HashMap<>();
        for (IModelNode modelNode : modelNodes) {
            final IPropertyValue nodeListValue = PropertyUtils.getPropertyValueByIdPath(modelNode, idPathArray);
            final ListObjectProperty listProperty = (ListObjectProperty) nodeListValue
                    .getObjectProperty();

            try {
                initialLists.put(modelNode, PropertyUtils.toString(listProperty.getItems()));
                initialSizes.put(modelNode, (Integer) listProperty.get());

                List<IPropertyValue> changeList = PropertyUtils.getItemPropertyValues(listProperty);
                List<IPropertyValue> newItems = new ArrayList<>();
                for (int i = 0; i < clipboard.getElementsCount(); i++) {
                    final IPropertyValue newItem = listProperty.createNewItem();
                    changeList.add(pasteIndex + i, newItem);
                    newItems.add(newItem);
                }
                listProperty.set(changeList);

                PropertyUtils.fromString(newItems, clipboard.getXml());

                newLists.put(modelNode, PropertyUtils.toString(listProperty.getItems()));
                newSizes.put(modelNode, (Integer) listProperty.get());
            } catch (CoreException e) {
                throw new ExecutionException("An error occurred when trying to paste the value", e);
            }
        }
        return Status.OK_STATUS;
    }
}
