package com.soldarex.uidesigner.rcp.adapters;

import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;

/**
 * Mechanism allowing extensions to add parenting listeners using extension points
 */
public interface IParentingListener {
	
	/** called when any child of this node is added, reordered, removed, or reparented */
	public void subtreeChanged(IModelNodeAccessor accessor);

}
