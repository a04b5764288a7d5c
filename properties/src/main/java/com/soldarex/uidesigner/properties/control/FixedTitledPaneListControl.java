/*
 * Puts the FixedListControl rows inside a small TitledGroup whose title follows the given
 * expression. The group's content is a VBox holding a header, the rows and a footer, and feedback
 * nodes are appended below these. A right-click on the group opens a list context menu, which is
 * created once and shown at the pointer.
 */
package com.soldarex.uidesigner.properties.control;

import com.soldarex.controls.pane.TitledGroup;

import javafx.beans.binding.BooleanExpression;
import javafx.beans.binding.StringExpression;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.scene.Node;
import javafx.scene.control.ContextMenu;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;

public class FixedTitledPaneListControl<T> extends FixedListControl<T> {
	private VBox titledGroupContents;
	private ContextMenu contextMenu;

	public FixedTitledPaneListControl(ListCellFactory<T> listCellFactory, StringExpression title,
			BooleanExpression readOnly, StringExpression elementLabel) {
		super(listCellFactory, readOnly, elementLabel);

		// The cast needs getControl to return the TitledGroup that createControlInternal creates.
		TitledGroup titledGroup = (TitledGroup) getControl();
		titledGroup.titleProperty().bind(title);
		titledGroup.setPrefHeight(Region.USE_COMPUTED_SIZE);
		titledGroup.setPrefWidth(100000);

		titledGroupContents = new VBox();
		titledGroup.setContent(titledGroupContents);

		titledGroupContents.getStyleClass().add("ml-list-control-contents");

		Node header = createListHeader();
		Node footer = createListFooter();

		titledGroupContents.getChildren().addAll(header, valuesList, footer);
	}

	public FixedTitledPaneListControl(ListCellFactory<T> listCellFactory, StringExpression title,
			StringExpression elementLabel) {
		// Uses a constant false property, so this list is never read-only.
		this(listCellFactory, title, new SimpleBooleanProperty(false), elementLabel);
	}

	@Override
	protected Region createControlInternal() {
		return TitledGroup.small(new TitledGroup());
	}

	@Override
	protected void addFeedbackNode(Node feedbackNode) {
		// Appended to the end of the contents, below the footer.
		titledGroupContents.getChildren().add(feedbackNode);
	}

	@Override
	protected void handleContextMenu(ContextMenuEvent event) {
		// Created on the first request and reused for every later one.
		if (contextMenu == null) {
			contextMenu = createListContextMenu();
		}
		double x = event.getScreenX();
		double y = event.getScreenY();
		event.consume();
		contextMenu.show(getControl(), x, y);
	}
}
