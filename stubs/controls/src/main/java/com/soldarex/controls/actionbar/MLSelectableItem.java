// Stand-in for the maker's control library type com.soldarex.controls.actionbar.MLSelectableItem: written from its callers in this repository.
package com.soldarex.controls.actionbar;

import java.net.URL;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

import org.eclipse.fx.core.command.Command;

/**
 * An item with a selected state.
 */
public abstract class MLSelectableItem extends MLItem {

	private final BooleanProperty selected = new SimpleBooleanProperty(this, "selected");

	MLSelectableItem(URL icon, String label) {
		super(icon, label);
	}

	MLSelectableItem(String iconUrl, String label, Command<Void> command) {
		super(iconUrl, label, command);
	}

	public BooleanProperty selectedProperty() {
		return selected;
	}

	public boolean isSelected() {
		return selected.get();
	}

	public void setSelected(boolean selected) {
		this.selected.set(selected);
	}
}
