package com.soldarex.uidesigner.rcp.component.gen.types;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * File Dialog Style can be unset. isSetFileDialogStyle tells an explicit value from an absent one,
 * and unsetFileDialogStyle returns the attribute to absent, which is not the same as setting the
 * default literal. Filters are contained and kept in list order.
 */
public interface FileType extends EObject {
    /**
     * @return the value of the 'Group' attribute list
     */
    FeatureMap getGroup();

    /**
     * @return the value of the 'Filter' containment reference list
     */
    EList<FileFilter> getFilter();

    /**
     * @return the value of the 'File Dialog Style' attribute
     */
    FileDialogStyle getFileDialogStyle();

    /**
     * @param value the new value of the 'File Dialog Style' attribute
     */
    void setFileDialogStyle(FileDialogStyle value);

    /**
     * Unsets the value of the '{@link FileType#getFileDialogStyle() <em>File Dialog Style</em>}' attribute
     */
    void unsetFileDialogStyle();

    /**
     * @return whether the value of the '{@link FileType#getFileDialogStyle() <em>File Dialog Style</em>}' attribute is set
     */
    boolean isSetFileDialogStyle();

    /**
     * @return the value of the 'Type Id' attribute
     */
    String getTypeId();

    /**
     * @param value the new value of the 'Type Id' attribute
     */
    void setTypeId(String value);
}
