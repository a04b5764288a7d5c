package com.soldarex.uidesigner.properties.control;

import com.soldarex.uidesigner.properties.util.UnexecutableCommand;
import com.soldarex.uidesigner.rcp.common.utils.StringUtils;

import java.util.Collection;
import java.util.HashSet;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanExpression;
import javafx.beans.binding.StringExpression;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ListProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleListProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.geometry.Bounds;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.control.Tooltip;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.layout.HBox;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;

import javax.inject.Inject;

import org.eclipse.fx.core.Subscription;
import org.eclipse.fx.core.command.Command;
import org.eclipse.fx.core.command.CommandService;
import org.eclipse.fx.core.di.ContextValue;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;
import org.eclipse.fx.ui.controls.image.ImageClipNode;

/**
 * Abstract superclass for all list controls. It contains the following {@code STANDARD} layout:
 *
 * <pre>
 *    +---------------------------------+
 *    |           header                |
 *    +---------------------------------+
 *    |                                 |
 *    |           list view             |
 *    |                                 |
 *    +---------------------------------+
 *    |           footer                |
 *    +---------------------------------+
 * </pre>
 * <p>
 * The actual list view is created by the subclass via the method {@link #createListView()}.
 * <p>
 * This abstract superclass is Drag&Drop enabled using subclass methods.
 * </p>
 * <p>
 * When adding/removing items from the list subscribe to {@link #getBindingTrigger()} to be notified of
 * such changes.
 *
 * @param <T> The type of the list item this list control instance is dealing with.
 */
abstract public class AbstractListControl<T> {

	public interface DisposableNode {
		Node getNode();
		/**
		 * This callback tells the {@link DisposableNode} that the control is being prepared
		 * for final disposal
		 */
		void dispose();
		/**
		 * @return an observable whose value corresponds to a human readable text describing the object
		 */
		StringExpression getNodeLabel();
	}

	public interface ListCellFactory<T>{
		/**
		 * It is guaranteed by the caller that all cells are disposed before {@link AbstractListControl#dispose()} is called.
		 * @param cellItem
		 * @return a {@link DisposableNode} that represents the nodes in the control pane.
		 * @see {@link DisposableNode#dispose()}
		 */
		public abstract DisposableNode createNode(T cellItem);
	}

	protected static final String STYLECLASS_LIST_CREATE_ITEM = "ml-list-create-item";
	protected static final String STYLECLASS_LIST_DELETE_ITEM = "ml-list-delete-item";
	// This corresponds to an EM_DASH symbol.
	public static final String INDETERMINATE_SIZE_CHAR = "\u2014";
	/**
	 * The backed list property that holds the items displayed in this custom list control
	 */
	protected final ListProperty<T> values = new SimpleListProperty<>(this, "values",
			FXCollections.observableArrayList());

	/** factory responsible for creating arbitrary nodes displayed in each cell */
	protected ListCellFactory<T> listCellFactory;
	/** property that updates every time the structure of the list is modified */
	private final SimpleObjectProperty<Object> bindingTrigger = new SimpleObjectProperty<>();

	/**
	 * Lower and upperBound are initialized with sane default values but one can change them. This influences
	 * whether items can be added or deleted.
	 */
	protected final SimpleIntegerProperty lowerBound = new SimpleIntegerProperty(this, "lowerBound", 0);
	/** {@link #upperBound} of -1 means no upper bound */
	protected final SimpleIntegerProperty upperBound = new SimpleIntegerProperty(this, "upperBound", -1);

	/** {@link #dispose()} method will dispose the variables contained in this collection */
	protected final Collection<Subscription> disposeList = new HashSet<>();

	private final BooleanProperty indeterminateSizeProperty =
			new SimpleBooleanProperty(this, "indeterminateSize");

	/**
	 * Creates a (context-menu) item that copies the current selection
	 */
	protected Command<Object> copyCommand = new UnexecutableCommand<>();
	/**
	 * Creates a (context-menu) item that creates a new item of the list item's type.
	 */
	protected Command<Object> createCommand = new UnexecutableCommand<>();
	/**
	 * Creates a (context-menu) item that cuts the current selection
	 */
	protected Command<Object> cutCommand = new UnexecutableCommand<>();
	/**
	 * Creates a (context-menu) item that pastes the selected item of the type of the list items.
	 */
	protected Command<Object> pasteCommand = new UnexecutableCommand<>();
	protected Command<Object> insertAboveCommand = new UnexecutableCommand<>();
	protected Command<Object> insertBelowCommand = new UnexecutableCommand<>();

