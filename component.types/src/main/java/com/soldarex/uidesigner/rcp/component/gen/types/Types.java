package com.soldarex.uidesigner.rcp.component.gen.types;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Top container for all type definitions, with one list per kind. Feature ids run Group 0,
 * Enumeration 1, List 2, Struct 3, Asset Reference 4, Node Reference 5 and File 6, giving a count
 * of 7. A contained object sits in at most one of these lists.
 */
public interface Types extends EObject {
    /**
     * @return the value of the 'Group' attribute list
     */
    FeatureMap getGroup();

    /**
     * @return the value of the 'Enumeration Type' containment reference list
     */
    EList<EnumerationType> getEnumerationType();

    /**
     * @return the value of the 'List Type' containment reference list
     */
    EList<ListType> getListType();

    /**
     * @return the value of the 'Struct Type' containment reference list
     */
    EList<StructType> getStructType();

    /**
     * @return the value of the 'Asset Reference Type' containment reference list
     */
    EList<AssetReferenceType> getAssetReferenceType();

    /**
     * @return the value of the 'Node Reference Type' containment reference list
     */
    EList<NodeReferenceType> getNodeReferenceType();

    /**
     * @return the value of the 'File Type' containment reference list
     */
    EList<FileType> getFileType();
}
