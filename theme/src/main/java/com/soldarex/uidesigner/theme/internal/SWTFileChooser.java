/*
 * Wraps an SWT file dialog for opening or saving files, based on the style passed to the
 * constructor. Extension filters are collected before the dialog opens: addExtensionFilter turns
 * each one into a wildcard pattern and stores it in a map from pattern to display name. open
 * copies that map into the dialog and then returns the chosen paths.
 */
package com.soldarex.uidesigner.theme.internal;

import com.soldarex.controls.ChooserFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class SWTFileChooser implements ChooserFactory.FileChooser {
    private FileDialog dialog;
    /**
     * Insertion order sets the order of filters in the dialog. Adding a pattern again replaces
     * only its name and keeps its first position.
     */
    private Map<String, String> filters = new LinkedHashMap<>();

    public SWTFileChooser(Shell shell, int style) {
        this.dialog = new FileDialog(shell, style);
    }

    @Override
    public List<String> open() {
        // Both arrays come from the same map in the same order, so the pattern at each index lines
        // up with its display name.
        dialog.setFilterExtensions(filters.keySet().toArray(new String[filters.size()]));
        dialog.setFilterNames(filters.values().toArray(new String[filters.size()]));
        String firstFile = dialog.open();
        // Save dialogs return the single path from open. Open dialogs rebuild full paths, because
        // getFileNames holds bare names that are relative to the filter path.
        if (isSave()) {
            return firstFile != null ? Collections.singletonList(firstFile) : Collections.emptyList();
        }
        String[] fileNames = dialog.getFileNames();
        String filterPath = dialog.getFilterPath();
        return Stream.of(fileNames) //
                .map(fileName -> Path.fromOSString(filterPath).append(fileName)) //
                .map(IPath::toOSString) //
                .collect(Collectors.toList());
    }

    private boolean isSave() {
        if ((dialog.getStyle() & SWT.SAVE) != 0) {
            return true;
        }
        return false;
    }

    @Override
    public void setFilterPath(String path) {
        dialog.setFilterPath(path);
    }

    @Override
    public void addExtensionFilter(String extension) {
        addExtensionFilter(extension, null);
    }

    @Override
    public void addExtensionFilter(String extension, String name) {
        String filterExtension = toFilterExtensions(extension);
        // Without a name, the pattern is also used as its display name.
        filters.put(filterExtension, name != null ? name : filterExtension);
    }

    public void setOverwrite(boolean overwrite) {
        dialog.setOverwrite(overwrite);
    }

    private static String toFilterExtensions(String extensions) {
        if (extensions == null) {
            return null;
        }
        // Each semicolon-separated entry is normalised on its own, so "txt; .md;*.java" becomes
        // "*.txt;*.md;*.java".
        return Arrays.stream(extensions.split(";")) //
                .map(SWTFileChooser::toFilterExtension) //
                .collect(Collectors.joining(";"));
    }

    private static String toFilterExtension(String extension) {
        String filter = extension.trim();
        if (filter.startsWith("*.")) {
            return filter;
        }
        if (filter.startsWith(".")) {
            return "*" + filter;
        }
        return "*." + filter;
    }
}
