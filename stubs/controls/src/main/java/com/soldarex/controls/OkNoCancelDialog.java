// Stand-in for the maker's control library type com.soldarex.controls.OkNoCancelDialog: written from its callers in this repository.
package com.soldarex.controls;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;

/**
 * A dialog with OK/Yes, No and Cancel answers. The handlers are called after the dialog's result
 * is set.
 */
public interface OkNoCancelDialog {

	void setOnOk(EventHandler<ActionEvent> handler);

	void setOnCancel(EventHandler<ActionEvent> handler);

	void setOnNo(EventHandler<ActionEvent> handler);
}
