package com.soldarex.uidesigner.rcp.document.accessor;

import com.soldarex.uidesigner.rcp.project.IAssetReference;
import com.soldarex.uidesigner.rcp.project.IProject;

import java.util.List;

import javax.script.ScriptException;

/**
 * Editor-side services for one design. ModelNodeAccessor gets an instance by adapting the model
 * root node to this type, so a node with no root, or a root with no registered adapter, gets null
 * and the caller must handle it. Each startBatchVisualUpdates needs a matching
 * endBatchVisualUpdates, ideally in a finally block. Pending updates only run when the last batch
 * ends, so one missing end leaves every later property update waiting. ModelNodeAccessor wraps
 * non-undoable property sets in such a pair only when isRunningInEditor returns true. Headless use
 * therefore applies values immediately, with no batching. setRequiresAnimation and
 * recreateVisualNode can rebuild visuals and change the model hierarchy. Collect the nodes to
 * change first, and make these calls only after any loop over visuals has finished.
 */
public interface IEditorAccessor {
	/**
	 * Returns the current model root
	 * @return
	 */
	IModelNodeAccessor getRootNode();

	/**
	 * Returns the current project/design
	 *
	 * @return
	 */
	IProject getProject();

	/**
	 * Returns whether the editor representing the design is running as opposed to
	 * being headless. Returns false if design document is being used to perform work
	 * independent of user actions.
	 *
	 * @return true if running editor otherwise false
	 */
	boolean isRunningInEditor();

	/**
	 * Create an error problem marker associated with the specified node and add it to the editor markers pane
	 * so it can be viewed and resolved by the user.
	 *
	 * Marker will be visible in Markers tab and on relevant node in Hierarchy tree.
	 *
	 * <pre><code>{@code
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IEditorAccessor;
	 *
	 * 	var editor = IEditorAccessor.instance();
	 * 	var node = ...; // Get hold of node somehow
	 * 	var problemMessage = "This is a problem message";
	 *  var idPath = [ "color" ];
	 * 	editor.createErrorProblem(problemMessage, node, idPath);
	 * }</code></pre>
	 *
	 * @param problemMessage
	 * @param node
	 * @param idPath
	 */
	void createErrorProblem(String problemMessage, IModelNodeAccessor node, String... idPath);

	/**
	 * Create a warning problem marker associated with the specified node and add it to the editor markers pane
	 * so it can be viewed but not required to be resolved.
	 *
	 * Marker will be visible in Markers tab and on relevant node in Hierarchy tree.
	 *
	 * <pre><code>{@code
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IEditorAccessor;
	 *
	 * 	var editor = IEditorAccessor.instance();
	 * 	var node = ...; // Get hold of node somehow
	 * 	var problemMessage = "This is a problem message";
	 *  var idPath = [ "color" ];
	 * 	editor.createWarningProblem(problemMessage, node, idPath);
	 * }</code></pre>
	 *
	 * @param problemMessage
	 * @param node
	 * @param idPath
	 */
	void createWarningProblem(String problemMessage, IModelNodeAccessor node, String... idPath);

	/**
	 * Create an info problem marker associated with the specified node and add it to the editor markers pane
	 * so it can be viewed but not required to be resolved.
	 *
	 * Marker will be visible in Markers tab and on relevant node in Hierarchy tree.
	 *
	 * <pre><code>{@code
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IEditorAccessor;
	 *
	 * 	var editor = IEditorAccessor.instance();
	 * 	var node = ...; // Get hold of node somehow
	 * 	var problemMessage = "This is a problem message";
	 *  var idPath = [ "color" ];
	 * 	editor.createInfoProblem(problemMessage, node, idPath);
	 * }</code></pre>
	 *
	 * @param problemMessage
	 * @param node
	 * @param idPath
	 */
	void createInfoProblem(String problemMessage, IModelNodeAccessor node, String... idPath);

