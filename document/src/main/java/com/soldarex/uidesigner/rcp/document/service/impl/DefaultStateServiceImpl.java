package com.soldarex.uidesigner.rcp.document.service.impl;

import com.soldarex.uidesigner.rcp.component.types.IStructType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.properties.StructObjectProperty;
import com.soldarex.uidesigner.rcp.document.service.DefaultStateService;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.BooleanExpression;
import javafx.beans.property.ObjectProperty;
import javafx.beans.value.ObservableObjectValue;

import javax.annotation.PreDestroy;
import javax.inject.Inject;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.fx.core.command.Command;

/**
 * The Class DefaultStateServiceImpl provides methods to handle the default state of the simple and struct properties.
 */
public class DefaultStateServiceImpl implements DefaultStateService {
  /** The cleanup list. */
  private final List<Runnable> cleanupList = new ArrayList<>();

  /** The undo context. */
  private IUndoContext undoContext;

  /** The operation history. */
  private IOperationHistory operationHistory;

  @Override
  public BooleanExpression defaultStateProperty(final IModelNode modelNode, final IPropertyValue propertyValue) {
    // Each call creates a new binding, kept for disposal in dispose(); nothing else releases it.
    final Object defaultValue = propertyValue.getNodeTypeProperty().getDefaultValue();
    final ObjectProperty<?> value = propertyValue.getObjectProperty();
    final BooleanBinding isDefault = isDeepEqualTo(value, defaultValue);
    cleanupLater(() -> isDefault.dispose());
    return isDefault;
  }

  /**
   * Brings into action a BooleanBinding to compare if left and right value are deep equal.
   *
   * @param leftValue the left value
   * @param right the right value
   * @return the boolean binding
   */
  public BooleanBinding isDeepEqualTo(final ObservableObjectValue<?> leftValue, final Object right) {
    // Struct types are compared member by member
    return Bindings.createBooleanBinding(() -> {
      // Struct values are compared member by member. The right value must also be a
      // StructObjectProperty, or the result is false.
      if (leftValue instanceof StructObjectProperty) {
        // Object 1
        final StructObjectProperty struct1 = (StructObjectProperty) leftValue;
        final IStructType struct1Type = (IStructType) struct1.getNodeTypeProperty().getType();

        // Object 2
        if (!(right instanceof StructObjectProperty)) {
          return false;
        }
        final StructObjectProperty struct2 = (StructObjectProperty) right;
        final IStructType struct2Type = (IStructType) struct2.getNodeTypeProperty().getType();

        // Pre Condition
        if (struct1Type.getStructTypeMembers().size() != struct2Type.getStructTypeMembers().size()
            || !Objects.deepEquals(struct1.getIdPath(), struct2.getIdPath()) || !Objects.equals(struct1.getName(), struct2.getName())
            || !struct1Type.getStructTypeMembers().stream().allMatch(memberType -> {
              final String id = memberType.getId();
              final IPropertyValue memberProperty1 = struct1.getMemberProperty(id);
              final IPropertyValue memberProperty2 = struct2.getMemberProperty(id);
              // a missing member or a differing member value fails the match
              final boolean result = (memberProperty1 != null && memberProperty2 != null
                  && memberProperty1.getObjectProperty() != null
                  && memberProperty2.getObjectProperty() != null
                  && Objects.deepEquals(memberProperty1.getObjectProperty().getValue(),
                      memberProperty2.getObjectProperty().getValue()));
              return result;
            })) {
          return false;
        }
        // return should be True if pre condition check ok
        return true;
      } else {
        // deepEquals counts two nulls as equal and compares arrays element by element.
        return Objects.deepEquals(leftValue.get(), right);
      }
    }, leftValue);
  }

  @Override
  public Command<Void> restoreDefaultState(final IModelNode modelNode, final IPropertyValue propertyValue) {
    // The undoable path needs both injected services. If either is missing, the value is set
    // directly.
    if (undoContext != null && operationHistory != null) {
      return undoableRestoreDefault(modelNode, propertyValue);
    }
    return simpleRestoreDefault(modelNode, propertyValue);
  }

  /**
   * Simple restore default.
   *
   * @param modelNode the model node
   * @param propertyValue the property value
   * @return the command
   */
  private Command<Void> simpleRestoreDefault(final IModelNode modelNode, final IPropertyValue propertyValue) {
    return Command.createCommand(params -> {
      // sets the value directly on the property, without the node accessor
      ((ObjectProperty) propertyValue.getObjectProperty()).set(propertyValue.getNodeTypeProperty().getDefaultValue());
      return null;
    }, params -> !isDefaultValue(propertyValue));
  }

  /**
   * Undoable restore default.
   *
   * @param modelNode the model node
   * @param propertyValue the property value
   * @return the command
   */
  private Command<Void> undoableRestoreDefault(final IModelNode modelNode, final IPropertyValue propertyValue) {
    return Command.createCommand(params -> {
      modelNode.getAccessor().setProperty(true, propertyValue.getNodeTypeProperty().getDefaultValue(),
          PropertyUtils.getIdPath(propertyValue));
      return null;
    }, params -> !isDefaultValue(propertyValue));
  }

  /**
   * Checks once whether the property currently holds its default value.
   *
   * @param propertyValue the property value
   * @return true if the value equals the default value
   */
  private boolean isDefaultValue(final IPropertyValue propertyValue) {
    final BooleanBinding isDefault = isDeepEqualTo(propertyValue.getObjectProperty(),
        propertyValue.getNodeTypeProperty().getDefaultValue());
    final boolean result = isDefault.get();
    isDefault.dispose();
    return result;
  }

  /**
   * Sets the operation history, if one exists.
   *
   * @param operationHistory the new operation history
   */
  @Optional
  @Inject
  public void setOperationHistory(final IOperationHistory operationHistory) {
    // Optional injection: this stays null when the context provides no history, and
    // restoreDefaultState then falls back to the direct set.
    this.operationHistory = operationHistory;
  }

  /**
   * Sets the undo context, if one exists.
   *
   * @param undoContext the new undo context
   */
  @Optional
  @Inject
  public void setUndoContext(final IUndoContext undoContext) {
    // Optional injection: this stays null when absent, with the same fallback as the operation
    // history.
    this.undoContext = undoContext;
  }

  /**
   * Cleanup later.
   *
   * @param runnable the runnable to call for cleanup purpose at a later point of time
   */
  protected void cleanupLater(final Runnable runnable) {
    cleanupList.add(runnable);
  }

  /**
   * dispose the all stored runnables.
   */
  @PreDestroy
  public void dispose() {
    // All bindings are disposed first, then the list is cleared, so a second dispose runs nothing.
    cleanupList.forEach(Runnable::run);
    cleanupList.clear();
  }
}
