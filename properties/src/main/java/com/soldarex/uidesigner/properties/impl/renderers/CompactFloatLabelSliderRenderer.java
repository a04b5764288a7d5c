/*
 * Turns the label beside a compact float field into a horizontal drag slider. Each drag event
 * divides the mouse's x movement by deltaFactor, adds the result to the value, clamps or wraps the
 * sum to the bounds taken from a NumberRangeValidator, and writes the formatted text back through
 * setNewValue. Between events, the last x position and the last float value are kept in the
 * label's properties map. dragMonitorService tracks whether this property is being dragged, and a
 * border-colour fade runs when a drag starts and ends. A scene-wide release filter ends a drag
 * even when the button is released away from the label.
 */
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
import java.util.function.Supplier;

import javafx.animation.Transition;
import javafx.beans.binding.Bindings;
import javafx.event.EventHandler;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.control.Control;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderStroke;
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
 * 
 * Label slider for {@link SimpleCompactFloatRenderer}
 */
@SuppressWarnings("unused")
public class CompactFloatLabelSliderRenderer extends SimpleCompactFloatRenderer
{

	/**
	 * Used in the range tooltip for a missing bound, for example "[0.0, ∞]" when the minimum is 0
	 * and there is no maximum.
	 */
	private static final String POS_INFINITY = Character.toString('\u221e');
	private static final String NEG_INFINITY = "-" + POS_INFINITY;
	private static final String RANGE_TOOLTIP = "[%s, %s]";
	/**
	 * Keys in the label's properties map that carry drag state from one mouse event to the next.
	 */
	private static final String PROP_DRAG_POSITION = "drag_position";
	private static final String PROP_DRAG_VALUE = "drag_value";

	protected enum ValueSliding
	{
		/**
		 * Use to wrap the value between range between min and max
		 */
		WRAP,
		/**
		 * Use to clamp the value between range between min and max
		 */
		CLAMP
	}

	/**
	 * An empty Optional means no limit on that side.
	 */
	protected Optional<Float> minValue = Optional.empty();
	protected Optional<Float> maxValue = Optional.empty();
	/**
	 * Pixels of drag per unit of value; with the default of 1, moving 1 pixel changes the value by
	 * 1.
	 */
	protected float deltaFactor = 1;
	protected ValueSliding valueSliding = ValueSliding.CLAMP;

	private HBox hbox;
	private Transition fadeInTransition;
	private Transition fadeOutTransition;
	/**
	 * Tri-state: null means the border has not been read yet, and an empty Optional means the
	 * border has no Color stroke, so no fade is played.
	 */
	private Optional<Color> originalBorderColor;


	@Inject
	@Log
	Logger logger;


	private DragMonitorService dragMonitorService;

	/**
	 * Optional injection, so this field can be null and is checked before use.
	 */
	@Inject
	@org.eclipse.e4.core.di.annotations.Optional
	NodeDecoratorService decoratorSevice;

	private IEclipseContext context;

	@Inject
	public CompactFloatLabelSliderRenderer(
			@Named("fx.properties.model.selection") List<IModelNode> modelNodes, IPropertyValue propertyValue,
			BindingService bindingService, ReadOnlyService readOnlyService, LabelService labelService, TooltipService tooltipService, 
			ValidationService validationService, DragMonitorService dragMonitorService, IEclipseContext context, ProblemsService problemService )
	{
		super(modelNodes, propertyValue, bindingService, readOnlyService, labelService, tooltipService,problemService);		
		this.dragMonitorService = dragMonitorService;
		this.context = context;
		initDefaultValues(modelNodes, propertyValue, validationService, context);
	}

	/**
	 * The bounds come from the property's range validator, if one exists. When both bounds exist,
	 * a narrow range slows the drag: min 0 and max 5 give a range of 5, which is below 10, so
	 * deltaFactor becomes 100 and a 100-pixel drag adds 1.0. A range of 50 gives 10. A range of
	 * 100 or more, or a missing bound, keeps the default of 1.
	 */
	protected void initDefaultValues(List<IModelNode> modelNodes, IPropertyValue propertyValue,
			ValidationService validationService, IEclipseContext context)
	{
		Optional<NumberRangeValidator<Number>> rangeValidatorOpt = NumberRangeValidator.findNumberRangeValidator(validationService, context,
				modelNodes, propertyValue);

		if (rangeValidatorOpt.isPresent())
		{
			boolean hasMin = rangeValidatorOpt.get().getMinimum().isPresent();
			boolean hasMax = rangeValidatorOpt.get().getMaximum().isPresent();

			if (hasMin)
			{
				setMinValue(rangeValidatorOpt.get().getMinimum().get().floatValue());
			}

			if (hasMax)
			{
				setMaxValue(rangeValidatorOpt.get().getMaximum().get().floatValue());
			}

			if (hasMin && hasMax)
			{
				float range = maxValue.get() - minValue.get();

				if (range < 10)
				{
					setDeltaFactor(100);
				}
				else if (range < 100)
				{
					setDeltaFactor(10);
				}
			}

		}
	}


