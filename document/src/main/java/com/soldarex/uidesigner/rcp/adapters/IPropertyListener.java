package com.soldarex.uidesigner.rcp.adapters;

import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;

/**
 * Mechanism allowing extensions to add property listeners using extension points
 */
public interface IPropertyListener {
    /** 
     * Called when a property value of the node is changed.
     */
    public void propertyChanged(IModelNodeAccessor node, Object value);
}
