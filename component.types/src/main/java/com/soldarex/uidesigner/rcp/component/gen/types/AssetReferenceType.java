package com.soldarex.uidesigner.rcp.component.gen.types;

import org.eclipse.emf.ecore.EObject;

/**
 * Pairs an asset type with a Type Id. Its two features are ids 0 and 1, so the feature count is 2
 * in TypesPackage.
 */
public interface AssetReferenceType extends EObject {
    /**
     * @return the value of the 'Asset Type' attribute
     */
    String getAssetType();

    /**
     * @param value the new value of the 'Asset Type' attribute
     */
    void setAssetType(String value);

    /**
     * @return the value of the 'Type Id' attribute
     */
    String getTypeId();

    /**
     * @param value the new value of the 'Type Id' attribute
     */
    void setTypeId(String value);
}
