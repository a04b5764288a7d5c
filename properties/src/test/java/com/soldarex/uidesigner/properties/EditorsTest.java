/*
 * Tests that each kind of property editor, shown for the button and the label together, writes an
 * edit to both nodes as one undoable step; that restoring a default and running a command work
 * from the view; that an editor of a replaced view stops writing; and that refused input keeps the
 * old values and shows a message. The editor for a property is found by its label through the base
 * class. Small helpers then act on it as a user would, by typing and pressing Enter, picking from
 * the reference popup or setting a control's value. Values are read back through PropertyUtils by
 * id path and compared before the edit, after it, and after one undo on the shared history.
 */
package com.soldarex.uidesigner.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javafx.css.PseudoClass;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ColorPicker;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.stage.Window;

import org.eclipse.e4.core.commands.ECommandService;
import org.eclipse.e4.core.commands.EHandlerService;
import org.eclipse.e4.core.di.annotations.Execute;
import org.junit.jupiter.api.Test;

class EditorsTest extends PropertiesTestBase {

	/**
	 * A user action performed on the editor node found next to a property label.
	 */
	interface Edit {
		void apply(Node editor);
	}

	/**
	 * The value of a property as text: colours as their components, references by id.
	 */
	static String value(IModelNode node, String... idPath) {
		// The id path can go into nested properties: "origin", "x" reads one part of a point, and
		// "items", "0" reads the first list item.
		Object value = PropertyUtils.getPropertyValueByIdPath(node, idPath).getObjectProperty().get();
		// Arrays of doubles, as the colour properties give here, print as their components, for
		// example "[1.0, 0.0, 0.0]" for red. Every other value, including null, goes through
		// String.valueOf.
		return value instanceof double[] ? Arrays.toString((double[]) value) : String.valueOf(value);
	}

	/**
	 * Edits the property through its editor: both selected nodes get the value, undo restores
	 * theirs.
	 */
	void check(Parent view, String label, Edit edit, String expected, String... idPath) throws Exception {
		// The label argument names the editor to act on and also serves as the message of both
		// assertions.
		List<String> before = List.of(value(button, idPath), value(this.label, idPath));
		edit.apply(editor(view, label));
		// Both nodes must hold the expected text, which shows that one edit reaches every node in
		// the selection.
		assertEquals(List.of(expected, expected), List.of(value(button, idPath), value(this.label, idPath)), label);
		// A single undo must restore both nodes, so the edit has to be recorded in this undo
		// context as one operation.
		history.undo(undoContext, null, null);
		assertEquals(before, List.of(value(button, idPath), value(this.label, idPath)), label);
	}

	static void type(Node editor, String text) {
		// Node.lookup also matches the node itself, so this works whether the editor is the text
		// field or a container holding one.
		TextField field = (TextField) editor.lookup(".text-field");
		field.setText(text);
		// A KEY_TYPED event whose character is a carriage return acts as Enter after the text has
		// been set.
		field.fireEvent(new KeyEvent(KeyEvent.KEY_TYPED, "\r", "", KeyCode.UNDEFINED, false, false, false, false));
	}

