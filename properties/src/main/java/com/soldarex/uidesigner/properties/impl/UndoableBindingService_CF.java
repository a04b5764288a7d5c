package com.soldarex.uidesigner.properties.impl;

import org.eclipse.e4.core.contexts.ContextFunction;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.osgi.service.component.annotations.Component;

/**
 * Context function: a request for BindingService gets a UndoableBindingService built with injection from the requesting
 * context.
 */
@Component(property = { "service.context.key:String=com.soldarex.uidesigner.properties.BindingService" })
public class UndoableBindingService_CF extends ContextFunction implements IContextFunction {

	@Override
	public Object compute(IEclipseContext context) {
		return ContextInjectionFactory.make(UndoableBindingService.class, context);
	}

}
