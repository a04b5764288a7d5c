// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.ui.controls.tree.FilterableTreeItem: written from its callers in this repository.
package org.eclipse.fx.ui.controls.tree;

import javafx.beans.binding.Bindings;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.scene.control.TreeItem;

/**
 * A tree item whose children are those of {@link #getInternalChildren()} that pass the predicate.
 * The predicate is handed on to filterable children and tested on items without shown children
 * only: an item with shown children is always kept.
 */
public class FilterableTreeItem<T> extends TreeItem<T> {

	private final ObservableList<TreeItem<T>> internalChildren = FXCollections.observableArrayList();
	private final FilteredList<TreeItem<T>> shownChildren;
	private final ObjectProperty<TreeItemPredicate<T>> predicate = new SimpleObjectProperty<>(this, "predicate");

	public FilterableTreeItem(T value) {
		super(value);
		// Registered before the filtered list, so that added children are filtered first.
		internalChildren.addListener((ListChangeListener<TreeItem<T>>) change -> {
			while (change.next()) {
				change.getAddedSubList().forEach(this::handOn);
			}
		});
		shownChildren = new FilteredList<>(internalChildren);
		predicate.addListener(o -> {
			internalChildren.forEach(this::handOn);
			TreeItemPredicate<T> current = predicate.get();
			shownChildren.setPredicate(current == null ? null : child -> !child.getChildren().isEmpty() || current.test(child.getValue()));
		});
		Bindings.bindContent(getChildren(), shownChildren);
	}

	private void handOn(TreeItem<T> child) {
		if (child instanceof FilterableTreeItem) {
			((FilterableTreeItem<T>) child).predicate.set(predicate.get());
		}
	}

	public ObjectProperty<TreeItemPredicate<T>> predicateProperty() {
		return predicate;
	}

	public ObservableList<TreeItem<T>> getInternalChildren() {
		return internalChildren;
	}
}
