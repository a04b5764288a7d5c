/*
 * Drives the four list commands through the context menu of each item in the button's Items editor
 * and through its create button, then undoes everything. items reads the list's item values in
 * order, and menu opens an item's context menu and returns the named entry.
 */
package com.soldarex.uidesigner.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.properties.ListObjectProperty;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.input.ContextMenuEvent;
import javafx.stage.Window;

import org.junit.jupiter.api.Test;

class ListHandlersTest extends PropertiesTestBase {

	/**
	 * The result lists each item's current value in list order.
	 */
	static List<Object> items(IModelNode node) {
		ListObjectProperty list = (ListObjectProperty) (Object) PropertyUtils.getPropertyValueByIdPath(node, "items").getObjectProperty();
		return PropertyUtils.getItemPropertyValues(list).stream().map(item -> item.getObjectProperty().get()).collect(Collectors.toList());
	}

	/**
	 * The entry of the context menu of the list's item at the index.
	 */
	static MenuItem menu(Parent view, int index, String entry) {
		// The index counts the list's item nodes in the order lookupAll gives them.
		Node item = (Node) editor(view, "Items").lookupAll(".ml-list-item-node").toArray()[index];
		item.fireEvent(new ContextMenuEvent(ContextMenuEvent.CONTEXT_MENU_REQUESTED, 0, 0, 0, 0, false, null));
		ContextMenu menu = (ContextMenu) Window.getWindows().stream().filter(w -> w instanceof ContextMenu && w.isShowing()).findFirst().orElseThrow();
		// The menu is hidden before it is returned, so the next request finds only one showing
		// menu, while its items can still be fired.
		menu.hide();
		return menu.getItems().stream().filter(i -> entry.equals(i.getText())).findFirst().orElseThrow();
	}

	@Test
	void copiesCutsPastesAndCreatesItems() throws Exception {
		fx(() -> {
			Parent view = display(button);
			menu(view, 0, "Copy").fire();
			// Pasting on item 2 places the copy after it, giving first, second, third, first.
			menu(view, 2, "Paste").fire();
			assertEquals(List.of("first", "second", "third", "first"), items(button));
			// Cutting item 1 removes "second".
			menu(view, 1, "Cut").fire();
			assertEquals(List.of("first", "third", "first"), items(button));
			// Pasting on item 0 puts "second" back directly below "first", restoring the order.
			menu(view, 0, "Paste").fire();
			assertEquals(List.of("first", "second", "third", "first"), items(button));

			// the list holds at most 5 items: the fifth is the last one created
			Button add = (Button) editor(view, "Items").lookup(".ml-list-create-item");
			// With four items in the list, one more makes five.
			add.fire();
			assertEquals(5, items(button).size());
			assertTrue(add.isDisabled());
			menu(view, 0, "Insert Below").fire();
			assertEquals(5, items(button).size());
			// At the limit, both the create button and Insert Below are disabled, and Insert Below
			// adds nothing.
			assertTrue(menu(view, 0, "Insert Below").isDisable());

			// Undoing until the history has nothing left in this context rolls back every copy,
			// cut, paste and create.
			while (history.canUndo(undoContext)) {
				history.undo(undoContext, null, null);
			}
			assertEquals(List.of("first", "second", "third"), items(button));
		});
	}
}
