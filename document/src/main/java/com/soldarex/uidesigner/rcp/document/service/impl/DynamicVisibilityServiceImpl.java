package com.soldarex.uidesigner.rcp.document.service.impl;

import com.soldarex.uidesigner.rcp.document.DynamicVisibilityService;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.binding.BooleanExpression;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableSet;

/**
 * Keeps a registry of invisible properties and ensures that properties that are below an invisible property are inactive.
 */
public class DynamicVisibilityServiceImpl implements DynamicVisibilityService {

  /**
   * Set of properties that are not displayed.
   */
  private ObservableSet<IPropertyValue> invisibleProperties = FXCollections.<IPropertyValue>observableSet();

  /**
   * Cache of visibility properties per set of registered property values.
   */
  private Map<Set<IPropertyValue>, BooleanProperty> managedPropertiesCache;

  /**
   * Instantiates a new dynamic visibility service impl.
   */
  public DynamicVisibilityServiceImpl() {
    // Any change to the invisible set recomputes every cached visibility property.
    invisibleProperties.addListener(new InvalidationListener() {
      @Override
      public void invalidated(final Observable observable) {
        updateManagedProperties();
      }
    });
    managedPropertiesCache = new HashMap<>();
  }

  /**
   * Updates the managed properties, whenever the invisible property set has been modified.
   */
  private void updateManagedProperties() {

    // Only cached properties are updated. Properties returned before clearProperties() keep their
    // last value.
    managedPropertiesCache.forEach((propertyValues, property) -> {
      // An empty key stands for an empty node collection, which always counts as visible.
      if (propertyValues.isEmpty()) {
        return;
      }

      Collection<IModelNode> modelNodes = propertyValues.stream().map(propertyValue -> PropertyUtils.getNode(propertyValue)).collect(Collectors.toSet());

      // The first value's id path stands for the whole key, so all the values of a non-empty key
      // must share one id path.
      List<String> idPath = propertyValues.iterator().next().getNodeTypeProperty().getIdPath();

      property.set(isVisible(modelNodes, idPath));
    });
  }

  @Override
  public BooleanExpression getVisibleProperty(final Collection<IModelNode> modelNodes, final List<String> idPath) {

    Set<IPropertyValue> propertyValues = getPropertyValues(modelNodes, idPath);

    // The key is compared by set equality, so the same set of property values always returns the
    // same property instance.
    BooleanExpression booleanExpression = managedPropertiesCache.get(propertyValues);

    if (booleanExpression == null) {
      managedPropertiesCache.put(propertyValues, new SimpleBooleanProperty(isVisible(modelNodes, idPath)));
    }

    return managedPropertiesCache.get(propertyValues);
  }

  @Override
  public void clearProperties() {
    managedPropertiesCache.clear();
  }

  private Set<IPropertyValue> getPropertyValues(final Collection<IModelNode> modelNodes, final List<String> idPath) {
    return modelNodes.stream().map(modelNode -> PropertyUtils.getPropertyValueByIdPath(modelNode, idPath))
        .collect(Collectors.toSet());
  }

  /**
   * Check whether the idPath of any of the model nodes has itself or a parent in the invisible set.
   * 
   * @param modelNodes the model nodes
   * @param idPath the path
   * @return true, if is visible
   */
  private boolean isVisible(final Collection<IModelNode> modelNodes, final List<String> idPath) {

    // A path is visible only if, for every node, neither the path nor any prefix of it is
    // invisible. For example, [a,b,c] checks [a,b,c], then [a,b], then [a]. An empty path or an
    // empty node collection counts as visible.
    for (IModelNode modelNode : modelNodes) {

      // A copy is used so that trimming the path does not change the caller's list.
      List<String> currentIdPath = new ArrayList<>(idPath);

      while (!currentIdPath.isEmpty()) {
        IPropertyValue propertyValue = PropertyUtils.getPropertyValueByIdPath(modelNode, currentIdPath);

        if (invisibleProperties.contains(propertyValue)) {
          return false;
        }

        currentIdPath.remove(currentIdPath.size() - 1);
      }
    }

    return true;
  }

  @Override
  public void setPropertyVisible(final IModelNode modelNode, final List<String> idPath, final boolean visible) {
    IPropertyValue propertyValue = PropertyUtils.getPropertyValueByIdPath(modelNode, idPath);

    if (visible) {
      invisibleProperties.remove(propertyValue);
    } else {
      invisibleProperties.add(propertyValue);
    }
  }

}
