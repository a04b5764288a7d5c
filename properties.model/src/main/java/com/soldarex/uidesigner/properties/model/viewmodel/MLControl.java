/*
 * A view model element carrying its own id and a label alignment setting.
 */
package com.soldarex.uidesigner.properties.model.viewmodel;

public interface MLControl extends MLViewModelElement
{
    String getId();

    void setId(String value);

    LabelAlignment getLabelAlignment();

    void setLabelAlignment(LabelAlignment value);

}
