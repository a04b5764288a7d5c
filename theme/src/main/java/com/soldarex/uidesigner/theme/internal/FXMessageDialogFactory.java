/*
 * Implements information, confirmation, question, warning and error dialogs. Each call builds an
 * alert-style dialog, wraps it in a window from the injected dialog factory and opens it blocking
 * on the UI thread via syncExec. It then reads the clicked button after the window closes. Results
 * leave the lambda through one-element arrays. Button codes are 0 for OK or Yes, 1 for No and 2
 * for anything else. Toggle variants also return whether the checkbox was ticked.
 */
package com.soldarex.uidesigner.theme.internal;

import com.soldarex.controls.DialogFactory;
import com.soldarex.controls.MessageDialogFactory;
import com.soldarex.controls.Window;
import com.soldarex.controls.dialogs.FXAlertDialogHelper;
import com.soldarex.controls.dialogs.FXExceptionDialog;
import com.soldarex.controls.dialogs.FXOkNoCancelDialog;
import com.soldarex.controls.dialogs.FXOkNoCancelDialogWithToggle;

import java.util.HashMap;
import java.util.Map;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.fx.core.ThreadSynchronize;
import org.eclipse.swt.widgets.Shell;

/**
 * The default eclipse.fx implementation for the {@link MessageDialogFactory}
 *
 */
public class FXMessageDialogFactory implements MessageDialogFactory {

	@Inject
	@Named("activeShell")
	@Optional
	Shell shell;

	@Inject
	ThreadSynchronize threadSync;

	@Inject
	DialogFactory dialogFactory;

	public FXMessageDialogFactory() {
	}

	@Override
	public void openInformation(String title, String message) {
		openAlertDialog(DialogKind.INFORMATION, title, message);
	}

