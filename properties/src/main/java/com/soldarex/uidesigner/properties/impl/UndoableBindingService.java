/*
 * Binds an editor control property to the same property on one or more model nodes. The nodes are
 * combined in a MultipleValue or MultipleListValue that is given the undo context and the
 * operation history. For single values, the control is bound both ways to a temporary value, and
 * edits are converted and validated there. They reach the model only when the trigger observable
 * fires and the control has really changed. Per-node listeners are registered in cleanupActions,
 * so cleanup() disposes any binding that was not disposed earlier. Undo and redo events reset the
 * control from the model.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.ClientNotificationService;
import com.soldarex.uidesigner.properties.ValidationService;
import com.soldarex.uidesigner.properties.Validator;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.operations.ModelBoundListProperty;
import com.soldarex.uidesigner.rcp.document.properties.ListObjectProperty;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import javafx.beans.binding.Bindings;
import javafx.beans.property.ListProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.Property;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleListProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;

import javax.annotation.PreDestroy;
import javax.inject.Inject;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.fx.core.Status;
import org.eclipse.fx.core.Subscription;
import org.eclipse.fx.core.bindings.FXBindings;
import org.eclipse.fx.core.log.Log;
import org.eclipse.fx.core.log.Logger;

/**
 * Works with multiple model values and supports undo/redo.
 *
 */
public class UndoableBindingService implements BindingService {

	private ValidationService validationService;
	/**
	 * Subscriptions still waiting to be disposed. disposeLater adds them and removes each one when
	 * it is disposed early, and cleanup() disposes whatever is left.
	 */
	private final Set<Subscription> cleanupActions = new HashSet<>();
	private IOperationHistory operationHistory;
	private IUndoContext undoContext;
	private Logger logger;
	private IEclipseContext context;
	/**
	 * Told about every successful commit made by the trigger listener in the private bind.
	 */
	ClientNotificationService clientNotificationService;

	@Inject
	public void setValidationService(ValidationService validationService) {
		this.validationService = validationService;
	}

	@Inject
	public void setClientNotificationService(ClientNotificationService notificationService) {
		clientNotificationService = notificationService;
	}

	@Inject
	public void setUndoContext(IUndoContext undoContext) {
		this.undoContext = undoContext;
	}

	@Inject
	public void setLogger(@Log Logger logger) {
		this.logger = logger;
	}

	@Inject
	public void setContext(IEclipseContext context) {
		this.context = context;
	}

	@Inject
	public void setOperationHistory(IOperationHistory operationHistory) {
		this.operationHistory = operationHistory;
	}

	/**
	 * Binds the control and the model property both ways through the converters. Conversion or
	 * validation failures appear as a non-OK status, which is rewritten through getStatus into a
	 * readable message. The initial status value is taken as it is, and only later changes go
	 * through getStatus.
	 */
	private <CONTROLTYPE, MODELTYPE> BindingImpl bind(Property<MODELTYPE> modelProperty,
			Property<CONTROLTYPE> controlProperty, Function<CONTROLTYPE, MODELTYPE> controlToModel, Function<MODELTYPE, CONTROLTYPE> modelToControl) {
		FXBindings.StatusBinding statusBinding = FXBindings.bindBidirectional(controlProperty, modelProperty, controlToModel, modelToControl);
		ReadOnlyObjectWrapper<Status> result = new ReadOnlyObjectWrapper<>(statusBinding.getValue());
		statusBinding.addListener((obs, oldValue, newValue) -> {
			result.set(getStatus(newValue));
		});
		return new BindingImpl(result.getReadOnlyProperty());
	}

	/**
	 * Resolves the id path once, bridges each node's property, and combines them into one
	 * MultipleValue that receives the undo context and history. The per-node listener removals are
	 * registered through disposeLater, so cleanup() can still run them.
	 */
	private <MODELTYPE> SubscriptionAndResult<MultipleValue<MODELTYPE>> createModelProperty(List<IModelNode> modelNodes, IPropertyValue propertyValue) {
		List<String> idPath = propertyValue.getNodeTypeProperty().getIdPath();
		List<SubscriptionAndResult<Property<MODELTYPE>>> allModelPropertiesAndSubscriptions = modelNodes.stream()
				.map(node -> this.<MODELTYPE>createModelProperty(node, idPath))
				.collect(Collectors.toList());

		List<Property<MODELTYPE>> allModelProperties = allModelPropertiesAndSubscriptions.stream().map(SubscriptionAndResult::getResult).collect(Collectors.toList());
		MultipleValue<MODELTYPE> multipleValue = new MultipleValue<>(allModelProperties, undoContext, operationHistory);
		return SubscriptionAndResult.create(disposeLater(allModelPropertiesAndSubscriptions), multipleValue);
	}

