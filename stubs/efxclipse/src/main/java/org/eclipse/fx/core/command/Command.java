// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.core.command.Command: written from its callers in this repository.
package org.eclipse.fx.core.command;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.collections.ObservableMap;

/**
 * An action with parameters and an enabled state.
 *
 * @param <T> the type of the result
 */
public interface Command<T> {

	/**
	 * @return the parameters the next {@link #evaluate()} and {@link #execute()} use
	 */
	ObservableMap<String, String> parameters();

	/**
	 * Recomputes {@link #enabledProperty()} for the current parameters.
	 */
	void evaluate();

	ReadOnlyBooleanProperty enabledProperty();

	boolean isEnabled();

	/**
	 * Runs the action if it is enabled for the current parameters.
	 *
	 * @return the result, empty when nothing ran or the action gave null
	 */
	Optional<T> execute();

	/**
	 * @param action the action, given the parameters
	 * @param enabled the enablement test, given the parameters
	 */
	static <T> Command<T> createCommand(Function<Map<String, String>, T> action, Predicate<Map<String, String>> enabled) {
		return new FunctionCommand<>(action, enabled);
	}

	/**
	 * @return a command that is always enabled
	 */
	static Command<Void> createCommand(Runnable action) {
		return createCommand(parameters -> {
			action.run();
			return null;
		}, parameters -> true);
	}
}
