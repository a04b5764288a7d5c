package com.soldarex.uidesigner.rcp.adapters;

import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;

/**
 * Interface for control creation/update extensions.
 */
public interface IVisual {

	/**
	 * Create and initialize a toolkit control instance to represent the given accessor
	 * @param accessor Node to be created and initialized
	 * @return toolkit-specific control corresponding with the given node
	 */
	public Object create(IModelNodeAccessor accessor);

	/**
	 * Refresh a visual representation node to account for changes to either its node state or
	 * underlying assets
	 */
	public void refresh(IModelNodeAccessor accessor, Object previousControl);
}
