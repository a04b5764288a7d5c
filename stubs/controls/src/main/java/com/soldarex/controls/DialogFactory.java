// Stand-in for the maker's control library type com.soldarex.controls.DialogFactory: written from its callers in this repository.
package com.soldarex.controls;

import javafx.scene.control.Dialog;

/**
 * Puts dialogs into windows.
 */
public interface DialogFactory {

	/**
	 * @return a window showing the dialog's pane, not yet opened
	 */
	<DIALOG extends Dialog<?> & OkNoCancelDialog> Window createOkNoCancel(DIALOG dialog);
}
