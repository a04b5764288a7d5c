/*
 * Shows the elements of a list property in a ListView whose rows are built by a cell factory given
 * to the constructor, and lets the user resize the view, reorder rows by dragging and edit them
 * through a per-row context menu. RendererListCell asks the factory for a node per item, wraps it
 * with a label and a delete button, and wires drag handlers and a lazily built context menu that
 * call the commands and methods this class inherits. Each cell update and each finished resize
 * sets needsUpdateBounds and queues updateListHeight, which recomputes the preferred height from
 * the rendered cells, capped by the max height.
 */
package com.soldarex.uidesigner.properties.control;

import java.util.Set;

import javafx.application.Platform;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanExpression;
import javafx.beans.binding.StringExpression;
import javafx.beans.property.ListProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.collections.ObservableList;
import javafx.geometry.Bounds;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.PickResult;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

import org.eclipse.fx.core.command.Command;
import org.eclipse.fx.ui.controls.image.GraphicNode;

/**
 * List control implementation using a {@link ListView}.
 *
 * @param <T>
 *            the type of the list elements
 */
public abstract class ListControl<T> extends AbstractListControl<T> {

	/**
	 * The view returned by createListView; its items are the values() list itself, so edits to
	 * that list appear in the view, and its max height is both the resize target and the cap on
	 * the computed preferred height.
	 */
	protected final ListView<T> valuesList;

	/**
	 * Set whenever cells change or a resize ends, and cleared by updateListHeight; it starts true
	 * so the first queued update runs.
	 */
	private boolean needsUpdateBounds = true;

	/**
	 * Scene y of the pointer when a resize drag began, or -1 when no resize is in progress;
	 * doResize and endResize ignore events while it is negative.
	 */
	private double resizeStart = -1;

	/**
	 * List height captured at drag start, the base to which the drag distance is added.
	 */
	private double initialHeight = -1;

	/**
	 * Creates a new list control for that uses a list cell factory
	 *
	 * @param listCellFactory
	 *            the list cell factory
	 */
	public ListControl(
			AbstractListControl.ListCellFactory<T> listCellFactory) {
		// Defaults to an editable control whose element label text is "ITEM".
		this(listCellFactory, new SimpleBooleanProperty(false),
				new SimpleStringProperty("ITEM"));
	}

	/**
	 * Creates a new list control for that uses a list cell factory
	 *
	 * @param listCellFactory
	 *            the list cell factory
	 * @param readOnly
	 *            an observable <code>boolean</code> which is {@code true} if
	 *            the edits are not allowed to the value property
	 * @param elementLabel
	 *            property for the element labels
	 */
	public ListControl(
			AbstractListControl.ListCellFactory<T> listCellFactory,
			BooleanExpression readOnly, StringExpression elementLabel) {
		super(listCellFactory, readOnly, elementLabel);

		valuesList = new ListView<>();
		// Starting cap of 250 pixels; updateListHeight never sets a preferred height above the
		// current max height, and dragging the resize handle replaces this cap.
		valuesList.setMaxHeight(250);
		VBox.setVgrow(valuesList, Priority.ALWAYS);
		// Every cell the view creates comes from getRendererListCell, so subclasses can supply
		// their own cell type.
		valuesList.setCellFactory(listView -> getRendererListCell());
		valuesList.setItems(values());
		valuesList.setOnContextMenuRequested(this::handleContextMenu);

		// Deferred so the cells exist and have heights when they are measured.
		Platform.runLater(this::updateListHeight);
	}

	@Override
	protected Node createListView() {
		return valuesList;
	}

	/**
	 * Builds a row holding a 15 by 15 handle whose drag changes the list's max height; the
	 * handle's look comes from its CSS classes, and the caller decides where to place the row.
	 */
	protected Node getResizeBox() {
		HBox resizeBox = new HBox();
		resizeBox.getStyleClass().add("ml-resize-container");

		VBox resizeHandle = new VBox();
		resizeHandle.setPrefHeight(15);
		resizeHandle.setPrefWidth(15);
		resizeHandle.getStyleClass().add("ml-resize-handle");
		resizeHandle.setCursor(Cursor.V_RESIZE);
		resizeHandle.setOnDragDetected(this::startResize);
		resizeHandle.setOnMouseDragged(this::doResize);
		resizeHandle.setOnMouseReleased(this::endResize);

		ImageView resizeIcon = new ImageView();
		resizeIcon.getStyleClass().add("ml-resize-icon");
		resizeHandle.getChildren().add(resizeIcon);
		resizeBox.getChildren().addAll(resizeHandle);
		return resizeBox;
	}

