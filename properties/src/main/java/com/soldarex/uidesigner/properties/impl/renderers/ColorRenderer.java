package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.CustomColorService;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.properties.layout.FXGridCell;
import com.soldarex.uidesigner.properties.layout.FXGridDescription;
import com.soldarex.uidesigner.properties.layout.FXGridDescriptionFactory;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import javafx.beans.binding.Bindings;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.scene.Node;
import javafx.scene.control.ColorPicker;
import javafx.scene.paint.Color;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.fx.core.observable.FXObservableUtil;

/**
 * Renderer to represent and manipulate a Color value
 *
 * References: Bindings: {@link BindingService.Binding}, {@link BindingService} These are used
 * for syncing changes in the model to the ui and vice versa. By default the
 * ColorPicker is bound to the model for bidirectional changes.
 *
 * @see ColorRendererFactory
 */
public class ColorRenderer extends FXRenderer {
	private static final String STYLECLASS_COLOR = "color";
	/**
	 * Null stands for "values differ"; the picker then shows no colour.
	 */
	public static final Color INDETERMINATE_VALUE = null;

	private BindingService bindingService;
	private CustomColorService customColorService;

	@Inject
	public ColorRenderer(
			@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
			IPropertyValue propertyValue, BindingService bindingService,
			ReadOnlyService readOnlyService,
			ProblemsService problemsService, CustomColorService customColorService) {
		super(modelNodes, propertyValue, readOnlyService, problemsService);
		this.bindingService = bindingService;
		this.customColorService = customColorService;
	}

	@Override
	public Node doRender(FXGridCell cell, Node parent) {
		// Color picker
		ColorPicker colorPicker = new ColorPicker();
		colorPicker.getStyleClass().add(STYLECLASS_COLOR);
		// In JavaFX, NEGATIVE_INFINITY means USE_PREF_SIZE, so the picker never shrinks below its
		// preferred width.
		colorPicker.setMinWidth(Double.NEGATIVE_INFINITY);

		// bind custom color list
		Bindings.bindContentBidirectional(colorPicker.getCustomColors(), customColorService.getCustomColors());
		// Custom colours are shared through the service. The bidirectional content binding is
		// undone on dispose.
		disposeLater(() -> Bindings.unbindContentBidirectional(colorPicker.getCustomColors(), customColorService.getCustomColors()));

		// need a boolean property to trigger indeterminate state
		// on the color picker
		BooleanProperty indeterminateProperty = new SimpleBooleanProperty(this, "indeterminateValue"); //$NON-NLS-1$


		// sync between color picker and model
		SimpleObjectProperty<double[]> controlProperty = new SimpleObjectProperty<>(this, "controlProperty"); //$NON-NLS-1$
		// Both sync listeners are installed before the model binding, so values the binding writes
		// already reach the picker.
		syncToColorPicker(colorPicker, indeterminateProperty, controlProperty);
		syncToControlProperty(colorPicker, controlProperty);

		// update binding when model changes
		disposeLater(bindingService.bind(modelNodes, propertyValue, controlProperty, value -> indeterminateProperty.set((boolean) value)));

		disposeLater(FXObservableUtil.onChange(colorPicker.disableProperty(), (Consumer<Boolean>)newVal -> {
			setReadOnlyPseudoClass(colorPicker, newVal);
		}));
		colorPicker.disableProperty().bind(getReadOnlyProperty());

		initializeProblemBindings(colorPicker);

		return colorPicker;
	}

	protected void syncToControlProperty(ColorPicker colorPicker,
			SimpleObjectProperty<double[]> controlProperty) {
		// JavaFX -> PropertyModel
		// anytime the color picker changes we should store that back into the model
		ChangeListener<Color> toControlProperty = (ChangeListener<Color>) (obs, oldValue, newValue) -> {
			// An indeterminate (null) picker value is never written back to the model.
			if (!Objects.equals(INDETERMINATE_VALUE, newValue)) {
				// Only RGB in the range 0..1 is stored and alpha is dropped. For example, pure red
				// becomes {1.0, 0.0, 0.0}.
				double[] newValueArray = new double[] { newValue.getRed(), newValue.getGreen(), newValue.getBlue() };
				// A new array never equals the old one by reference, so without this check every
				// equal colour would fire the model listener again.
				if (!Arrays.equals(newValueArray, controlProperty.get())) {
					controlProperty.set(newValueArray);
				}
			}
		};
		colorPicker.valueProperty().addListener(toControlProperty);
	}

	protected void syncToColorPicker(ColorPicker colorPicker, BooleanProperty indeterminateProperty, SimpleObjectProperty<double[]> controlProperty) {
		// PropertyModel -> JavaFX
		// anytime the model changes we should update the color picker accordingly
		ChangeListener<Object> toColorPicker = (obs, oldValue, newValue) -> {
			// When indeterminate turns false, the else branch redraws the colour from the model.
			if (obs == indeterminateProperty && indeterminateProperty.get()) {
				colorPicker.setValue(INDETERMINATE_VALUE);
			} else {
				double[] model = controlProperty.get();
				// Alpha is always 1. The model must hold at least three components, each within
				// 0..1, or the Color constructor throws.
				Color newColor = new Color(model[0], model[1], model[2], 1);
				colorPicker.setValue(newColor);
			}
		};
		controlProperty.addListener(toColorPicker);
		indeterminateProperty.addListener(toColorPicker);
	}

	@Override
	public FXGridDescription getGridDescription() {
		return FXGridDescriptionFactory.INSTANCE.createSimpleGrid(1, 1, this);
	}
}