	@SuppressWarnings("unchecked")
	private <MODELTYPE> SubscriptionAndResult<Property<MODELTYPE>> createModelProperty(IModelNode modelNode, List<String> idPath) {
		// Looks up the matching property on this particular node by the shared id path.
		IPropertyValue nodePropertyValue = PropertyUtils.getPropertyValueByIdPath(modelNode, idPath);
		ObjectProperty<Object> objectProperty = nodePropertyValue.getObjectProperty();
		/*
		 * This intermediate holds the current value for the pair modelProperty <--> objectProperty. This way the
		 * bindings and side-effects work.
		 */
		Property<MODELTYPE> modelProperty = new SimpleObjectProperty<>((MODELTYPE) objectProperty.getValue());
		// Writes to the model only when the value differs. The echo that modelListener sends back
		// into modelProperty therefore stops here instead of setting objectProperty again.
		modelProperty.addListener((obs, oldValue, newValue) -> {
			if (Objects.equals(newValue, objectProperty.get())) {
				return;
			}
			objectProperty.set(newValue);
		});
		@SuppressWarnings("unchecked")
		ChangeListener<Object> modelListener = (obs, oldValue, newValue) -> modelProperty.setValue((MODELTYPE) newValue);
		objectProperty.addListener(modelListener);
		// Disposing removes only the listener that was added to the node's property.
		return SubscriptionAndResult.create(() -> objectProperty.removeListener(modelListener), modelProperty);
	}

	/**
	 * A non-OK status keeps its state, code and throwable, but its message is replaced. A
	 * NumberFormatException becomes a fixed hint. A ValidationException becomes its messages
	 * joined by newlines, so ["too big", "must be even"] gives "too big\nmust be even". Any other
	 * status keeps its own message.
	 */
	private Status getStatus(Status rawStatus) {
		if (rawStatus.isOk()) {
			return rawStatus;
		}
		Throwable throwable = rawStatus.getThrowable();
		String message;
		if (throwable != null) {
			if (throwable instanceof NumberFormatException) {
				message = "The value should be a number";
			} else if (throwable instanceof ValidationException) {
				String sep = "\n";
				message = ((ValidationException) throwable).getErrorMessages().stream()
					.collect(Collectors.joining("\n"))
					.toString();
			} else {
				message = rawStatus.getMessage();
			}
		} else {
			message = rawStatus.getMessage();
		}
		return Status.status(rawStatus.getState(), rawStatus.getCode(), message, throwable);
	}

	private <CONTROLTYPE, MODELTYPE> Function<CONTROLTYPE, MODELTYPE> withValidation(Function<CONTROLTYPE, MODELTYPE> preValidationConverter,
			List<IModelNode> modelNodes, IPropertyValue propertyValue) {
		// Validators are fetched once, when the binding is built, and are not fetched again for
		// each edit.
		List<Validator> validators = validationService.getValidators(context, modelNodes, propertyValue);
		if (validators == null || validators.isEmpty()) {
			return preValidationConverter;
		}
		// Converts first and then validates the converted model value. Any error message raises
		// ValidationException, which turns the binding status non-OK so the model value is not
		// committed.
		return s -> {
			MODELTYPE result = preValidationConverter.apply(s);
			List<String> errors = Validator.validate(validators, modelNodes, propertyValue, result);
			if (errors.isEmpty()) {
				return result;
			}
			throw new ValidationException(errors);
		};
	}

