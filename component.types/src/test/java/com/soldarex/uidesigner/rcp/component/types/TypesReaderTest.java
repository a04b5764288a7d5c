/*
 * Checks that TypesReader.readPropertyTypes turns a sample types file into generated model
 * objects, covering enumerations, list types, struct types, asset and node references and file
 * types, and that it throws IOException for a file that is not a types document. Each test reads
 * real files from a sample model folder found relative to the process working directory, so the
 * tests only pass when run from a folder that sits next to that sample folder.
 */
package com.soldarex.uidesigner.rcp.component.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.soldarex.uidesigner.rcp.component.gen.types.EnumerationType;
import com.soldarex.uidesigner.rcp.component.gen.types.FileDialogStyle;
import com.soldarex.uidesigner.rcp.component.gen.types.FileType;
import com.soldarex.uidesigner.rcp.component.gen.types.ListType;
import com.soldarex.uidesigner.rcp.component.gen.types.Member;
import com.soldarex.uidesigner.rcp.component.gen.types.StructType;
import com.soldarex.uidesigner.rcp.component.gen.types.Types;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.URI;
import org.junit.jupiter.api.Test;

class TypesReaderTest {

	/**
	 * Resolves against the working directory, so "types/sample.types" becomes the absolute path of
	 * ../sample/model/types/sample.types as seen from where the tests run.
	 */
	private static URI sample(String path) {
		return URI.createFileURI(new File("../sample/model/" + path).getAbsolutePath());
	}

	@Test
	void readsEveryKindOfTypeOfTheSampleTypesFile() throws IOException {
		Types types = TypesReader.readPropertyTypes(sample("types/sample.types"));

		EnumerationType alignment = types.getEnumerationType().get(0);
		assertEquals("Alignment", alignment.getTypeId());
		// Each enumerator is flattened to id:label:value, so one assertion checks order and all
		// three fields at once.
		assertEquals(List.of("left:Left:0", "center:Center:1", "right:Right:2"), alignment.getEnumerator().stream()
				.map(e -> e.getId() + ":" + e.getLabel() + ":" + e.getValue()).collect(Collectors.toList()));
		assertEquals("Align to the left edge", alignment.getEnumerator().get(0).getDescription());

		ListType strings = types.getListType().get(0);
		// Puts the five list settings in one list, so a single comparison checks the id, element
		// type, element label, minimum of 1 and maximum of 5.
		assertEquals(List.of("StringList", "string", "Item", 1, 5),
				List.of(strings.getTypeId(), strings.getElementTypeId(), strings.getElementLabel(), strings.getMinElements(), strings.getMaxElements()));
		ListType points = types.getListType().get(1);
		assertEquals("Point", points.getElementTypeId());
		// Neither bound is written for this list; the isSet checks tell an absent bound apart from
		// a written one, and the next two lines show the fallbacks, 0 for the minimum and -1 for
		// the maximum.
		assertFalse(points.isSetMinElements() || points.isSetMaxElements());
		assertEquals(0, points.getMinElements());
		assertEquals(-1, points.getMaxElements());

		StructType point = types.getStructType().get(0);
		assertTrue(point.isFlattenOnExport());
		Member x = point.getMember().get(0);
		// The default value comes back as text, "0.0", not as a parsed number.
		assertEquals(List.of("x", "float", "X", "0.0", "Horizontal position"), List.of(x.getId(), x.getTypeId(), x.getLabel(), x.getDefaultValue(), x.getDescription()));
		assertEquals("1.5", point.getMember().get(1).getDefaultValue());

		assertEquals("texture", types.getAssetReferenceType().get(0).getAssetType());
		assertEquals("widget", types.getNodeReferenceType().get(0).getNodeTypeId().get(0).getId());

		List<FileType> files = types.getFileType();
		assertEquals(FileDialogStyle.OPEN, files.get(0).getFileDialogStyle());
		assertEquals(List.of("*.png:PNG images", "*.jpg:JPEG images"), files.get(0).getFilter().stream()
				.map(f -> f.getFilePattern() + ":" + f.getFilterLabel()).collect(Collectors.toList()));
		assertEquals(FileDialogStyle.FOLDER, files.get(1).getFileDialogStyle());
		// The third file type has no dialog style in the file, yet the next line reads SAVE, so
		// SAVE is the value reported when the style is unset.
		assertFalse(files.get(2).isSetFileDialogStyle());
		assertEquals(FileDialogStyle.SAVE, files.get(2).getFileDialogStyle());
	}

	@Test
	void failsOnAFileThatIsNotATypesDocument() {
		// A model-info file is not a types document; reading it must fail with IOException rather
		// than return a result.
		assertThrows(IOException.class, () -> TypesReader.readPropertyTypes(sample("sample.modelinfo")));
	}
}
