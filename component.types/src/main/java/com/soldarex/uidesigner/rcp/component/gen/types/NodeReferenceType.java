package com.soldarex.uidesigner.rcp.component.gen.types;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Allowed node types are contained NodeTypeId objects rather than plain strings. Each entry has to
 * be created and added, and it can belong to only one list at a time.
 */
public interface NodeReferenceType extends EObject {
    /**
     * @return the value of the 'Group' attribute list
     */
    FeatureMap getGroup();

    /**
     * @return the value of the 'Node Type Id' containment reference list
     */
    EList<NodeTypeId> getNodeTypeId();

    /**
     * @return the value of the 'Type Id' attribute
     */
    String getTypeId();

    /**
     * @param value the new value of the 'Type Id' attribute
     */
    void setTypeId(String value);
}