	/** A {@link Logger} instance for this class */
	private static Logger logger = LoggerCreator.createLogger(AbstractListControl.class);

	/** {@link #currentSelection} property contains the current list selection from the context */
	@Inject
	@ContextValue("fx.properties.current-list-selection")
	protected Property<Object> currentSelection;

	protected BooleanExpression readOnly;
	protected StringExpression elementLabel;
	private Node control;

	public AbstractListControl(ListCellFactory<T> listCellFactory) {
		// Defaults: editable, with elements labelled "ITEM".
		this(listCellFactory, new SimpleBooleanProperty(false), new SimpleStringProperty("ITEM"));
	}

	public AbstractListControl(ListCellFactory<T> listCellFactory, BooleanExpression readOnly, StringExpression elementLabel) {
		this.readOnly = readOnly;
		this.elementLabel = elementLabel;
		// Order matters here: createControlInternal runs while the subclass's own fields are still
		// unset and listCellFactory is still null, so it may rely on readOnly and elementLabel
		// only.
		this.control = createControlInternal();
		this.control.getStyleClass().add("ml-list-control");
		this.listCellFactory = listCellFactory;
	}

	/**
	 * Create the list view node which is the main part of the display.
	 *
	 * @return the list view node
	 */
	abstract protected Node createListView();

	abstract protected Node createControlInternal();

	/**
	 * Returns the backed list property that can be bound by controllers.
	 *
	 * @return the ListProperty holding the items of this custom list control. As per contract all instances should
	 * return the same object.
	 */
	public ListProperty<T> values() {
		return values;
	}

	/**
	 * The returned observable will change the value or invalidate anytime when the array contained in
	 * {@link #values()} added or removed (not update).
	 *
	 * @return a binding trigger
	 * @see #triggerBinding()
	 */
	public ObservableValue<?> getBindingTrigger() {
		return bindingTrigger;
	}

	/**
	 * Creates optional header node.
	 * <p>
	 * Default implementation just returns an {@link HBox}.
	 *
	 * @return the header node or null when no header is desired.
	 */
	protected Node createListHeader() {
		HBox headerBox = new HBox();
		headerBox.getStyleClass().add("ml-list-control-header");
		return headerBox;
	}

	/**
	 * Creates optional footer node.
	 * <p>
	 * Default implementation just returns an {@link HBox} which contains an 'add' button that is only visible
	 * whenever this list is not read-only.
	 *
	 * @return the footer node or null when no footer is desired.
	 */
	protected Node createListFooter() {
		HBox footerBox = new HBox();
		footerBox.getStyleClass().add("ml-list-control-footer");
		footerBox.getChildren().add(createCreateButton());
		return footerBox;
	}

	/**
	 * This method builds the "Add item" button that generates a 'create-item' command execution request to the core
	 * service.
	 *
	 * @return a node containing the "Add item" button
	 */
	protected Node createCreateButton() {
		Button addButton = new Button(getAddButtonText());
		// Keeps the button text in step with later changes to the element label.
		elementLabel.addListener((observable, oldValue, newValue) -> addButton.setText(getAddButtonText()));
		addButton.getStyleClass().addAll(STYLECLASS_LIST_CREATE_ITEM);
		addButton.setTooltip(new Tooltip("Insert a new item in the list"));

		addButton.setGraphic(new ImageClipNode());
		addButton.setOnAction(event -> createItem());
		// Disabled only while an upper bound is set (0 or more) and the list has reached it. With
		// upperBound 3 and three items the button is disabled; with the default -1 it never is.
		addButton.disableProperty().bind(Bindings.and(Bindings.greaterThanOrEqual(upperBound, 0), Bindings.greaterThanOrEqual(values.sizeProperty(), upperBound)));
		addButton.visibleProperty().bind(readOnly.not());

		return addButton;
	}

	/**
	 * Returns the text to display on the "Add" button.
	 *
	 * @return a String containing the text.
	 */
	protected String getAddButtonText() {
		// With a null label the text is "ADD ITEM"; otherwise the label is title-cased and then
		// upper-cased.
		return "ADD ".concat((elementLabel == null || elementLabel.get() == null) ? "ITEM" :
				StringUtils.toTitle(elementLabel.get()).toUpperCase());
	}

	/**
	 * Create a new item in this list control.
	 */
	protected void createItem() {
		// The new item's index is the current size, so a created item is appended at the end.
		// evaluate() runs after the parameter is set so isEnabled reflects that index.
		createCommand.parameters().put("index", Integer.toString(values().size()));
		createCommand.evaluate();
		if (createCommand.isEnabled()) {
			createCommand.execute();
		}
	}

