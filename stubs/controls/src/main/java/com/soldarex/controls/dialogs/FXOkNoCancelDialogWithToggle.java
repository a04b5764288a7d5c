// Stand-in for the maker's control library type com.soldarex.controls.dialogs.FXOkNoCancelDialogWithToggle: written from its callers in this repository.
package com.soldarex.controls.dialogs;

import javafx.beans.property.Property;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

/**
 * An {@link FXOkNoCancelDialog} with a check box under the message.
 */
public class FXOkNoCancelDialogWithToggle<R> extends FXOkNoCancelDialog<R> {

	private final CheckBox toggle;

	public FXOkNoCancelDialogWithToggle(String title, String message, String toggleMessage) {
		super(title, message);
		Label messageLabel = new Label(message);
		messageLabel.setWrapText(true);
		toggle = new CheckBox(toggleMessage);
		VBox content = new VBox(10, messageLabel, toggle);
		getDialogPane().setContent(content);
	}

	/**
	 * @return the check box's selected state
	 */
	public Property<Boolean> getToggleProperty() {
		return toggle.selectedProperty();
	}
}
