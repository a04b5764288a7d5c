package com.soldarex.uidesigner.rcp.adapters;

import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;

/**
 * Implementations may run more than once for a node, since a load after a version change calls
 * initialize again.
 */
public interface IInitialize {
	
	/**
	 * Initialize a new node to configure it any way necessary.
	 * This function is called by the framework on node creation
	 * and on file load if the version has changed. 
	 * @param accessor the initialized node accessor
	 */
	public void initialize(IModelNodeAccessor accessor);

}
