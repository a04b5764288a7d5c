package com.soldarex.uidesigner.rcp.document.service.impl;

import org.eclipse.e4.core.contexts.ContextFunction;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.osgi.service.component.annotations.Component;

/**
 * Context function: a request for DefaultStateService gets a DefaultStateServiceImpl made with
 * injection from the requesting context (its IUndoContext and IOperationHistory, when present).
 */
@Component(property = { "service.context.key:String=com.soldarex.uidesigner.rcp.document.service.DefaultStateService" })
public class DefaultStateService_CF extends ContextFunction implements IContextFunction {

	@Override
	public Object compute(IEclipseContext context) {
		return ContextInjectionFactory.make(DefaultStateServiceImpl.class, context);
	}

}
