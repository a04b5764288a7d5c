/*
 * Round-trip and versioning tests on the sample design opened by DesignTestBase. One test reads
 * values, edits them through accessors, stores the design to a temp file and reloads it to check
 * that the edits and an event handler survive. The other writes altered copies of the design text
 * to check two things: an older version still loads, and a wrong model, a newer version or an
 * unknown property id each fail with a CoreException whose status message is asserted.
 */
package com.soldarex.uidesigner.rcp.document;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.soldarex.uidesigner.rcp.common.utils.DesignPeeker;
import com.soldarex.uidesigner.rcp.document.handlers.EventHandler;
import com.soldarex.uidesigner.rcp.document.node.ModelNodeUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

class DesignFileTest extends DesignTestBase {

	@TempDir
	File dir;

	@Test
	void readsChangesStoresAndReadsAgain() throws Exception {
		assertEquals("Sample design", get(root, "title"));
		assertEquals(List.of("first", "second", "third"), items(button));
		// An id path mixes property ids and list indices given as strings, so path, 0, y reads y
		// of the first point in the path list.
		assertEquals(List.of(10.0, 1.5, 2.0), List.of(get(button, "origin", "x"), get(button, "origin", "y"), get(button, "path", "0", "y")));

		set(button, "Changed", "text");
		set(button, 4, "items");
		set(button, "fourth", "items", "3");
		set(button, 7.5, "origin", "y");
		button.getHandlers().add(new EventHandler("onPress", true, List.of("pressed")));
		File file = new File(dir, "changed.design");
		root.store(file);
		// The stored file carries the version 1.0.0, which DesignPeeker reads back without a full
		// load.
		assertEquals("1.0.0", DesignPeeker.peek(Path.fromOSString(file.getPath())).getVersionString());

		// Loading from the file builds a new root, so the values checked below come from disk and
		// not from the edited nodes.
		IModelNode again = ModelNodeUtils.loadModel(Path.fromOSString(file.getPath())).findChildNode("button");
		assertEquals("Changed", get(again, "text"));
		// Setting items to 4 before writing index 3 grew the list, so the fourth item was stored
		// after the three loaded ones.
		assertEquals(List.of("first", "second", "third", "fourth"), items(again));
		assertEquals(List.of(10.0, 7.5), List.of(get(again, "origin", "x"), get(again, "origin", "y")));
		IEventHandler handler = again.getHandlers().get(0);
		assertEquals(List.of("onPress", true, List.of("pressed")), List.of(handler.getName(), handler.isGenerated(), handler.getEventIDs()));
	}

	@Test
	void upgradesOldDesignsAndRefusesOthers() throws Exception {
		String text = Files.readString(DESIGN.toPath());
		// Marks the text as version 0.9.0 and renames the text property id to caption; the older
		// design still loads and its value is read back under text.
		IModelRootNode old = ModelNodeUtils.loadModel(write(text.replace("version=\"1.0.0\"", "version=\"0.9.0\"").replace("id=\"text\"", "id=\"caption\"")));
		assertEquals("Press me", get(old.findChildNode("button"), "text"));

		// root already holds sample.model, so loading a design that names another model fails.
		assertError("Design file is for wrong model", () -> root.load(write(text.replace("sample.model", "other.model")).toFile()));
		assertError("Could not open design. Version newer than editor.", () -> ModelNodeUtils.loadModel(write(text.replace("1.0.0", "2.0.0"))));
		assertError("Property with id size does not exist in component widget",
				() -> ModelNodeUtils.loadModel(write(text.replace("id=\"text\"", "id=\"size\""))));
	}

	private IPath write(String text) throws Exception {
		// Each copy gets its own temp file in the per-test directory, so several writes in one
		// test don't overwrite each other.
		File file = File.createTempFile("test", ".design", dir);
		Files.writeString(file.toPath(), text);
		return Path.fromOSString(file.getPath());
	}

	private static void assertError(String message, Executable executable) {
		// Compares the status message of the CoreException, not the exception's own message.
		assertEquals(message, assertThrows(CoreException.class, executable).getStatus().getMessage());
	}

	/**
	 * Reading the list property itself yields its size as an Integer, and each item is then read
	 * by its index as a string segment; a size of 3 reads indices 0, 1 and 2.
	 */
	static List<Object> items(IModelNode node) {
		return IntStream.range(0, (Integer) get(node, "items")).mapToObj(i -> get(node, "items", Integer.toString(i))).collect(Collectors.toList());
	}
}
