// Part of the stand-in for the e(fx)clipse runtime type org.eclipse.fx.core.command.Command: written from its callers in this repository.
package org.eclipse.fx.core.command;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;
import javafx.collections.FXCollections;
import javafx.collections.ObservableMap;

/**
 * A command made of an action and an enablement test; it is evaluated once when made.
 */
class FunctionCommand<T> implements Command<T> {

	private final ObservableMap<String, String> parameters = FXCollections.observableHashMap();
	private final ReadOnlyBooleanWrapper enabled = new ReadOnlyBooleanWrapper(this, "enabled");
	private final Function<Map<String, String>, T> action;
	private final Predicate<Map<String, String>> enabledTest;

	FunctionCommand(Function<Map<String, String>, T> action, Predicate<Map<String, String>> enabledTest) {
		this.action = action;
		this.enabledTest = enabledTest;
		evaluate();
	}

	@Override
	public ObservableMap<String, String> parameters() {
		return parameters;
	}

	@Override
	public void evaluate() {
		enabled.set(enabledTest.test(parameters));
	}

	@Override
	public ReadOnlyBooleanProperty enabledProperty() {
		return enabled.getReadOnlyProperty();
	}

	@Override
	public boolean isEnabled() {
		return enabled.get();
	}

	@Override
	public Optional<T> execute() {
		if (!enabledTest.test(parameters)) {
			return Optional.empty();
		}
		return Optional.ofNullable(action.apply(parameters));
	}
}