	protected ListCell<T> getRendererListCell() {
		return new RendererListCell();
	}

	private void startResize(MouseEvent event) {
		// resizeStart is the pointer position in scene coordinates when the drag starts, and the
		// drag is measured from there. Example: with the pointer at scene y 300 and moved to 340,
		// the max height becomes initialHeight + 40.
		resizeStart = event.getSceneY();
		initialHeight = valuesList.getHeight();
	}

	private void doResize(MouseEvent event) {
		// A drag with no recorded start, or one that has not moved since the press, leaves the cap
		// unchanged; dragging above the start point gives a negative dy and shrinks the cap.
		if (resizeStart < 0) {
			return;
		}
		if (event.isStillSincePress()) {
			return;
		}
		double dy = event.getSceneY() - resizeStart;
		valuesList.setMaxHeight(initialHeight + dy);
	}

	private void endResize(MouseEvent event) {
		if (resizeStart < 0) {
			return;
		}
		// Resets the drag state so the next drag starts fresh, then requests a forced-by-flag
		// recompute so the preferred height follows the new cap.
		resizeStart = -1;
		initialHeight = -1;
		needsUpdateBounds = true;
		Platform.runLater(this::updateListHeight);
	}

	private void updateListHeight() {
		updateListHeight(false);
	}

	protected void updateListHeight(boolean force) {
		// Calculate the preferred height from the currently visible cells
		// plus a heuristic for the non visible cells
		if (!needsUpdateBounds && !force) {
			return;
		}

		needsUpdateBounds = false;

		// lookupAll finds only the cells the view has created, which can be fewer than the items
		// when the list scrolls; empty filler cells are skipped below.
		Set<Node> visibleCells = valuesList.lookupAll(".list-cell");
		// Starts at 5 pixels beyond the summed cell heights; the compound += on this int truncates
		// each cell height.
		int height = 5;
		int displayedCells = 0;
		for (Node cell : visibleCells) {
			if (cell instanceof ListCell) {
				ListCell<?> listCell = (ListCell<?>) cell;
				if (!listCell.isEmpty()) {
					height += listCell.getHeight();
					displayedCells++;
				}
			}
		}

		// Example: 10 items and 4 rendered cells of 24 pixels give 5 + 96 = 101, then 6 more cells
		// at 101 / 4 = 25 (integer division) add 150, for 251. With no rendered cells the estimate
		// is skipped, so there is no division by zero.
		if (values().size() > displayedCells && displayedCells != 0) {
			// we have not rendered all cells
			height += (values().size() - displayedCells) * (height / displayedCells);
		}

		// With the example above and the default cap this yields 250, so beyond the cap the
		// ListView scrolls instead of growing.
		valuesList.setPrefHeight(Math.min(height, valuesList.getMaxHeight()));
	}

	/**
	 * List cell rendering its item with a node created by the list cell
	 * factory.
	 *
	 */
	protected class RendererListCell extends ListCell<T> {

		/**
		 * Node produced by the factory for the current item; disposed on each item change and when
		 * the control's dispose list runs.
		 */
		protected DisposableNode currentNode;

		/**
		 * Creates a new cell whose current node is disposed with the control
		 */
		public RendererListCell() {
			// Registers disposal of whatever node the cell holds at the time the list runs, since
			// disposeCurrentNode reads the field when called.
			disposeList.add(this::disposeCurrentNode);
		}

		protected void disposeCurrentNode() {
			if (currentNode != null) {
				currentNode.dispose();
				currentNode = null;
			}
		}

		protected ListCellFactory<T> getListCellFactory() {
			return listCellFactory;
		}

