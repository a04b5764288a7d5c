/*
 * Checks NodeTypeManager and its type machinery against the sample model on disk. It covers
 * loading and lookup, property inheritance and order, typed defaults, struct, list and enumeration
 * types, asset references resolved through the current project, and errors for unknown names. The
 * manager and CurrentProjectHolder are process-wide, so state one test sets stays visible to the
 * others.
 */
package com.soldarex.uidesigner.rcp.component;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.soldarex.uidesigner.rcp.component.components.AnnotationUtils;
import com.soldarex.uidesigner.rcp.component.components.INodeType;
import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.components.impl.MNodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodetypesFactory;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.Property;
import com.soldarex.uidesigner.rcp.component.model.IModelInfo;
import com.soldarex.uidesigner.rcp.component.types.IEnumerationType;
import com.soldarex.uidesigner.rcp.component.types.IListType;
import com.soldarex.uidesigner.rcp.component.types.IStructType;
import com.soldarex.uidesigner.rcp.component.types.IStructTypeMember;
import com.soldarex.uidesigner.rcp.component.types.ITypeConverter;
import com.soldarex.uidesigner.rcp.component.types.impl.BuiltInType;
import com.soldarex.uidesigner.rcp.project.IAssetReference;
import com.soldarex.uidesigner.rcp.project.IProject;
import com.soldarex.uidesigner.rcp.project.impl.Project;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.Test;

class NodeTypeManagerTest {

	static IModelInfo loadSample() throws CoreException {
		// The path is relative to the working directory, so the tests expect to run from the
		// component module with the sample folder beside it.
		return NodeTypeManager.instance().loadModel(new Path(new File("../sample/model/sample.modelinfo").getAbsolutePath()));
	}

	@Test
	void loadsTheSampleModel() throws CoreException {
		IModelInfo model = loadSample();
		// The loaded model is cached under the name sample.model, and lookup returns that same
		// object.
		assertSame(model, NodeTypeManager.instance().getLoadedModelInfo("sample.model"));
		assertEquals(List.of(model.resolvePath("scripts/sample.js")), model.getScriptFilePaths());

		INodeType widget = model.getNodeType("widget");
		assertTrue(widget.getBaseNodeType().isAbstract());
		// The keys are compared as a list, so the order of the property map's keys is part of the
		// check.
		assertEquals(List.of("name", "visible", "note", "text", "count", "opacity", "alignment", "color", "tint", "image", "texture",
				"target", "items", "path", "origin", "action"), new ArrayList<>(widget.getProperties().keySet()));
		// Inherited properties are shared with the base type, not copied.
		assertSame(widget.getBaseNodeType().getProperties().get("note"), widget.getProperties().get("note"));
		assertTrue(widget.getProperties().get("note").isTransient());
		// List equality calls equals on each element, so the default types must match exactly: 3L
		// is a Long and would fail against an Integer 3, and items yields the Integer 2.
		assertEquals(List.of(true, 3L, 2), List.of(widget.getProperties().get("visible").getDefaultValue(),
				widget.getProperties().get("count").getDefaultValue(), widget.getProperties().get("items").getDefaultValue()));
		assertEquals(0, AnnotationUtils.getChildLimit(widget).intValue());
		assertEquals(Integer.MAX_VALUE, AnnotationUtils.getChildLimit(model.getNodeType("root")).intValue());
		assertEquals("icons/widget16.png", widget.getIconPath("theme.dark"));

		INodeTypeProperty path = widget.getProperties().get("path");
		IStructType point = (IStructType) ((IListType) path.getType()).getElementType();
		assertEquals(List.of("x", "y"), point.getStructTypeMembers().stream().map(IStructTypeMember::getId).collect(Collectors.toList()));
		assertEquals(List.of("left", "center", "right"), ((IEnumerationType) model.getType("Alignment")).getEnumeratorIds());

		// a list item as the document part makes it: its id is filled in later, in place
		Property itemData = NodetypesFactory.eINSTANCE.createProperty();
		itemData.setTypeId("Point");
		INodeTypeProperty item = new MNodeTypeProperty(itemData, model, path);
		// The id path is changed in place: its second entry is replaced, and the list then reads
		// path, 0.
		item.getIdPath().set(1, "0");
		assertEquals(List.of("path", "0"), item.getIdPath());
		assertSame(path, item.getParentProperty());

		ITypeConverter color = BuiltInType.COLOR.getTypeConverter();
		// The color default is parsed into a double array; the converter then turns the same
		// storage text back into identical text.
		assertArrayEquals(new double[] { 1.0, 0.5, 0.0 }, (double[]) widget.getProperties().get("color").getDefaultValue());
		assertEquals("1.0,0.5,0.0", color.toStorageString(color.fromStorageString("1.0,0.5,0.0")));
	}

	@Test
	void assetReferencesResolveInTheCurrentProject() throws CoreException {
		List<IProject> seen = new ArrayList<>();
		// The listener records every project set as current; exactly one notification is expected.
		CurrentProjectHolder.getInstance().addListener(seen::add);
		Project project = Project.open(new File("../sample"));
		CurrentProjectHolder.getInstance().setCurrentProject(project);
		assertEquals(List.of(project), seen);

		// Must follow setCurrentProject, because the TextureRef converter resolves asset names in
		// the current project.
		ITypeConverter converter = loadSample().getType("TextureRef").getTypeConverter();
		IAssetReference logo = (IAssetReference) converter.fromStorageString("logo");
		assertEquals("Logo", logo.getAsset().getName());
		assertEquals("logo", converter.toStorageString(logo));
		// Null storage text converts to null rather than throwing.
		assertNull(converter.fromStorageString(null));
	}

	@Test
	void unknownModelsAndNodeTypesAreErrors() throws CoreException {
		// Asking for a model that was never loaded throws instead of returning null.
		assertThrows(CoreException.class, () -> NodeTypeManager.instance().getLoadedModelInfo("no.such.model"));
		// The model is loaded first, so the failure below comes from the node type lookup and not
		// from a missing model.
		IModelInfo model = loadSample();
		assertThrows(CoreException.class, () -> model.getNodeType("no-such-type"));
	}
}