	@Override
	public <CONTROLTYPE, MODELTYPE> Binding bind(List<IModelNode> modelNodes,
			IPropertyValue propertyValue, Property<CONTROLTYPE> controlProperty,
			Consumer<Boolean> indeterminateProperty,
			Function<CONTROLTYPE, MODELTYPE> controlToModel, Function<MODELTYPE, CONTROLTYPE> modelToControl,
			ObservableValue<?> bindingTrigger) {

		// A null element in the id path cannot be resolved on the nodes. A binding with a fixed
		// "Invalid binding" error status and no-op dispose and cancel is returned instead.
		if (propertyValue.getNodeTypeProperty().getIdPath().contains(null)) {
			return new Binding() {

				@Override
				public void dispose() {
				}

				@Override
				public void cancelEditing() {
				}

				@Override
				public ObservableValue<Status> getStatus() {
					return Bindings.createObjectBinding(() -> Status.status(Status.State.ERROR, 1, "Invalid binding", null));
				}
			};
		}
		@SuppressWarnings("unchecked")
		Function<CONTROLTYPE, MODELTYPE> validatedControlToModel = withValidation(controlToModel, modelNodes, propertyValue);
		SubscriptionAndResult<MultipleValue<MODELTYPE>> subscription = createModelProperty(modelNodes, propertyValue);
		MultipleValue<MODELTYPE> multipleValue = subscription.getResult();

		// Indeterminate means the selected nodes hold different values. The listener reports only
		// changes, so the current state is pushed once right after.
		multipleValue.indeterminateProperty().addListener((obs, oldValue, newValue) -> {
			indeterminateProperty.accept(newValue);
		});
		indeterminateProperty.accept(multipleValue.isIndeterminate());

		// This constructor chains disposal of the per-node listeners after the inner listener
		// removals and hooks the undo/redo reset.
		return new BindingImpl(subscription, bind(modelNodes, propertyValue, multipleValue, controlProperty, validatedControlToModel, modelToControl, bindingTrigger));
	}

	/**
	 * Disposes every subscription that is still registered. A failure in one is logged so the rest
	 * still run.
	 */
	@PreDestroy
	public void cleanup() {
		cleanupActions.forEach(subscription -> {
			try {
				subscription.dispose();
			} catch (Exception ex) {
				logger.error("Error during clean up actions", ex);
			}
		});
		cleanupActions.clear();
	}
	/**
	 * Data flows from the control to temporaryModelValue through converters and validation. Each
	 * trigger change then copies the temporary value into the combined model value, but only when
	 * the user edited the control and the status is OK. After that, onCancel rewrites the control
	 * from the model.
	 */
	private <CONTROLTYPE, MODELTYPE> BindingImpl bind(List<IModelNode> modelNodes, IPropertyValue propertyValue, MultipleValue<MODELTYPE> multipleModelProperty, Property<CONTROLTYPE> controlProperty,
			Function<CONTROLTYPE, MODELTYPE> controlToModel, Function<MODELTYPE, CONTROLTYPE> modelToControl, ObservableValue<?> bindingTrigger) {
		AtomicBoolean controlHasChanged = new AtomicBoolean(false);
		// Without a separate trigger, the control's own changes commit, so each edit is written at
		// once.
		if (bindingTrigger == null) {
			bindingTrigger = controlProperty;
		}
		// Resets the control to the converted model value and drops any pending edit. It is used
		// after a commit, by cancelEditing and on undo or redo.
		TrackedRunnable onCancel = TrackedRunnable.create(() -> {
			controlProperty.setValue(modelToControl.apply(multipleModelProperty.getValue()));
			controlHasChanged.set(false);
		});
		Property<MODELTYPE> temporaryModelValue = new SimpleObjectProperty<>(multipleModelProperty.getValue());
		// Fires on changes to both the value and the indeterminate flag. When the nodes agree, the
		// combined value is copied into the temporary value, which the binding pushes into the
		// control. That push sets controlHasChanged through controlListener, so the flag is
		// cleared afterwards to avoid treating model updates as user edits.
		ChangeListener<Object> mulipleValueListener = (obs, oldValue, newValue) -> {
			if (!multipleModelProperty.isIndeterminate()) {
				temporaryModelValue.getValue();
				temporaryModelValue.setValue(multipleModelProperty.getValue());
			}
			controlHasChanged.set(false);
		};
		multipleModelProperty.indeterminateProperty().addListener(mulipleValueListener);
		multipleModelProperty.addListener(mulipleValueListener);
		BindingImpl modelBinding = bind(temporaryModelValue, controlProperty, controlToModel, modelToControl);

		ChangeListener<CONTROLTYPE> controlListener = (obs,old,newV) -> {
			// deepEquals keeps arrays with equal contents from counting as edits.
			if(!Objects.deepEquals(old, newV)) {
				controlHasChanged.set(true);
			}
		};
		controlProperty.addListener(controlListener);

		// Committing and resyncing change the control. When the control is also the trigger, that
		// would re-enter the trigger listener.
		AtomicBoolean inUpdate = new AtomicBoolean(false);

		ObservableValue<?> trigger = bindingTrigger;
		ChangeListener<Object> triggerListener = (obs, oldValue, newValue) -> {
			// Ignore re-entrant events while an update is in progress.
			if (inUpdate.getAndSet(true)) {
				return;
			}
			try {
				// A failed conversion or validation leaves the model untouched.
				if (controlHasChanged.get() && modelBinding.getStatus().getValue().isOk()) {
					MODELTYPE newModelValue = temporaryModelValue.getValue();
					multipleModelProperty.setValue(newModelValue);
				}

				// resync the control with the current model value
				if (modelBinding.getStatus().getValue().isOk()) {
					onCancel.run();

					clientNotificationService.publishNotification( modelNodes, propertyValue, oldValue, newValue );
				}
			} finally {
				inUpdate.set(false);
			}
		};
		trigger.addListener(triggerListener);
		// Stored on modelBinding so that the outer BindingImpl constructors carry these removals
		// along.
		modelBinding.subscription = () -> {
			multipleModelProperty.indeterminateProperty().removeListener(mulipleValueListener);
			multipleModelProperty.removeListener(mulipleValueListener);
			controlProperty.removeListener(controlListener);
			trigger.removeListener(triggerListener);
		};
		return new BindingImpl(modelBinding, onCancel);
	}

