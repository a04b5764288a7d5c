package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.DragMonitorService;
import com.soldarex.uidesigner.properties.LabelService;
import com.soldarex.uidesigner.properties.NodeDecoratorService;
import com.soldarex.uidesigner.properties.NumberRangeValidator;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.properties.TooltipService;
import com.soldarex.uidesigner.properties.ValidationService;
import com.soldarex.uidesigner.properties.impl.animation.BorderColorTransition;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import javafx.animation.Transition;
import javafx.scene.control.Control;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.util.Duration;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.fx.core.log.Log;
import org.eclipse.fx.core.log.Logger;

/**
 * A simple float text cell with a slider for interaction.
 */
public class CompactFloatSliderRenderer extends SimpleFloatRenderer {

	/**
	 * Style class of the grid that holds the slider and the text box.
	 */
	private static final String STYLE_ML_SLIDER_GRID = "ml-slider-grid";

	/**
	 * The infinity sign, shown in the range tooltip for a missing bound.
	 */
	private static final String POS_INFINITY = Character.toString('\u221E');

	private static final String NEG_INFINITY = "-" + POS_INFINITY;

	/** "[%min, %max]" format */
	private static final String RANGE_TOOLTIP = "[%s, %s]";

	/** Bounds value */
	protected Optional<Float> minValue = Optional.empty();

	/** Bounds value */
	protected Optional<Float> maxValue = Optional.empty();

	/** The block increment of the slider. Defaults to 1, or a tenth of the range when both bounds are known. */
	protected float blockIncrement = 1f;

	/** HBox & Children */
	private HBox textHBox;

	private Slider slider;

	/** Text bar fade in transition, fades to indicate interaction when started */
	private Transition fadeInTransition;

	/** Text bar fade out transition, fades to reset and indicate completion when started */
	private Transition fadeOutTransition;

	/**
	 * Null until the first fade in captures the border colour. Empty means the border has no Color
	 * stroke, and then no fade is played.
	 */
	private Optional<Color> originalBorderColor;

	@Inject
	@Log
	Logger logger;

	/** Drag monitor service, notified when slider dragging starts and finishes */
	private DragMonitorService dragMonitorService;

	/**
	 * Optional injection, so this field may be null.
	 */
	@Inject
	@org.eclipse.e4.core.di.annotations.Optional
	NodeDecoratorService decoratorSevice;

	/**
	 * @param propertyValue the value the renderer will bind to
	 * @param dragMonitorService {@link DragMonitorService}
	 */
	@Inject
	public CompactFloatSliderRenderer(
			@Named("fx.properties.model.selection") List<IModelNode> selection,
			IPropertyValue propertyValue,
			BindingService bindingService,
			ReadOnlyService readOnlyService,
			LabelService labelService,
			TooltipService tooltipService,
			ValidationService validationService,
			DragMonitorService dragMonitorService,
			IEclipseContext context,
			ProblemsService problemsService) {

		super(selection, propertyValue, bindingService, readOnlyService, problemsService);
		this.dragMonitorService = dragMonitorService;

		// Bounds and block increment must be set here, before renderTextField runs, because the
		// slider is only built when both bounds are known.
		initDefaultValues(selection, propertyValue, validationService, context);
	}

	/** Initialize default values */
	protected void initDefaultValues(List<IModelNode> selection, IPropertyValue propertyValue, ValidationService validationService, IEclipseContext context) {

		Optional<NumberRangeValidator<Number>> optRangeValidator =
				NumberRangeValidator.findNumberRangeValidator(validationService, context, selection, propertyValue);

		if(optRangeValidator.isPresent()) {

			// A validator may give only one bound. Each present bound is applied on its own.
			boolean hasMin = optRangeValidator.get().getMinimum().isPresent();
			boolean hasMax = optRangeValidator.get().getMaximum().isPresent();

			// Set values
			if(hasMin) setMinValue(optRangeValidator.get().getMinimum().get().floatValue());
			if(hasMax) setMaxValue(optRangeValidator.get().getMaximum().get().floatValue());

			// If min & max specified set default block increment.
			if(hasMin && hasMax) {
				// For example, bounds 0 and 5 give a range of 5 and a block increment of 0.5. With
				// only one bound the increment stays 1.
				float range = maxValue.get() - minValue.get();
				float defaultIncrement = range / 10;
				setBlockIncrement(defaultIncrement);
			}
		}
	}

	/** Configure range minimum */
	public void setMinValue(Float minValue) {
		this.minValue = Optional.ofNullable(minValue);
	}

