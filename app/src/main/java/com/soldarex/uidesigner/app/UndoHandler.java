/*
 * Undoes the latest operation in the undo context that DesignPart puts into the window context.
 * Operations of other contexts in the shared history are untouched.
 */
package com.soldarex.uidesigner.app;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.e4.core.di.annotations.Execute;

/**
 * Design > Undo: undoes the design's last change.
 */
public class UndoHandler {

	@Execute
	public void execute(IOperationHistory history, IUndoContext undoContext) throws ExecutionException {
		history.undo(undoContext, null, null);
	}
}
