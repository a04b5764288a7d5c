package com.soldarex.uidesigner.rcp.adapters;

import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;

/**
 * Mechanism allowing extensions to add asset listeners using extension points
 */
public interface IAssetListener {
    /** 
     * Called when a referenced asset is changed. Values may be rebound or 
     * otherwise state corrected. 
     */
    public void assetRefreshed(IModelNodeAccessor node, Object controller);
}
