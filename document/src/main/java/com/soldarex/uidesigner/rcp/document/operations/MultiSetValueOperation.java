/*
 * Sets one value on a list of JavaFX properties as a single undoable step. execute records each
 * property's current value, in list order, before overwriting it. undo walks that record in step
 * with the same list to restore each value, and redo writes the new value again. undo relies on
 * execute having run first, and on the setter list keeping its size and order.
 */
package com.soldarex.uidesigner.rcp.document.operations;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javafx.beans.property.Property;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * An operation which allows to set multiple property values at the same time
 */
public class MultiSetValueOperation<T> extends AbstractTransactionalOperation {

    /**
     * Filled by execute; position i holds the value the i-th setter had before the change.
     */
    private List<T> previousValues;

    private final List<Property<T>> setters;

    private final T newValue;

    public MultiSetValueOperation(String label, List<Property<T>> setters, T newValue) {
        super(label);
        this.setters = setters;
        this.newValue = newValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IStatus undo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        // Values are paired with setters by position, so a record shorter than the setter list
        // makes next throw NoSuchElementException.
        Iterator<T> previousValue = previousValues.iterator();
        for (Property<T> property : setters) {
            property.setValue(previousValue.next());
        }
        return Status.OK_STATUS;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IStatus redo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        setters.forEach(property -> property.setValue(newValue));
        return Status.OK_STATUS;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        // A new record is started on each execute, so an earlier snapshot is discarded.
        previousValues = new ArrayList<>();
        setters.forEach(property -> {
            previousValues.add(property.getValue());
            property.setValue(newValue);
        });
        return Status.OK_STATUS;
    }
}
