package com.soldarex.uidesigner.rcp.document.service.impl;

import org.eclipse.e4.core.contexts.ContextFunction;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.osgi.service.component.annotations.Component;

/**
 * Context function: a request for CopyPasteService gets a ClipboardCopyPasteService made with the
 * requesting context's IUndoContext and IOperationHistory.
 */
@Component(property = { "service.context.key:String=com.soldarex.uidesigner.rcp.document.service.CopyPasteService" })
public class CopyPasteService_CF extends ContextFunction implements IContextFunction {

	@Override
	public Object compute(IEclipseContext context) {
		return ContextInjectionFactory.make(ClipboardCopyPasteService.class, context);
	}

}
