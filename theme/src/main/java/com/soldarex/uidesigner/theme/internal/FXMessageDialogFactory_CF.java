/*
 * Registers a context function that builds the message dialog factory with injection from the
 * requesting context.
 */
package com.soldarex.uidesigner.theme.internal;

import org.eclipse.e4.core.contexts.ContextFunction;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.osgi.service.component.annotations.Component;

/**
 * The ranking of 20 makes OSGi prefer this provider over other providers of the same key that have
 * lower rankings.
 */
@Component(property = { "service.context.key:String=com.soldarex.controls.MessageDialogFactory",
		"service.ranking:Integer=20" })
public class FXMessageDialogFactory_CF extends ContextFunction implements IContextFunction {

	@Override
	public Object compute(IEclipseContext context) {
		return ContextInjectionFactory.make(FXMessageDialogFactory.class, context);
	}

}
