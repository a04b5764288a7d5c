package com.soldarex.uidesigner.rcp.component.gen.types;

import org.eclipse.emf.ecore.EObject;

/**
 * Min and Max Elements are primitive ints, so their getters return a number even when nothing was
 * set. Check isSetMinElements or isSetMaxElements before treating either as a bound, and clear a
 * bound with the unset methods rather than by writing 0. The two bounds are stored independently:
 * a list type with min 3 and max 2 can be built.
 */
public interface ListType extends EObject {
    /**
     * @return the value of the 'Element Label' attribute
     */
    String getElementLabel();

    /**
     * @param value the new value of the 'Element Label' attribute
     */
    void setElementLabel(String value);

    /**
     * @return the value of the 'Element Type Id' attribute
     */
    String getElementTypeId();

    /**
     * @param value the new value of the 'Element Type Id' attribute
     */
    void setElementTypeId(String value);

    /**
     * @return the value of the 'Max Elements' attribute
     */
    int getMaxElements();

    /**
     * @param value the new value of the 'Max Elements' attribute
     */
    void setMaxElements(int value);

    /**
     * Unsets the value of the '{@link ListType#getMaxElements() <em>Max Elements</em>}' attribute
     */
    void unsetMaxElements();

    /**
     * @return whether the value of the '{@link ListType#getMaxElements() <em>Max Elements</em>}' attribute is set
     */
    boolean isSetMaxElements();

    /**
     * @return the value of the 'Min Elements' attribute
     */
    int getMinElements();

    /**
     * @param value the new value of the 'Min Elements' attribute
     */
    void setMinElements(int value);

    /**
     * Unsets the value of the '{@link ListType#getMinElements() <em>Min Elements</em>}' attribute
     */
    void unsetMinElements();

    /**
     * @return whether the value of the '{@link ListType#getMinElements() <em>Min Elements</em>}' attribute is set
     */
    boolean isSetMinElements();

    /**
     * @return the value of the 'Type Id' attribute
     */
    String getTypeId();

    /**
     * @param value the new value of the 'Type Id' attribute
     */
    void setTypeId(String value);
}