	/**
	 * @param minValue
	 *            absolute minimum value, null for no limit
	 */
	public void setMinValue(Float minValue)
	{
		this.minValue = Optional.ofNullable(minValue);
	}


	/**
	 * @param maxValue
	 *            absolute maximum value, null for no limit
	 */
	public void setMaxValue(Float maxValue)
	{
		this.maxValue = Optional.ofNullable(maxValue);
	}


	/**
	 * @param deltaFactor
	 *            factor used to calculate actual value increment from pixel distance
	 */
	public void setDeltaFactor(float deltaFactor)
	{
		this.deltaFactor = deltaFactor;
	}


	/**
	 * A null argument is ignored, so valueSliding is never null.
	 */
	public void setValueSliding(ValueSliding valueSliding)
	{
		if (valueSliding != null)
		{
			this.valueSliding = valueSliding;
		}
	}


	/**
	 * Keeps the returned HBox, because the border fades and the scene release filter both use it.
	 * The text field gets only the range tooltip, while the label gets the slider, the range
	 * tooltip and the optional decoration.
	 */
	@Override
	protected HBox renderTextField(IPropertyValue propertyValue, Function<Number, String> modelToWidget,
			Function<String, Number> widgetToModel, String styleClass)
	{
		hbox = super.renderTextField(propertyValue, modelToWidget, widgetToModel, styleClass);

		// at this point in HBox we have label and text field
		Optional<Label> label = hbox.getChildren().stream().filter(Label.class::isInstance).map(node -> Label.class.cast(node)).findFirst();
		Optional<TextField> textField = hbox.getChildren().stream().filter(TextField.class::isInstance)
				.map(node -> TextField.class.cast(node)).findFirst();

		textField.ifPresent(this::installRangeTooltip);

		label.ifPresent(n->{
			installLabelSlider(n);
			addNodeDecoration(n);	
		});

		return hbox;
	}


	protected void addNodeDecoration(Node labelNode)
	{
		if(decoratorSevice!=null){
			decoratorSevice.decorate(labelNode, context, modelNodes, propertyValue);
		}
	}

	/**
	 * Does nothing unless at least one bound exists. The tooltip property is unbound first because
	 * JavaFX rejects setting a bound property.
	 */
	protected void installRangeTooltip(Control control)
	{
		if (minValue.isPresent() || maxValue.isPresent())
		{
			Tooltip rangeTooltip = new Tooltip(String.format(RANGE_TOOLTIP, minValue.map(Object::toString).orElse(NEG_INFINITY),
					maxValue.map(Object::toString).orElse(POS_INFINITY)));

			control.tooltipProperty().unbind();
			control.setTooltip(rangeTooltip);
		}
	}
	
	private boolean isReadonly()
	{
		return readOnlyService.getReadOnlyProperty(propertyValue).getValue();
	}


	protected void installLabelSlider(Label label)
	{
		// The cursor follows the read-only state: a resize arrow when the value is editable and
		// the default cursor when it is read-only.
		label.cursorProperty()
				.bind(Bindings.when(readOnlyService.getReadOnlyProperty(propertyValue)).then(Cursor.DEFAULT).otherwise(Cursor.H_RESIZE));

		installRangeTooltip(label);

		label.setOnMousePressed(this::mousePressed);

		label.setOnMouseDragged(this::mouseDragged);

		label.setOnMouseReleased(this::mouseReleased);
	}


