// Stand-in for the maker's control library type com.soldarex.controls.actionbar.MLAction: written from its callers in this repository.
package com.soldarex.controls.actionbar;

import java.net.URL;
import java.util.function.Consumer;

import org.eclipse.fx.core.command.Command;

/**
 * A push item. Triggering it calls the handler with the item, or runs the command.
 */
public class MLAction extends MLItem implements MLDropDownItem {

	public MLAction(String iconUrl, String label, Command<Void> command) {
		super(iconUrl, label, command);
	}

	public MLAction(String label, Consumer<MLAction> handler) {
		this(null, label, handler);
	}

	public MLAction(URL icon, String label, Consumer<MLAction> handler) {
		super(icon, label);
		this.action = () -> handler.accept(this);
	}
}
