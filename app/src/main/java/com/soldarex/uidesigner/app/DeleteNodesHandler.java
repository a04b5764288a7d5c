/*
 * Narrows the selection to nodes whose parent's validators all allow removal, then runs a single
 * DeleteNodesOperation for them through the shared history.
 */
package com.soldarex.uidesigner.app;

import java.util.List;
import java.util.stream.Collectors;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.accessor.impl.ScriptingManager;
import com.soldarex.uidesigner.rcp.document.operations.DeleteNodesOperation;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.e4.core.di.annotations.Execute;

/**
 * Design > Delete: deletes, undoably, the selected nodes their parents' validators let go.
 */
public class DeleteNodesHandler {

	@Execute
	public void execute(DesignPart part, IOperationHistory history, IUndoContext undoContext) throws ExecutionException {
		// Each node is checked against the validators of its own parent's type, so a mixed
		// selection may be only partly deleted. getSelectedChildNodes excludes the root, so
		// getParent is never null here.
		List<IModelNode> nodes = part.getSelectedChildNodes().stream()
				.filter(node -> ScriptingManager.instance().getScriptRegistry(node.getRoot()).getParentingValidators(node.getParent().getNodeType().getId())
						.stream().allMatch(validator -> validator.canRemoveNode(node.getAccessor())))
				.collect(Collectors.toList());
		if (!nodes.isEmpty()) {
			DeleteNodesOperation operation = new DeleteNodesOperation("Delete nodes", nodes); //$NON-NLS-1$
			// This context lets UndoHandler, RedoHandler and DesignPart's history listener
			// recognise the operation as one of this design's.
			operation.addContext(undoContext);
			history.execute(operation, null, null);
		}
	}
}
