/*
 * Creates an FXMessageDialogFactory through e4 context injection, resolving its dependencies from
 * the given context; each call makes a new instance.
 */
package com.soldarex.uidesigner.theme;

import com.soldarex.controls.MessageDialogFactory;
import com.soldarex.uidesigner.theme.internal.FXMessageDialogFactory;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;

public class FXMessageDialogFactoryProvider {

	public static MessageDialogFactory getMessageDialogFactory(IEclipseContext context) {
		MessageDialogFactory factory = ContextInjectionFactory.make(FXMessageDialogFactory.class, context);
		return factory;
	}

}
