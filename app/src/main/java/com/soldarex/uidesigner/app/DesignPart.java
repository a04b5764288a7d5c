/*
 * Keeps at most one design open at a time. Picking a design in the combo box closes the current
 * one and loads the chosen file into root and editor, and the tree is rebuilt from root whenever
 * root's children change. Operations carrying undoContext come back through historyChanged, which
 * marks the part dirty, refreshes the cells and rescans for problems. save writes root back to the
 * same file. The window context shares the history, the undo context and the open root with the
 * handlers and the Properties part.
 */
package com.soldarex.uidesigner.app;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javafx.beans.InvalidationListener;
import javafx.scene.control.ComboBox;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TreeCell;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.layout.BorderPane;
import javafx.util.StringConverter;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import com.soldarex.controls.MessageDialogFactory;
import com.soldarex.controls.actionbar.MLActionBar;
import com.soldarex.uidesigner.rcp.common.utils.DesignPeeker;
import com.soldarex.uidesigner.rcp.component.CurrentProjectHolder;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IModelRootNode;
import com.soldarex.uidesigner.rcp.document.accessor.impl.EditorAccessor;
import com.soldarex.uidesigner.rcp.document.accessor.impl.ScriptingManager;
import com.soldarex.uidesigner.rcp.document.node.ModelNodeUtils;
import com.soldarex.uidesigner.rcp.document.utils.ProblemUtils;
import com.soldarex.uidesigner.rcp.project.IDesign;
import com.soldarex.uidesigner.rcp.project.IProject;
import com.soldarex.uidesigner.theme.MMenuElementToMLItemMapper;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.Persist;
import org.eclipse.e4.ui.model.application.ui.MDirtyable;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.workbench.modeling.ESelectionService;

/**
 * The Design part: shows the node tree of a design of the current project (chosen above the tree)
 * and offers the selected nodes as the e4 selection. Its commands (the view menu, also shown in the
 * part's action bar) work on the document through the operation history with the part's undo
 * context, which the window context carries for the other parts and the services.
 */
public class DesignPart {

	@Inject
	ESelectionService selectionService;

	@Inject
	MDirtyable dirtyable;

	@Inject
	MessageDialogFactory dialogs;

	/**
	 * This is the single global operation history. undoContext is what separates this part's
	 * operations from any others in it.
	 */
	private final IOperationHistory history = OperationHistoryFactory.getOperationHistory();
	private final IUndoContext undoContext = new ObjectUndoContext(this, "Design"); //$NON-NLS-1$
	/**
	 * The listener is kept in a field so that destroy removes the same instance it added; a fresh
	 * method reference would not match.
	 */
	private final IOperationHistoryListener historyListener = this::historyChanged;
	private Consumer<IProject> projectListener;
	private TreeView<IModelNode> tree;
	private IEclipseContext windowContext;
	private File file;
	private IModelRootNode root;
	private EditorAccessor editor;

	@PostConstruct
	void create(BorderPane pane, IEclipseContext context, MWindow window, MPart part, @Optional MLActionBar actionBar) {
		// The handlers inject IOperationHistory and IUndoContext from here, and DesignPart itself
		// from the part context set just below.
		windowContext = window.getContext();
		windowContext.set(IOperationHistory.class, history);
		windowContext.set(IUndoContext.class, undoContext);
		context.set(DesignPart.class, this);

		tree = new TreeView<>();
		ComboBox<IDesign> designs = new ComboBox<>();
		designs.setMaxWidth(Double.MAX_VALUE);
		designs.setConverter(new StringConverter<IDesign>() {
			@Override
			public String toString(IDesign design) {
				// The design is labelled by its path relative to the current project.
				return design == null ? null : CurrentProjectHolder.getInstance().getCurrentProject().getRelativeToProjectPathString(design.getPath());
			}

			@Override
			public IDesign fromString(String string) {
				return null;
			}
		});
		// A selection made by showDesigns' selectFirst also opens a design. A null design only
		// closes the current one.
		designs.getSelectionModel().selectedItemProperty().addListener((o, oldDesign, design) -> open(design));
		tree.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
		tree.setCellFactory(v -> new TreeCell<IModelNode>() {
			@Override
			protected void updateItem(IModelNode node, boolean empty) {
				super.updateItem(node, empty);
				setText(empty || node == null ? null : node.getName());
			}
		});
		// This runs on every selection change. The published list can include the root, which the
		// Properties part then shows.
		tree.getSelectionModel().getSelectedItems().addListener((InvalidationListener) o -> selectionService.setSelection(getSelectedNodes()));
		history.addOperationHistoryListener(historyListener);
		pane.setTop(designs);
		pane.setCenter(tree);

		// The action bar is optional. Its items are the children of the menus tagged ViewMenu, and
		// elements the mapper turns into null are dropped.
		if (actionBar != null) {
			part.getMenus().stream().filter(menu -> menu.getTags().contains("ViewMenu")).flatMap(menu -> menu.getChildren().stream()) //$NON-NLS-1$
					.map(element -> MMenuElementToMLItemMapper.mapToItem(element, context)).filter(Objects::nonNull).forEach(actionBar.getItems()::add);
		}
		projectListener = project -> showDesigns(designs, project);
		CurrentProjectHolder.getInstance().addListener(projectListener);
		// Fills the combo box for the project that is already current when the part is created.
		showDesigns(designs, CurrentProjectHolder.getInstance().getCurrentProject());
	}

	@PreDestroy
	void destroy() {
		history.removeOperationHistoryListener(historyListener);
		CurrentProjectHolder.getInstance().removeListener(projectListener);
	}

