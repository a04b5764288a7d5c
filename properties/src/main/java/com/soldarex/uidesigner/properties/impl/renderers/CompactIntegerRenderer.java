/*
 * Renders an integer property as the inherited text field row with a description label inserted in
 * front of it. The superclass builds the row and wires the field. This class only adds the label,
 * whose text and tooltip are bound to the label and tooltip services for the same property value.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.LabelService;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.properties.TooltipService;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;
import java.util.function.Function;

import javafx.scene.control.Label;
import javafx.scene.layout.HBox;

import javax.inject.Inject;
import javax.inject.Named;

public class CompactIntegerRenderer extends IntegerRenderer {

	private LabelService labelService;

	private TooltipService tooltipService;

	@Inject
	public CompactIntegerRenderer(@Named("fx.properties.model.selection") List<IModelNode> selection,
			IPropertyValue propertyValue,
			BindingService bindingService,
			ReadOnlyService readOnlyService,
			LabelService labelService,
			TooltipService tooltipService,
			ProblemsService problemsService) {

		// The label and tooltip services are not passed to the superclass; they are kept here for
		// use in renderTextField.
		super(selection, propertyValue, bindingService, readOnlyService, problemsService);

		this.labelService = labelService;
		this.tooltipService = tooltipService;
	}


	@Override
	protected HBox renderTextField(
			IPropertyValue value,
			Function<Number, String> modelToControl,
			Function<String, Number> controlToModel,
			String controlStyleClass) {

		HBox result = super.renderTextField(value, modelToControl, controlToModel, controlStyleClass);
		Label descriptionLabel = new Label();

		// Both text and tooltip are bound rather than set once, so the label follows later changes
		// the services publish for this value.
		descriptionLabel.textProperty().bind(this.labelService.getLabelProperty(value));
		descriptionLabel.tooltipProperty().bind(this.tooltipService.getTooltipProperty(value));
		// Double.NEGATIVE_INFINITY is the JavaFX USE_PREF_SIZE marker, so the label's minimum
		// width equals its preferred width and the layout cannot shrink it below its text.
		descriptionLabel.setMinWidth(Double.NEGATIVE_INFINITY);
		descriptionLabel.getStyleClass().add("compact-number-label");

		// Index 0 puts the label before every child the superclass added, so it reads to the left
		// of the text field.
		result.getChildren().add(0, descriptionLabel);

		return result;
	}
}
