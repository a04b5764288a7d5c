// Stand-in for the maker's control library type com.soldarex.controls.dialogs.FXExceptionDialog: written from its callers in this repository.
package com.soldarex.controls.dialogs;

import java.io.PrintWriter;
import java.io.StringWriter;

import javafx.scene.control.ButtonType;
import javafx.scene.control.TextArea;

/**
 * An error dialog with an OK button and the throwable's stack trace as expandable content.
 */
public class FXExceptionDialog extends FXOkNoCancelDialog<ButtonType> {

	public FXExceptionDialog(String title, String message, Throwable throwable) {
		super(title, message);
		getDialogPane().getStyleClass().addAll("alert", "error");
		getDialogPane().getButtonTypes().add(ButtonType.OK);
		StringWriter stackTrace = new StringWriter();
		throwable.printStackTrace(new PrintWriter(stackTrace));
		TextArea details = new TextArea(stackTrace.toString());
		details.setEditable(false);
		getDialogPane().setExpandableContent(details);
	}
}
