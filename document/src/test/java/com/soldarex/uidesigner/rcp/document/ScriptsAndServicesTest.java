/*
 * Tests of the sample's scripted behaviour and of the per-document services. The script registry
 * for root supplies validators, a visual, asset listeners and property reactions, whose effects
 * appear in node properties and in the problems the project collects after a scan.
 * DynamicVisibilityService, reached by adapting root, ties one property's visibility to another
 * property's value. DefaultStateServiceImpl, built by hand with the shared history and undo
 * context, reports a property's default state and restores it undoably.
 */
package com.soldarex.uidesigner.rcp.document;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.soldarex.uidesigner.rcp.adapters.IPropertyNumberRangeValidator;
import com.soldarex.uidesigner.rcp.adapters.IPropertyValidator;
import com.soldarex.uidesigner.rcp.common.utils.Severity;
import com.soldarex.uidesigner.rcp.document.accessor.IScriptAdapterRegistry;
import com.soldarex.uidesigner.rcp.document.accessor.impl.ScriptingManager;
import com.soldarex.uidesigner.rcp.document.service.impl.DefaultStateServiceImpl;
import com.soldarex.uidesigner.rcp.document.utils.ProblemUtils;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;
import com.soldarex.uidesigner.rcp.project.IProblem;

import java.util.List;
import java.util.stream.Collectors;

import javafx.beans.binding.BooleanExpression;

import org.eclipse.core.runtime.Adapters;
import org.junit.jupiter.api.Test;

class ScriptsAndServicesTest extends DesignTestBase {

	@Test
	void scriptAdaptersTakeEffect() {
		IScriptAdapterRegistry registry = ScriptingManager.instance().getScriptRegistry(root);
		String[] count = { "count" };
		IPropertyNumberRangeValidator range = (IPropertyNumberRangeValidator) registry.getPropertyValidators("widget", count).iterator().next();
		assertEquals(List.of(0, 10), List.of(range.getMinimum(), range.getMaximum()));
		// checkValid returns a message for a bad value and null for a good one, as shown by 11 and
		// 5 against the range 0 to 10.
		assertEquals("The count must be between 0 and 10", range.checkValid(11L, button.getAccessor(), count));
		assertNull(range.checkValid(5L, button.getAccessor(), count));
		IPropertyValidator text = registry.getPropertyValidators("widget", "text").iterator().next();
		assertEquals("The text is longer than 40 characters", text.checkValid("x".repeat(41), button.getAccessor(), new String[] { "text" }));

		set(button, 5L, "count");
		// Setting count makes the script update note on the same node.
		assertEquals("Count: 5", get(button, "note"));
		assertEquals("Widget button", registry.getVisual("widget").create(button.getAccessor()));
		// Each listener for the texture asset type is called with label's accessor and null as its
		// second argument, and the script responds by writing label's note.
		registry.getAssetListeners("texture").forEach(l -> l.assetRefreshed(label.getAccessor(), null));
		assertEquals("Texture refreshed", get(label, "note"));

		set(button, "", "text");
		set(label, false, "visible");
		// Both scans add to the project's problem list; the empty text gives a warning on the
		// property value, and the hidden label gives an info on the node itself.
		ProblemUtils.scanForProblems(root, "main");
		ProblemUtils.scanForParentingProblems(root, root, registry);
		assertEquals(List.of(Severity.WARNING), problems(PropertyUtils.getPropertyValueByIdPath(button, "text")));
		assertEquals(List.of(Severity.INFO), problems(label));
	}

	@Test
	void scriptSetsVisibilityAndDefaultsAreRestored() throws Exception {
		// The binding is made before the edits, so its later values show that it follows button's
		// visible property.
		BooleanExpression opacityVisible = Adapters.adapt(root, DynamicVisibilityService.class).getVisibleProperty(List.of(button), List.of("opacity"));
		set(button, false, "visible");
		assertFalse(opacityVisible.get());
		set(button, true, "visible");
		assertTrue(opacityVisible.get());

		// The setters give the service the same history and undo context that the undo below uses.
		DefaultStateServiceImpl defaults = new DefaultStateServiceImpl();
		defaults.setOperationHistory(history);
		defaults.setUndoContext(undoContext);
		IPropertyValue text = PropertyUtils.getPropertyValueByIdPath(button, "text");
		BooleanExpression isDefault = defaults.defaultStateProperty(button, text);
		assertFalse(isDefault.get());
		// restoreDefaultState returns an operation; executing it sets text to the default Hello,
		// and the binding made beforehand turns true.
		defaults.restoreDefaultState(button, text).execute();
		assertEquals("Hello", get(button, "text"));
		assertTrue(isDefault.get());
		// The restore went through the shared history, so one undo brings back the loaded text.
		history.undo(undoContext, null, null);
		assertEquals("Press me", get(button, "text"));
	}

	private static List<Severity> problems(Object target) {
		// Targets are compared by identity, so a problem on a node does not match that node's
		// property value.
		return project.getProblems().stream().filter(p -> p.getTarget() == target).map(IProblem::getSeverity).collect(Collectors.toList());
	}
}
