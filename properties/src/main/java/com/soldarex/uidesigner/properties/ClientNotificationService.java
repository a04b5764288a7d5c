package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

/**
 * Fans out property value changes to every listener registered at the time of publishing.
 */
public interface ClientNotificationService {

    /**
     * Register a ClientNotificationListener.
     *
     * @param listener
     */
    void registerClientNotificationListener(ClientNotificationListener listener);

    /**
     * Remove a ClientNotificationlistener.
     *
     * @param listener
     */
    void unregisterClientNotificationListener(ClientNotificationListener listener);

    /**
     * Publishes a notification to all the registered listeners.
     *
     * @param modelNodes The nodes for which the properties were changed
     * @param propertyValue The property for which the value has changed.
     * @param oldValue The old value of the property
     * @param newValue The new value of the property
     */
    void publishNotification(List<IModelNode> modelNodes, IPropertyValue propertyValue, Object oldValue, Object newValue);
}