		@Override
		protected void updateItem(T item, boolean empty) {
			// The previous node is disposed before a new one is made, so a reused cell never holds
			// two factory nodes.
			disposeCurrentNode();
			super.updateItem(item, empty);
			// Rebound on every update so the cell tracks the list width minus 20 pixels.
			prefWidthProperty().bind(
					getListView().widthProperty().subtract(20));
			// A null item, or a factory that returns no node, falls through to the blank text-only
			// state below.
			if (item != null) {
				currentNode = getListCellFactory().createNode(item);
				if (currentNode != null) {
					createListNode(item, currentNode);
					configureDragAndDrop();
					setOnContextMenuRequested(event -> showContextMenu(event));
					// Both paths mark the bounds stale and queue a height recompute, since the
					// cell's height may have changed.
					needsUpdateBounds = true;
					Platform.runLater(() -> updateListHeight());
					return;
				}
			} else {
				setContextMenu(null);
				setOnContextMenuRequested(null);
			}
			setGraphic(null);
			setContentDisplay(ContentDisplay.TEXT_ONLY);
			setText("");
			needsUpdateBounds = true;
			Platform.runLater(() -> updateListHeight());
		}

		/**
		 * Lays out the row as a label bound to the node's label, the node itself and a delete
		 * button.
		 */
		protected void createListNode(T item, DisposableNode currentNode) {
			HBox listNode = new HBox();
			listNode.getStyleClass().add("ml-list-item-node");

			Label dndHandle = new Label();
			dndHandle.textProperty().bind(currentNode.getNodeLabel());
			dndHandle.getStyleClass().add("ml-dnd-handle");
			dndHandle.setMouseTransparent(true);
			// Negative infinity is Region.USE_PREF_SIZE, so the label keeps exactly its preferred
			// width.
			dndHandle.setMinWidth(Double.NEGATIVE_INFINITY);
			dndHandle.setMaxWidth(Double.NEGATIVE_INFINITY);

			Button removeButton = new Button("del");
			removeButton.getStyleClass().add("ml-list-delete-item");
			removeButton.setTooltip(new Tooltip("Delete"));
			GraphicNode graphicNode = new GraphicNode();
			graphicNode.getStyleClass().add("ml-list-delete-item");
			removeButton.setGraphic(graphicNode);
			removeButton.setOnAction(event -> delete());
			// Disabled while the list has no more elements than lowerBound, so this button cannot
			// take the list below that minimum.
			removeButton.disableProperty().bind(
					Bindings.lessThanOrEqual(values.sizeProperty(), lowerBound));

			// Shown only while the row is hovered and the control is editable.
			removeButton.visibleProperty().bind(
					readOnly.not().and(listNode.hoverProperty()));

			listNode.getChildren().addAll(dndHandle, currentNode.getNode(),
					removeButton);

			setGraphic(listNode);
			setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
		}

		/**
		 * Reordering uses plain mouse events rather than platform drag-and-drop: a drag start
		 * passes the index to dragItem, each move reports the hovered cell and half to dragOver,
		 * and a primary release either drops there or calls dragEnd; draggedItem below zero means
		 * no drag is active.
		 */
		protected void configureDragAndDrop() {
			setOnDragDetected(event -> {
				if (event.getButton() != MouseButton.PRIMARY) {
					return;
				}
				dragItem(getIndex());
				event.consume();
			});
			setOnMouseDragged(event -> {
				if (event.getButton() != MouseButton.PRIMARY) {
					return;
				}
				if (draggedItem < 0) {
					// nothing to drag here
					return;
				}
				if (event.isStillSincePress()) {
					return;
				}
				// The pick can land on any node inside a row, so getTargetCell walks up to the
				// enclosing cell.
				ListCell<?> targetCell = getTargetCell(event);
				boolean moveAfter = false;
				if (targetCell != null) {
					moveAfter = isAfter(event, targetCell);
				}
				dragOver(targetCell, moveAfter);
				event.consume();
			});
			setOnMouseReleased(event -> {
				if (event.getButton() != MouseButton.PRIMARY) {
					return;
				}
				if (draggedItem < 0) {
					// nothing to drop here
					dragEnd();
					return;
				}
				if (event.isStillSincePress()) {
					// this is a release event and not a drop
					dragEnd();
					return;
				}
				ListCell<?> targetCell = getTargetCell(event);
				if (targetCell == null) {
					dragEnd();
					return;
				}
				boolean moveAfter = isAfter(event, targetCell);
				drop(targetCell.getIndex(), moveAfter);
				event.consume();
			});
		}

		/**
		 * The menu is created on the first request and reused; its items are rebuilt each time it
		 * shows.
		 */
		private void showContextMenu(ContextMenuEvent event) {
			if (getContextMenu() == null) {
				setContextMenu(createContextMenu());
			}
			double x = event.getScreenX();
			double y = event.getScreenY();
			event.consume();
			getContextMenu().show(this, x, y);
		}

