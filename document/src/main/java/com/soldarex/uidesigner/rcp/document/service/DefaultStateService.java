package com.soldarex.uidesigner.rcp.document.service;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import javafx.beans.binding.BooleanExpression;

import org.eclipse.fx.core.command.Command;

/**
 * Service to manage default scripted properties
 */
public interface DefaultStateService {
  /**
   * Executes the restore default state for the specified node. Since it is implemented as an operation, only one thing
   * can be restored at a time.
   * @param modelNode the node to restore
   * @param propertyValue the property to restore
   * @return the operation
   */
  Command<Void> restoreDefaultState(IModelNode modelNode, IPropertyValue propertyValue);

  /**
   * @param modelNode the model node on which to check for default state
   * @param propertyValue the property value of the model whose default value should be checked
   * @return A property binding that will be true if the node is in it's default state and false if it is not
   */
  BooleanExpression defaultStateProperty(IModelNode modelNode, IPropertyValue propertyValue);
}
