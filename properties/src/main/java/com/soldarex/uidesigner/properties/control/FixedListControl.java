/*
 * Shows the elements of values as rows in a VBox and keeps them in sync. bindContent maps each
 * source element and its position to a FixedListItem, and disposes rows that leave the list. Each
 * row has a label, the node built by listCellFactory, and a delete button. A primary-button mouse
 * drag on a row moves the element through the inherited drag methods. A right-click opens a
 * context menu, built on first use, whose commands are given the row's index. A row's index is
 * captured when the row is built and drives every action on it.
 */
package com.soldarex.uidesigner.properties.control;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanExpression;
import javafx.beans.binding.StringExpression;
import javafx.beans.property.ListProperty;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Label;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.control.Tooltip;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.PickResult;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;

import org.eclipse.fx.core.Subscription;
import org.eclipse.fx.core.command.Command;
import org.eclipse.fx.ui.controls.image.GraphicNode;

/**
 * Subclasses decide where valuesList is placed, as FixedTitledPaneListControl does inside a titled
 * group.
 */
public abstract class FixedListControl<T> extends AbstractListControl<T> {

	/**
	 * Holds one FixedListItem per element of values, in the same order; createListView returns
	 * this same box.
	 */
	protected VBox valuesList;

	public FixedListControl(ListCellFactory<T> listCellFactory, BooleanExpression readOnly,
			StringExpression elementLabel) {
		super(listCellFactory, readOnly, elementLabel);
		valuesList = new VBox();
		valuesList.getStyleClass().add("ml-fixed-list-control");
		// The returned Subscription removes the listener on values and disposes the remaining
		// rows, so it goes into disposeList next to the other cleanups.
		disposeList.add(
				bindContent(valuesList.getChildren(), values, this::createListItem, FixedListItem::dispose));
	}

	protected class FixedListItem extends HBox {
		private T item;
		private int index;
		private ContextMenu menu;
		/**
		 * Built by listCellFactory for this row and disposed through dispose when bindContent
		 * removes or replaces the row.
		 */
		private DisposableNode node;

		public FixedListItem(T item, int index) {
			this.item = item;
			this.index = index;
			this.getStyleClass().add("ml-list-item-node");
			node = listCellFactory.createNode(item);

			createListNode(item, node);
		}

		protected void createListNode(T item, DisposableNode currentNode) {
			Label dndHandle = new Label();
			dndHandle.textProperty().bind(node.getNodeLabel());
			dndHandle.getStyleClass().add("ml-dnd-handle");
			// Mouse-transparent so presses and drags over the label reach this row's own handlers.
			dndHandle.setMouseTransparent(true);
			dndHandle.setMinWidth(Region.USE_PREF_SIZE);
			dndHandle.setMaxWidth(Region.USE_PREF_SIZE);

			Button removeButton = new Button("del");
			removeButton.getStyleClass().add("ml-list-delete-item");
			removeButton.setTooltip(new Tooltip("Delete"));

			GraphicNode graphicNode = new GraphicNode();
			graphicNode.getStyleClass().add("ml-list-delete-item");

			removeButton.setGraphic(graphicNode);
			removeButton.setOnAction(event -> {
				delete();
			});
			// With lowerBound 1 and a single value, 1 <= 1 disables the button, so the list cannot
			// drop below its minimum; the button shows only on hover and when not read-only.
			removeButton.disableProperty()
					.bind(Bindings.lessThanOrEqual(FixedListControl.this.values.sizeProperty(), lowerBound));
			removeButton.visibleProperty().bind(FixedListControl.this.readOnly.not().and(hoverProperty()));

			this.getChildren().addAll(dndHandle, node.getNode(), removeButton);

			configureDragAndDrop();
			this.setOnContextMenuRequested(this::showContextMenu);
		}

		protected int getIndex() {
			return index;
		}

		protected T getItem() {
			return item;
		}

		private ContextMenu getContextMenu() {
			return menu;
		}

		private void setContextMenu(ContextMenu menu) {
			this.menu = menu;
		}

		private void dispose() {
			node.dispose();
		}

		protected FixedListControl<T> getListControl() {
			return FixedListControl.this;
		}

