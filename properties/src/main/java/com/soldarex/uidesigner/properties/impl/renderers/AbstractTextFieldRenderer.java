/*
 * Renders one property as a text field inside an HBox and keeps it in step with the selected model
 * nodes through a BindingService binding. Subclasses supply only the two string conversions and a
 * style class. renderTextField links the field to a shared string property and to a flag that
 * shows a dash for an indeterminate value. Edits flow from the field into that property. The inner
 * trigger commits them on Enter, or on focus loss if the user typed; otherwise it cancels the
 * edit, and a valid commit flashes the box border.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.properties.control.StatusPopupDecorator;
import com.soldarex.uidesigner.properties.impl.animation.BorderColorTransition;
import com.soldarex.uidesigner.properties.layout.FXGridCell;
import com.soldarex.uidesigner.properties.layout.FXGridDescription;
import com.soldarex.uidesigner.properties.layout.FXGridDescriptionFactory;
import com.soldarex.uidesigner.properties.util.EnterOrFocusOutObservable;
import com.soldarex.uidesigner.properties.viewmodel.impl.renderers.VMControlRenderer;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import javafx.animation.PauseTransition;
import javafx.animation.SequentialTransition;
import javafx.animation.Transition;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.scene.Node;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.HBox;
import javafx.scene.paint.Color;
import javafx.util.Duration;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.fx.core.observable.FXObservableUtil;
import org.eclipse.fx.ui.controls.form.NodeDecorator;

public abstract class AbstractTextFieldRenderer<T> extends FXRenderer {
	///////////////////////////////
	// Variables
	///////////////////////////////
	private BindingService bindingService;
	/**
	 * Created by renderTextField; the helper methods below read these fields, so they need that
	 * call to have run first.
	 */
	private TextField text;
	private HBox box;
	private TextBindingTrigger bindingTrigger;
	/**
	 * String shared by the field and the binding: user edits are written here, and model values
	 * arrive here for display.
	 */
	private Property<String> controlValue;
	/**
	 * Set through the binding's callback; while true, an unfocused field shows
	 * INDETERMINATE_VALUE_CHAR in place of a value.
	 */
	private BooleanProperty indeterminateValue;
	

	/**
	 * Text equal to this dash is not committed while the value is indeterminate.
	 */
	public static final String INDETERMINATE_VALUE_CHAR = "\u2014";
	public static final String EMPTY_CHAR = "";
	protected static final Color VALUE_APPLY_BORDER_COLOR = Color.rgb(0x49, 0xc4,	0xdb);

	/**
	 * Follows whether the binding status is ok; a commit reads it to decide whether to play the
	 * applied animation.
	 */
	protected boolean validInput = true;
	protected static final int VALUE_APPLY_ANIMATION_DURATION = 1200;
	protected Transition valueAppliedTransition;


	@Inject
	public AbstractTextFieldRenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
			IPropertyValue propertyValue, BindingService bindingService, ReadOnlyService readOnlyService, ProblemsService problemsService) {
		super(modelNodes, propertyValue, readOnlyService, problemsService);
		this.bindingService = bindingService;
	}

	@Override
	public Node doRender(FXGridCell cell, Node parent) {
		return renderValue(propertyValue);
	}

	protected Node renderValue(IPropertyValue propertyNode) {
		Function<T, String> sourceToTarget = getModelToWidget();
		Function<String, T> targetToSource = getWidgetToModel();

		Node textField = renderTextField(propertyNode, sourceToTarget, targetToSource, getStyleClass());
		return textField;
	}

	protected abstract Function<String, T> getWidgetToModel();

	protected abstract Function<T, String> getModelToWidget();

	protected abstract String getStyleClass();

	///////////////////////////////
	// Helper Methods
	///////////////////////////////

	protected HBox renderTextField(IPropertyValue propertyValue, Function<T, String> modelToWidget,
			Function<String, T> widgetToModel, String styleClass) {
		// Each call replaces box, text and the trigger, so the helpers act on the field from the
		// latest call.
		this.box = new HBox();
		this.text = new TextField();

		// apply pseudo class to customize text field appearance
		FXObservableUtil.onChange(text.editableProperty(),
				v -> this.box.pseudoClassStateChanged(VMControlRenderer.CONTROL_READONLY, !v));

		this.bindingTrigger = new TextBindingTrigger();
		controlValue = new SimpleStringProperty(this, "controlValue");
		indeterminateValue = new SimpleBooleanProperty(this, "indeterminateValue", false);

		// Lets the reset path below push the model value into the field even while it has focus.
		AtomicBoolean isResetting = new AtomicBoolean(false);

		// While the field is focused, incoming model values are ignored so typing is not
		// overwritten, except during a reset.
		ChangeListener<Object> modelToControlListener = (obs, old, newV) -> {
			if (!text.isFocused() || isResetting.get()) {

				if (indeterminateValue.getValue()) {
					// show indeterminate char for indeterminate value
					text.setText(text.isFocused() ? null : INDETERMINATE_VALUE_CHAR);
				} else {
					text.setText(controlValue.getValue());
				}
				// The text now matches the model, so clearing the flag keeps a later focus loss
				// from committing it back.
				bindingTrigger.setUserChange(false);
			}
		};

		controlValue.addListener(modelToControlListener);
		indeterminateValue.addListener(modelToControlListener);

		text.textProperty().addListener((obs, old, newV) -> {

			// If it's indeterminate and still showing the indeterminate char show do nothing.
			// Save some trips to the model without editing.
			if (indeterminateValue.get() && (null==newV || INDETERMINATE_VALUE_CHAR.equals(newV))) {
				// don't try to commit - do nothing
				return;
			}
			if (!Objects.equals(controlValue.getValue(),newV)) {
				// set the flag on binding trigger
				// that it was user change - since control listener
				// is cleared AFTER the text field gets cleared on error!
				bindingTrigger.setUserChange(true);
				controlValue.setValue(newV);
			}
		});

		// The callback copies the binding's indeterminate state into indeterminateValue, which
		// refreshes the field through the listener above when it changes.
		BindingService.Binding binding = bindingService.bind(modelNodes, propertyValue, controlValue,
				value -> {
					indeterminateValue
					 .setValue(value);
				}, widgetToModel, modelToWidget, bindingTrigger);
		
		// trigger binding canceling on control listener reset
		bindingTrigger.setCancelBinding(() -> {
			binding.cancelEditing();
		});
		// don't null the binding!
		disposeLater(binding);

		binding.getStatus().addListener((obs,oldStatus,newStatus) -> {
			validInput = newStatus.isOk();
		});
		
		// When cancelEditing falls back to false, the listener is run by hand with isResetting
		// set, so the field shows the model value again even while focused; finally clears the
		// flag even if that throws.
		disposeLater(FXObservableUtil.onChange(binding.getCancelEditing(), isCanceling -> {
			if (!isCanceling) {
				// reset - make the control listener to fire!
				isResetting.set(true);
				try {
					modelToControlListener.changed(controlValue, null, null);
				} finally {
					isResetting.set(false);				
				}	
			}
		}));

		
		text.addEventHandler(KeyEvent.KEY_PRESSED, evt -> {
			if (evt.getCode() == KeyCode.ESCAPE) {
				binding.cancelEditing();
			}
		});
		
		text.focusedProperty().addListener((obs, oldFocus, hasFocus) -> {
			if (hasFocus) {
				// on focus show the actual value to edit
				if ( INDETERMINATE_VALUE_CHAR.equals(text.getText())) {
					text.setText(null);
				}
			} else {
				// if text empty then show indeterminate char
				if ((text.getText() == null || text.getText().isEmpty()) && indeterminateValue.getValue()) {
					text.setText(INDETERMINATE_VALUE_CHAR);
				}
				binding.cancelEditing();
			}
		});

		// if status is not ok apply the style
		NodeDecorator.apply(this.text, binding.getStatus());
		// use the status feedback to show error in tooltip
		disposeLater(StatusPopupDecorator.apply(this.text, binding.getStatus()));
		
		disposeLater(FXObservableUtil.onChange(text.editableProperty(), newVal -> {
			setReadOnlyPseudoClass(box, !newVal);
		}));
		// Editable only while the read-only property is false; the listener above moves the box's
		// pseudo class on each change.
		text.editableProperty().bind(getReadOnlyProperty().not());
		initializeProblemBindings(text);

		this.box.getChildren().add(this.text);
		this.box.getStyleClass().add(styleClass);
		return this.box;
	}

	protected Property<Boolean> getIndeterminateValue() {
		return indeterminateValue;
	}

	/**
	 * An indeterminate field still showing the dash or nothing is left alone, so the mixed value
	 * is not overwritten with it.
	 */
	protected void forceControlToModel() {
		String currentValue = text.getText();
		if (indeterminateValue.get()
				&& (INDETERMINATE_VALUE_CHAR.equals(currentValue) || null==currentValue)) {
			// do nothing
			return;		
		}
		controlValue.setValue(currentValue);
	}
	
	/**
	 * Both null text and the dash give null; an empty string is returned as it is.
	 */
	protected String getCurrentValue() {
		String rawValue = text.getText();
		if (null==rawValue || INDETERMINATE_VALUE_CHAR.equals(rawValue)) {
			return null;
		}
		return rawValue;
	}
	
	protected void setNewValue(String newValue) {
		text.setText(newValue);
		bindingTrigger.trigger(true);
	}

	@Override
	public FXGridDescription getGridDescription() {
	    return FXGridDescriptionFactory.INSTANCE.createSimpleGrid(1, 1, this);
	}

	/**
	 * Should be called after a valid user action is performed.
	 */
	protected void indicateValueApplied() {
		// With no border strokes it returns without building anything, so a later call tries
		// again.
		if (this.valueAppliedTransition == null) {
			// initialize container border added style if needed
			if (box.getBorder() == null || box.getBorder().getStrokes().isEmpty()) {
				return;
			}

			// The first stroke's top paint must be a Color for the casts. The 1200 ms total splits
			// into three 400 ms phases: fade to the highlight colour, hold, and fade back.
			BorderStroke originalStroke = box.getBorder().getStrokes().get(0);
			BorderColorTransition t0 = new BorderColorTransition(Duration.millis(VALUE_APPLY_ANIMATION_DURATION / 3),
					box, (Color) originalStroke.getTopStroke(), VALUE_APPLY_BORDER_COLOR);
			PauseTransition p0 = new PauseTransition(Duration.millis(VALUE_APPLY_ANIMATION_DURATION / 3));
			BorderColorTransition t1 = new BorderColorTransition(Duration.millis(VALUE_APPLY_ANIMATION_DURATION / 3),
					box, VALUE_APPLY_BORDER_COLOR, (Color) originalStroke.getTopStroke());
			this.valueAppliedTransition = new SequentialTransition(t0, p0, t1);
		}

		this.valueAppliedTransition.playFromStart();
	}

	/**
	 * Enter and focus loss arrive here from the base class; userChange records whether the text
	 * was edited since the last model update.
	 */
	private class TextBindingTrigger extends EnterOrFocusOutObservable {

		private boolean userChange;
		private Runnable cancelBinding;

		public TextBindingTrigger() {
			super(text);
		}

		public void setUserChange(boolean userChange) {
			this.userChange = userChange;
		}

		@Override
		protected void enterPressed() {
			trigger(true);
		}

		@Override
		protected void focusLost() {
			trigger(false);
		}

		/**
		 * Trigger the observable change with override
		 * 
		 * @param force
		 *            - if true the same as enter is pressed
		 */
		public void trigger(boolean force) {
			// Example: tabbing out of an untouched field calls trigger(false) with userChange
			// false, so editing is cancelled rather than committed; Enter or a typed change
			// commits.
			if (!force && !userChange) {
				// reset on no force
				reset();
			} else {
				userChange = false;
				// apply value from control to model in case as there were no value
				// listener notice or recording control changes
				forceControlToModel();
				// Read after the text has been pushed into controlValue but before super.trigger()
				// commits it.
				boolean indicateValueApplied = validInput;
				super.trigger(); // trigger the commit
				if (indicateValueApplied) {
					indicateValueApplied();
				} 
			}
		}

		public void setCancelBinding(Runnable cancleBinding) {
			this.cancelBinding = cancleBinding;
		}

		private void reset() {
			if (cancelBinding != null) {
				cancelBinding.run();
			}
		}
	}

}
