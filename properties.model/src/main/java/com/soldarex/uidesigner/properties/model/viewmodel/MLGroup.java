/*
 * A container that adds a label text and a collapsed flag.
 */
package com.soldarex.uidesigner.properties.model.viewmodel;

public interface MLGroup extends MLContainer
{
    String getLabel();

    void setLabel(String value);

    boolean isCollapsed();

    void setCollapsed(boolean value);

}
