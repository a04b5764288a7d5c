/*
 * Supplies an observable tooltip for a property value, so the tooltip shown for it can change over
 * time.
 */
package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import javafx.beans.value.ObservableValue;
import javafx.scene.control.Tooltip;

public interface TooltipService {

    public ObservableValue<? extends Tooltip> getTooltipProperty(IPropertyValue propertyValue);
}
