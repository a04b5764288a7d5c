/*
 * A view model element whose only own member is a label text.
 */
package com.soldarex.uidesigner.properties.model.viewmodel;

public interface MLLabel extends MLViewModelElement
{
    String getLabel();

    void setLabel(String value);

}
