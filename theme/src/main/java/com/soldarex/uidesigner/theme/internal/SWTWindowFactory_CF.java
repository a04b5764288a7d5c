/*
 * Registers a context function for the window factory key that builds an SWTWindowFactory with
 * injection from the requesting Eclipse context. Its active-shell field therefore comes from that
 * context.
 */
package com.soldarex.uidesigner.theme.internal;

import org.eclipse.e4.core.contexts.ContextFunction;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.osgi.service.component.annotations.Component;

@Component(property = { "service.context.key:String=com.soldarex.controls.WindowFactory" })
public class SWTWindowFactory_CF extends ContextFunction implements IContextFunction {
    @Override
    public Object compute(IEclipseContext context) {
        return ContextInjectionFactory.make(SWTWindowFactory.class, context);
    }
}
