/*
 * Declares how a properties-view control is bound to one property value across a list of selected
 * model nodes. The full bind takes a JavaFX control property, a Consumer<Boolean> for the
 * indeterminate state, converters in each direction and a refresh trigger. The shorter overloads
 * fill in null for the trigger or identity converters and delegate down to it. List-valued
 * properties go through bindList with ListItem rows instead.
 */
package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import javafx.beans.property.ListProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ObservableValue;

import org.eclipse.fx.core.Status;
import org.eclipse.fx.core.Subscription;

public interface BindingService {

	public static interface ListItem {

		IPropertyValue getPropertyValue();

		void setPropertyValue(IPropertyValue propertyValue);
	}

	public static interface Binding extends Subscription {
		void cancelEditing();

		/**
		 * The default yields a new false property that nothing else holds, so it never changes
		 * unless an implementation overrides it.
		 */
		default ObservableValue<Boolean> getCancelEditing() {
			return new SimpleBooleanProperty();
		}

		ObservableValue<Status> getStatus();
	}

	<CONTROLTYPE, MODELTYPE> Binding bind(
			List<IModelNode> modelNodes,
			IPropertyValue propertyValue, Property<CONTROLTYPE> controlProperty,
			Consumer<Boolean> indeterminatePropertyProperty,
			Function<CONTROLTYPE, MODELTYPE> controlToModelConverter,
			Function<MODELTYPE, CONTROLTYPE> modelToControlConverter,
			ObservableValue<?> refreshOnChanged
	);

	default <CONTROLTYPE, MODELTYPE> Binding bind(
			List<IModelNode> modelNodes,
			IPropertyValue propertyValue, Property<CONTROLTYPE> controlProperty,
			Consumer<Boolean> indeterminatePropertyProperty,
			Function<CONTROLTYPE, MODELTYPE> controlToModelConverter,
			Function<MODELTYPE, CONTROLTYPE> modelToControlConverter
	) {
		return bind(modelNodes, propertyValue, controlProperty,
				indeterminatePropertyProperty,
				controlToModelConverter, modelToControlConverter, null);
	}

	default <MODELTYPE> Binding bind(
			List<IModelNode> modelNodes,
			IPropertyValue propertyValue, Property<MODELTYPE> controlProperty,
			Consumer<Boolean> indeterminatePropertyProperty
	) {
		// we assume that control and model types have to be the same
		return bind(modelNodes, propertyValue, controlProperty,
				indeterminatePropertyProperty,
				Function.identity(), Function.identity()
		);
	}

	/**
	 * Returns a plain Subscription rather than a Binding, so list bindings expose no status or
	 * cancel-editing hooks.
	 */
	Subscription bindList(
			List<IModelNode> modelNodes,
		IPropertyValue propertyValue, ListProperty<ListItem> items,
		Consumer<Boolean> indeterminatePropertyProperty,
			ObservableValue<?> refreshOnChanged
	);
}
