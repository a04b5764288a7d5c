// Stand-in for the maker's control library type com.soldarex.controls.actionbar.MLActionToolBar: written from its callers in this repository.
package com.soldarex.controls.actionbar;

import javafx.beans.InvalidationListener;
import javafx.scene.layout.HBox;

/**
 * A horizontal bar of controls. It asks to be shown when it gets children and to be hidden when
 * it has none left.
 */
public class MLActionToolBar extends HBox implements MLActionBar {

	public MLActionToolBar(Runnable onShow, Runnable onHide) {
		getStyleClass().add("ml-action-toolbar");
		getChildren().addListener((InvalidationListener) o -> (getChildren().isEmpty() ? onHide : onShow).run());
	}
}
