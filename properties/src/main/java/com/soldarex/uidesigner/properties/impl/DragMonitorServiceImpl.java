/*
 * Tracks the one property value being dragged at a time. start records a non-null value, finish
 * clears it only when given an equal value, reset clears it in any case, and draggedProperty
 * exposes the observable state for bindings.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.DragMonitorService;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

import org.osgi.service.component.annotations.Component;

@Component
public class DragMonitorServiceImpl implements DragMonitorService {

  /**
   * Static, so every instance of this component shares the same drag state.
   */
  private static final ObjectProperty<IPropertyValue> DRAGGED_PROPERTY =
      new SimpleObjectProperty<>();

  @Override
  public void start(final IPropertyValue propValue) {
    // A null argument leaves any earlier drag recorded.
    if (propValue != null) {
      DRAGGED_PROPERTY.set(propValue);
    }
  }

  @Override
  public void finish(final IPropertyValue propValue) {
    if (matchesProp(propValue)) {
      reset();
    }
  }

  @Override
  public void reset() {
    DRAGGED_PROPERTY.set(null);
  }

  @Override
  public boolean isDragged(final IPropertyValue prop) {
    return matchesProp(prop);
  }

  /**
   * Returns false when either side is null; otherwise it compares with equals.
   */
  private static boolean matchesProp(final IPropertyValue propValue) {
    return propValue != null && DRAGGED_PROPERTY.get() != null
        ? DRAGGED_PROPERTY.get().equals(propValue)
        : false;
  }

  @Override
  public ObjectProperty<IPropertyValue> draggedProperty() {
    return DRAGGED_PROPERTY;
  }
}