	/**
	 * Each node's list is wrapped in a ModelBoundListProperty, and the wrappers are combined in a
	 * MultipleListValue. The control's contents are bound both ways to a temporary list. Model
	 * changes overwrite the temporary list, and each trigger change writes it back to the model
	 * with setAll. Without a trigger, the control list itself is the trigger.
	 */
	@Override
	public Subscription bindList(List<IModelNode> modelNodes, IPropertyValue listPropertyValue,
			ListProperty<ListItem> controlListProperty, Consumer<Boolean> indeterminateProperty,
			ObservableValue<?> bindingTrigger) {

		Object o = bindingTrigger;

		ObjectProperty<Object> objectProperty = listPropertyValue.getObjectProperty();
		if (objectProperty == null) {
			// Only the given property value is checked here, while each node's own property value
			// is resolved later in bindList(IModelNode, ...).
			throw new IllegalArgumentException("Missing object property for property value: " + listPropertyValue.getNodeTypeProperty().getIdPath());
		}
		if (!((Object) objectProperty instanceof ListObjectProperty)) {
			throw new IllegalArgumentException("Invalid object property. Expected ListObjectProperty, got " + objectProperty.getClass().getSimpleName());
		}

		List<SubscriptionAndResult<ModelBoundListProperty>> allListBindings = modelNodes.stream()
			.map(node -> bindList(node, listPropertyValue))
			.collect(Collectors.toList());
		List<ModelBoundListProperty> allBoundLists = allListBindings.stream().map(SubscriptionAndResult::getResult).collect(Collectors.toList());
		MultipleListValue multipleListValue = new MultipleListValue(allBoundLists, undoContext, operationHistory);

		multipleListValue.indeterminateProperty().addListener((obs, oldValue, newValue) -> {
			indeterminateProperty.accept(newValue);
		});
		indeterminateProperty.accept(multipleListValue.indeterminateProperty().get());

		ListProperty<ListItem> tmpListProperty = new SimpleListProperty<>(this, "temporaryListProperty", FXCollections.observableArrayList());

		if (o == null) {
			o = controlListProperty;
		}

		ObservableValue<?> trigger = (ObservableValue<?>) o;
		ChangeListener<Object> triggerListener = (obs, old, newV) -> {
			multipleListValue.setAll(tmpListProperty);
		};
		trigger.addListener(triggerListener);

		// Any change to the combined list replaces the temporary contents, and through the content
		// binding it also replaces the control contents.
		multipleListValue.addListener((ListChangeListener<ListItem>) change -> {
			tmpListProperty.setAll(multipleListValue);
		});

		// bindContentBidirectional first copies the second list into the first. The temporary list
		// is filled beforehand so the control starts with the model contents.
		tmpListProperty.setAll(multipleListValue);
		Bindings.bindContentBidirectional(controlListProperty, tmpListProperty);

		Subscription listBindings = disposeLater(allListBindings);
		// Disposing removes the trigger, unbinds the contents and disposes the per-node lists,
		// which is done at most once through disposeLater.
		return () -> {
			trigger.removeListener(triggerListener);
			Bindings.unbindContentBidirectional(controlListProperty, tmpListProperty);
			listBindings.dispose();
		};
	}

	private SubscriptionAndResult<ModelBoundListProperty> bindList(IModelNode modelNode, IPropertyValue propertyValue) {
		// Resolves the node's own property value by the id path of the given one.
		IPropertyValue myPropertyValue = PropertyUtils.getPropertyValueByIdPath(modelNode, propertyValue.getNodeTypeProperty().getIdPath());
		ModelBoundListProperty resultListProperty = new ModelBoundListProperty(modelNode, myPropertyValue);
		return SubscriptionAndResult.create(() -> resultListProperty.dispose(), resultListProperty);
	}

