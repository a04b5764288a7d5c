package com.soldarex.uidesigner.rcp.component.gen.types;

import org.eclipse.emf.ecore.EObject;

/**
 * Wraps a single Id string so that it can sit in a containment list.
 */
public interface NodeTypeId extends EObject {
    /**
     * @return the value of the 'Id' attribute
     */
    String getId();

    /**
     * @param value the new value of the 'Id' attribute
     */
    void setId(String value);
}
