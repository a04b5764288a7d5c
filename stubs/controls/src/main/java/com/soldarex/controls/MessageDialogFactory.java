// Stand-in for the maker's control library type com.soldarex.controls.MessageDialogFactory: written from its callers in this repository.
package com.soldarex.controls;

/**
 * Opens modal message dialogs. Answers are 0 for OK/Yes, 1 for No and 2 for Cancel or closing; the
 * toggle variants return {answer, toggle (0 or 1)}.
 */
public interface MessageDialogFactory {

	enum DialogKind {
		INFORMATION, CONFIRMATION, QUESTION, QUESTION_WITH_CANCEL, WARNING, ERROR
	}

	void openInformation(String title, String message);

	boolean openConfirm(String title, String message);

	boolean openQuestion(String title, String message);

	int[] openQuestionWithToggle(String title, String message, String toggleMessage);

	int[] openQuestionWithCancelToggle(String title, String message, String toggleMessage);

	int openQuestionWithCancel(String title, String message);

	void openWarning(String title, String message);

	void openError(String title, String message);

	void openError(String title, String message, Throwable exception);

	/**
	 * @return true when the first of the labelled buttons (OK or Yes) was chosen
	 */
	boolean openDialog(DialogKind dialogKind, String title, String message, String... dialogButtonLabels);
}