	/** Configure range maximum */
	public void setMaxValue(Float maxValue) {
		this.maxValue = Optional.ofNullable(maxValue);
	}

	/** Configure slider block increment */
	public void setBlockIncrement(float blockIncrement) {
		this.blockIncrement = blockIncrement;
	}

	/**
	 * Change the text field into the textfield + slider combination.
	 */
	@Override
	protected HBox renderTextField(IPropertyValue value, Function<Number, String> modelToControl,
			Function<String, Number> controlToModel, String controlStyleClass) {

		// Super method will configure the text field with all listeners, and save reference to the text field within
		this.textHBox = super.renderTextField(value, modelToControl, controlToModel, controlStyleClass);

		// HBox parent will go into grid pane along with slider
		HBox parent = new HBox();

		/* Modify the text field */
		textHBox.getStyleClass().add("ml-properties-control");

		/* Find child text field of textHbox reference */
		Optional<TextField> optTextField = textHBox.getChildren().stream()
				.filter(TextField.class::isInstance)
				.map(TextField.class::cast)
				.findFirst();

		// The slider needs both bounds and the text field. Otherwise the plain text box from the
		// super class is returned and no slider is added.
		if(optTextField.isPresent() && minValue.isPresent() && maxValue.isPresent()) {
			TextField valueField = optTextField.get();

			/* Create base slider */
			this.slider = new Slider(minValue.get(), maxValue.get(), getFloatValue());
			// The slider starts at the parsed text value, or at 0 if that text cannot be parsed.
			slider.setBlockIncrement(blockIncrement);
			slider.setShowTickMarks(false);
			slider.setShowTickLabels(false);

			/* Disable/enable both elements together */
			slider.disableProperty().bind(getReadOnlyProperty());

			/* Slider is controlling update */
			slider.valueChangingProperty().addListener((obs, old, newV) ->
					isDragging(newV));

			/* Slider updates textField while dragging */
			slider.valueProperty().addListener((obs, old, newV) ->
					setFloatValue(newV));

			/* Slider updates based on textField value */
			valueField.textProperty().addListener((obs, old, newV) ->
					updateSliderValue());

			/* Tooltip range values */
			installRangeTooltip(valueField);
			// Both controls show the same tooltip, for example "[0.0, 5.0]".
			installRangeTooltip(slider);

			/* Add slider and textHbox to this parent object */
			GridPane sliderGrid = new GridPane();
			sliderGrid.getStyleClass().add(STYLE_ML_SLIDER_GRID);
			sliderGrid.add(slider, 0, 0);
			sliderGrid.add(textHBox, 1, 0);
			// The slider takes 67 percent of the grid width and the text box 33.
			sliderGrid.getColumnConstraints().addAll(createPercentWidthConstraints(67), createPercentWidthConstraints(33));

			parent.getChildren().addAll(sliderGrid);

		} else {
			logger.error("Cannot install slider for " + value.getNodeTypeProperty().getLabel());
			return textHBox;
		}

		return parent;
	}

	/** Invoked when slider dragging is occurring */
	private void isDragging(boolean isDragging) {
		if(isDragging) {
			indicateValueChangeFadeIn();
			// start and finish are called in pairs, following the slider's valueChanging flag.
			dragMonitorService.start(propertyValue);
		} else {
			indicateValueChangeFadeOut();
			dragMonitorService.finish(propertyValue);
		}
	}

	/** Invoked when text field value changes, updating slider value */
	private void updateSliderValue() {
		// Called only when the slider exists, so both bounds are present for isValid.
		float value = getFloatValue();
		// Text outside the range leaves the slider where it is, so it is not pinned to an end.
		if(isValid(value)) slider.setValue(value);
	}

	@SuppressWarnings("javadoc")
	protected void installRangeTooltip(Control control) {
		if(minValue.isPresent() || maxValue.isPresent()) {
			Tooltip tip = new Tooltip(String.format(RANGE_TOOLTIP,
					minValue.map(Object::toString).orElse(NEG_INFINITY),
					maxValue.map(Object::toString).orElse(POS_INFINITY)));
			// A bound tooltip property cannot be set, so any binding is removed first.
			control.tooltipProperty().unbind();
			control.setTooltip(tip);
		}
	}

	@Override
	protected void indicateValueApplied() {
		// If dragging do nothing as fade in is already going on
		if(dragMonitorService.isDragged(propertyValue)) {
			return;
		}
		super.indicateValueApplied();
	}

