/*
 * Registers an OSGi component that serves the chooser factory context key. When an Eclipse context
 * looks up that key, this function builds an injected SWTChooserFactory from that context.
 */
package com.soldarex.uidesigner.theme.internal;

import org.eclipse.e4.core.contexts.ContextFunction;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.osgi.service.component.annotations.Component;

@Component(property = { "service.context.key:String=com.soldarex.controls.ChooserFactory" })
public class SWTChooserFactory_CF extends ContextFunction implements IContextFunction {
    @Override
    public Object compute(IEclipseContext context) {
        return ContextInjectionFactory.make(SWTChooserFactory.class, context);
    }

}
