// Stand-in for the maker's control library type com.soldarex.controls.actionbar.MLRadio: written from its callers in this repository.
package com.soldarex.controls.actionbar;

import java.net.URL;
import java.util.function.Consumer;

import org.eclipse.fx.core.command.Command;

/**
 * A radio item; the radios of an {@link MLRadioGroup} exclude each other. Triggering it calls the handler with the item, or runs the command.
 */
public class MLRadio extends MLSelectableItem implements MLDropDownItem {

	public MLRadio(String iconUrl, String label, Command<Void> command) {
		super(iconUrl, label, command);
	}

	public MLRadio(String label, Consumer<MLRadio> handler) {
		this(null, label, handler);
	}

	public MLRadio(URL icon, String label, Consumer<MLRadio> handler) {
		super(icon, label);
		this.action = () -> handler.accept(this);
	}
}