		private ContextMenu createContextMenu() {
			ContextMenu c = new ContextMenu(new MenuItem[] { new MenuItem(
					"Placeholder") });
			// populateContextMenu clears the placeholder and adds the real items on every showing.
			c.setHideOnEscape(true);
			c.setOnShowing(event -> populateContextMenu());
			return c;
		}

		private void populateContextMenu() {
			// Publishes this cell's item through currentSelection before any command is evaluated.
			currentSelection.setValue(getItem());
			ObservableList<MenuItem> items = getContextMenu().getItems();
			items.clear();

			// Each shared command gets this row's index as a string parameter before it is
			// evaluated; insert-below uses index + 1 so the new element lands after this row.
			copyCommand.parameters().put("index",
					Integer.toString(getIndex()));
			menuItem("Copy", copyCommand);

			cutCommand.parameters().put("index", Integer.toString(getIndex()));
			menuItem("Cut", cutCommand);

			pasteCommand.parameters().put("index",
					Integer.toString(getIndex()));
			menuItem("Paste", pasteCommand);

			// Delete is disabled at or below the lower bound, Move Up on the first row and Move
			// Down on the last.
			menuItem("Delete", this::delete,
					values().size() <= lowerBound.get());

			items.add(new SeparatorMenuItem());

			insertAboveCommand.parameters().put("index",
					Integer.toString(getIndex()));
			menuItem("Insert Above", insertAboveCommand);

			insertBelowCommand.parameters().put("index",
					Integer.toString(getIndex() + 1));
			menuItem("Insert Below", insertBelowCommand);

			items.add(new SeparatorMenuItem());

			menuItem("Move Up", this::moveUp, getIndex() == 0);

			menuItem("Move Down", this::moveDown,
					getIndex() == values().size() - 1);

		}

		/**
		 * A forced disable drops the binding to the command's enabled state, which is otherwise
		 * kept.
		 */
		private MenuItem menuItem(String label, Runnable action, boolean disabled) {
			MenuItem item = menuItem(label, action);
			if (disabled) {
				item.disableProperty().unbind();
				item.setDisable(true);
			}
			return item;
		}

		private MenuItem menuItem(String label, Runnable action) {
			return menuItem(label, Command.createCommand(action));
		}

		/**
		 * Adds the item to the menu and ties its disabled state to the command's enabled property;
		 * evaluate is called so that property reflects the parameters just set.
		 */
		private MenuItem menuItem(String label, Command<?> command) {
			MenuItem item = new MenuItem(label);
			item.setOnAction(event -> command.execute());
			getContextMenu().getItems().add(item);
			item.disableProperty().bind(command.enabledProperty().not());
			command.evaluate();
			return item;
		}

		/**
		 * Returns null when the pointer is over no cell or over a cell of another list view.
		 */
		private ListCell<?> getTargetCell(MouseEvent dropEvent) {
			PickResult target = dropEvent.getPickResult();
			Node targetNode = target.getIntersectedNode();
			if (targetNode == null) {
				// there is no drop target
				return null;
			}
			ListCell<?> targetListCell = null;

			while (targetNode != null) {
				if (targetNode instanceof ListCell<?>) {
					targetListCell = (ListCell<?>) targetNode;
					break;
				}
				targetNode = targetNode.getParent();
			}
			if (targetListCell != null
					&& targetListCell.getListView() == getListView()) {
				return targetListCell;
			}
			return null;
		}

		/**
		 * True when the pointer is in the lower half of the cell in scene coordinates. Example: a
		 * cell spanning y 100 to 124 with the pointer at 115 gives 15 > 12, so the dragged item
		 * goes after it.
		 */
		private boolean isAfter(MouseEvent dropEvent, ListCell<?> targetCell) {
			Bounds boundsInScene = targetCell.localToScene(targetCell
					.getBoundsInLocal());
			double targetPos = boundsInScene.getMinY();
			double targetCellHeight = boundsInScene.getHeight();
			double targetY = dropEvent.getSceneY();
			if (targetY - targetPos > targetCellHeight / 2) {
				return true;
			}
			return false;
		}

		protected void delete() {
			deleteItem(getIndex());
		}

		/**
		 * Removes the element and reinserts it one position earlier, then calls triggerBinding;
		 * moveDown mirrors this one position later.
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
			values.add(index + 1, removed);
			triggerBinding();
		}
	}
}
