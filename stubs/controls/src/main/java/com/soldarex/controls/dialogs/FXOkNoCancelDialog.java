// Stand-in for the maker's control library type com.soldarex.controls.dialogs.FXOkNoCancelDialog: written from its callers in this repository.
package com.soldarex.controls.dialogs;

import com.soldarex.controls.OkNoCancelDialog;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.control.DialogPane;

/**
 * A dialog whose OK/Yes, No and Cancel buttons call the handlers set through
 * {@link OkNoCancelDialog}. The dialog pane sets the result before the handlers run.
 */
public class FXOkNoCancelDialog<R> extends Dialog<R> implements OkNoCancelDialog {

	private EventHandler<ActionEvent> onOk;
	private EventHandler<ActionEvent> onNo;
	private EventHandler<ActionEvent> onCancel;

	public FXOkNoCancelDialog(String title, String message) {
		setTitle(title);
		DialogPane pane = getDialogPane();
		pane.setContentText(message);
		// Button actions bubble up to the pane after the button's own handler has set the result.
		pane.addEventHandler(ActionEvent.ACTION, e -> {
			ButtonType type = pane.getButtonTypes().stream().filter(t -> pane.lookupButton(t) == e.getTarget())
					.findFirst().orElse(null);
			if (type == null) {
				return;
			}
			EventHandler<ActionEvent> handler = type == ButtonType.OK || type == ButtonType.YES ? onOk
					: type == ButtonType.NO ? onNo : onCancel;
			if (handler != null) {
				handler.handle(e);
			}
		});
	}

	/**
	 * @return the OK button, or the Yes button when there is no OK button, or null
	 */
	public Button getOkOrYesButton() {
		Node ok = getDialogPane().lookupButton(ButtonType.OK);
		return (Button) (ok != null ? ok : getDialogPane().lookupButton(ButtonType.YES));
	}

	@Override
	public void setOnOk(EventHandler<ActionEvent> handler) {
		onOk = handler;
	}

	@Override
	public void setOnCancel(EventHandler<ActionEvent> handler) {
		onCancel = handler;
	}

	@Override
	public void setOnNo(EventHandler<ActionEvent> handler) {
		onNo = handler;
	}
}
