package com.soldarex.uidesigner.rcp.document.accessor.impl;

import com.soldarex.uidesigner.rcp.common.utils.Severity;
import com.soldarex.uidesigner.rcp.component.CurrentProjectHolder;
import com.soldarex.uidesigner.rcp.document.DynamicVisibilityService;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IModelRootNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.accessor.IEditorAccessor;
import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;
import com.soldarex.uidesigner.rcp.document.accessor.IOperationsSupport;
import com.soldarex.uidesigner.rcp.document.node.ModelNodeFactory;
import com.soldarex.uidesigner.rcp.document.operations.AbstractContentOperation;
import com.soldarex.uidesigner.rcp.document.operations.DeleteNodesOperation;
import com.soldarex.uidesigner.rcp.document.operations.MultiSetValueOperation;
import com.soldarex.uidesigner.rcp.document.service.impl.DynamicVisibilityServiceImpl;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;
import com.soldarex.uidesigner.rcp.project.IAssetReference;
import com.soldarex.uidesigner.rcp.project.IProject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The design editor's side of one open document: the root node's IEditorAccessor and
 * IOperationsSupport adapters, the scripts' "editor" global and its DynamicVisibilityService (see
 * RootNodeAdapterFactory). The editor creates one per document right after creating the root node
 * and disposes it when the document closes. Undoable changes run as operations on the editor's
 * history with the document's undo context.
 */
public class EditorAccessor implements IEditorAccessor, IOperationsSupport {
	private static final Map<IModelRootNode, EditorAccessor> INSTANCES = new HashMap<>();

	private final IModelRootNode rootNode;
	private final IOperationHistory operationHistory;
	private final IUndoContext undoContext;
	private final String editorInputName;
	private final Runnable markDirty;
	private final DynamicVisibilityService dynamicVisibilityService = new DynamicVisibilityServiceImpl();
	private boolean loadingDesign;

	public EditorAccessor(IModelRootNode rootNode, IOperationHistory operationHistory, IUndoContext undoContext,
			String editorInputName, Runnable markDirty) {
		this.rootNode = rootNode;
		this.operationHistory = operationHistory;
		this.undoContext = undoContext;
		this.editorInputName = editorInputName;
		this.markDirty = markDirty;
		INSTANCES.put(rootNode, this);
		// The root's engine exists already (setting the root's name calls the script listeners), so
		// the global the ScriptingManager binds for a new engine is bound here.
		ScriptingManager.instance().getScriptEngine(rootNode).put("editor", this);
	}

	/**
	 * Returns the editor side of the given root node, or null when no editor has it open.
	 */
	public static EditorAccessor forRoot(Object rootNode) {
		return rootNode == null ? null : INSTANCES.get(rootNode);
	}

	public void dispose() {
		INSTANCES.remove(rootNode);
	}

	public DynamicVisibilityService getDynamicVisibilityService() {
		return dynamicVisibilityService;
	}

	public void setLoadingDesign(boolean loadingDesign) {
		this.loadingDesign = loadingDesign;
	}

	@Override
	public IModelNodeAccessor getRootNode() {
		return rootNode.getAccessor();
	}

	@Override
	public IProject getProject() {
		return CurrentProjectHolder.getInstance().getCurrentProject();
	}

	/**
	 * False: this editor has no visual pipeline of its own that would call the scripts' property
	 * and parenting listeners, so the model keeps calling them itself, as it does headless.
	 */
	@Override
	public boolean isRunningInEditor() {
		return false;
	}

	@Override
	public void createErrorProblem(String problemMessage, IModelNodeAccessor node, String... idPath) {
		createProblem(Severity.ERROR, problemMessage, node, idPath);
	}

	@Override
	public void createWarningProblem(String problemMessage, IModelNodeAccessor node, String... idPath) {
		createProblem(Severity.WARNING, problemMessage, node, idPath);
	}

	@Override
	public void createInfoProblem(String problemMessage, IModelNodeAccessor node, String... idPath) {
		createProblem(Severity.INFO, problemMessage, node, idPath);
	}

	/**
	 * The problem's target is the node's property at idPath, or the node itself for an empty path.
	 */
	private void createProblem(Severity severity, String problemMessage, IModelNodeAccessor node, String... idPath) {
		IModelNode modelNode = ((IAdaptable) node).getAdapter(IModelNode.class);
		Object target = idPath.length == 0 ? modelNode : PropertyUtils.getPropertyValueByIdPath(modelNode, idPath);
		getProject().createProblem(severity, problemMessage, target);
	}

	/*
	 * Stand-ins: the design editor shows no visuals (no canvas), so the visual-update calls below
	 * record nothing and query nothing.
	 */

	@Override
	public void startBatchVisualUpdates() {
	}

	@Override
	public void endBatchVisualUpdates() {
	}

	@Override
	public void updateVisuals(List<String> visualNames) {
	}

	@Override
	public void setRequiresAnimation(IModelNodeAccessor node, boolean requiresAnimation) {
	}

	@Override
	public Object queryRendererPropertyValue(IModelNodeAccessor node, String... idPath) {
		return null;
	}

	@Override
	public void recreateVisualNode(IModelNodeAccessor node) {
	}

	@Override
	public String[] getMaterialNamesFromModelAsset(IAssetReference modelAsset) {
		return new String[0];
	}

	@Override
	public void markDirty() {
		markDirty.run();
	}

	@Override
	public boolean isLoadingDesign() {
		return loadingDesign;
	}

	@Override
	public String getEditorInputName() {
		return editorInputName;
	}

	@Override
	public void setPropertyUndoable(IPropertyValue propertyValue, Object newValue) {
		run(true, new MultiSetValueOperation<>("Set " + PropertyUtils.getIdPathAsString(propertyValue.getNodeTypeProperty()),
				Collections.singletonList(propertyValue.getObjectProperty()), newValue));
	}

	@Override
	public void addChild(boolean undoable, IModelNode parent, IModelNode child, int index) {
		run(undoable, new AbstractContentOperation("Add node") {
			@Override
			public IStatus execute(IProgressMonitor monitor, IAdaptable info) {
				add(parent, child, index);
				return Status.OK_STATUS;
			}

			@Override
			public IStatus redo(IProgressMonitor monitor, IAdaptable info) {
				return execute(monitor, info);
			}

			@Override
			public IStatus undo(IProgressMonitor monitor, IAdaptable info) {
				remove(parent, child);
				return Status.OK_STATUS;
			}
		});
	}

	@Override
	public void removeChild(boolean undoable, IModelNode node) {
		run(undoable, new DeleteNodesOperation("Delete node", Collections.singletonList(node)));
	}

	@Override
	public void createChild(boolean undoable, IModelNode parent, String nodeTypeId, int index) {
		try {
			addChild(undoable, parent, ModelNodeFactory.instance().createModelNode(rootNode.getModel(), nodeTypeId), index);
		} catch (CoreException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * An undoable operation runs on the history with the document's undo context; any other runs
	 * once, unrecorded.
	 */
	private void run(boolean undoable, IUndoableOperation operation) {
		try {
			if (undoable) {
				operation.addContext(undoContext);
				operationHistory.execute(operation, null, null);
			} else {
				operation.execute(null, null);
			}
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}
	}
}
