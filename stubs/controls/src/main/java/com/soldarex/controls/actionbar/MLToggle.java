// Stand-in for the maker's control library type com.soldarex.controls.actionbar.MLToggle: written from its callers in this repository.
package com.soldarex.controls.actionbar;

import java.net.URL;
import java.util.function.Consumer;

import org.eclipse.fx.core.command.Command;

/**
 * A check item. Triggering it calls the handler with the item, or runs the command.
 */
public class MLToggle extends MLSelectableItem implements MLDropDownItem {

	public MLToggle(String iconUrl, String label, Command<Void> command) {
		super(iconUrl, label, command);
	}

	public MLToggle(String label, Consumer<MLToggle> handler) {
		this(null, label, handler);
	}

	public MLToggle(URL icon, String label, Consumer<MLToggle> handler) {
		super(icon, label);
		this.action = () -> handler.accept(this);
	}
}
