/*
 * Tests that ModelReader.readNodeTypeModel reads a sample model-info file into its generated model
 * objects and rejects other XML. The first test resolves a relative path against the working
 * directory, so it needs the sample folder one level up, and picks entries by list position. The
 * second expects an IOException.
 */
package com.soldarex.uidesigner.rcp.component.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.soldarex.uidesigner.rcp.component.gen.model.CategoryInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.ModelInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.NodeTypeInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModelReaderTest {

	@Test
	void readsTheSampleModelInfoFile() throws IOException {
		ModelInfo model = ModelReader.readNodeTypeModel(URI.createFileURI(new File("../sample/model/sample.modelinfo").getAbsolutePath()));

		// Packing the three values into one list checks them in a single assertion, and a failure
		// shows all three.
		assertEquals(List.of("sample.model", "1.0.0", "root"), List.of(model.getId(), model.getVersion(), model.getRootNodeTypeId()));
		assertEquals("sample.types", model.getTypeFileInfos().getTypeFileInfo().get(0).getTypeId());
		assertEquals("types/sample.types", model.getTypeFileInfos().getTypeFileInfo().get(0).getFilePath());
		assertEquals("scripts/sample.js", model.getScriptFiles().getScriptFile().get(0).getFilePath());

		CategoryInfo basic = model.getCategoryInfos().getCategoryInfo().get(0);
		assertEquals(List.of("basic", "Basic", "Basic widgets"), List.of(basic.getId(), basic.getLabel(), basic.getDescription()));
		assertEquals("icons/basic16.png", basic.getIconInfo().get(0).getPath());

		List<NodeTypeInfo> nodeTypes = model.getNodeTypeInfos().getNodeTypeInfo();
		assertEquals("root", nodeTypes.get(0).getNodeTypeId());
		// The first node type, the root, must not be user-creatable; the second is.
		assertFalse(nodeTypes.get(0).isUserCreatable());
		NodeTypeInfo widget = nodeTypes.get(1);
		assertEquals(List.of("widget", "nodetypes/widget.nodetype", "Widget", "basic"),
				List.of(widget.getNodeTypeId(), widget.getFilePath(), widget.getLabel(), widget.getCategoryId()));
		assertTrue(widget.isUserCreatable());
		// The icon tag is compared as the string "16", not as a number.
		assertEquals("16", widget.getIconInfo().get(0).getTag());
	}

	@Test
	void failsOnAFileThatIsNotAModelInfoDocument(@TempDir Path dir) throws IOException {
		// The file is well-formed XML, so the failure must come from its root element, not from
		// parsing.
		Path notes = Files.writeString(dir.resolve("notes.xml"), "<?xml version=\"1.0\"?><notes/>");
		assertThrows(IOException.class, () -> ModelReader.readNodeTypeModel(URI.createFileURI(notes.toString())));
	}
}
