/*
 * Renders an enumeration-typed property as a combo box whose items are the enumerator ids. Each id
 * is shown through the type's display converter. The combo and the model are linked through an
 * intermediate string property and an indeterminate flag, both fed by BindingService.
 * Subscriptions made during rendering are handed to disposeLater. The combo's disabled state
 * follows the read-only property and drives a read-only pseudo class.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.controls.MLControls;
import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.properties.layout.FXGridCell;
import com.soldarex.uidesigner.properties.layout.FXGridDescription;
import com.soldarex.uidesigner.properties.layout.FXGridDescriptionFactory;
import com.soldarex.uidesigner.properties.util.TypeMappingHelper;
import com.soldarex.uidesigner.rcp.component.types.IEnumerationType;
import com.soldarex.uidesigner.rcp.component.types.ITypeConverter;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ListCell;
import javafx.scene.input.MouseEvent;
import javafx.util.StringConverter;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.fx.core.observable.FXObservableUtil;

public class EnumRenderer extends FXRenderer {
	/**
	 * Placeholder the combo shows when the binding reports the value as indeterminate; it is never
	 * written back to the model.
	 */
	public static final String INDETERMINATE_VALUE = "\u2014";

	private static final String STYLECLASS_ENUMERATION = "enumeration";

	private static final String STYLECLASS_LAST_ITEM = "last";

	private BindingService bindingService;

	@Inject
	public EnumRenderer(
			@Named("fx.properties.model.selection") List<IModelNode> selection,
			IPropertyValue dVal,
			BindingService bindingService,
			ReadOnlyService readOnlyService,
			ProblemsService problemsService) {

		super(selection, dVal, readOnlyService, problemsService);

		this.bindingService = bindingService;
	}

	@Override
	public Node doRender(FXGridCell gridCell, Node labelNode) {
		// The items hold raw enumerator ids, not display strings; the display text comes from the
		// converter set below.
		ObservableList<String> availableValues = FXCollections.observableArrayList();

		// The type is looked up by id against the selected nodes and cast, so a type that is not
		// an IEnumerationType throws ClassCastException here.
		IEnumerationType enumType = (IEnumerationType) TypeMappingHelper.getType(modelNodes,
				propertyValue.getNodeTypeProperty().getType().getId());

		// Reverse map from display string to id for the converter's fromString. If two ids share a
		// display string, HashMap.put keeps the later one.
		Map<String, String> fromString = new HashMap<>();
		final ITypeConverter typeConverter = enumType.getTypeConverter();

		enumType.getEnumeratorIds().forEach(id -> fromString.put(typeConverter.toDisplayString(id), id));
		availableValues.addAll(enumType.getEnumeratorIds());

		final ComboBox<String> enumNode = MLControls.hookComboBox(new ComboBox<>(availableValues));

		// Mark the last cell in the popup with a style class.
		enumNode.setCellFactory(listView -> new ListCell<String>() {
			@Override
			protected void updateItem(String item, boolean empty) {
				super.updateItem(item, empty);
				updateDisplayText(this, item, empty);

				// Cells are reused, so the style class is removed first and re-added only for the
				// final index. Example: with three items, only the cell showing index 2 gets it.
				int index = listView.getItems().indexOf(item);
				getStyleClass().remove(STYLECLASS_LAST_ITEM);
				if(index != -1 && index == listView.getItems().size() - 1) {
					getStyleClass().add(STYLECLASS_LAST_ITEM);
				}
			}

			void updateDisplayText(ListCell<String> cell, String item, boolean empty) {
				if(empty) {
					cell.setText(null);
				} else {
					StringConverter<String> converter = enumNode.getConverter();

					// A null item shows the prompt text; with no converter the raw id is shown.
					String cellText = item == null
							? enumNode.getPromptText() // show prompt text when the item is `null`.
							: converter == null
							? item.toString()
							: converter.toString(item);

					cell.setText(cellText);
				}
			}
		});

		// This filter runs before the combo's own handlers, so consuming the event stops the
		// release from reaching them.
		enumNode.addEventFilter(MouseEvent.MOUSE_RELEASED, evt -> {
			// Ignore mouse releases while the window doesn't have focus, so that clicking into
			// an unfocused window doesn't open the combo and change the property value.
			if(!enumNode.getScene().getWindow().isFocused()) {
				evt.consume();
			}
		});

		// Both directions fall back to their input. An id with no display string shows as the id,
		// and text not in the map passes through unchanged.
		enumNode.setConverter(new StringConverter<String>() {
			@Override
			public String toString(String id) {
				final String displayString = typeConverter.toDisplayString(id);
				return displayString == null ? id : displayString;
			}

			@Override
			public String fromString(String displayString) {
				final String id = fromString.get(displayString);
				return id == null ? displayString : id;
			}
		});

		BooleanProperty indeterminateValueProperty = new SimpleBooleanProperty(this, "indeterminateValue");
		StringProperty controlProperty = new SimpleStringProperty(this, "controlProperty");

		// The listener is shared by both properties, so a change to either recomputes the shown
		// value. The indeterminate flag takes precedence over the string value.
		ChangeListener<Object> controlPropaertyListener = (obs, oldV, newV) -> {
			if(indeterminateValueProperty.get()) {
				enumNode.setValue(INDETERMINATE_VALUE);
			} else {
				enumNode.setValue(controlProperty.get());
			}
		};

		controlProperty.addListener(controlPropaertyListener);
		indeterminateValueProperty.addListener(controlPropaertyListener);

		// Selecting the placeholder is not copied into controlProperty, so it never reaches the
		// model.
		enumNode.valueProperty().addListener((obs, oldV, newV) -> {
			if(!INDETERMINATE_VALUE.equals(newV)) {
				controlProperty.set(newV);
			}
		});

		// The listeners above are attached first, so any value or indeterminate state the binding
		// sets reaches the combo. The returned handle is released through disposeLater.
		disposeLater(bindingService.bind(modelNodes, propertyValue, controlProperty, indeterminateValueProperty::set));

		enumNode.getStyleClass().add(STYLECLASS_ENUMERATION);

		// Registered before the disable property is bound on the next lines, so a change that
		// binding makes also updates the pseudo class.
		disposeLater(FXObservableUtil.onChange(enumNode.disableProperty(),
				aBoolean -> setReadOnlyPseudoClass(enumNode, aBoolean)));

		enumNode.disableProperty().bind(getReadOnlyProperty());

		initializeProblemBindings(enumNode);

		return enumNode;
	}

	@Override
	public FXGridDescription getGridDescription() {
		return FXGridDescriptionFactory.INSTANCE.createSimpleGrid(1, 1, this);
	}
}
