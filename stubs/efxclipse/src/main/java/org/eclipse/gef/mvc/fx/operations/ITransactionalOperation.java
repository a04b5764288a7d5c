// Stand-in for the GEF type org.eclipse.gef.mvc.fx.operations.ITransactionalOperation: written from its callers in this repository.
package org.eclipse.gef.mvc.fx.operations;

import org.eclipse.core.commands.operations.IUndoableOperation;

/**
 * An undoable operation that says whether it changes the content and whether it does nothing.
 */
public interface ITransactionalOperation extends IUndoableOperation {

	boolean isContentRelevant();

	boolean isNoOp();
}
