/*
 * Single-method callback that receives one property value per call and answers with a boolean.
 */
package com.soldarex.uidesigner.rcp.document.utils;

import com.soldarex.uidesigner.rcp.document.IPropertyValue;

public interface IPropertyValueVisitor {
	boolean visit(IPropertyValue propertyValue);

}
