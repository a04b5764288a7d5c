package com.soldarex.uidesigner.rcp.component.gen.types;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Root of a serialized types document. The prefix map and the schema-location map hold namespace
 * data. Types, feature 3, is the one contained top element, and setting it replaces whatever Types
 * was held before.
 */
public interface DocumentRoot extends EObject {
    /**
     * @return the value of the 'Mixed' attribute list
     */
    FeatureMap getMixed();

    /**
     * @return the value of the 'XMLNS Prefix Map' map
     */
    EMap<String, String> getXMLNSPrefixMap();

    /**
     * @return the value of the 'XSI Schema Location' map
     */
    EMap<String, String> getXSISchemaLocation();

    /**
     * @return the value of the 'Types' containment reference
     */
    Types getTypes();

    /**
     * @param value the new value of the 'Types' containment reference
     */
    void setTypes(Types value);
}
