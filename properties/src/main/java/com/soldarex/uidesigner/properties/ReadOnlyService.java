/*
 * Supplies an observable read-only flag for a property value, which FXRenderer exposes through
 * getReadOnlyProperty.
 */
package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import javafx.beans.binding.BooleanExpression;

public interface ReadOnlyService {
    public BooleanExpression getReadOnlyProperty(IPropertyValue propertyValue);
}
