/*
 * Contract that checks a value against a node and property, returning a String result.
 */
package com.soldarex.uidesigner.rcp.adapters;

import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;

public interface IPropertyValidator {
	
	public String checkValid(Object value, IModelNodeAccessor node, Object property);
	
	
	

}
