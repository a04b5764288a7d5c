/*
 * A command that is always disabled and does nothing: execute returns an empty Optional and
 * evaluate has no effect.
 */
package com.soldarex.uidesigner.properties.util;

import java.util.HashMap;
import java.util.Optional;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;
import javafx.collections.FXCollections;
import javafx.collections.ObservableMap;

import org.eclipse.fx.core.command.Command;

public class UnexecutableCommand<T> implements Command<T> {

	@Override
	public ReadOnlyBooleanProperty enabledProperty() {
		// Each call builds a new read-only property fixed at false, so callers get distinct
		// objects whose value never changes.
		return new ReadOnlyBooleanWrapper(false).getReadOnlyProperty();
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public Optional<T> execute() {
		return Optional.empty();
	}

	@Override
	public ObservableMap<String, String> parameters() {
		// Each call returns a new empty map, so parameters put into it are not kept by the
		// command.
		return FXCollections.observableMap(new HashMap<String, String>());
	}

	@Override
	public void evaluate() {
		// do nothing
	}

}
