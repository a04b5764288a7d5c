/*
 * Wraps one IModelNode for script code and resolves every property access by id path through
 * PropertyUtils. Reads return the raw property value. Writes either set the value directly inside
 * an editor visual-update batch or hand it to the root's IOperationsSupport adapter for undo; both
 * paths unwrap script values first and skip values that have not changed. Child edits also go
 * through that adapter and run through a ThreadSynchronize wrapper when that service exists.
 * getAdapter exposes the wrapped node, which is how addChild and removeChild recover the model
 * node from another accessor.
 */
package com.soldarex.uidesigner.rcp.document.accessor.impl;

import com.soldarex.uidesigner.rcp.document.DynamicVisibilityService;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IModelRootNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.accessor.IEditorAccessor;
import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;
import com.soldarex.uidesigner.rcp.document.accessor.IOperationsSupport;
import com.soldarex.uidesigner.rcp.document.node.ModelNodeImpl;
import com.soldarex.uidesigner.rcp.document.properties.ListObjectProperty;
import com.soldarex.uidesigner.rcp.document.properties.StructObjectProperty;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javafx.beans.property.ObjectProperty;

import javax.script.ScriptException;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.fx.core.ServiceUtils;
import org.eclipse.fx.core.ThreadSynchronize;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;

public class ModelNodeAccessor implements IModelNodeAccessor, IAdaptable {
	private IModelNode modelNode;

	/**
	 * Debug messages below are passed as suppliers, so the message text is produced by the logger
	 * rather than built eagerly at each call.
	 */
	Logger logger = LoggerCreator.createLogger(ModelNodeAccessor.class);

	public ModelNodeAccessor(IModelNode modelNode) {
		this.modelNode = modelNode;
	}

	@Override
	public String getNodeTypeId() {
		return modelNode.getNodeType().getId();
	}

	@Override
	public String getName() {
		return modelNode.getName();
	}

	@Override
	public String[] getPropertyIds(String... idPath) {
		List<String> ids = new ArrayList<>();
		// With no path, the node's top-level property ids are returned; with a path, a struct
		// gives its member ids, a list gives its indices as strings, and any other property type
		// gives an empty array.
		if (idPath.length == 0) {
			ids.addAll(modelNode.getPropertyMap().keySet());
		} else {
			IPropertyValue propertyValue = getPropertyValueByIdPath(idPath);
			ObjectProperty<Object> op = propertyValue.getObjectProperty();
			if (op instanceof StructObjectProperty) {
				ids.addAll(((StructObjectProperty)op).getMemberPropertyIds());
			} else if (op instanceof ListObjectProperty) {
				// A list property's value is its item count, so a list of three items yields ["0",
				// "1", "2"].
				int numItems = (int) op.get();
				for (int i = 0; i < numItems; i++)
					ids.add(String.valueOf(i));
			}
		}
		return ids.toArray(new String[ids.size()]);
	}

	@Override
	public Object getProperty(String ... idPath) {
		IPropertyValue propertyValue = getPropertyValueByIdPath(idPath);
		ObjectProperty<Object> op = propertyValue.getObjectProperty();
		return op.get();
	}

	@Override
	public void setProperty(boolean undoable, Object newValue, String ... idPath) {
		if (undoable)
			doSetPropertyUndoable(newValue, idPath);
		else
			doSetProperty(newValue, idPath);
	}

	@Override
	public void setPropertyVisible(boolean visible, String ... idPath) {
		// When the root has no DynamicVisibilityService adapter, the call does nothing.
		DynamicVisibilityService dynamicVisibilityService = Platform.getAdapterManager().getAdapter(modelNode.getRoot(), DynamicVisibilityService.class);
		if (dynamicVisibilityService != null)
			dynamicVisibilityService.setPropertyVisible(modelNode, Arrays.asList(idPath), visible);
	}

	@Override
	public void removeListPropertyItem(boolean undoable, int index, String... idPath) {
		IPropertyValue propertyValue = getPropertyValueByIdPath(idPath);
		ObjectProperty<Object> op = propertyValue.getObjectProperty();
		// Only list properties can drop an item; any other property type raises
		// IllegalArgumentException naming the path.
		if (!(op instanceof ListObjectProperty))
			throw new IllegalArgumentException("Not a list property: " + Arrays.asList(idPath));
		ListObjectProperty lop = (ListObjectProperty) op;
		lop.removeItem(index);
	}

	private void doSetProperty(Object newValue, String ... idPath) {
		IModelRootNode rootNode = modelNode.getRoot();
		// A missing root, a missing editor accessor or a headless editor means the set runs
		// without batching; the finally block below ends the batch even when the lookup or the set
		// throws, so starts and ends stay paired.
		IEditorAccessor editorAccessor = rootNode != null ? Platform.getAdapterManager().getAdapter(rootNode, IEditorAccessor.class) : null;
		// Execute the property update when batch ends
		if (editorAccessor != null && editorAccessor.isRunningInEditor())
			editorAccessor.startBatchVisualUpdates();

		try {
			IPropertyValue propertyValue = getPropertyValueByIdPath(idPath);
	        ObjectProperty<Object> op = propertyValue.getObjectProperty();

			// Script values are only unwrapped for nodes that are not orphans
	        if (!((ModelNodeImpl)modelNode).isOrphan())
	        	newValue = ScriptingManager.instance().unwrapObject(modelNode, newValue);

	        Object oldValue = op.get();
	        // val is an effectively final copy of newValue, which may have been reassigned above,
	        // so that the logging lambda can capture it.
	        Object val = newValue;
			logger.debug(() -> "setProperty " + val + " idpath " + Arrays.asList(idPath) + " oldvalue " + oldValue);

	    	// Skipping equal values avoids firing a change for a write that alters nothing.
	    	if (!equalValues(newValue, oldValue))
	    		((ObjectProperty)op).set(newValue);
		} finally {
			// Execute the property updates at the end of the batch
			if (editorAccessor != null && editorAccessor.isRunningInEditor())
				editorAccessor.endBatchVisualUpdates();
		}
	}

