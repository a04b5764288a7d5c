package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import javafx.beans.binding.StringExpression;

/**
 * Labels are returned as expressions, so displayed text updates when the label changes.
 */
public interface LabelService {
	/**
	 * Get the label of a property. 
	 * Used by the renderers to find the label to be displayed by the property
	 * 
	 * @param propertyValue
	 *            the property for which the label is required.
	 * 
	 * @return the label to be used for the property value
	 */
	public StringExpression getLabelProperty(IPropertyValue propertyValue);
}