	@Override
	public boolean openConfirm(String title, String message) {
		// Only OK counts as confirmation. Cancel or closing the window gives false.
		if (openAlertDialog(DialogKind.CONFIRMATION, title, message) == ButtonType.OK) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean openQuestion(String title, String message) {
		if (openAlertDialog(DialogKind.QUESTION, title, message) == ButtonType.YES) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int[] openQuestionWithToggle(String title, String message, String toggleMessage) {
		// Slot 0 holds the button code from typeToInt, and slot 1 holds 1 if the toggle was
		// checked, else 0.
		int[] result = new int[2];
		threadSync.syncExec(() -> {
			FXOkNoCancelDialogWithToggle<ButtonType> dialog = FXAlertDialogHelper.createFXAlertDialogWithToggle(
					DialogKind.QUESTION, title, message, toggleMessage,
					null);
			Window dialogWindow = dialogFactory.createOkNoCancel(dialog);

			Node node = dialog.getOkOrYesButton();
			// Focus is queued rather than requested directly, so it runs once the blocking open
			// has shown the window.
			Platform.runLater(() -> node.requestFocus());
			dialogWindow.openBlocking();

			ButtonType type = dialog.getResult();
			result[0] = typeToInt(type);
			result[1] = dialog.getToggleProperty().getValue() ? 1 : 0;
		});
		return result;
	}

	@Override
	public int[] openQuestionWithCancelToggle(String title, String message, String toggleMessage) {
		int[] result = new int[2];
		threadSync.syncExec(() -> {
			FXOkNoCancelDialogWithToggle<ButtonType> dialog = FXAlertDialogHelper.createFXAlertDialogWithToggle(
					DialogKind.QUESTION_WITH_CANCEL, title, message, toggleMessage, null);
			Window dialogWindow = dialogFactory.createOkNoCancel(dialog);

			// This dialog has a Cancel button too, so focus goes to the Yes button looked up on
			// the pane.
			Node node = dialog.getDialogPane().lookupButton(ButtonType.YES);
			Platform.runLater(() -> node.requestFocus());
			dialogWindow.openBlocking();

			ButtonType type = dialog.getResult();
			result[0] = typeToInt(type);
			result[1] = dialog.getToggleProperty().getValue() ? 1 : 0;
		});
		return result;
	}

	@Override
	public int openQuestionWithCancel(String title, String message) {
		ButtonType type = openAlertDialog(DialogKind.QUESTION_WITH_CANCEL, title, message);
		return typeToInt(type);
	}

	@Override
	public void openWarning(String title, String message) {
		openAlertDialog(DialogKind.WARNING, title, message);
	}

	@Override
	public void openError(String title, String message) {
		openAlertDialog(DialogKind.ERROR, title, message);
	}

	@Override
	public void openError(String title, String message, Throwable exception) {
		threadSync.syncExec(() -> {
			FXExceptionDialog dialog = new FXExceptionDialog(title, message, exception);
			// The exception dialog reuses the OK/No/Cancel window, so its OK button closes it.
			Window dialogWindow = dialogFactory.createOkNoCancel(dialog);
			Node node = dialog.getDialogPane().lookupButton(ButtonType.OK);
			Platform.runLater(() -> node.requestFocus());
			dialogWindow.openBlocking();
		});
	}

	/**
	 * Custom labels are mapped onto standard button types first. The result is true only for OK or
	 * Yes.
	 */
	@Override
	public boolean openDialog(DialogKind dialogKind, String title, String message, String... dialogButtonLabels) {
		// return empty result[] and set result[0] value inside the thread.
		boolean result[] = new boolean[1];
		threadSync.syncExec(() -> {

			FXOkNoCancelDialog<ButtonType> dialog = FXAlertDialogHelper.createFXAlertDialog(dialogKind, title, message,
					toButtonTypes(dialogKind, dialogButtonLabels));

			Window dialogWindow = dialogFactory.createOkNoCancel(dialog);

			Button button = dialog.getOkOrYesButton();
			Platform.runLater(() -> button.requestFocus());
			dialogWindow.openBlocking();
			ButtonType dialogResult = dialog.getResult();
			result[0] = dialogResult == ButtonType.OK || dialogResult == ButtonType.YES;
		});
		return result[0];
	}

	/**
	 * Shared path for the simple dialogs: it returns the button type of the clicked button, which
	 * may be null if none was recorded.
	 */
	private ButtonType openAlertDialog(DialogKind kind, String title, String message) {
		// used ButtonType[] instead of ButtonType in the following thread return
		// result
		// because a variable captured by the lambda must be final or effectively final.
		ButtonType result[] = new ButtonType[1];
		threadSync.syncExec(() -> {
			FXOkNoCancelDialog<ButtonType> dialog = FXAlertDialogHelper.createFXAlertDialog(
					kind, title, message, null);
			Window dialogWindow = dialogFactory.createOkNoCancel(dialog);

			Button button = dialog.getOkOrYesButton();
			Platform.runLater(() -> button.requestFocus());
			dialogWindow.openBlocking();

			result[0] = dialog.getResult();
		});
		return result[0];
	}

	/**
	 * Assigns labels by position. Question kinds, or three or more labels, use Yes/No/Cancel.
	 * Otherwise the labels go to OK/Cancel. A WARNING with labels Save, Discard, Cancel maps to
	 * YES, NO, CANCEL. A CONFIRMATION with two labels maps to OK, CANCEL. Labels beyond the third
	 * are ignored.
	 */
	private static Map<ButtonType, String> toButtonTypes(DialogKind kind, String... labels) {
		Map<ButtonType, String> result = new HashMap<>();
		boolean withNo = hasNoButton(kind) || labels.length >= 3;
		if (labels.length >= 1) {
			if (withNo) {
				result.put(ButtonType.YES, labels[0]);
			} else {
				result.put(ButtonType.OK, labels[0]);
			}
		}
		if (labels.length >= 2) {
			if (withNo) {
				result.put(ButtonType.NO, labels[1]);
			} else {
				result.put(ButtonType.CANCEL, labels[1]);
			}
		}
		if (labels.length >= 3) {
			result.put(ButtonType.CANCEL, labels[2]);
		}
		return result;
	}

	private static boolean hasNoButton(DialogKind kind) {
		if (kind == DialogKind.QUESTION || kind == DialogKind.QUESTION_WITH_CANCEL) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Cancel, any other type and a null result all map to 2.
	 */
	private int typeToInt(ButtonType type) {
		if (type == ButtonType.OK || type == ButtonType.YES) {
			return 0;
		} else if (type == ButtonType.NO) {
			return 1;
		} else {
			return 2;
		}
	}
}