	/**
	 * Starts a drag gesture by recording the press x position and the current value on the label.
	 * A new scene filter is added on each press, and it removes itself after handling one release.
	 */
	protected void mousePressed(MouseEvent mouseEvent)
	{
		if (isReadonly())
		{
			return;
		}

		dragMonitorService.reset();

		setDragPosition(mouseEvent, mouseEvent.getSceneX());
		setDragValue(mouseEvent, getFloatValue());
		mouseEvent.consume();

		// also end the drag when the mouse button is released anywhere in the scene
		hbox.getScene().addEventFilter(MouseEvent.MOUSE_RELEASED, new SceneMouseReleasedHandler());
	}

	/**
	 * The border colour is read once and both transitions are built once and reused. If the border
	 * has no Color stroke, no fade is played.
	 */
	protected void indicateValueChangeFadeIn()
	{
		if (originalBorderColor == null)
		{
			originalBorderColor = getBorderColor();
		}

		if (fadeInTransition == null)
		{
			if (originalBorderColor.isPresent())
			{
				fadeInTransition = new BorderColorTransition(Duration.millis(400), hbox, originalBorderColor.get(),
						VALUE_APPLY_BORDER_COLOR);
			}
			else
			{
				return;
			}
		}

		fadeInTransition.playFromStart();
	}

	/**
	 * Relies on originalBorderColor having been read by indicateValueChangeFadeIn, which
	 * mouseDragged calls when it starts a drag.
	 */
	protected void indicateValueChangeFadeOut()
	{
		if (fadeOutTransition == null)
		{
			if (originalBorderColor.isPresent())
			{
				fadeOutTransition = new BorderColorTransition(Duration.millis(400), hbox, VALUE_APPLY_BORDER_COLOR,
						originalBorderColor.get());
			}
			else
			{
				return;
			}
		}

		fadeOutTransition.playFromStart();
	}

	/**
	 * Only the top side of the first border stroke is read, and only when that paint is a plain
	 * Color.
	 */
	protected Optional<Color> getBorderColor()
	{
		if ( hbox.getBorder()!= null && !hbox.getBorder().getStrokes().isEmpty() ) {

			final BorderStroke originalStroke = hbox.getBorder().getStrokes().get(0);

			final Paint topStroke = originalStroke.getTopStroke();
			if (!(topStroke instanceof Color))
			{
				return Optional.empty();
			}

			return Optional.of(((Color) topStroke));
			
		}
		return Optional.empty();
	}

	/**
	 * The fade-out and finish only run while the property is marked as dragged, so a press and
	 * release with no movement only consumes the event.
	 */
	protected void mouseReleased(MouseEvent mouseEvent)
	{
		if (isReadonly())
		{
			return;
		}

		if (dragMonitorService.isDragged(propertyValue))
		{
			indicateValueChangeFadeOut();
			dragMonitorService.finish(propertyValue);
		}

		mouseEvent.consume();
	}

	/**
	 * Example: with a stored x of 100, a current x of 130 and a deltaFactor of 10, the value delta
	 * is 3.0. A stored value of 2.0 becomes 5.0 and is then clamped or wrapped to the bounds.
	 */
	protected void mouseDragged(MouseEvent mouseEvent)
	{
		if (isReadonly())
		{
			return;
		}

		// The first drag event marks the property as dragged and starts the fade-in; later events
		// only update the value.
		if (!dragMonitorService.isDragged(propertyValue))
		{
			dragMonitorService.start(propertyValue);
			indicateValueChangeFadeIn();
		}

		double currentPosition = mouseEvent.getSceneX();
		double previousPosition = getDragPosition(mouseEvent, currentPosition);
		double positionDelta = currentPosition - previousPosition;
		float currentValue = getDragValue(mouseEvent, this::getFloatValue);
		float valueDelta = getValueDelta(positionDelta);
		Float newValue = setFloatValue(currentValue + valueDelta);

		// The stored value is replaced only when setFloatValue succeeded. Each later step then
		// continues from the bounded float rather than from the formatted text, and after a
		// failure it continues from the previous value.
		setDragPosition(mouseEvent, currentPosition);
		if (newValue != null)
		{
			setDragValue(mouseEvent, newValue);
		}

		mouseEvent.consume();
	}

	/**
	 * Method calculates value delta for mouse drag by dividing the pixel distance by the delta factor.
	 * 
	 * @param positionDelta
	 *            pixel distance of the drag
	 * @return value increment
	 */
	protected float getValueDelta(double positionDelta)
	{
		return ((float) positionDelta) / deltaFactor;
	}

