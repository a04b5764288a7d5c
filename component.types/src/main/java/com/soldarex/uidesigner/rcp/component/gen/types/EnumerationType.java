package com.soldarex.uidesigner.rcp.component.gen.types;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Enumerators are contained, so adding one here detaches it from any other enumeration type. Group
 * takes feature id 0, ahead of the list.
 */
public interface EnumerationType extends EObject {
    /**
     * @return the value of the 'Group' attribute list
     */
    FeatureMap getGroup();

    /**
     * @return the value of the 'Enumerator' containment reference list
     */
    EList<Enumerator> getEnumerator();

    /**
     * @return the value of the 'Type Id' attribute
     */
    String getTypeId();

    /**
     * @param value the new value of the 'Type Id' attribute
     */
    void setTypeId(String value);
}