	private void doSetPropertyUndoable(Object newValue, String ... idPath) {
	    IOperationsSupport operationsSupport = getOperationsSupport();
	    // Without an IOperationsSupport adapter on the root, an undoable set is dropped silently;
	    // unlike doSetProperty, this path does no visual-update batching.
	    if (operationsSupport != null) {
			IPropertyValue propertyValue = getPropertyValueByIdPath(idPath);
	        ObjectProperty<Object> op = propertyValue.getObjectProperty();

			// Script values are only unwrapped for nodes that are not orphans
	        if (!((ModelNodeImpl)modelNode).isOrphan())
	        	newValue = ScriptingManager.instance().unwrapObject(modelNode, newValue);

	        Object oldValue = op.get();
	        Object val = newValue;
			logger.debug(() -> "setProperty " + val + " idpath " + Arrays.asList(idPath) + " oldvalue " + oldValue);

	        // This does the whole update if one is required
	    	if (!equalValues(newValue, oldValue))
	    		operationsSupport.setPropertyUndoable(propertyValue, newValue);
	    }
	}

	private IPropertyValue getPropertyValueByIdPath(String... idPath) {
		return PropertyUtils.getPropertyValueByIdPath(modelNode, idPath);
	}

	private boolean equalValues(Object val1, Object val2) {
		// Doubles within 0.0001 count as equal, so 1.00005 against 1.0 causes no write; all other
		// values use Objects.deepEquals, which compares arrays by content and treats a Double and
		// an Integer as different.
		if (val1 instanceof Double && val2 instanceof Double) {
			if (Math.abs((Double) val1 - (Double) val2) < 0.0001)
				return true;
			else
				return false;
		} else {
			return Objects.deepEquals(val1, val2);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Only requests for IModelNode, or a type extending it, receive the wrapped node; any
		// other type gets null.
		if (IModelNode.class.isAssignableFrom(adapter))
			return (T) modelNode;
		return null;
	}

	@Override
	public IModelNodeAccessor[] getChildren() {
		// Each child supplies its own accessor, and the array keeps the children's order.
		List<IModelNodeAccessor> list = modelNode.getChildren().stream()
				.map(c -> c.getAccessor())
				.collect(Collectors.toList());
		return list.toArray(new IModelNodeAccessor[list.size()]);
	}

	@Override
	public IModelNodeAccessor getParent() {
		IModelNode parent = modelNode.getParent();
		return parent != null ? parent.getAccessor() : null;
	}

	private IOperationsSupport getOperationsSupport() {
		IModelRootNode modelRootNode = modelNode.getRoot();
	    // This may return null when the root has no adapter, and each caller then does nothing.
	    return Platform.getAdapterManager().getAdapter(modelRootNode, IOperationsSupport.class);
	}

	@Override
	public void removeChild(boolean undoable, IModelNodeAccessor child) {
		// The edit is built as a Runnable so that ThreadSynchronize can wrap it when that service
		// is found; otherwise it runs directly on the calling thread.
		Runnable action = () -> {
			// The child accessor must implement IAdaptable, as ModelNodeAccessor does, so that it
			// can yield its IModelNode.
			IModelNode childNode = ((IAdaptable)child).getAdapter(IModelNode.class);

		    IOperationsSupport operationsSupport = getOperationsSupport();
		    if (operationsSupport != null)
			    operationsSupport.removeChild(undoable, childNode);
		};
		// UI operations must occur on the UI thread
		ServiceUtils.getService(ThreadSynchronize.class).map(threadSync -> threadSync.wrap(action)).orElse(action).run();
	}

	@Override
	public void addChild(boolean undoable, IModelNodeAccessor child, int index) {
		// The index is passed unchanged to IOperationsSupport, where -1 means append at the end.
		Runnable action = () -> {
			IModelNode childNode = ((IAdaptable)child).getAdapter(IModelNode.class);
		    IOperationsSupport operationsSupport = getOperationsSupport();
		    if (operationsSupport != null)
			    operationsSupport.addChild(undoable, modelNode, childNode, index);
		};
		// UI operations must occur on the UI thread
		ServiceUtils.getService(ThreadSynchronize.class).map(threadSync -> threadSync.wrap(action)).orElse(action).run();
	}

	@Override
	public void createChild(boolean undoable, String nodeTypeId, int index) throws ScriptException {
		// This uses the same wrapping and thread handling as removeChild; IOperationsSupport
		// builds the new node from nodeTypeId.
		Runnable action = () -> {
		    IOperationsSupport operationsSupport = getOperationsSupport();
		    if (operationsSupport != null)
		    	operationsSupport.createChild(undoable, modelNode, nodeTypeId, index);
		};
		// UI operations must occur on the UI thread
		ServiceUtils.getService(ThreadSynchronize.class).map(threadSync -> threadSync.wrap(action)).orElse(action).run();
	}

	@Override
	public IModelNodeAccessor findChild(String name) {
		IModelNode child = modelNode.findChildNode(name);
		// Lookup by name is delegated to findChildNode, and no match yields null rather than an
		// accessor.
		return child == null ? null : child.getAccessor();
	}

	@Override
	public IModelNodeAccessor getRootNode() {
		return modelNode.getRoot().getAccessor();
	}
}