	/**
	 * Falls back to the supplier when no value is stored or the stored value is not a Float.
	 */
	protected float getDragValue(MouseEvent mouseEvent, Supplier<Float> defaultValue)
	{
		Object value = ((Label) mouseEvent.getSource()).getProperties().get(PROP_DRAG_VALUE);
		if (value instanceof Float)
		{
			return (Float) value;
		}

		return defaultValue.get();
	}

	protected void setDragValue(MouseEvent mouseEvent, Number value)
	{
		((Label) mouseEvent.getSource()).getProperties().put(PROP_DRAG_VALUE, value.floatValue());
	}

	/**
	 * When no position has been stored yet, the default is returned, which makes the delta zero.
	 */
	protected double getDragPosition(MouseEvent mouseEvent, double defaultValue)
	{
		return (Double) ((Label) mouseEvent.getSource()).getProperties().getOrDefault(PROP_DRAG_POSITION, defaultValue);
	}

	protected void setDragPosition(MouseEvent mouseEvent, Double position)
	{
		((Label) mouseEvent.getSource()).getProperties().put(PROP_DRAG_POSITION, position);
	}

	/**
	 * Parses the field's current text through widgetToModel. Any exception, such as unparsable
	 * text, is logged and the result is 0.
	 */
	protected float getFloatValue()
	{
		try
		{
			return getWidgetToModel().apply(super.getCurrentValue()).floatValue();
		}
		catch (Exception ex)
		{
			logger.error("Error encountered during drag value setting.", ex);
		}

		return 0f;
	}

	/**
	 * Returns the bounded value, or null if formatting or applying it throws. The text is written
	 * only when it differs from the current text, so drag steps that round to the same text
	 * produce no update.
	 */
	protected Float setFloatValue(Float number)
	{
		try
		{
			Float newFloatValue = getNewValue(number);
			String newTextValue = getModelToWidget().apply(newFloatValue);
			if (!Objects.equals(getCurrentValue(), newTextValue))
			{
				setNewValue(newTextValue);
			}
			return newFloatValue;
		}
		catch (Exception ex)
		{
			logger.error("Error encountered during drag value setting.", ex);
		}

		return null;
	}

	protected Float getNewValue(Number number)
	{
		switch (valueSliding)
		{
		case WRAP:
			return getWrappedValue(number);
		case CLAMP:
			return getClampedValue(number);
		default:
			return number.floatValue();
		}

	}

	/**
	 * Example with min 0 and max 5: 7 becomes min(5, 7) = 5 and then max(0, 5) = 5, while -2
	 * becomes min(5, -2) = -2 and then max(0, -2) = 0. A missing bound leaves that side open.
	 */
	protected Float getClampedValue(Number number)
	{
		float floatValue = number.floatValue();
		float maxBound = maxValue.map(max -> Math.min(max.floatValue(), floatValue)).orElse(floatValue);
		float minMaxBound = minValue.map(min -> Math.max(min.floatValue(), maxBound)).orElse(maxBound);
		return minMaxBound;
	}


	/**
	 * While a drag is in progress, the per-step applied indication is skipped, and the drag fades
	 * mark the change instead.
	 */
	@Override
	protected void indicateValueApplied()
	{
		if (dragMonitorService.isDragged(propertyValue))
		{
			return;
		}

		super.indicateValueApplied();
	}


	/**
	 * The value jumps to the opposite bound rather than wrapping by the overshoot: with min 0 and
	 * max 10, 10.5 becomes 0 and -0.1 becomes 10. Without both bounds, it falls back to clamping.
	 */
	protected Float getWrappedValue(Number number)
	{
		if (maxValue.isPresent() && minValue.isPresent())
		{
			float floatValue = number.floatValue();

			if (floatValue > maxValue.get())
			{
				return minValue.get();
			}
			else if (floatValue < minValue.get())
			{
				return maxValue.get();
			}
			return floatValue;
		}
		return getClampedValue(number);
	}


	/**
	 * Lets the drag end when the button is released anywhere in the scene. It unregisters itself
	 * after forwarding one release to mouseReleased.
	 */
	protected class SceneMouseReleasedHandler implements EventHandler<MouseEvent> {

		@Override
		public void handle(MouseEvent event) {						
			mouseReleased(event);
			hbox.getScene().removeEventFilter(MouseEvent.MOUSE_RELEASED, this);
		}		
	}
}