		protected void configureDragAndDrop() {
			this.setOnDragDetected(event -> {
				if (event.getButton() != MouseButton.PRIMARY) {
					return;
				}

				dragItem(getIndex());
				event.consume();
			});
			this.setOnMouseDragged(event -> {
				if (event.getButton() != MouseButton.PRIMARY) {
					return;
				}
				// A non-negative draggedItem marks a drag in progress; without one, moves are
				// ignored.
				if (draggedItem >= 0) {
					if (event.isStillSincePress()) {
						return;
					}
					// The target is null when the pointer is not over a row of this control, and
					// dragOver then gets moveAfter false.
					FixedListItem targetCell = getTargetItem(event);
					boolean moveAfter = false;
					if (targetCell != null) {
						moveAfter = isAfter(event, targetCell);
					}
					dragOver(targetCell, moveAfter);
					event.consume();

				}
			});
			this.setOnMouseReleased(event -> {
				if (event.getButton() != MouseButton.PRIMARY) {
					return;
				}
				if (draggedItem >= 0) {
					// A release with no movement since the press ends the drag without dropping.
					if (event.isStillSincePress()) {
						dragEnd();
						return;
					}
					FixedListItem targetCell = getTargetItem(event);
					if (targetCell == null) {
						dragEnd();
						return;
					}
					boolean moveAfter = isAfter(event, targetCell);
					drop(targetCell.getIndex(), moveAfter);
					event.consume();
				} else {
					dragEnd();
				}
			});
		}

		private void showContextMenu(ContextMenuEvent event) {
			// The menu is built once per row and reused; its items are rebuilt on each showing.
			if (getContextMenu() == null) {
				setContextMenu(createContextMenu());
			}

			double x = event.getScreenX();
			double y = event.getScreenY();
			event.consume();
			getContextMenu().show(this, x, y);
		}

		private ContextMenu createContextMenu() {
			ContextMenu contextMenu = new ContextMenu(
					new MenuItem[] { new MenuItem("Placeholder") });
			contextMenu.setHideOnEscape(true);
			contextMenu.setOnShowing(event -> {
				populateContextMenu();
			});
			return contextMenu;
		}

		private void populateContextMenu() {
			// currentSelection is set to this row's item before the commands below are
			// parameterised and evaluated.
			currentSelection.setValue(getItem());

			ObservableList<MenuItem> items = getContextMenu().getItems();
			items.clear();
			copyCommand.parameters().put("index", Integer.toString(getIndex()));
			menuItem("Copy", copyCommand);
			cutCommand.parameters().put("index", Integer.toString(getIndex()));
			menuItem("Cut", cutCommand);
			pasteCommand.parameters().put("index", Integer.toString(getIndex()));
			menuItem("Paste", pasteCommand);

			menuItem("Delete", this::delete, values().size() <= lowerBound.get());
			items.add(new SeparatorMenuItem());

			insertAboveCommand.parameters().put("index", Integer.toString(getIndex()));
			menuItem("Insert Above", insertAboveCommand);
			// Insert Below targets the next slot, e.g. row 2 passes index 3.
			insertBelowCommand.parameters().put("index", Integer.toString(getIndex() + 1));
			menuItem("Insert Below", insertBelowCommand);
			items.add(new SeparatorMenuItem());

			// Move Up is disabled on the first row, and Move Down on the last; with 3 values, row
			// 2 cannot move down.
			menuItem("Move Up", this::moveUp, getIndex() == 0);
			menuItem("Move Down", this::moveDown, getIndex() == values().size() - 1);
		}

		private MenuItem menuItem(String label, Runnable action, boolean disabled) {
			MenuItem item = menuItem(label, action);
			if (disabled) {
				// The disable property was bound by the overload below, and setting a bound JavaFX
				// property throws, so it is unbound first.
				item.disableProperty().unbind();
				item.setDisable(true);
			}
			return item;
		}

		private MenuItem menuItem(String label, Runnable action) {
			return menuItem(label, Command.createCommand(action));
		}

		private MenuItem menuItem(String label, Command<?> command) {
			MenuItem item = new MenuItem(label);
			item.setOnAction(event -> command.execute());
			getContextMenu().getItems().add(item);
			// Disable follows the command's enabled state; evaluate refreshes that state before
			// the menu appears.
			item.disableProperty().bind(command.enabledProperty().not());
			command.evaluate();
			return item;
		}

		/**
		 * Walks up from the picked node to the nearest FixedListItem and rejects rows of other
		 * FixedListControl instances, so a drag only reorders within this list.
		 */
		private FixedListItem getTargetItem(MouseEvent dropEvent) {
			PickResult target = dropEvent.getPickResult();
			Node targetNode = target.getIntersectedNode();
			if (targetNode == null) {
				return null;
			}

			FixedListItem targetListItem = null;
			while (targetNode != null) {
				if (targetNode instanceof FixedListControl.FixedListItem) {
					targetListItem = (FixedListControl.FixedListItem) targetNode;
					break;
				}
				targetNode = targetNode.getParent();
			}
			if (targetListItem == null || targetListItem.getListControl() != getListControl()) {
				return null; // Cannot move item from a different controller.
			}
			return targetListItem;
		}

