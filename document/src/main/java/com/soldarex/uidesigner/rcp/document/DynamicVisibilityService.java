package com.soldarex.uidesigner.rcp.document;

import java.util.Collection;
import java.util.List;

import javafx.beans.binding.BooleanExpression;

/**
 * Visibility is keyed by node and property path, where the path is a list of names for nested
 * properties rather than a single name.
 */
public interface DynamicVisibilityService {

  /**
   * Returns an observable [YES/NO] value that is reported based on whether the node
   * passed in and the property found at propertyPath should be shown.
   * 
   * @param selectedNodes
   * @param propertyPath
   * @return the Boolean-valued observable
   */
  BooleanExpression getVisibleProperty(Collection<IModelNode> selectedNodes, List<String> propertyPath);

  /**
   * Clears all of the observable properties in this service.
   */
  void clearProperties();

  /**
   * Sets a specific observable property for the node and property path. 
   * 
   * @param node
   * @param propertyPath
   * @param visibility
   */
  void setPropertyVisible(IModelNode node, List<String> propertyPath, boolean visibility);

}
