/*
 * Reports a property value as read-only when its node type property or any ancestor reached
 * through getParentProperty is marked read-only. The result is a fixed boolean property computed
 * once per call.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import javafx.beans.binding.BooleanExpression;
import javafx.beans.property.SimpleBooleanProperty;

public class ReadOnlyServiceImpl implements ReadOnlyService {
  @Override
  public BooleanExpression getReadOnlyProperty(IPropertyValue propertyValue) {
    return new SimpleBooleanProperty(isReadOnly(propertyValue.getNodeTypeProperty()));
  }

  private boolean isReadOnly(INodeTypeProperty nodeTypeProperty) {
    if (nodeTypeProperty.isReadOnly()) {
      return true;
    }
    INodeTypeProperty parentProperty = nodeTypeProperty;
    // Walks up until getParentProperty returns null; example: a child whose parent is read-only
    // counts as read-only even when the child itself is not marked.
    while ((parentProperty = parentProperty.getParentProperty()) != null) {
      if (parentProperty.isReadOnly()) {
        return true;
      }
    }
    return false;
  }
}
