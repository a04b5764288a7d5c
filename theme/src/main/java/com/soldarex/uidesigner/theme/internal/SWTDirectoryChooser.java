/*
 * Wraps an SWT directory dialog as a directory chooser and returns the chosen directory as a
 * one-element list.
 */
package com.soldarex.uidesigner.theme.internal;

import com.soldarex.controls.ChooserFactory;

import java.util.Collections;
import java.util.List;

import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Shell;

public class SWTDirectoryChooser implements ChooserFactory.DirectoryChooser {
    private DirectoryDialog dialog;

    public SWTDirectoryChooser(Shell shell) {
        dialog = new DirectoryDialog(shell);
    }

    @Override
    public List<String> open() {
        String dir = dialog.open();
        // A null from the dialog means no directory was chosen; it becomes an empty list, so
        // callers never receive null.
        return dir == null ? Collections.emptyList() : Collections.singletonList(dir);
    }

    @Override
    public void setFilterPath(String path) {
        dialog.setFilterPath(path);
    }
}