	/**
	 * The current drag index.
	 */
	protected int draggedItem = -1;

	/**
	 * Called when a drag of a list item gets initiated.
	 * <p>
	 * Sets this list control in the 'draggedItem' state.
	 *
	 * @param index The index of the item that is being dragged. Dragging implies moving. Therefore, the same index is
	 *              the starting point
	 */
	protected void dragItem(int index) {
		draggedItem = index;
	}

	/**
	 * Displays a feedback widget when a dragged item is hovering over an index that is considered as valid.
	 *
	 * @param targetItem The item control that is being dragged over. When the control is null, the hiding of the feedback
	 *                   occurs.
	 * @param moved      true when the target is an item that implies that the item being dragged will be inserted after.
	 *                   This sets the position of the feedback widget after the actual item.
	 */
	protected void dragOver(Node targetItem, boolean moved) {
		// Ignore hover events when no drag was started with dragItem.
		if (draggedItem < 0)
			return;

		FeedbackNode feedbackNode = getFeedbackNode();
		if (targetItem == null) {
			feedbackNode.setVisible(false);
			return;
		}

		// The feedback node is unmanaged, so it is positioned by hand in its parent's coordinates,
		// converted via scene coordinates.
		Bounds boundsInScene = targetItem.localToScene(targetItem.getBoundsInLocal());
		Bounds feedbackBounds = feedbackNode.getParent().sceneToLocal(boundsInScene);

		// Equal to FeedbackNode.RADIUS, so the marker circle's centre sits exactly on the target's
		// top edge, or on its bottom edge when moved is true.
		int heightSpacing = 3;
		if (moved) {
			feedbackNode.setLayoutY(feedbackBounds.getMinY() + boundsInScene.getHeight() - heightSpacing);
		} else {
			feedbackNode.setLayoutY(feedbackBounds.getMinY() - heightSpacing);
		}
		feedbackNode.setLayoutX(feedbackBounds.getMinX());
		feedbackNode.setWidth((int) feedbackBounds.getWidth());
		feedbackNode.setVisible(true);
	}

	private FeedbackNode feedbackNode;

	protected FeedbackNode getFeedbackNode() {
		if (feedbackNode == null) {
			feedbackNode = new FeedbackNode();
			// Unmanaged, so the parent's layout never moves or resizes it; dragOver sets its
			// position directly. It is created and added only once.
			feedbackNode.setManaged(false);
			addFeedbackNode(feedbackNode);
		}
		return feedbackNode;
	}


	/**
	 * The feedback used for drag and drop.
	 */
	private class FeedbackNode extends Group {

		private final static int RADIUS = 3;

		private Line line;

		public FeedbackNode() {
			getStyleClass().add("ml-dnd-feedback");
			Circle circle = new Circle(RADIUS);
			circle.setCenterX(RADIUS);
			circle.setCenterY(RADIUS);
			// The circle spans 0 to 2 * RADIUS, so the line starts right after it at x = 6.
			// setWidth later moves only the end point.
			line = new Line(RADIUS + RADIUS, RADIUS, 100f, RADIUS);
			getChildren().addAll(circle, line);
		}

		public void setWidth(int width) {
			line.setEndX(width);
		}

	}

	/**
	 * Method in charge of adding the feedbackNode
	 */
	abstract protected void addFeedbackNode(Node node);

	/**
	 * Method called when the user releases the mouse while a list item drag is in progress. The index passed is
	 * the index of the target list item; since the dragged item is removed first, the insertion position is
	 * adjusted when the dragged item was located before the target.
	 * <p>
	 * Dropping onto the dragged item's own index only ends the drag.
	 *
	 * @param index   The index of the item the dragged item has been dropped on
	 * @param moved   true when the dragged item will be inserted after the current item. This MUST match what is drawn
	 *                in the feedbackNode.
	 */
	protected void drop(int index, boolean moved) {
		// A negative draggedItem means no drag is in progress. Dropping on the dragged item's own
		// index changes nothing, so both cases only end the drag.
		if (draggedItem < 0 || draggedItem == index) {
			dragEnd();
			return;
		}

		// Worked numbers: dragging index 1 onto index 4 with moved true removes item 1, shifts the
		// target to 3 for the removed element, then adds 1, so the item is inserted at 4. Dragging
		// index 3 onto index 1 with moved false inserts at 1, before the old item 1.
		T item = values().remove(draggedItem);
		int targetIndex = index;

		// As we have already removed one element, if the new position is beyond this removed item, remove 1
		if (draggedItem < index)
			targetIndex--;

		// Inserting after means adding 1
		if (moved)
			targetIndex++;

		// Keeps the insert position no greater than the current size, so add() cannot be given an
		// index past the end.
		if (targetIndex > values().size())
			targetIndex = values().size();

		values().add(targetIndex, item);
		// Removing and re-adding is a structural change, so listeners on the binding trigger must
		// be told.
		triggerBinding();
		dragEnd();
	}

