// Stand-in for the maker's control library type com.soldarex.controls.actionbar.MLItem: written from its callers in this repository.
package com.soldarex.controls.actionbar;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

import org.eclipse.fx.core.command.Command;

/**
 * An entry of an action bar or popup menu: icon, label, enabled state, key/value data and what
 * runs when it is triggered.
 */
public abstract class MLItem {

	private final BooleanProperty enabled = new SimpleBooleanProperty(this, "enabled", true);
	private final Map<String, Object> data = new HashMap<>();
	final String iconUrl;
	final String label;
	Runnable action;

	MLItem(String iconUrl, String label) {
		this.iconUrl = iconUrl;
		this.label = label;
	}

	MLItem(URL icon, String label) {
		this(icon != null ? icon.toExternalForm() : null, label);
	}

	/**
	 * The item runs the command and is enabled while the command is.
	 */
	MLItem(String iconUrl, String label, Command<Void> command) {
		this(iconUrl, label);
		this.action = command::execute;
		this.enabled.bind(command.enabledProperty());
	}

	/**
	 * Runs the item's handler or command, if it has one and is enabled.
	 */
	void trigger() {
		if (action != null && isEnabled()) {
			action.run();
		}
	}

	public void setData(String key, Object value) {
		data.put(key, value);
	}

	public BooleanProperty enabledProperty() {
		return enabled;
	}

	public boolean isEnabled() {
		return enabled.get();
	}

	public void setEnabled(boolean enabled) {
		this.enabled.set(enabled);
	}
}