	private void showDesigns(ComboBox<IDesign> designs, IProject project) {
		designs.getItems().setAll(project != null ? project.getDesignFiles() : List.of());
		designs.getSelectionModel().selectFirst();
	}

	/**
	 * Closes the open design (offering to save its changes) and opens the given one, if any, as
	 * the window's IModelRootNode.
	 */
	private void open(IDesign design) {
		if (root != null) {
			// If the user chooses to save but save fails, the part is still dirty and the switch
			// is abandoned, keeping the open design.
			if (dirtyable.isDirty() && dialogs.openQuestion("Design", "Save the changes to " + file.getName() + "?")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				save();
				if (dirtyable.isDirty()) {
					return;
				}
			}
			// The teardown clears problems, disposes the editor and the script engine, and flushes
			// this context's undo and redo history. Removing root from the window context makes
			// PropertiesPart clear its display.
			ProblemUtils.clearAllProblems(root);
			editor.dispose();
			ScriptingManager.instance().disposeScriptEngine(root);
			history.dispose(undoContext, true, true, false);
			dirtyable.setDirty(false);
			root = null;
			editor = null;
			windowContext.remove(IModelRootNode.class);
			tree.setRoot(null);
		}
		if (design == null) {
			return;
		}
		try {
			// file is set before loading because save and scanForProblems both use it.
			file = design.getPath().toFile();
			// Only the root element is read at this point, to learn the model id, so that a root
			// node of the right model exists before the full load.
			root = ModelNodeUtils.createInitializedRootNode(DesignPeeker.peek(design.getPath()).getModelId());
			editor = new EditorAccessor(root, history, undoContext, file.getName(), () -> dirtyable.setDirty(true));
			editor.setLoadingDesign(true);
			root.load(file);
			editor.setLoadingDesign(false);
		} catch (IOException | CoreException e) {
			// On failure the editor, if it was created, is disposed and root stays null, so
			// nothing is shown and a later open skips the teardown.
			dialogs.openError("Open Design", e.getMessage()); //$NON-NLS-1$
			if (editor != null) {
				editor.dispose();
			}
			root = null;
			return;
		}
		// Structural changes rebuild the whole tree. Name changes are handled by tree.refresh in
		// historyChanged.
		root.addChildListener(events -> showTree());
		windowContext.set(IModelRootNode.class, root);
		showTree();
		scanForProblems();
	}

	/**
	 * Rebuilds the tree, keeping the selected nodes that are still there (else the root is
	 * selected).
	 */
	private void showTree() {
		// The selection is captured before setRoot, because replacing the root discards the old
		// tree items and their selection.
		List<IModelNode> selected = getSelectedNodes();
		tree.setRoot(item(root));
		// item() expands every node, so the expanded count covers all nodes and row 0 is the root.
		// For example, a root with two leaves gives rows 0 to 2.
		for (int i = 0; i < tree.getExpandedItemCount(); i++) {
			if (selected.contains(tree.getTreeItem(i).getValue())) {
				tree.getSelectionModel().select(i);
			}
		}
		if (tree.getSelectionModel().isEmpty()) {
			tree.getSelectionModel().select(0);
		}
	}

	private static TreeItem<IModelNode> item(IModelNode node) {
		TreeItem<IModelNode> item = new TreeItem<>(node);
		item.setExpanded(true);
		node.getChildren().forEach(child -> item.getChildren().add(item(child)));
		return item;
	}

	/**
	 * A change of this document (done, undone or redone) marks it dirty, shows changed names and
	 * scans it for problems again.
	 */
	private void historyChanged(OperationHistoryEvent event) {
		int type = event.getEventType();
		// Only done, undone or redone operations of this part's context count, and only while a
		// design is open. Events from other contexts are ignored.
		if ((type == OperationHistoryEvent.DONE || type == OperationHistoryEvent.UNDONE || type == OperationHistoryEvent.REDONE)
				&& root != null && event.getOperation().hasContext(undoContext)) {
			dirtyable.setDirty(true);
			tree.refresh();
			scanForProblems();
		}
	}

	private void scanForProblems() {
		// File-level problems are scanned first, then parenting problems against the script
		// registry's validators, starting at the root.
		ProblemUtils.scanForProblems(root, file.getName());
		ProblemUtils.scanForParentingProblems(root, root, ScriptingManager.instance().getScriptRegistry(root));
	}

	@Persist
	public void save() {
		try {
			// If store fails, the dirty flag stays set. open relies on this to tell a failed save
			// from a successful one.
			root.store(file);
			dirtyable.setDirty(false);
		} catch (IOException | CoreException e) {
			dialogs.openError("Save Design", e.getMessage()); //$NON-NLS-1$
		}
	}

	/**
	 * The open design's root node, or null.
	 */
	public IModelRootNode getRoot() {
		return root;
	}

	public List<IModelNode> getSelectedNodes() {
		// Null entries in the selected items are dropped before their values are read.
		return tree.getSelectionModel().getSelectedItems().stream().filter(Objects::nonNull).map(TreeItem::getValue).collect(Collectors.toList());
	}

	/**
	 * The selected nodes without the root: what can be copied, cut and deleted.
	 */
	public List<IModelNode> getSelectedChildNodes() {
		// Only the root has no parent.
		return getSelectedNodes().stream().filter(node -> node.getParent() != null).collect(Collectors.toList());
	}

	/**
	 * Where new and pasted nodes go: the first selected node that accepts children, else the root.
	 */
	public IModelNode getTargetNode() {
		// Returns null when no design is open, because root is then null.
		return getSelectedNodes().stream().filter(IModelNode::canAcceptChildren).findFirst().orElse(root);
	}
}
