/*
 * Renders an enumeration property as a row of mutually exclusive toggle buttons, one per
 * enumerator id of the property's enumeration type. A string property holding the selected
 * enumerator id sits between the toggle group and the model. Group changes write the id into it,
 * changes to it select the matching toggle, and the binding service keeps it in step with the
 * model nodes. Each button carries its enumerator id in its properties map under a fixed key.
 */
package com.soldarex.uidesigner.properties.custom.renderers;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.properties.NodeDecoratorService;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.properties.layout.FXGridCell;
import com.soldarex.uidesigner.properties.layout.FXGridDescription;
import com.soldarex.uidesigner.properties.layout.FXGridDescriptionFactory;
import com.soldarex.uidesigner.properties.util.TypeMappingHelper;
import com.soldarex.uidesigner.rcp.component.types.IEnumerationType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import javafx.beans.property.Property;
import javafx.beans.property.SimpleStringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.ImageView;
import javafx.scene.layout.FlowPane;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.fx.core.bindings.FXBindings;

public class ImageRadioEnumRenderer extends FXRenderer {

	private BindingService bindingService;
	/**
	 * Key under which each toggle's enumerator id is stored in its node properties map.
	 */
	private static final String ID = "ID";
	/**
	 * Field injection runs after the constructor, and the field is optional, so it may be null
	 * whenever createRadio runs.
	 */
	@Inject
	@Optional
	private NodeDecoratorService decoratorService;
	private IEclipseContext renderingContext;


	@Inject
	public ImageRadioEnumRenderer(
			@Named("fx.properties.model.selection") List<IModelNode> modelNodes, 
			IPropertyValue propertyValue, IEclipseContext renderingContext,
			BindingService bindingService,
			ReadOnlyService readOnlyService, ProblemsService problemsService) {
		super(modelNodes, propertyValue, readOnlyService, problemsService);
		this.renderingContext = renderingContext ;
		this.bindingService = bindingService;
	}
	
	@Override
	public Node doRender(FXGridCell cell, Node parent) {
		// The type is looked up by id among the selected model nodes and cast, so this renderer
		// only works for properties whose type resolves to an IEnumerationType.
		IEnumerationType enumType = (IEnumerationType) TypeMappingHelper.getType(modelNodes, propertyValue.getNodeTypeProperty().getType().getId());
		ObservableList<String> enumerators = FXCollections.observableArrayList(enumType.getEnumeratorIds());
		FlowPane control = new FlowPane();
		ToggleGroup enumGroup = new ToggleGroup();
		// The enumerator list is built once here and never changed afterwards, so the content
		// binding creates one button per id when the pane is filled.
		FXBindings.bindContent(control.getChildren(), enumerators,
				id -> createRadio(enumGroup, id, valueId -> enumType.getValue(valueId)));
		Property<String> selectedToggle = new SimpleStringProperty(this, "selectedEnumValue");
		// Clicking the selected toggle again would clear the group, so a null selection restores
		// the previous toggle. The equality check skips writing an id the property already holds,
		// which stops the two listeners from triggering each other.
		enumGroup.selectedToggleProperty().addListener((obs, oldToggle, toggleToSelect) -> {
			// keep one toggle selected at all times
			if (toggleToSelect == null) {
				enumGroup.selectToggle(oldToggle);
			} else if(!Objects.equals(selectedToggle.getValue(), toggleToSelect.getProperties().get(ID))) {
				selectedToggle.setValue((String) toggleToSelect.getProperties().get(ID));
			}
		});
		// An id that matches no toggle selects null. The group listener then restores the old
		// toggle, so the previous button stays selected while the property holds the unmatched id.
		selectedToggle.addListener((obs, oldValue, enumToSelect) -> {
			Toggle toSelect = enumGroup.getToggles().stream()
					.filter(toggle -> Objects.equals(enumToSelect, toggle.getProperties().get(ID))).findAny().orElse(null);
			enumGroup.selectToggle(toSelect);
		});
		// The model binding is set up only after both listeners exist, so the initial model value
		// already selects its toggle.
		disposeLater(bindingService.bind(modelNodes, propertyValue, selectedToggle, indeterminate -> {
			// the indeterminate state is ignored
		}));
		control.getStyleClass().add("ml-icon-enumerator");
		initializeProblemBindings(control);
		return control;
	}
	/**
	 * The label comes from idToLabel, which here maps the id to the enumeration's display value.
	 * The ImageView starts empty; the style class, for example value-left for the id left, gives
	 * stylesheets a per-value hook.
	 */
	private ToggleButton createRadio(ToggleGroup toggleGroup, String enumValue, Function<String, String> idToLabel) {
		ToggleButton radioButton = new ToggleButton(idToLabel.apply(enumValue));
		if(decoratorService != null) {
			disposeLater(decoratorService.decorate(radioButton, renderingContext, modelNodes, propertyValue));
		}
		radioButton.setToggleGroup(toggleGroup);
		radioButton.getProperties().put(ID, enumValue);
		radioButton.getStyleClass().add("value-" +enumValue);
		radioButton.setGraphic(new ImageView());
		return radioButton;
	}
	
	@Override
	public FXGridDescription getGridDescription() {
		return FXGridDescriptionFactory.INSTANCE.createSimpleGrid(1, 1, this);
	}
}
