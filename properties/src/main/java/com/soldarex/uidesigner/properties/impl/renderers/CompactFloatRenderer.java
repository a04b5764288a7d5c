/*
 * Extends the float text-field rendering by putting a label before the field. The label's text and
 * tooltip are bound to the label and tooltip services for the same property value.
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

public class CompactFloatRenderer extends FloatRenderer
{

	private LabelService labelService;
	private TooltipService tooltipService;
	
	@Inject
	public CompactFloatRenderer(
			@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
			IPropertyValue propertyValue, BindingService bindingService, ReadOnlyService readOnlyService, 
			LabelService labelService, TooltipService tooltipService, ProblemsService problemService)
	{
		super(modelNodes, propertyValue, bindingService, readOnlyService, problemService);
		this.labelService = labelService;
		this.tooltipService = tooltipService;
	}

	@Override
	protected HBox renderTextField(IPropertyValue propertyValue, Function<Number, String> modelToWidget, 
			Function<String, Number> widgetToModel, String styleClass)
	{
		HBox result = super.renderTextField(propertyValue, modelToWidget, widgetToModel, styleClass);
		
		Label label = new Label();
		
		label.textProperty().bind(labelService.getLabelProperty(propertyValue));
		label.tooltipProperty().bind(tooltipService.getTooltipProperty(propertyValue));
		// Double.NEGATIVE_INFINITY is JavaFX's USE_PREF_SIZE, so the label is not shrunk below its
		// preferred width.
		label.setMinWidth(Double.NEGATIVE_INFINITY);
		label.getStyleClass().add("compact-number-label");
		
		// Index 0 places the label before the text field in the returned HBox.
		result.getChildren().add(0, label);
		return result;
	}
}
