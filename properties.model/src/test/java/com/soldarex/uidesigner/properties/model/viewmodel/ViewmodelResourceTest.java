/*
 * Round-trip test of the view-model resource format. It loads a classpath file through
 * MLViewmodelResourceFactoryImpl, checks the object tree, saves it to memory, loads those bytes
 * into a second resource and runs the same checks. Passing both means each asserted value,
 * including those equal to their defaults, survives a save and reload.
 */
package com.soldarex.uidesigner.properties.model.viewmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.soldarex.uidesigner.properties.model.viewmodel.util.MLViewmodelResourceFactoryImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;

class ViewmodelResourceTest {

	@Test
	void loadsAndSavesViewModel() throws Exception {
		// Touching eINSTANCE initializes and registers the package, which loading needs to resolve
		// the model's classes.
		MLViewmodelPackage.eINSTANCE.eClass();
		ResourceSet set = new ResourceSetImpl();
		// "*" maps every file extension to this factory, so both URIs below use it.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new MLViewmodelResourceFactoryImpl());
		Resource resource = set.getResource(URI.createURI(getClass().getResource("/test.viewmodel").toString()), true);
		checkView((MLView) resource.getContents().get(0));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, null);
		// The URI only names the resource; its content comes from the stream below, and nothing is
		// written to disk.
		Resource reloaded = set.createResource(URI.createURI("saved.viewmodel"));
		reloaded.load(new ByteArrayInputStream(out.toByteArray()), null);
		checkView((MLView) reloaded.getContents().get(0));
	}

	private static void checkView(MLView view) {
		assertEquals("buttonView", view.getViewId());
		assertEquals("button", view.getTypeId());
		assertTrue(view.isInherit());
		assertEquals(List.of("a", "b"), view.getStyle());
		assertEquals(Generate.OWN, view.getGenerationAnnotation().getGenerate());
		assertEquals(Sort.NONE, view.getSortingAnnotation().getSort());
		// Child positions are fixed: index 0 must be a group and index 1 a horizontal layout.
		MLGroup group = (MLGroup) view.getChildren().get(0);
		assertEquals("General", group.getLabel());
		assertTrue(group.isCollapsed());
		MLControl control = (MLControl) group.getChildren().get(0);
		assertEquals("name", control.getId());
		assertEquals(LabelAlignment.INLINE, control.getLabelAlignment());
		MLControl width = (MLControl) ((MLHorizontalLayout) view.getChildren().get(1)).getChildren().get(0);
		assertEquals("size#width", width.getId());
		// The default alignment must come back after reload even though eIsSet reports it as
		// unset.
		assertEquals(LabelAlignment.DEFAULT, width.getLabelAlignment());
	}

}
