package com.soldarex.uidesigner.rcp.component.gen.types;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Members are contained and kept in list order. Flatten On Export is an unsettable primitive
 * boolean, so isFlattenOnExport returns a value even when unset. isSetFlattenOnExport is the only
 * way to tell an unset value from an explicit false.
 */
public interface StructType extends EObject {
    /**
     * @return the value of the 'Group' attribute list
     */
    FeatureMap getGroup();

    /**
     * @return the value of the 'Member' containment reference list
     */
    EList<Member> getMember();

    /**
     * @return the value of the 'Flatten On Export' attribute
     */
    boolean isFlattenOnExport();

    /**
     * @param value the new value of the 'Flatten On Export' attribute
     */
    void setFlattenOnExport(boolean value);

    /**
     * Unsets the value of the '{@link StructType#isFlattenOnExport() <em>Flatten On Export</em>}' attribute
     */
    void unsetFlattenOnExport();

    /**
     * @return whether the value of the '{@link StructType#isFlattenOnExport() <em>Flatten On Export</em>}' attribute is set
     */
    boolean isSetFlattenOnExport();

    /**
     * @return the value of the 'Type Id' attribute
     */
    String getTypeId();

    /**
     * @param value the new value of the 'Type Id' attribute
     */
    void setTypeId(String value);
}
