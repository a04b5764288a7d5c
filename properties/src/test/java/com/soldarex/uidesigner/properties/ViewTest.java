/*
 * Checks what the properties view shows by turning its grid into strings. A label becomes its
 * text, an editor becomes its kind, a group becomes its header followed by its bracketed cells,
 * and a nested grid becomes a bracketed list. The tests cover the generated layout of the root,
 * the view-model layout of the button and the common properties of a mixed selection. They also
 * cover the generated view taking over after the view model is unregistered, and the warning and
 * error pseudo classes that problems put on a label.
 */
package com.soldarex.uidesigner.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.soldarex.uidesigner.properties.impl.MLViewProviderImpl;
import com.soldarex.uidesigner.rcp.common.utils.Severity;
import com.soldarex.uidesigner.rcp.component.CurrentProjectHolder;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;
import com.soldarex.uidesigner.rcp.project.IProject;

import java.util.List;
import java.util.stream.Collectors;

import javafx.css.PseudoClass;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.Test;

class ViewTest extends PropertiesTestBase {
	/**
	 * The style classes that name editor kinds. A cell is named by the first one in this list that
	 * it carries.
	 */
	static final List<String> EDITORS = List.of("string", "integer", "float", "boolean", "enumeration", "rgba", "color",
			"ml-assetReference", "nodeReference", "ml-list-control");

	/**
	 * The cells of a view's grid in their order: label texts, the editor kinds, groups and nested
	 * grids with their own cells.
	 */
	static List<String> layout(Node grid) {
		// Labels and groups are tested before editors, so only cells that are neither get an
		// editor name.
		return ((Parent) grid).getChildrenUnmodifiable().stream().map(n -> {
			if (n instanceof Label) {
				return ((Label) n).getText();
			} else if (n.getStyleClass().contains("ml-group")) {
				// The group's header text is joined to the List.toString of its inner grid, giving
				// for example "Appearance[Text, string, ...]".
				return ((Label) n.lookup(".titled-group-header > .label")).getText() + layout(n.lookup(".titled-group > .ml-grid-pane"));
			} else if (n.getStyleClass().contains("ml-grid-pane")) {
				// A grid inside a grid prints as a bracketed list. Origin's cell, a grid holding a
				// grid of two float editors, therefore gives "[[float, float]]".
				return layout(n).toString();
			}
			// A cell with none of these classes shows its class name, so the Action editor appears
			// as "Button".
			return EDITORS.stream().filter(n.getStyleClass()::contains).findFirst().orElse(n.getClass().getSimpleName());
		}).collect(Collectors.toList());
	}

	@Test
	void showsGeneratedAndViewModelLayouts() throws Exception {
		fx(() -> {
			// the root has no view model: its visible properties, the name first
			Parent view = display(root);
			assertEquals(List.of("Name", "string", "Title", "string", "Revision", "integer"), layout(view.lookup(".ml-grid-pane")));
			// Revision is shown in the list, but its text field is not editable.
			assertFalse(((TextField) editor(view, "Revision").lookup(".text-field")).isEditable());

			// widget.viewmodel: its groups, then the generated rest (own properties, then inherited)
			view = display(button);
			assertEquals(List.of(
					"Appearance[Text, string, Alignment, enumeration, [Color, color, Tint, rgba], Opacity, float]",
					"Position[Origin, [[float, float]], Path, ml-list-control]",
					"Count", "integer", "Image", "string", "Texture", "ml-assetReference", "Target", "nodeReference",
					"Items", "ml-list-control", "Action", "Button", "Name", "string", "Visible", "boolean", "Note", "string"),
					layout(view.lookup(".ml-grid-pane")));

			// nodes of different types show their common properties
			view = display(root, button);
			// Name is the only property the root and the button have in common.
			assertEquals(List.of("Name", "string"), layout(view.lookup(".ml-grid-pane")));
		});
	}

	@Test
	void withdrawnViewModelGivesWayToTheGeneratedView() throws Exception {
		fx(() -> {
			// The button is shown with its view model before the provider is withdrawn, and the
			// next display must fall back to the generated layout, which starts with Name.
			display(button);
			((MLViewProviderImpl) context.get(MLViewProvider.class)).unregisterViewModelProvider(widgetViewModel);
			assertEquals("Name", layout(display(button).lookup(".ml-grid-pane")).get(0));
		});
	}

	@Test
	void problemsRaiseTheSeverityShown() throws Exception {
		fx(() -> {
			Label text = (Label) display(button, label).lookupAll(".ml-properties-control-label").stream()
					.filter(l -> "Text".equals(((Label) l).getText())).findFirst().orElseThrow();
			// The problem is attached to the button's text property, and the label of the two-node
			// view reflects it.
			IPropertyValue property = PropertyUtils.getPropertyValueByIdPath(button, "text");
			IProject project = CurrentProjectHolder.getInstance().getCurrentProject();
			project.createProblem(Severity.WARNING, "No text", property);
			assertTrue(text.getPseudoClassStates().contains(PseudoClass.getPseudoClass("hasWarnings")));
			// A warning alone sets hasWarnings but not hasErrors.
			assertFalse(text.getPseudoClassStates().contains(PseudoClass.getPseudoClass("hasErrors")));
			project.createProblem(Severity.ERROR, "Bad text", property);
			assertTrue(text.getPseudoClassStates().contains(PseudoClass.getPseudoClass("hasErrors")));
			// Clearing every problem of the property removes the warning mark as well.
			project.clearProblemsForTarget(property);
			assertFalse(text.getPseudoClassStates().contains(PseudoClass.getPseudoClass("hasWarnings")));
		});
	}
}
