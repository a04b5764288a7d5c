package com.soldarex.uidesigner.properties.control;

import com.soldarex.controls.pane.TitledGroup;

import javafx.beans.binding.BooleanExpression;
import javafx.beans.binding.StringExpression;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.control.ContextMenu;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;

/**
 * A list control shown inside a small {@link TitledGroup}. The group contains a header, the list of
 * values, a resize box and a footer; feedback nodes are appended to the group's contents.
 */
public class TitledPaneListControl<T> extends ListControl<T> {

	private VBox titledGroupContents;
	private ContextMenu contextMenu;

	/**
	 * This constructor builds no header, footer or contents box; only the constructors taking a
	 * title fill the group.
	 */
	public TitledPaneListControl(ListCellFactory<T> listCellFactory) {
		super(listCellFactory);
	}
	/**
	 * Creates a list control which shows a title in the header.
	 * 
	 * @param listCellFactory the factory creating the list cells
	 * @param title         the title attribute shown in the header as title
	 * @param readOnly      whether the list is read-only
	 * @param elementLabel  the element label
	 */
	public TitledPaneListControl(ListCellFactory<T> listCellFactory, StringExpression title, BooleanExpression readOnly,
			StringExpression elementLabel) {
		super(listCellFactory, readOnly, elementLabel);
		// The cast relies on createControlInternal returning a TitledGroup.
		TitledGroup titledGroup = ((TitledGroup) getControl());
		titledGroup.titleProperty().bind(title);
		titledGroup.setPrefHeight(Region.USE_COMPUTED_SIZE);
		// A very large preferred width lets the group take the full width its parent allows
		// instead of sizing to its contents.
		titledGroup.setPrefWidth(100000);
		titledGroupContents = new VBox();
		titledGroup.setContent(titledGroupContents);
		titledGroupContents.getStyleClass().add("ml-list-control-contents");
		Node header = createListHeader();
		Node footer = createListFooter();
		Node resizeBox = getResizeBox();
		// The order fixes the layout from top to bottom; feedback nodes added later go below the
		// footer.
		titledGroupContents.getChildren().addAll(header, valuesList, resizeBox, footer);
	}
	public TitledPaneListControl(ListCellFactory<T> listCellFactory, StringExpression title,
			StringExpression elementLabel) {
		// Without a read-only expression, the list is always editable.
		this(listCellFactory, title, new SimpleBooleanProperty(false), elementLabel);
	}
	@Override
	protected TitledGroup createControlInternal() {
		return TitledGroup.small(new TitledGroup());
	}
	@Override
	protected void addFeedbackNode(Node feedbackNode) {
		titledGroupContents.getChildren().add(feedbackNode);		
	}
	@Override
	protected void handleContextMenu(ContextMenuEvent event) {
		// The menu is built on the first request and reused after that.
		if (contextMenu == null)
			contextMenu = createListContextMenu();
		double x = event.getScreenX();
		double y = event.getScreenY();
		// Consuming the event keeps enclosing nodes from showing their own context menu.
		event.consume();
		contextMenu.show(getControl(), x, y);
	}
}
