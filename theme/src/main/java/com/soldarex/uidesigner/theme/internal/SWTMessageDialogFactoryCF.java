/*
 * Registers a context function for the message dialog factory key that builds an injected
 * SWTMessageDialogFactory. Its ranking of 10 lets it take precedence over lower-ranked functions
 * registered for the same key.
 */
package com.soldarex.uidesigner.theme.internal;

import org.eclipse.e4.core.contexts.ContextFunction;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.osgi.service.component.annotations.Component;

@Component(property = { "service.context.key:String=com.soldarex.controls.MessageDialogFactory",
    "service.ranking:Integer=10"
})
public class SWTMessageDialogFactoryCF extends ContextFunction implements IContextFunction {
    @Override
    public Object compute(IEclipseContext context) {
        return ContextInjectionFactory.make(SWTMessageDialogFactory.class, context);
    }
}