	/**
	 * Opens the reference popup and clicks the entry with the given text.
	 */
	@SuppressWarnings("unchecked")
	static void pick(Node editor, String entry) {
		((Button) editor.lookup(".ml-reference-button")).fire();
		// The popup is a separate window, so every showing window's scene is searched for the
		// first tree. orElseThrow fails the test if no popup opened.
		TreeView<Object> tree = (TreeView<Object>) Window.getWindows().stream().filter(Window::isShowing)
				.map(w -> w.getScene().getRoot().lookup(".tree-view")).filter(Objects::nonNull).findFirst().orElseThrow();
		tree.getSelectionModel().select((TreeItem<Object>) find(tree.getRoot(), entry));
		// This is a single primary-button click, flagged as still since the press, fired at the
		// tree after the wanted item has been selected.
		tree.fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1, false, false, false, false, true,
				false, false, false, false, true, null));
	}

	/**
	 * A depth-first search that matches model nodes by name and any other value by its string
	 * form, returning null when nothing matches. Each visited item is expanded, so the path to the
	 * entry ends up open.
	 */
	static TreeItem<?> find(TreeItem<?> item, String entry) {
		item.setExpanded(true);
		Object value = item.getValue();
		if (entry.equals(value instanceof IModelNode ? ((IModelNode) value).getName() : String.valueOf(value))) {
			return item;
		}
		return item.getChildren().stream().map(child -> find(child, entry)).filter(Objects::nonNull).findFirst().orElse(null);
	}

	/**
	 * Returns the text of the first node with the status style class found in a showing window, or
	 * null when there is none.
	 */
	static String status() {
		return Window.getWindows().stream().filter(Window::isShowing).map(w -> w.getScene().getRoot().lookup(".status"))
				.filter(Objects::nonNull).map(l -> ((Label) l).getText()).findFirst().orElse(null);
	}

	@SuppressWarnings("unchecked")
	@Test
	void everyEditorKindWritesToAllSelectedNodesUndoably() throws Exception {
		// All checks run in one call on the JavaFX thread against the same view, each edit being
		// undone before the next begins.
		fx(() -> {
			Parent view = display(button, label);
			check(view, "Text", e -> type(e, "Changed"), "Changed", "text");
			check(view, "Count", e -> type(e, "7"), "7", "count");
			check(view, "Opacity", e -> type(e, "0.5"), "0.5", "opacity");
			// Firing the checkbox toggles it, and the test expects "false" afterwards.
			check(view, "Visible", e -> ((CheckBox) e).fire(), "false", "visible");
			check(view, "Alignment", e -> ((ComboBox<String>) e).setValue("right"), "right", "alignment");
			check(view, "Color", e -> ((ColorPicker) e).setValue(Color.RED), "[1.0, 0.0, 0.0]", "color");
			// Tint keeps the alpha component and gives four numbers, while Color above gives
			// three.
			check(view, "Tint", e -> ((ColorPicker) e).setValue(Color.color(0, 0, 1, 0.5)), "[0.0, 0.0, 1.0, 0.5]", "tint");
			check(view, "Image", e -> type(e, "art/logo.png"), "art/logo.png", "image");
			// The popup lists the entry as "Background", but the stored reference reads by id as
			// "background".
			check(view, "Texture", e -> pick(e, "Background"), "background", "texture");
			check(view, "Target", e -> pick(e, "label"), "label", "target");
			// The typed "5" is stored as a floating-point number, so it reads back as "5.0".
			check(view, "Origin", e -> type(e, "5"), "5.0", "origin", "x");
			check(view, "Items", e -> type(e, "Changed"), "Changed", "items", "0");
		});
	}

	@Test
	void restoreDefaultResetsEverySelectedNodeUndoably() throws Exception {
		fx(() -> {
			Node text = display(button, label).lookupAll(".ml-properties-control-label").stream()
					.filter(l -> "Text".equals(((Label) l).getText())).findFirst().orElseThrow();
			// Text starts out with the modified pseudo class, which marks a property that differs
			// from its default.
			PseudoClass modified = PseudoClass.getPseudoClass("modified");
			assertTrue(text.getPseudoClassStates().contains(modified));
			// The context-menu request on the label opens the menu whose first item restores the
			// default.
			text.fireEvent(new ContextMenuEvent(ContextMenuEvent.CONTEXT_MENU_REQUESTED, 0, 0, 0, 0, false, null));
			ContextMenu menu = (ContextMenu) Window.getWindows().stream().filter(w -> w instanceof ContextMenu && w.isShowing()).findFirst().orElseThrow();
			menu.getItems().get(0).fire();
			// The menu is hidden so that later searches for a showing ContextMenu do not find it.
			menu.hide();
			// After the restore both nodes read "Hello", and the label drops its modified mark.
			assertEquals(List.of("Hello", "Hello"), List.of(value(button, "text"), value(label, "text")));
			assertFalse(text.getPseudoClassStates().contains(modified));
			history.undo(undoContext, null, null);
			// Undo gives the button back "Press me", and the label is marked modified again.
			assertEquals("Press me", value(button, "text"));
			assertTrue(text.getPseudoClassStates().contains(modified));
		});
	}

	@Test
	void aReplacedViewWritesNoMore() throws Exception {
		fx(() -> {
			// This editor belongs to the two-node view. The display call on the next line replaces
			// that view before the old editor is used.
			Node text = editor(display(button, label), "Text");
			display(label);
			type(text, "Changed");
			// Neither node changes, because the button keeps "Press me" and the label keeps
			// "Hello".
			assertEquals(List.of("Press me", "Hello"), List.of(value(button, "text"), value(label, "text")));
		});
	}

	@Test
	void commandEditorRunsItsCommand() throws Exception {
		// A one-element array lets the handler lambda record the call, and the assertion outside
		// fx reads it.
		boolean[] ran = new boolean[1];
		fx(() -> {
			ECommandService commands = context.get(ECommandService.class);
			commands.defineCommand("sample.action", "Action", null, commands.defineCategory("sample", "Sample", null), null);
			context.get(EHandlerService.class).activateHandler("sample.action", new Object() {
				@Execute
				void execute() {
					ran[0] = true;
				}
			});
			// The action property is given the id of the command defined above, so the editor's
			// button runs its handler.
			button.getAccessor().setProperty(false, "sample.action", "action");
			((Button) editor(display(button, label), "Action")).fire();
		});
		assertTrue(ran[0]);
	}

	@Test
	void refusedValuesShowTheirMessage() throws Exception {
		TextField[] count = new TextField[1];
		fx(() -> {
			count[0] = (TextField) editor(display(button, label), "Count").lookup(".text-field");
			// Each step runs in its own fx call, so the status is read only after the runnables
			// queued by the typing have finished.
			type(count[0], "11");
		});
		fx(() -> {
			// "11" lies outside the allowed range of 0 to 10.
			assertEquals("The count must be between 0 and 10", status());
			type(count[0], "many");
		});
		fx(() -> {
			assertEquals("The value should be a number", status());
			// Neither refused value was written, so both nodes still hold 3.
			assertEquals(List.of("3", "3"), List.of(value(button, "count"), value(label, "count")));
		});
	}
}
