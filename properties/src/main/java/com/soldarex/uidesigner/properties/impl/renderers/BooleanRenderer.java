package com.soldarex.uidesigner.properties.impl.renderers;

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

import javafx.scene.Node;
import javafx.scene.control.CheckBox;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.fx.core.observable.FXObservableUtil;

/**
 * Renderer to represent and manipulate a boolean value
 * <p>
 * References:<br>
 * Bindings: {@link BindingService.Binding}, {@link BindingService} <br>
 * These are used for syncing changes in the model to the ui and vice versa.
 * By default the checkbox is bound to the model for bidirectional changes.<br>
 * Labels: {@link LabelService}<br>
 * Used to provide a label representation for the property
 * <p>
 * Contribution: The selection of a renderer is not convention based and must be registered with the framework.<br>
 * To contribute a renderer and get it automatically registered, simply create a class that implements the {@link com.soldarex.uidesigner.properties.FXPropertyRendererFactory} interface.<br>
 * The FXPropertyRendererFactory class provides the required information to determine if a selection is applicable or not.<br>
 * The Renderer class contains the logic to render the UI for easy manipulation of the property value.
 */
public class BooleanRenderer extends FXRenderer {
	/**
	 * The label and tooltip services feed the checkbox text and tooltip.
	 */
	private BindingService bindingService;
	private LabelService labelService;
	private TooltipService tooltipService;

	@Inject
	public BooleanRenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes, IPropertyValue propertyValue,
			BindingService bindingService, ReadOnlyService readOnlyService, LabelService labelService, TooltipService tooltipService, ProblemsService problemsService) {
		super(modelNodes, propertyValue, readOnlyService, problemsService);
		this.bindingService = bindingService;
		this.labelService = labelService;
		this.tooltipService = tooltipService;
	}

	@Override
	public Node doRender(FXGridCell cell, Node parent) {
		// The label is the checkbox's own text, which is why the grid is a single 1x1 cell.
		CheckBox checkBox = new CheckBox();
		checkBox.textProperty().bind(
				labelService.getLabelProperty(propertyValue));
		checkBox.tooltipProperty().bind(
				tooltipService.getTooltipProperty(propertyValue));

		// The binding is disposed with the renderer. Its boolean callback switches the checkbox
		// into or out of the indeterminate state.
		disposeLater(bindingService.bind(modelNodes, propertyValue,
				checkBox.selectedProperty(), value -> checkBox
						.indeterminateProperty().set((boolean) value)));

		checkBox.getStyleClass().add("boolean"); //$NON-NLS-1$
		// The change listener is registered before disableProperty is bound. That way, the change
		// caused by binding to a read-only state also sets the pseudo class.
		disposeLater(FXObservableUtil.onChange(checkBox.disableProperty(), (Consumer<Boolean>)newVal -> {
			setReadOnlyPseudoClass(checkBox, newVal);
		}));

		checkBox.disableProperty().bind(getReadOnlyProperty());

		initializeProblemBindings(checkBox);

		return checkBox;
	}

	@Override
	public FXGridDescription getGridDescription() {
		return FXGridDescriptionFactory.INSTANCE.createSimpleGrid(1, 1, this);
	}

}