	// ******************************************************
	// * Fade in and out animation methods
	// ******************************************************

	/** Indicate the value has been changed (fade in) */
	protected void indicateValueChangeFadeIn() {

		// The colour is captured once. Later calls reuse it even if the border has since been
		// animated.
		if(originalBorderColor == null) {
			this.originalBorderColor = getBorderColor();
		}

		// Fade in
		if(fadeInTransition == null) {
			// With no Color border there is nothing to fade from, so the transitions are never
			// built.
			if(!originalBorderColor.isPresent()) return;

			this.fadeInTransition = new BorderColorTransition(Duration.millis(400),
					this.textHBox,
					originalBorderColor.get(),
					VALUE_APPLY_BORDER_COLOR);
		}
		// Transitions are built once and restarted on each drag.
		fadeInTransition.playFromStart();
	}

	/** Indicate the value change is complete (fade out) */
	protected void indicateValueChangeFadeOut() {

		// Fade out
		if(fadeOutTransition == null) {
			if(!originalBorderColor.isPresent()) return;

			this.fadeOutTransition = new BorderColorTransition(Duration.millis(400),
					this.textHBox,
					VALUE_APPLY_BORDER_COLOR,
					originalBorderColor.get());
		}
		fadeOutTransition.playFromStart();
	}

	/** Get the border from within the {@link HBox} */
	protected Optional<Color> getBorderColor() {
		if(this.textHBox.getBorder() != null &&
				!this.textHBox.getBorder().getStrokes().isEmpty()) {

			// Only the top stroke of the first BorderStroke is used. Gradient or other non-Color
			// paints give empty.
			BorderStroke originalStroke = this.textHBox.getBorder().getStrokes().get(0);

			Paint paint = originalStroke.getTopStroke();

			if(!(paint instanceof Color)) {
				return Optional.empty();
			}

			return Optional.of((Color) paint);
		} else {
			return Optional.empty();
		}
	}

	// ******************************************************
	// * Getter, setter, supplier & validate methods
	// ******************************************************

	/** Get the parsed float value. On parse failure returns 0 to prevent null issues. */
	protected float getFloatValue() {

		try {
			// A parse failure from the text-to-model function ends here and yields 0.
			return getWidgetToModel().apply(super.getCurrentValue()).floatValue();
		}
		catch(Exception ex) {
			logger.error("Error encountered during drag value setting.", ex);
		}
		return 0;
	}

	/** Attempts to set the clamped value. On error value is not set. */
	protected Float setFloatValue(Number number) {

		try {
			// getNewValue may be overridden, so the result need not be a plain clamp.
			Float rounded = getNewValue(number);
			String newTextFieldValue = getModelToWidget().apply(rounded);
			// Comparing the formatted text stops a loop. Setting the text updates the slider, the
			// slider calls back here, and equal text is not set again.
			boolean changed = !Objects.equals(getCurrentValue(), newTextFieldValue);

			if(changed) {
				setNewValue(newTextFieldValue);
			}
			return rounded;
		}
		catch(Exception ex) {
			logger.error("Error encountered during drag value setting.", ex);
		}
		// Null means nothing was set.
		return null;
	}

	/** Get the new clamped value for the proposed value. Can be overridden to provide different behaviour (such as wrapping based on range). */
	protected Float getNewValue(Number proposedValue) {
		return getClampedValue(proposedValue.floatValue());
	}

	/** Clamp the new value between the minValue & maxValue range */
	protected Float getClampedValue(Number proposedValue) {
		float value = proposedValue.floatValue();

		// The max bound is applied first, then the min. With bounds 0 and 10, the value 12 gives
		// 10 and -3 gives 0. If min were above max, min would win.
		float maxBound = maxValue.map(max -> Math.min(max, value)).orElse(value);
		float clamped = minValue.map(min -> Math.max(min, maxBound)).orElse(maxBound);

		return clamped;
	}

	/** Determine if the value is valid */
	protected boolean isValid(float value) {

		// Valid when value lies within the minimum and maximum
		if(minValue.get() <= value && value <= maxValue.get()) {
			return true;
		}

		return false;
	}

	/** Constrains a column to a width based up on a percentage. 67 means the column is constrained to 67 percent of the grid width. */
	private static ColumnConstraints createPercentWidthConstraints(double percent) {
		ColumnConstraints columnConstraints = new ColumnConstraints();
		columnConstraints.setPercentWidth(percent);
		return columnConstraints;
	}
}
