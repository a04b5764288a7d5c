/*
 * Supplies SWT-backed choosers for opening files, saving a file and picking a directory. Each call
 * wraps a new native dialog whose parent is the injected active shell, which is null when the
 * context has no active shell.
 */
package com.soldarex.uidesigner.theme.internal;

import com.soldarex.controls.ChooserFactory;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class SWTChooserFactory implements ChooserFactory {

    @Inject
    @Named(IServiceConstants.ACTIVE_SHELL)
    @Optional
    Shell shell;

    @Override
    public FileChooser createFileChooser(boolean allowMultiSelect) {
        // Open dialogs start from the open style; multi-select adds the multi flag so that one
        // dialog can return several files.
        int style = SWT.OPEN;
        if (allowMultiSelect) {
            style |= SWT.MULTI;
        }
        return new SWTFileChooser(shell, style);
    }

    @Override
    public FileChooser createFileSaver(boolean promptOnOverwrite) {
        SWTFileChooser fileSaver = new SWTFileChooser(shell, SWT.SAVE);
        // The flag decides whether the save dialog asks before an existing file is replaced.
        fileSaver.setOverwrite(promptOnOverwrite);
        return fileSaver;
    }

    @Override
    public DirectoryChooser createDirectoryChooser() {
        return new SWTDirectoryChooser(shell);
    }

}