	/**
	 * Batches updates that would normally be executed when properties change in the editor.
	 * This can improve performance and eliminate redundant visual updates but events will not
	 * be fired until the last batch operation is executed.
	 *
	 * Should always use try/finally to ensure batch updates always end.
	 *
	 * <pre><code>{@code
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IEditorAccessor;
	 *
	 * 	var editor = IEditorAccessor.instance();
	 * 	editor.startBatchVisualUpdates();
	 * 	try
	 * 	{
	 * 		... Do property updates
	 * 	}
	 * 	finally
	 * 	{
	 * 		editor.endBatchVisualUpdates();
	 * 	}
	 * }</code></pre>
	 */
	void startBatchVisualUpdates();

	/**
	 * Ends the current batch of updates that were performed when properties in the editor
	 * changed. The batch updater will execute any event updates when the last batch operation
	 * ends. Always use try/finally to ensure batch updates always end.
	 *
	 * <pre><code>{@code
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IEditorAccessor;
	 *
	 * 	var editor = IEditorAccessor.instance();
	 * 	editor.startBatchVisualUpdates();
	 * 	try
	 * 	{
	 * 		... Do property updates
	 * 	}
	 * 	finally
	 * 	{
	 * 		editor.endBatchVisualUpdates();
	 * 	}
	 * }</code></pre>
	 */
	void endBatchVisualUpdates();

	/**
	 * Force update the specified visual names in the perspective model view.
	 *
	 * Specifying an empty list will cause all visuals to update which can be expensive and should be
	 * explicitly requested.
	 *
	 * <pre><code>{@code
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor
	 * 	import com.soldarex.uidesigner.rcp.document.accessor.IEditorAccessor;
	 *
	 * 	var editor = IEditorAccessor.instance();
	 * 	editor.updateVisuals(null);
	 * }</code></pre>
	 *
	 * @param visualNames Visual names to update or null to update all visuals in view.
	 */
	void updateVisuals(List<String> visualNames);

	/**
	 * Force the model to be saved.
	 */
	void markDirty();

	/**
	 * Returns whether the design document data is being loaded.
	 *
	 * @return
	 */
	boolean isLoadingDesign();

	/**
	 * Requests that a widget be rendered with animations enabled/disabled. By default, this isn't enabled
	 * so normal property update operations will be faster. However, some operations may require animation,
	 * for example for non-default state updates. In cases where these operations will be updated later, you'll
	 * want to setRequiresAnimations() then set it back when the operation completes.
	 *
	 * Note: In most cases, the property setters will properly set the flag whether animations are required or
	 * not for respective widgets. However, if an update is complex and involves setting a number
	 * of properties, you can set it then restore it at the end of the update to control the animation rendering.
	 *
	 * Note: Changing the animation flag causes that node to recreate it's visual - which can cause a change to
	 * the model hierarchy which can create problems if you're iterating over visuals.
	 *
	 * @param node Model for specific visual
	 * @param requiresAnimation
	 */
	void setRequiresAnimation(IModelNodeAccessor node, boolean requiresAnimation);

	/**
	 * Immediately queries the property value of a specific widget renderer. This can be used to query dynamic
	 * renderer properties that aren't available in the widget model node. For example, the bounds of a visual
	 * is constrained by it's parent, which is only known by the renderer.
	 *
	 * @param node
	 * @param idPath
	 * @return
	 */
	Object queryRendererPropertyValue(IModelNodeAccessor node, String... idPath) throws ScriptException;

	/**
	 * Recreate the visual node.
	 *
	 * NOTE: Do not call this from an iterator over visuals, as the model hierarchy will be updated.
	 *
	 * @param node
	 * @throws ScriptException
	 */
	void recreateVisualNode(IModelNodeAccessor node) throws ScriptException;

	/**
	 * Return the name of the editor input associated with this editor instance.
	 *
	 * @return
	 */
	String getEditorInputName();

	/**
	 * Returns the names of all the materials used in the model referred to by the
	 * specified model asset.
	 *
	 * @param modelAsset
	 * @return
	 */
	String[] getMaterialNamesFromModelAsset(IAssetReference modelAsset);
}