	/**
	 * Registers the subscription for disposal on cleanup; the returned subscription disposes it
	 * early and only once.
	 */
	private final Subscription disposeLater(Subscription subscription) {
		cleanupActions.add(subscription);
		return () -> {
			// remove returns true only the first time. A repeated dispose, or cleanup() after an
			// early dispose, therefore does not dispose twice.
			if (cleanupActions.remove(subscription)) {
				subscription.dispose();
			}
		};
	}

	private final Subscription disposeLater(Collection<? extends Subscription> subscriptions) {
		// Registers one subscription that disposes every element in iteration order.
		return disposeLater(() -> subscriptions.forEach(Subscription::dispose));
	}

	/**
	 * Binding handed to callers. The constructors build it in layers: the status only, then the
	 * status plus the listener removals and onCancel, and finally an outer layer that adds more
	 * disposal and the undo/redo listener.
	 */
	private class BindingImpl implements Binding {

		private ObservableValue<Status> statusBinding;
		private Subscription subscription;
		private TrackedRunnable onCancel;
		private IOperationHistoryListener operationHistoryListener;

		public BindingImpl(Subscription subscription, BindingImpl binding) {
			this.statusBinding = binding.statusBinding;
			this.onCancel = binding.onCancel;
			Subscription inner = binding.subscription;
			// The inner removals run first and the given subscription second. When there is no
			// inner one, only the given subscription is used.
			this.subscription = inner == null ? subscription : () -> {
				inner.dispose();
				subscription.dispose();
			};

			if (operationHistory != null) {
				if (operationHistoryListener == null) {
					// After an undo or redo, the model holds the restored value. Cancelling
					// editing rewrites the control from it and drops any pending edit.
					operationHistoryListener = event -> {
						if (event.getEventType() == OperationHistoryEvent.UNDONE || event.getEventType() == OperationHistoryEvent.REDONE) {
							cancelEditing();
						}
					};
				}
				operationHistory.addOperationHistoryListener(operationHistoryListener);
			}
		}

		public BindingImpl(ObservableValue<Status> statusBinding) {
			this.statusBinding = statusBinding;
		}

		public BindingImpl(BindingImpl binding, TrackedRunnable onCancel) {
			this.statusBinding = binding.statusBinding;
			this.subscription = binding.subscription;
			this.onCancel = onCancel;
		}

		/**
		 * Releases the subscription chain first and then detaches from the operation history.
		 */
		@Override
		public void dispose() {
			if (subscription != null) {
				subscription.dispose();
			}
			if (operationHistoryListener != null && operationHistory != null) {
				operationHistory.removeOperationHistoryListener(operationHistoryListener);
			}
		}

		@Override
		public void cancelEditing() {
			if (onCancel != null) {
				onCancel.run();
			}
		}

		@Override
		public ObservableValue<Boolean> getCancelEditing() {
			// True while a reset runs. Without onCancel, a new property that stays false is
			// returned.
			if (onCancel != null) {
				return onCancel.runningProperty();
			}
			return new SimpleBooleanProperty();
		}

		@Override
		public ObservableValue<Status> getStatus() {
			return statusBinding;
		}
	}

	/**
	 * Pairs a created object with the subscription that removes the listeners it installed.
	 */
	private interface SubscriptionAndResult<T> extends Subscription {
		T getResult();

		public static <T> SubscriptionAndResult<T> create(Subscription subscription, T result) {
			return new SubscriptionAndResult<T>() {
				@Override
				public T getResult() {
					return result;
				}

				@Override
				public void dispose() {
					subscription.dispose();
				}
			};
		}

	}

	/**
	 * Runnable whose running flag is true only during run. The flag is reset in finally even if
	 * the runnable throws, and a null runnable does nothing without touching the flag.
	 */
	interface TrackedRunnable extends Runnable {
		ObservableValue<Boolean> runningProperty();

		static TrackedRunnable empty() {
			return create(null);
		}

		static TrackedRunnable create(Runnable runnable) {
			return new TrackedRunnable() {

				private SimpleBooleanProperty running = new SimpleBooleanProperty(null, "running", false);

				@Override
				public void run() {
					if (runnable == null) {
						return;
					}
					try {
						running.set(true);
						runnable.run();
					} finally {
						running.set(false);
					}
				}

				@Override
				public ObservableValue<Boolean> runningProperty() {
					return running;
				}
			};
		}
	}
}
