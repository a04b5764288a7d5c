/*
 * Gives fixed answers to the GEF transactional operation contract: every subclass counts as
 * changing content and is never skipped as a no-op.
 */
package com.soldarex.uidesigner.rcp.document.operations;

import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.gef.mvc.fx.operations.ITransactionalOperation;

/**
 * Base operation that is always content relevant and never a no-op.
 *
 */
public abstract class AbstractTransactionalOperation extends AbstractOperation implements ITransactionalOperation {

    public AbstractTransactionalOperation(String label)
    {
        super(label);
    }

    @Override
    public boolean isContentRelevant()
    {
        return true;
    }

    @Override
    public boolean isNoOp()
    {
        return false;
    }

}
