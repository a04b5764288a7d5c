/*
 * Collects listeners and passes each published property change to them. Callers register a
 * listener, and publishNotification hands the affected model nodes, the property value and its old
 * and new values to every registered listener in turn. Unregistering stops delivery to that
 * listener.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.ClientNotificationListener;
import com.soldarex.uidesigner.properties.ClientNotificationService;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.eclipse.core.runtime.ListenerList;
import org.osgi.service.component.annotations.Component;

@Component
public class ClientNotificationServiceImpl implements ClientNotificationService {

  private ListenerList<ClientNotificationListener> clientChangeListeners =
      new ListenerList<ClientNotificationListener>();

  @Override
  public void registerClientNotificationListener(final ClientNotificationListener listener) {
    clientChangeListeners.add(listener);
  }

  @Override
  public void unregisterClientNotificationListener(final ClientNotificationListener listener) {
    clientChangeListeners.remove(listener);
  }

  @Override
  public void publishNotification(final List<IModelNode> modelNodes,
      final IPropertyValue propertyValue, final Object oldValue, final Object newValue) {
    // Nothing is caught here, so an exception thrown by one listener stops delivery to the
    // listeners after it.
    clientChangeListeners.stream()
        .forEach(listener -> listener.notifyChanged(modelNodes, propertyValue, oldValue, newValue));
  }

}
