package com.soldarex.uidesigner.properties.util;

import com.soldarex.uidesigner.rcp.component.types.IFileType;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.stream.Collectors;

import javafx.stage.DirectoryChooser;
import javafx.stage.FileChooser;
import javafx.stage.Window;

/**
 * Utility to create FileChoosers and DirectoryChoosers from the FileType or
 * FolderType of a property.
 */
public class FileTypeDialogUtil {

    /**
     * Open a new File Dialog to get an existing/new File or a folder
     *
     * @param fileProperty
     *            the file/folder property value to get the file dialog info
     *            from. If it is not of the type {@link IFileType}, a save
     *            dialog without filters is shown.
     * @param path
     *            the current path used to choose the initial directory and
     *            file name, may be null
     * @return the selected file object or null if canceled
     *
     */
    public static File openFileDialog(IPropertyValue fileProperty, String path) {
        // Shows the dialog without an owner window.
        return openFileDialog(fileProperty, null, path);
    }

    /**
     * Constructs the appropriate dialog (see
     * {@link #openFileDialog(IPropertyValue, String)}) for the given property.
     *
     * @param fileProperty
     *            the file/folder property value to get the file dialog info
     *            from
     * @param contextWindow
     *            the window which owns the dialog
     * @param path
     *            the current path used to choose the initial directory and
     *            file name, may be null
     * @return the selected File or null in case the user canceled the dialog
     */
    public static File openFileDialog(IPropertyValue fileProperty, Window contextWindow, String path) {
        // Only IFileType supplies a dialog style and filters. Any other type gets an unfiltered
        // save dialog.
        IType type = fileProperty.getNodeTypeProperty().getType();
        IFileType.FileDialogStyle kind;
        Collection<IFileType.IFileFilter> filters;
        
        if(type instanceof IFileType) {
        	IFileType fileType = (IFileType)type;
        	kind = fileType.getFileDialogStyle();
            filters = fileType.getFileFilters();
        } else {
        	// write is the type which has no special behavior to be able to type any filename
        	kind = IFileType.FileDialogStyle.WRITE_FILE;
        	filters = Collections.emptyList();
        }

        // A null path leaves both the initial directory and the file name unset.
        File currentValue = path == null ? null : new File(path);
        File currentParent = currentValue == null ? null : currentValue.getParentFile();

        File result;

        if (kind == IFileType.FileDialogStyle.FOLDER) {
            DirectoryChooser chooser = new DirectoryChooser();
            // A path naming an existing directory opens in that directory. Otherwise the dialog
            // opens in the path's parent, if that exists.
            if (currentValue != null && currentValue.isDirectory()) {
                chooser.setInitialDirectory(currentValue);
            } else if (currentParent != null && currentParent.isDirectory()) {
                chooser.setInitialDirectory(currentParent);
            }
            // The chooser returns null when the user cancels.
            result = chooser.showDialog(contextWindow);
        } else {
            FileChooser chooser = new FileChooser();
            if (currentValue != null && currentValue.isDirectory()) {
                chooser.setInitialDirectory(currentValue);
            } else if (currentParent != null && currentParent.isDirectory()) {
                chooser.setInitialDirectory(currentParent);
                // The name is prefilled only when the parent folder exists. currentValue is
                // non-null here because currentParent came from it.
                chooser.setInitialFileName(currentValue.getName());
            }
            // setAll replaces any existing filters. An empty filter list leaves the chooser with
            // no extension filters.
            chooser.getExtensionFilters().setAll(filters.stream().map(FileTypeDialogUtil::toJavaFXFilter).collect(Collectors.toList()));

            switch (kind) {
                case READ_FILE : {
                    result = chooser.showOpenDialog(contextWindow);
                    break;
                }
                case WRITE_FILE : {
                    result = chooser.showSaveDialog(contextWindow);
                    break;

                }
                // Any style other than FOLDER, READ_FILE and WRITE_FILE shows no dialog and
                // returns null.
                default : {
                    result = null;
                    break;
                }
            }

        }

        return result;
    }

    /**
     * @param filter
     *            the file filter of the property type
     * @return the JavaFX FileChooser.Extension corresponding to the filter
     */
    public static FileChooser.ExtensionFilter toJavaFXFilter(IFileType.IFileFilter filter) {

        return new FileChooser.ExtensionFilter(filter.getFilterLabel(), filter.getFilePattern());
    }

}
