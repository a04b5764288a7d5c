/*
 * Edits a color property with an MLColorPicker and exchanges values with the model as a
 * four-element double array of red, green, blue and opacity. Two listeners keep the picker and the
 * array property in step. Changes to the array or to the indeterminate flag set the picker color,
 * which is null while indeterminate. Picker changes write a new array only when it differs, which
 * stops the listeners from feeding each other. The picker's custom colors are shared with
 * CustomColorService, and the picker is disabled while the property is read-only.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.controls.properties.MLColorPicker;
import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.CustomColorService;
import com.soldarex.uidesigner.properties.FXRenderer;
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
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.fx.core.observable.FXObservableUtil;

/**
 *         <p>
 *         Show
 *         full-blown color picker.
 *         </p>
 */
public class RGBARenderer extends FXRenderer {

	private static final String STYLECLASS_COLOR = "color";
	private static final String STYLECLASS_RGBA = "rgba";

	/**
	 * Picker value shown when the binding reports the selected nodes' values as indeterminate.
	 */
	public static final Color INDETERMINATE_VALUE = null;

	private BindingService bindingService;
	private CustomColorService customColorService;

	@Inject
	public RGBARenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
			IPropertyValue propertyValue, BindingService bindingService, ReadOnlyService readOnlyService,
			CustomColorService customColorService) {
		super(modelNodes, propertyValue, readOnlyService);
		this.bindingService = bindingService;
		this.customColorService = customColorService;
	}

	@Override
	public Node doRender(FXGridCell cell, Node parent) {
		MLColorPicker colorPicker = new MLColorPicker();
		colorPicker.getStyleClass().add(STYLECLASS_COLOR);
		colorPicker.getStyleClass().add(STYLECLASS_RGBA);
		colorPicker.setMinWidth(Region.USE_PREF_SIZE);

		// keep the picker's custom colors in sync with the CustomColorService
		Bindings.bindContentBidirectional(colorPicker.getCustomColors(), this.customColorService.getCustomColors());
		// Unbinding on dispose keeps the picker from staying linked to the service's shared color
		// list.
		disposeLater(() -> {
			Bindings.unbindContentBidirectional(colorPicker.getCustomColors(), this.customColorService.getCustomColors());
		});

		// todo: use generics instead of using double[] here
		BooleanProperty indeterminateProperty = new SimpleBooleanProperty(this, "indeterminateValue");
		SimpleObjectProperty<double[]> controlProperty = new SimpleObjectProperty<>(this, "controlProperty");

		this.syncToColorPicker(colorPicker, indeterminateProperty, controlProperty);
		this.syncToControlProperty(colorPicker, controlProperty);

		this.disposeLater(this.bindingService.bind(this.modelNodes, this.propertyValue, controlProperty,
				indeterminate -> {
					indeterminateProperty.set(indeterminate);
				}));

		// Registered before the disable binding below, so the initial value set by that binding
		// already updates the read-only pseudo-class.
		disposeLater(FXObservableUtil.onChange(colorPicker.disableProperty(),
				(Consumer<Boolean>) newVal -> setReadOnlyPseudoClass(colorPicker, newVal)));

		colorPicker.disableProperty().bind(this.getReadOnlyProperty());
		return colorPicker;
	}

	protected void syncToControlProperty(MLColorPicker colorPicker, SimpleObjectProperty<double[]> controlProperty) {
		ChangeListener<? super Color> toControlProperty = (obs, oldValue, newValue) -> {
			// A null picker value, which signals indeterminate, is never written to the model.
			// Arrays.equals compares contents: when the picker has just been set from model
			// [1,0,0,1], it produces the same array, so nothing is set and the cycle stops.
			if (!Objects.equals(INDETERMINATE_VALUE, newValue)) {
				double[] newValueArray = new double[] { newValue.getRed(), newValue.getGreen(), newValue.getBlue(),
						newValue.getOpacity() };
				if (!Arrays.equals(newValueArray, controlProperty.get())) {
					controlProperty.set(newValueArray);
				}
			}
		};

		colorPicker.valueProperty().addListener(toControlProperty);
	}

	protected void syncToColorPicker(MLColorPicker colorPicker, BooleanProperty indeterminateProperty,
			SimpleObjectProperty<double[]> controlProperty) {
		ChangeListener<Object> toColorPicker = (obs, oldValue, newValue) -> {
			// A true indeterminate flag clears the picker. Any other change, including the flag
			// turning false, rebuilds the color from the array, which must then be non-null with
			// four entries in 0..1, or the Color constructor throws.
			if (obs == indeterminateProperty && indeterminateProperty.get()) {
				colorPicker.setValue(INDETERMINATE_VALUE);
			} else {
				double[] model = controlProperty.get();
				Color newColor = new Color(model[0], model[1], model[2], model[3]);
				colorPicker.setValue(newColor);
			}
		};

		controlProperty.addListener(toColorPicker);
		indeterminateProperty.addListener(toColorPicker);
	}

	@Override
	public FXGridDescription getGridDescription() {
		// The whole picker occupies a single 1x1 grid cell.
		return FXGridDescriptionFactory.INSTANCE.createSimpleGrid(1, 1, this);
	}
}
