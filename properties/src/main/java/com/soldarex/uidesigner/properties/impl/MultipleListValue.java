/*
 * Shows several model-bound list properties, one per selected node, as one editable list. The
 * shown list has the length of the shortest tracked list, its items wrap the first list's values,
 * and it turns indeterminate when the lengths differ. Model changes rebuild the shown list while a
 * guard flag is set. A user edit becomes one MultipleListChangeOperation that rewrites every
 * tracked list and runs through the operation history in the given undo context.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.operations.ModelBoundListProperty;
import com.soldarex.uidesigner.rcp.document.operations.MultipleListChangeOperation;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javafx.beans.binding.BooleanExpression;
import javafx.beans.property.ListProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;
import javafx.beans.property.SimpleListProperty;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;

public class MultipleListValue extends SimpleListProperty<BindingService.ListItem> {

  private final ReadOnlyBooleanWrapper indeterminateProperty = new ReadOnlyBooleanWrapper(false);

  private List<ModelBoundListProperty> trackedLists = new ArrayList<>();

  private IUndoContext undoContext;

  private IOperationHistory history;

  /**
   * Set while setSize replaces the contents, so multipleListChanged can tell model updates from
   * user edits and does not write model updates back.
   */
  private boolean isModelToMultiList = false;

  private static Logger logger = LoggerCreator.createLogger(MultipleListValue.class);

  public MultipleListValue(Collection<ModelBoundListProperty> properties, IUndoContext undoContext,
      IOperationHistory history) {
    super(FXCollections.observableArrayList());
    this.trackedLists.addAll(properties);
    this.undoContext = undoContext;
    this.history = history;
    // The constructor already starts tracking. Another call to the public startTracking would
    // register every listener a second time.
    startTracking();
  }

  public void startTracking() {
    // Any change in any tracked list rebuilds the whole shown list.
    trackedLists.forEach(list -> list.addListener(
        (ListChangeListener.Change<? extends IPropertyValue> change) -> {
          updateState();
        }));

    updateState();
    // The self-listener is added only after the first fill, and that fill is also covered by the
    // guard flag.
    this.addListener(this::multipleListChanged);
  }

  /**
   * Finds the shortest length and whether any lengths differ. Example: sizes 3, 5, 2 give size 2
   * and indeterminate true; sizes 3, 3 give size 3 and false.
   */
  private void updateState() {
    int size = 0;
    boolean firstValue = true;
    boolean distinctSizes = false;

    for (ListProperty<IPropertyValue> trackedList : trackedLists) {
      if (firstValue) {
        size = trackedList.size();
        firstValue = false;
      } else if (trackedList.size() != size) {
        size = Math.min(size, trackedList.size());
        distinctSizes = true;
      }
    }

    indeterminateProperty.set(distinctSizes);
    setSize(size);
  }

  private void setSize(int size) {
    // Needs at least one tracked list; an empty collection makes get(0) throw.
    ListProperty<IPropertyValue> firstSelectedList = trackedLists.get(0);
    List<BindingService.ListItem> newValue = firstSelectedList.subList(0, size).stream()
        .map(prop -> new SimpleListItem(prop))
        .collect(Collectors.toCollection(ArrayList<BindingService.ListItem>::new));

    try {
      isModelToMultiList = true;
      setAll(newValue);
    } finally {
      isModelToMultiList = false;
    }
  }

  public BooleanExpression indeterminateProperty() {
    return indeterminateProperty.getReadOnlyProperty();
  }

  public boolean isIndeterminate() {
    return indeterminateProperty.get();
  }

  /**
   * Rewrites each tracked list as the shown items followed by that list's entries beyond the old
   * shown length. Example: the shown list had 2 items and the user adds one, so sizeChange is 1
   * and previousSize is 2. A tracked list of 4 keeps its entries at indices 2 and 3, and the 3
   * shown items are placed in front of them, which gives 5.
   */
  private void multipleListChanged(ListChangeListener.Change<? extends BindingService.ListItem> c) {
    if (isModelToMultiList) {
      return;
    }

    int sizeChange = 0;

    while (c.next()) {
      sizeChange += c.getAddedSize();
      sizeChange -= c.getRemovedSize();
    }

    // The length before the edit equals the shortest tracked length. Entries past it exist only in
    // longer lists and are kept unchanged.
    int previousSize = size() - sizeChange;

    // Keyed by identity, so two list properties that compare equal still get separate new lists.
    Map<ModelBoundListProperty, List<IPropertyValue>> propertyToNewList = new IdentityHashMap<>();

    for (ModelBoundListProperty boundList : trackedLists) {
      List<IPropertyValue> listTail =
          new ArrayList<>(boundList.subList(previousSize, boundList.size()));
      propertyToNewList.put(boundList, listTail);
      assert (trackedLists.size() != 1 || listTail.isEmpty()) :
          "The full list should always be visible when 1 item is selected";
    }

    int i = 0;
    for (BindingService.ListItem listItem : this) {
      boolean isReferenceList = true;
      for (ModelBoundListProperty delegateList : trackedLists) {
        List<IPropertyValue> newDelegateList = propertyToNewList.get(delegateList);

        // Inserting at i places the shown items, in order, ahead of the kept tail.
        IPropertyValue propertyValueForNode = getPropertyValueFor(listItem, delegateList);

        newDelegateList.add(i, propertyValueForNode);

        // Only the first list's value is stored back into the item, so items keep pointing at the
        // first list, as setSize makes them.
        if (isReferenceList) {
          listItem.setPropertyValue(propertyValueForNode);
        }

        isReferenceList = false;
      }

      i++;
    }

    // The operation is labelled with the id path of the first list's property.
    IPropertyValue listPropertyValue = trackedLists.get(0).getPropertyValue();
    List<String> path = listPropertyValue.getNodeTypeProperty().getIdPath();

    String[] idPath = path.toArray(new String[path.size()]);

    IUndoableOperation changeListsOperation =
        new MultipleListChangeOperation(propertyToNewList, idPath);
    changeListsOperation.addContext(undoContext);

    try {
      history.execute(changeListsOperation, null, null);
    } catch (ExecutionException e) {
      // A failed execution is only logged; the shown list is not reverted here.
      logger.error("Mutiple list operation could not be executed", e);
    }
  }

  /**
   * An item with no property value, or whose id path holds a null segment, gets a fresh value from
   * the target list. Otherwise the value at the same id path is looked up in that list's node.
   */
  private IPropertyValue getPropertyValueFor(BindingService.ListItem item,
      ModelBoundListProperty modelBoundProperty) {
    IPropertyValue propertyValue = item.getPropertyValue();
    if (propertyValue == null || propertyValue.getNodeTypeProperty().getIdPath().contains(null)) {
      return modelBoundProperty.createNewValue();
    }
    return PropertyUtils.getPropertyValueByIdPath(modelBoundProperty.getNode(),
        propertyValue.getNodeTypeProperty().getIdPath());
  }
}
