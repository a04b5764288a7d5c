package com.soldarex.uidesigner.rcp.component.gen.types;

import org.eclipse.emf.ecore.EObject;

/**
 * One pattern and its label for a file type. A FileType holds any number of these, kept in list
 * order.
 */
public interface FileFilter extends EObject {
    /**
     * @return the value of the 'File Pattern' attribute
     */
    String getFilePattern();

    /**
     * @param value the new value of the 'File Pattern' attribute
     */
    void setFilePattern(String value);

    /**
     * @return the value of the 'Filter Label' attribute
     */
    String getFilterLabel();

    /**
     * @param value the new value of the 'Filter Label' attribute
     */
    void setFilterLabel(String value);
}
