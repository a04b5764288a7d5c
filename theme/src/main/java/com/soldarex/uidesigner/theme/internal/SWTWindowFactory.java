/*
 * Creates Window instances backed by new closable, resizable SWT shells that are children of the
 * injected active shell.
 */
package com.soldarex.uidesigner.theme.internal;

import com.soldarex.controls.Window;
import com.soldarex.controls.WindowFactory;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class SWTWindowFactory implements WindowFactory {

    @Inject
    @Named(IServiceConstants.ACTIVE_SHELL)
    @Optional
    Shell shell;

    public Window createWindow() {
        // A null injected shell yields a top-level shell.
        return new SWTWindow(new Shell(shell, SWT.CLOSE | SWT.RESIZE));
    }

    @Override
    public Window createWindow(boolean forceTopLevel) {
        // Falls back to the display's active shell when the injected shell is missing or disposed,
        // so a dead shell is not used as the parent.
        return new SWTWindow(new Shell(shell != null && !shell.isDisposed() ? shell : Display.getCurrent().getActiveShell(), SWT.CLOSE | SWT.RESIZE));
    }
}
