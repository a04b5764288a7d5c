/*
 * Redoes the latest undone operation in the undo context that DesignPart puts into the window
 * context. Other contexts' operations in the shared history are untouched.
 */
package com.soldarex.uidesigner.app;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.e4.core.di.annotations.Execute;

/**
 * Design > Redo: redoes the design's last undone change.
 */
public class RedoHandler {

	@Execute
	public void execute(IOperationHistory history, IUndoContext undoContext) throws ExecutionException {
		history.redo(undoContext, null, null);
	}
}
