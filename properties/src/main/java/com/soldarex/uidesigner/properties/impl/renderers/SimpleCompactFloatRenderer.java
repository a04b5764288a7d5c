/*
 * Adds a leading label to the float text field, with its text and tooltip bound to the property's
 * label and tooltip. It also mirrors the text field's focus onto that label as a pseudo-class. The
 * parent builds the HBox and does the number conversion. This override only inserts the label at
 * the front and wires the focus listener.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.LabelService;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.properties.TooltipService;
import com.soldarex.uidesigner.properties.viewmodel.impl.renderers.VMControlRenderer;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;
import java.util.function.Function;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.HBox;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.fx.core.observable.FXObservableUtil;

public class SimpleCompactFloatRenderer extends SimpleFloatRenderer {

	protected LabelService labelService;
	protected TooltipService tooltipService;

	@Inject
	public SimpleCompactFloatRenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
			IPropertyValue propertyValue, BindingService bindingService, ReadOnlyService readOnlyService,
			LabelService labelService, TooltipService tooltipService, ProblemsService problemsService) {
		super(modelNodes, propertyValue, bindingService, readOnlyService, problemsService);
		this.labelService = labelService;
		this.tooltipService = tooltipService;
	}

	@Override
	protected javafx.scene.layout.HBox renderTextField(IPropertyValue propertyValue,
			Function<Number, String> modelToWidget, Function<String, Number> widgetToModel, String styleClass) {
		// The parent's HBox is reused as is, so the label can only be inserted after it is fully
		// built.
		HBox result = super.renderTextField(propertyValue, modelToWidget, widgetToModel, styleClass);

		// add the label
		Label label = new Label();
		label.textProperty().bind(labelService.getLabelProperty(propertyValue));
		label.tooltipProperty().bind(tooltipService.getTooltipProperty(propertyValue));

		// NEGATIVE_INFINITY equals Region.USE_PREF_SIZE, so the label never shrinks below its
		// preferred width when the row gets narrow.
		label.setMinWidth(Double.NEGATIVE_INFINITY);
		label.getStyleClass().add("compact-number-label"); //$NON-NLS-1$
		// Index 0 places the label before everything the parent added, which moves the parent's
		// first child to index 1.
		result.getChildren().add(0, label);

		// copy focus pseudo-state from contained TextField to the label (for
		// better visual feedback)
		if (result.getChildren().size() > 1) {
			// After the insertion, index 1 holds the parent's first child. The focus link is made
			// only when that child is a TextField, otherwise the label keeps no focus state.
			Node node = result.getChildren().get(1);
			if (node instanceof TextField) {
				FXObservableUtil.onChange(node.focusedProperty(), v -> {
					label.pseudoClassStateChanged(VMControlRenderer.CONTROL_FOCUSED, v);
				});
			}
		}

		return result;
	}
}