		/**
		 * Compares the pointer's scene Y with the row's midpoint: for a row at y=100 with height
		 * 40, y=125 gives 25 > 20, so after; y=120 gives before.
		 */
		private boolean isAfter(MouseEvent dropEvent, FixedListItem targetCell) {
			Bounds boundsInScene = targetCell.localToScene(targetCell.getBoundsInLocal());

			double targetPos = boundsInScene.getMinY();
			double targetCellHeight = boundsInScene.getHeight();

			double targetY = dropEvent.getSceneY();

			// Target located in bottom half
			if (targetY - targetPos > (targetCellHeight / 2.0)) {
				return true;
			}
			return false;
		}

		protected void delete() {
			deleteItem(getIndex());
		}

		/**
		 * The index is read before removal, so the element is reinserted one slot up; needs index
		 * > 0, which the menu enforces.
		 */
		private void moveUp() {
			ListProperty<T> values = values();
			int index = getIndex();
			T removed = values.remove(getIndex());
			values.add(index - 1, removed);
			triggerBinding();
		}

		private void moveDown() {
			ListProperty<T> values = values();
			int index = getIndex();
			T removed = values.remove(getIndex());
			// After removal the list has n-1 elements, so index+1 is valid only while index <=
			// n-2, which the disabled Move Down on the last row ensures.
			values.add(index + 1, removed);
			triggerBinding();
		}
	}

	// Mirrors sourceList into targetList, converting added items and disposing removed ones.
	private static <TARGET, SOURCE> Subscription bindContent(
			final List<? super TARGET> targetList,
			final ObservableList<SOURCE> sourceList, final BiFunction<SOURCE, Integer, TARGET> mapperFunction,
			final Consumer<TARGET> disposeFunction) {

		// Initial rows receive their positions 0..n-1 as their indices.
		List<TARGET> list = new ArrayList<>(sourceList.size());
		int i = 0;
		for (SOURCE e : sourceList) {
			list.add(mapperFunction.apply(e, i));
			i++;
		}

		// setAll on an observable target replaces its contents in a single change.
		if (targetList instanceof ObservableList) {
			((ObservableList<TARGET>) targetList).setAll(list);
		} else {
			targetList.clear();
			targetList.addAll(list);
		}

		final ListChangeListener<? super SOURCE> listener = change -> {
			while (change.next()) {
				// On a permutation, the rows in [from, to) are disposed and rebuilt from the
				// source's new order, so each rebuilt row gets its new index.
				if (change.wasPermutated()) {
					List<? super TARGET> removed = targetList.subList(change.getFrom(), change.getTo());

					// The subList is a view, so it is copied before clearing; each row is disposed
					// after it has been detached from the target.
					List<? super TARGET> copy = new ArrayList<>(removed);
					removed.clear();
					copy.stream().map(element -> (TARGET) element).forEach(element -> disposeFunction.accept(element));
					targetList.addAll(change.getFrom(), transformList(change.getFrom(), sourceList.subList(change.getFrom(), change.getTo()), mapperFunction));
				} else {
					// A replace arrives as a removal followed by an addition, e.g. set(2, x)
					// disposes row 2 and inserts a new row for x with index 2.
					if (change.wasRemoved()) {
						List<? super TARGET> removed = targetList.subList(change.getFrom(),
								change.getFrom() + change.getRemovedSize());

						List<? super TARGET> copy = new ArrayList<>(removed);
						removed.clear();
						copy.stream().map(element -> (TARGET) element).forEach(element -> disposeFunction.accept(element));
					}
					if (change.wasAdded()) {
						targetList.addAll(change.getFrom(),
								transformList(change.getFrom(), change.getAddedSubList(), mapperFunction));
					}
				}
			}
		};
		sourceList.addListener(listener);
		// Cancelling stops the mirroring and disposes every row still in the target, but leaves
		// those rows in the target list.
		return () -> {
			sourceList.removeListener(listener);
			new ArrayList<>(targetList).stream().map(element -> (TARGET) element)
					.forEach(element -> disposeFunction.accept(element));
		};
	}

	/**
	 * Indices start at from, e.g. from 3 with two elements gives indices 3 and 4.
	 */
	static <T, E> List<T> transformList(int from, final List<? extends E> addedSubList,
			BiFunction<E, Integer, T> func) {
		List<T> result = new ArrayList<>(addedSubList.size());
		int i = from;
		for (E e : addedSubList) {
			result.add(func.apply(e, i));
			i++;
		}
		return result;
	}

	/**
	 * Subclasses may override this to supply their own FixedListItem subclass.
	 */
	protected FixedListItem createListItem(T item, int index) {
		return new FixedListItem(item, index);
	}

	@Override
	protected Node createListView() {
		return valuesList;
	}

}
