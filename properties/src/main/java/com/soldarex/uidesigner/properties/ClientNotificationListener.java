package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

/**
 * Listeners receive value changes that renderers make, relayed through ClientNotificationService.
 */
public interface ClientNotificationListener {
	/**
	 * This method is called by ClientNotificationService whenever a NodeRenderer has changed the
	 * Value of a Property.
	 *
	 * @param modelNodes The nodes for which the properties were changed
	 * @param propertyValue The property for which the value has changed.
	 * @param oldValue The old value of the property
	 * @param newValue The new value of the property
	 */
	void notifyChanged(List<IModelNode> modelNodes, IPropertyValue propertyValue, Object oldValue, Object newValue);
}
