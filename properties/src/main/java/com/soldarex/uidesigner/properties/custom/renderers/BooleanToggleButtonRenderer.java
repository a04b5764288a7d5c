/*
 * Renders a boolean property as a single toggle button whose selected state is kept in step with
 * the model nodes through the binding service. The label and tooltip come from the label and
 * tooltip services, and the button is disabled while the property is read-only. Subscriptions are
 * handed to disposeLater so they are released together with the renderer.
 */
package com.soldarex.uidesigner.properties.custom.renderers;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.properties.LabelService;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.properties.TooltipService;
import com.soldarex.uidesigner.properties.layout.FXGridCell;
import com.soldarex.uidesigner.properties.layout.FXGridDescription;
import com.soldarex.uidesigner.properties.layout.FXGridDescriptionFactory;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;
import java.util.function.Consumer;

import javafx.beans.property.Property;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.control.ToggleButton;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.fx.core.observable.FXObservableUtil;

public class BooleanToggleButtonRenderer extends FXRenderer {

	private BindingService bindingService;
	private LabelService labelService;
	private TooltipService tooltipService;

	@Inject
	public BooleanToggleButtonRenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes, IPropertyValue propertyValue,
			BindingService bindingService, ReadOnlyService readOnlyService, 
			ProblemsService problemsService,
			LabelService labelService, TooltipService tooltipService) {
		super(modelNodes, propertyValue, readOnlyService, problemsService);
		this.bindingService = bindingService;
		this.labelService = labelService;
		this.tooltipService = tooltipService;
	}
	
	/**
	 * Creates a fresh button on each call. The model binding and the disable-state listener are
	 * handed to disposeLater, while the label, tooltip and disable bindings are plain property
	 * bindings on the button.
	 */
	@Override
	public Node doRender(FXGridCell cell, Node parent) {
		ToggleButton toggle = new ToggleButton();
		toggle.textProperty().bind(labelService.getLabelProperty(propertyValue));
		toggle.tooltipProperty().bind(tooltipService.getTooltipProperty(propertyValue));
		// An indeterminate value, which may arise when the selected nodes disagree, gets no
		// special display: the consumer does nothing.
		disposeLater(bindingService.bind(modelNodes, propertyValue, toggle.selectedProperty(), indeterminate -> {
			// the indeterminate state is ignored
		}));
		toggle.getStyleClass().add("boolean");
		// The listener is registered before the disable property is bound. A change listener fires
		// only on changes, so a read-only property that starts as true still reaches
		// setReadOnlyPseudoClass when the binding first sets it.
		disposeLater(FXObservableUtil.onChange(toggle.disableProperty(), (Consumer<Boolean>) newVal -> setReadOnlyPseudoClass(toggle, newVal)));
		toggle.disableProperty().bind(getReadOnlyProperty());
		initializeProblemBindings(toggle);
		return toggle;
	}
	
	/**
	 * A 1 by 1 grid, so the button occupies one cell.
	 */
	@Override
	public FXGridDescription getGridDescription() {
		return FXGridDescriptionFactory.INSTANCE.createSimpleGrid(1, 1, this);
	}
}
