package com.soldarex.uidesigner.rcp.component.gen.types;

import org.eclipse.emf.ecore.EObject;

/**
 * One field of a struct type. Default Value is a String whatever type the Type Id names, so a
 * default for a numeric or boolean member is held in its text form. Member has five features, ids
 * 0 to 4.
 */
public interface Member extends EObject {
    /**
     * @return the value of the 'Description' attribute
     */
    String getDescription();

    /**
     * @param value the new value of the 'Description' attribute
     */
    void setDescription(String value);

    /**
     * @return the value of the 'Default Value' attribute
     */
    String getDefaultValue();

    /**
     * @param value the new value of the 'Default Value' attribute
     */
    void setDefaultValue(String value);

    /**
     * @return the value of the 'Id' attribute
     */
    String getId();

    /**
     * @param value the new value of the 'Id' attribute
     */
    void setId(String value);

    /**
     * @return the value of the 'Label' attribute
     */
    String getLabel();

    /**
     * @param value the new value of the 'Label' attribute
     */
    void setLabel(String value);

    /**
     * @return the value of the 'Type Id' attribute
     */
    String getTypeId();

    /**
     * @param value the new value of the 'Type Id' attribute
     */
    void setTypeId(String value);
}
