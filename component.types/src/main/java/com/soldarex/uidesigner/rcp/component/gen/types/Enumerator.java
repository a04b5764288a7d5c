package com.soldarex.uidesigner.rcp.component.gen.types;

import org.eclipse.emf.ecore.EObject;

/**
 * One choice of an enumeration type. Value is kept as a String, not a number, so any parsing or
 * numeric comparison of it happens outside this interface. Its four features are ids 0 to 3.
 */
public interface Enumerator extends EObject {
    /**
     * @return the value of the 'Description' attribute
     */
    String getDescription();

    /**
     * @param value the new value of the 'Description' attribute
     */
    void setDescription(String value);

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
     * @return the value of the 'Value' attribute
     */
    String getValue();

    /**
     * @param value the new value of the 'Value' attribute
     */
    void setValue(String value);
}
