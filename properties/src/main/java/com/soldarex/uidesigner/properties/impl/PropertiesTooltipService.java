/*
 * Builds the tooltip for a property value: enum values show their constant name, other values show
 * the label from the injected LabelService joined with the property's description. The text is
 * wrapped in an object property holding a Tooltip with fixed timings, or holding nothing when the
 * text is null or empty.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.LabelService;
import com.soldarex.uidesigner.properties.TooltipService;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Tooltip;
import javafx.util.Duration;

import javax.inject.Inject;

public class PropertiesTooltipService implements TooltipService {
    /**
     * Durations are in milliseconds: the tooltip shows after 500 ms, stays for 5000 ms and hides
     * 100 ms after the pointer leaves.
     */
    private static final Duration TOOLTIP_BEHAVIOR_OPEN_DELAY = new Duration(500);
    private static final Duration TOOLTIP_BEHAVIOR_VISIBLE_DURATION = new Duration(5000);
    private static final Duration TOOLTIP_BEHAVIOR_CLOSE_DELAY = new Duration(100);

    private LabelService labelService;

    @Inject
    public PropertiesTooltipService(LabelService labelService) {
        this.labelService = labelService;
    }

    @Override
    public ObservableValue<? extends Tooltip> getTooltipProperty(IPropertyValue propertyValue) {
        return toTooltipProperty(getTooltipText(propertyValue));
    }

    protected String getTooltipText(IPropertyValue propertyValue) {
        // The current value decides first: for an enum value only its constant name is shown, and
        // label and description are skipped.
        Object objectProperty = propertyValue.getObjectProperty().get();
        if (objectProperty instanceof Enum) {
            return ((Enum<?>)objectProperty).name();
        }
        String description = propertyValue.getNodeTypeProperty().getDescription();
        String label = labelService.getLabelProperty(propertyValue).getValueSafe();
        // Either part may be missing; example: label "Width" and description "Preferred width"
        // give "Width: Preferred width", and with no description just "Width".
        if (label == null || label.isEmpty()) {
            return description;
        }
        if (description == null || description.isEmpty()) {
            return label;
        }
        return label + ": " + description;
    }

    protected static ObservableValue<? extends Tooltip> toTooltipProperty(String tooltipText) {
        // The property stays empty when there is no text, so no tooltip is installed.
        SimpleObjectProperty<Tooltip> tooltipProperty = new SimpleObjectProperty<Tooltip>();
        if (tooltipText != null && !tooltipText.isEmpty()) {
            Tooltip tooltip = new Tooltip();
            tooltip.setText(tooltipText);
            tooltip.setShowDelay(TOOLTIP_BEHAVIOR_OPEN_DELAY);
            tooltip.setShowDuration(TOOLTIP_BEHAVIOR_VISIBLE_DURATION);
            tooltip.setHideDelay(TOOLTIP_BEHAVIOR_CLOSE_DELAY);
            tooltipProperty.setValue(tooltip);
        }
        return tooltipProperty;
    }

}
