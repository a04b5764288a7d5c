package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.LabelService;
import com.soldarex.uidesigner.properties.TooltipService;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Tooltip;
import javafx.util.Duration;

import javax.inject.Inject;

import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;

public class PropertiesTooltipService implements TooltipService {
    /**
     * Name of the static field in Tooltip that holds the timing used by default tooltips.
     */
    private static final String TOOLTIP_BEHAVIOR_FIELD = "BEHAVIOR";

    /**
     * Durations are in milliseconds: open after 500, stay visible up to 5000, close delay 100.
     */
    private static final Duration TOOLTIP_BEHAVIOR_OPEN_DELAY = new Duration(500);
    private static final Duration TOOLTIP_BEHAVIOR_VISIBLE_DURATION = new Duration(5000);
    private static final Duration TOOLTIP_BEHAVIOR_CLOSE_DELAY = new Duration(100);
    private static final boolean TOOLTIP_BEHAVIOR_HIDE_ON_EXIT = false;
    
    private static Logger logger = LoggerCreator.createLogger(PropertiesTooltipService.class);

    private LabelService labelService;

    @Inject
    public PropertiesTooltipService(LabelService labelService) {
        this.labelService = labelService;
        // Runs on every construction and replaces a static field, so it changes timing for all
        // tooltips in the application, not only this service's.
        setTooltipTimes();
    }

    @Override
    public ObservableValue<? extends Tooltip> getTooltipProperty(IPropertyValue propertyValue) {
        return toTooltipProperty(getTooltipText(propertyValue));
    }

    protected String getTooltipText(IPropertyValue propertyValue) {
        Object objectProperty = propertyValue.getObjectProperty().get();
        // Enum values show only their constant name and skip the label and description.
        if (objectProperty instanceof Enum) {
            return ((Enum<?>)objectProperty).name();
        }
        String description = propertyValue.getNodeTypeProperty().getDescription();
        String label = labelService.getLabelProperty(propertyValue).getValueSafe();
        // Joins both as "label: description", e.g. "Width: horizontal size". Otherwise whichever
        // is non-empty is returned, which may be null.
        if (label == null || label.isEmpty()) {
            return description;
        }
        if (description == null || description.isEmpty()) {
            return label;
        }
        return label + ": " + description;
    }

    protected static ObservableValue<? extends Tooltip> toTooltipProperty(String tooltipText) {
        SimpleObjectProperty<Tooltip> tooltipProperty = new SimpleObjectProperty<Tooltip>();
        // Null or empty text yields a property holding null, which means no tooltip.
        if (tooltipText != null && !tooltipText.isEmpty()) {
            Tooltip tooltip = new Tooltip();
            tooltip.setText(tooltipText);
            tooltipProperty.setValue(tooltip);
        }
        return tooltipProperty;
    }


    private static void setTooltipTimes() {
        try {
            // Reaches into Tooltip's internal field and its four-argument constructor. Any
            // failure, such as a missing or inaccessible member, is caught and logged, and the
            // default times stay in place.
            final Field tooltipBehavior = Tooltip.class.getDeclaredField(TOOLTIP_BEHAVIOR_FIELD);
            tooltipBehavior.setAccessible(true);
            @SuppressWarnings("rawtypes")
            Class<?> tooltipBehaviorClass = tooltipBehavior.getType();
            final Constructor<?> tooltipBehaviorConstructor = tooltipBehaviorClass.getDeclaredConstructor(Duration.class,
                    Duration.class, Duration.class, boolean.class);
            tooltipBehaviorConstructor.setAccessible(true);
            
            Object newTooltipBehavior = tooltipBehaviorConstructor.newInstance(TOOLTIP_BEHAVIOR_OPEN_DELAY,
                    TOOLTIP_BEHAVIOR_VISIBLE_DURATION, TOOLTIP_BEHAVIOR_CLOSE_DELAY, TOOLTIP_BEHAVIOR_HIDE_ON_EXIT);
            tooltipBehavior.set(null, newTooltipBehavior);
        } catch (Exception e) {
            logger.info("Could not change default times for tooltips.");
        }
    }
}
