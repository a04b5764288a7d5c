/*
 * Registers a context function that builds the dialog factory on demand. Injection fills its
 * fields from the context that asks for it.
 */
package com.soldarex.uidesigner.theme.internal;

import org.eclipse.e4.core.contexts.ContextFunction;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.osgi.service.component.annotations.Component;

/**
 * The key is the dialog factory interface name, so injecting that type in an Eclipse context is
 * resolved through compute.
 */
@Component(property = { "service.context.key:String=com.soldarex.controls.DialogFactory" })
public class FXDialogFactory_CF extends ContextFunction implements IContextFunction {

	@Override
	public Object compute(IEclipseContext context) {
		return ContextInjectionFactory.make(FXDialogFactory.class, context);
	}

}
