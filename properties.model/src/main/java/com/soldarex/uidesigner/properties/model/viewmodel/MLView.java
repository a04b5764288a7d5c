/*
 * A container that adds a type id string and an inherit flag.
 */
package com.soldarex.uidesigner.properties.model.viewmodel;

public interface MLView extends MLContainer
{
    String getTypeId();

    void setTypeId(String value);

    boolean isInherit();

    void setInherit(boolean value);

}
