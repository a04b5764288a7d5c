/*
 * Editing tests on the sample design. They create and remove child nodes, undo and redo those
 * changes through the shared history, and copy and paste whole nodes and single list items through
 * AbstractCopyPasteService. They also check that a finished property walk is not called again by a
 * later edit. The inner TextClipboardService keeps the clipboard in three string fields instead of
 * the system clipboard, with the same split into plain text, node XML and list-item metadata.
 */
package com.soldarex.uidesigner.rcp.document;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode;
import com.soldarex.uidesigner.rcp.document.service.impl.AbstractCopyPasteService;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.util.List;

import org.eclipse.fx.core.log.LoggerCreator;
import org.junit.jupiter.api.Test;

class EditingTest extends DesignTestBase {

	/**
	 * The clipboard as text, as the program's clipboard service keeps it.
	 */
	class TextClipboardService extends AbstractCopyPasteService {
		/**
		 * A node copy sets only nodes and a list-item copy sets only metadata, and each setter
		 * nulls the other, so a paste sees only the latest kind of copy.
		 */
		String text, metadata, nodes;

		TextClipboardService() {
			super(EditingTest.this.undoContext, EditingTest.this.history, LoggerCreator.createLogger(TextClipboardService.class));
		}

		@Override
		protected void setListItemsClipboardContents(String xmlContents, String clipboardContents) {
			text = xmlContents;
			metadata = clipboardContents;
			nodes = null;
		}

		@Override
		protected void setNodesClipboardContents(String text, XMLRootNode fakeRoot) {
			this.text = nodes = text;
			metadata = null;
		}

		@Override
		protected String getClipboardContents() {
			return text;
		}

		@Override
		protected String getClipboardMetadataContents() {
			return metadata;
		}

		@Override
		protected String getXMLClipboardContents() {
			return nodes;
		}
	}

	@Test
	void addsDeletesAndPastesNodesUndoably() throws Exception {
		IModelNodeAccessor rootAccessor = root.getAccessor();
		rootAccessor.createChild(true, "widget", 0);
		IModelNode created = root.getChildren().get(0);
		// Creating at index 0 names the node widget1, gives it the text New widget and raises the
		// root's revision to 3.
		assertEquals(List.of("widget1", "New widget", 3), List.of(created.getName(), get(created, "text"), get(root, "revision")));
		rootAccessor.removeChild(true, button.getAccessor());
		assertEquals(List.of(created, label), root.getChildren());
		// The two undos revert the removal and then the creation, which restores the loaded order.
		history.undo(undoContext, null, null);
		history.undo(undoContext, null, null);
		assertEquals(List.of(button, label), root.getChildren());
		// One redo replays only the creation, so created comes first and button stays.
		history.redo(undoContext, null, null);
		assertEquals(List.of(created, button, label), root.getChildren());

		TextClipboardService clipboard = new TextClipboardService();
		assertTrue(clipboard.copy(List.of(button)).contains("Press me"));
		assertTrue(clipboard.canPaste(List.of(root)));
		// The copy is appended as the fourth child under the next free name, widget2, and keeps
		// button's text and origin.
		clipboard.paste(List.of(root));
		IModelNode pasted = root.getChildren().get(3);
		assertEquals(List.of("widget2", "Press me", 10.0), List.of(pasted.getName(), get(pasted, "text"), get(pasted, "origin", "x")));
		history.undo(undoContext, null, null);
		assertEquals(3, root.getChildren().size());
		// the script's parenting validator allows 10 widgets under the root
		for (int i = 0; i < 9; i++) {
			clipboard.paste(List.of(root));
		}
		// From 3 children, nine pastes would make 12, but only 7 are accepted; the remaining ones
		// are refused once the count reaches 10.
		assertEquals(10, root.getChildren().size());
	}

	@Test
	void aWalkOfThePropertiesEndsWithIt() {
		int[] visits = { 0 };
		// The callback counts each visit and always returns true.
		PropertyUtils.walkAllProperties(button.getPropertyMap().values(), value -> ++visits[0] > 0);
		int walked = visits[0];
		set(button, 4, "items");
		// The count is unchanged, so resizing the list to 4 items after the walk did not invoke
		// the callback again.
		assertEquals(walked, visits[0]);
	}

	@Test
	void copiesAndPastesListItems() throws Exception {
		TextClipboardService clipboard = new TextClipboardService();
		IPropertyValue labelItems = PropertyUtils.getPropertyValueByIdPath(label, "items");
		// Copies only the second item of button's items list; the metadata records its type id as
		// string.
		clipboard.copy(List.of(button), List.of(PropertyUtils.getPropertyValueByIdPath(button, "items", "1")));
		assertTrue(clipboard.metadata.contains("\"typeID\":\"string\""));
		// Pasting onto label's items list appends the copied string after label's single loaded
		// item.
		clipboard.paste(List.of(label), labelItems);
		assertEquals(List.of("only", "second"), DesignFileTest.items(label));

		clipboard.copy(List.of(button), List.of(PropertyUtils.getPropertyValueByIdPath(button, "path", "0")));
		// A point from the path list does not match the string items list, so canPaste refuses it.
		assertFalse(clipboard.canPaste(List.of(label), labelItems));
		clipboard.paste(List.of(label), PropertyUtils.getPropertyValueByIdPath(label, "path"));
		// Pasting onto label's path list adds button's first point, 1.0 and 2.0; undo then brings
		// the list back to size 0.
		assertEquals(List.of(1.0, 2.0), List.of(get(label, "path", "0", "x"), get(label, "path", "0", "y")));
		history.undo(undoContext, null, null);
		assertEquals(0, get(label, "path"));
		history.redo(undoContext, null, null);
		assertEquals(2.0, get(label, "path", "0", "y"));
	}
}
