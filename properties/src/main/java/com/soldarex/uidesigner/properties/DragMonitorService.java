package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import javafx.beans.property.ObjectProperty;

/**
 * Provides a service for notifying that an operation involving drag is in
 * progress.
 * Some often occuring examples: The user is dragging a slider or a color or a
 * control point.
 * The drag monitor service will notify about whether there is a drag operation
 * in progress as well
 * as when the drag operation has finished.
 *
 * This may be used by indicators for validation errors such that such errors
 * are not
 * displayed during dragging.
 *
 *
 */
public interface DragMonitorService {

    /**
     * Signal that a new drag operation has started.
     *
     * @param propertyValue The property that is being dragged.
     */
    void start(IPropertyValue propertyValue);

    /**
     * Signal that a drag operation has finished.
     *
     * @param propertyValue The property that was being dragged.
     */
    void finish(IPropertyValue propertyValue);

    /**
     * Reset all observables to start the monitor from the beginning.
     */
    void reset();

    /**
     * Indicates whether a drag operation is in progress on the given property.
     * It checks whether the last started operation is for the given property AND
     * that no operation has been terminated in the meantime.
     *
     * @param propertyValue The property for which a drag operation is to be checked.
     * @return true if a drag operation is in progress on the given property.
     */
    boolean isDragged(IPropertyValue propertyValue);

    /**
     * An observable indicating the property that is being dragged or null if no drag
     * operation is in progress.
     *
     * @return The observable containing the property being dragged.
     */
    ObjectProperty<IPropertyValue> draggedProperty();
}
