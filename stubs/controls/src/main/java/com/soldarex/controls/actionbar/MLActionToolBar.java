// Stand-in for the maker's control library type com.soldarex.controls.actionbar.MLActionToolBar: written from its callers in this repository.
package com.soldarex.controls.actionbar;

import java.util.stream.Collectors;

import javafx.beans.InvalidationListener;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.Button;
import javafx.scene.layout.HBox;

/**
 * A horizontal bar of controls, one button per item. It asks to be shown when it gets children and
 * to be hidden when it has none left.
 */
public class MLActionToolBar extends HBox implements MLActionBar {

	private final ObservableList<MLItem> items = FXCollections.observableArrayList();

	public MLActionToolBar(Runnable onShow, Runnable onHide) {
		getStyleClass().add("ml-action-toolbar");
		getChildren().addListener((InvalidationListener) o -> (getChildren().isEmpty() ? onHide : onShow).run());
		items.addListener((InvalidationListener) o -> getChildren().setAll(items.stream().map(item -> {
			Button button = new Button(item.label);
			button.setOnAction(e -> item.trigger());
			button.disableProperty().bind(item.enabledProperty().not());
			return button;
		}).collect(Collectors.toList())));
	}

	@Override
	public ObservableList<MLItem> getItems() {
		return items;
	}
}
