/*
 * Merges several properties of one type, one per selected node, into a single property. While all
 * tracked values are equal it holds that common value and is not indeterminate. Once any value
 * differs it turns indeterminate and keeps its last common value. set writes the new value to
 * every tracked property through an undoable MultiSetValueOperation and then reads the tracked
 * values again.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.rcp.document.operations.MultiSetValueOperation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javafx.beans.binding.BooleanExpression;
import javafx.beans.property.Property;
import javafx.beans.property.ReadOnlyBooleanWrapper;
import javafx.beans.property.SimpleObjectProperty;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;

public final class MultipleValue<T> extends SimpleObjectProperty<T> {
  
  private final ReadOnlyBooleanWrapper indeterminateProperty = new ReadOnlyBooleanWrapper(false);
  private final List<Property<T>> trackedValues = new ArrayList<>();
  private final IUndoContext undoContext;
  private final IOperationHistory history;
  private static Logger logger = LoggerCreator.createLogger(MultipleValue.class);

  public MultipleValue(Collection<Property<T>> properties, IUndoContext undoContext,
      IOperationHistory history) {
    this.trackedValues.addAll(properties);
    this.undoContext = undoContext;
    this.history = history;
    startTracking();
  }
  
  /**
   * Compares with Objects.equals, so two nulls count as equal, and stops at the first difference.
   * Values 1, 1, 2 set indeterminate and leave the held value as it was; values 4, 4 hold 4 and
   * clear the flag. With no tracked properties the value becomes null.
   */
  private void updateState() {
    boolean firstValue = true;
    T value = null;
    boolean distinctValues = false;
    for (Property<T> trackedValue : trackedValues) {
      if (firstValue) {
        value = trackedValue.getValue();
        firstValue = false;
      } else if (!Objects.equals(value, trackedValue.getValue())) {
        distinctValues = true;
        break;
      }
    }
    if (distinctValues) {
      indeterminateProperty.set(true);
    } else {
      doSet(value);
    }
  }

  public void startTracking() {
    this.trackedValues.forEach(property -> property.addListener((obs, old, newV) -> {
      updateState();
    }));

    updateState();
  }

  public boolean isIndeterminate() {
    return indeterminateProperty.get();
  }

  public BooleanExpression indeterminateProperty() {
    return indeterminateProperty.getReadOnlyProperty();
  }
  
  /**
   * Calls super.set directly, so model-driven updates do not create another undo operation the way
   * set does.
   */
  private void doSet(T newValue) {
    super.set(newValue);
    indeterminateProperty.set(false);
  }

  @Override
  public void set(T newValue) {
    IUndoableOperation operation = new MultiSetValueOperation("Set value", trackedValues, newValue);

    operation.addContext(this.undoContext);

    try {
      // Without a history the operation runs directly and is not recorded for undo.
      if (history == null) {
        operation.execute(null, null);
      } else {
        history.execute(operation, null, null);
      }
    } catch (ExecutionException e) {
      logger.error("Set operation on List Value failed", e);
    }

    // Reading again makes the held value and flag match what the tracked properties hold, even
    // after a logged failure.
    updateState();
  }
}
