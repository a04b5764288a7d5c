// Stand-in for the maker's control library type com.soldarex.controls.dialogs.FXAlertDialogHelper: written from its callers in this repository.
package com.soldarex.controls.dialogs;

import com.soldarex.controls.MessageDialogFactory.DialogKind;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;

/**
 * Builds message dialogs for a {@link DialogKind}.
 */
public final class FXAlertDialogHelper {

	private FXAlertDialogHelper() {
	}

	/**
	 * @param labels button texts by button type (OK, YES, NO, CANCEL); the dialog gets exactly these
	 *               buttons. Null or empty gives the kind's default buttons: OK and Cancel for
	 *               CONFIRMATION, Yes and No for QUESTION, Yes, No and Cancel for
	 *               QUESTION_WITH_CANCEL, else OK.
	 */
	public static FXOkNoCancelDialog<ButtonType> createFXAlertDialog(DialogKind kind, String title,
			String message, Map<ButtonType, String> labels) {
		return init(new FXOkNoCancelDialog<>(title, message), kind, labels);
	}

	public static FXOkNoCancelDialogWithToggle<ButtonType> createFXAlertDialogWithToggle(DialogKind kind,
			String title, String message, String toggleMessage, Map<ButtonType, String> labels) {
		return init(new FXOkNoCancelDialogWithToggle<>(title, message, toggleMessage), kind, labels);
	}

	private static <D extends FXOkNoCancelDialog<ButtonType>> D init(D dialog, DialogKind kind,
			Map<ButtonType, String> labels) {
		DialogPane pane = dialog.getDialogPane();
		// The alert style classes give the kind's icon in the default stylesheet.
		pane.getStyleClass().addAll("alert", kind.name().startsWith("QUESTION") ? "confirmation"
				: kind.name().toLowerCase());
		if (labels == null || labels.isEmpty()) {
			pane.getButtonTypes().setAll(defaultButtons(kind));
		} else {
			pane.getButtonTypes().setAll(Stream.of(ButtonType.OK, ButtonType.YES, ButtonType.NO, ButtonType.CANCEL)
					.filter(labels::containsKey).collect(Collectors.toList()));
			labels.forEach((type, label) -> ((Button) pane.lookupButton(type)).setText(label));
		}
		return dialog;
	}

	private static List<ButtonType> defaultButtons(DialogKind kind) {
		switch (kind) {
		case CONFIRMATION:
			return List.of(ButtonType.OK, ButtonType.CANCEL);
		case QUESTION:
			return List.of(ButtonType.YES, ButtonType.NO);
		case QUESTION_WITH_CANCEL:
			return List.of(ButtonType.YES, ButtonType.NO, ButtonType.CANCEL);
		default:
			return List.of(ButtonType.OK);
		}
	}
}