	/**
	 * Abort any drag and drop in progress.
	 */
	protected void dragEnd() {
		// Resets to the no-drag state that dragOver and drop check for.
		draggedItem = -1;
		getFeedbackNode().setVisible(false);
	}

	protected void deleteItem(int itemIndex) {
		// Deletion is silently ignored once the list is at its lower bound. With lowerBound 1 and
		// one item, nothing is removed.
		if (values().size() > lowerBound.get()) {
			values().remove(itemIndex);
			triggerBinding();
		}
	}

	/**
	 * Trigger the binding that tracks the structure of the list.
	 * @see #getBindingTrigger()
	 */
	protected void triggerBinding() {
		// A fresh Object is never equal to the previous value, so every call fires listeners even
		// when the list contents end up equal.
		bindingTrigger.set(new Object());
	}

	protected abstract void handleContextMenu(ContextMenuEvent event);

	protected ContextMenu createListContextMenu() {
		ContextMenu contextMenu = new ContextMenu(
				new MenuItem("Copy"), new MenuItem("Cut"), new MenuItem("Paste"), new MenuItem("Delete"),
				new SeparatorMenuItem(),
				new MenuItem("Insert Above"), new MenuItem("Insert Below"),
				new SeparatorMenuItem(),
				new MenuItem("Move Up"), new MenuItem("Move Down"));

		// Every entry starts disabled. Only Paste, at index 2 of the list above, gets an action
		// and an enabled binding, so reordering the entries breaks that lookup.
		contextMenu.getItems().forEach(item -> item.setDisable(true));
		MenuItem pasteItem = contextMenu.getItems().get(2);
		pasteItem.setOnAction(event -> pasteCommand.execute());
		// This binds to the paste command instance present at this moment. setCommandService must
		// run before the menu is created for the binding to follow the service command.
		pasteItem.disableProperty().bind(pasteCommand.enabledProperty().not());
		pasteCommand.evaluate();

		contextMenu.setHideOnEscape(true);
		contextMenu.setOnShowing(event -> {
			// Parameters and the context selection are cleared before each showing, so the paste
			// state is re-evaluated from a fresh context rather than a previous invocation.
			pasteCommand.parameters().clear();
			currentSelection.setValue(null);
			pasteCommand.evaluate();
		});
		return contextMenu;
	}

	public void setCommandService(CommandService commandService) {
		// A command the service cannot provide falls back to an UnexecutableCommand, so these
		// fields never become null.
		copyCommand = commandService.createCommand("fx.properties.copy").orElseGet(UnexecutableCommand::new);
		cutCommand = commandService.createCommand("fx.properties.cut").orElseGet(UnexecutableCommand::new);
		pasteCommand = commandService.createCommand("fx.properties.paste").orElseGet(UnexecutableCommand::new);
		createCommand = commandService.createCommand("fx.properties.create-item").orElseGet(UnexecutableCommand::new);
		// Insert Above, Insert Below and create all resolve the same command id; they differ only
		// in the parameters given at execution.
		insertAboveCommand = commandService.createCommand("fx.properties.create-item").orElseGet(UnexecutableCommand::new);
		insertBelowCommand = commandService.createCommand("fx.properties.create-item").orElseGet(UnexecutableCommand::new);
	}

	/**
	 * This method disposes all disposable properties that improve the memory footprint.
	 */
	public void dispose() {
		// Each subscription is disposed separately, so one failure is logged and does not stop the
		// rest. Clearing afterwards makes a second dispose() do nothing.
		disposeList.forEach(r -> {
			try {
				r.dispose();
			} catch (Exception ex) {
				logger.error("Disposal failed", ex);
			}
		});
		disposeList.clear();
	}

	public void setLowerBound(int lowerBound) {
		this.lowerBound.set(lowerBound);
	}

	protected SimpleIntegerProperty lowerBound() {
		return lowerBound;
	}

	public void setUpperBound(int upperBound) {
		this.upperBound.set(upperBound);
	}

	protected SimpleIntegerProperty upperBound() {
		return upperBound;
	}

	public BooleanProperty indeterminateSizeProperty() {
		return indeterminateSizeProperty;
	}

	public BooleanExpression readOnlyProperty() {
		return readOnly;
	}

	public Node getControl() {
		return control;
	}
}
