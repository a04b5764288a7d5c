/*
 * Mutable holder of one property value for BindingService.ListItem; the no-argument constructor
 * leaves the value null until setPropertyValue is called.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

class SimpleListItem implements BindingService.ListItem {
  private IPropertyValue propertyValue;

  public SimpleListItem() {
  }

  public SimpleListItem(IPropertyValue propertyValue) {
    this.propertyValue = propertyValue;
  }

  @Override
  public IPropertyValue getPropertyValue() {
    return this.propertyValue;
  }

  @Override
  public void setPropertyValue(IPropertyValue propertyValue) {
    this.propertyValue = propertyValue;
  }
}
