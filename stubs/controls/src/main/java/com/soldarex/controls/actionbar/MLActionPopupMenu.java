// Stand-in for the maker's control library type com.soldarex.controls.actionbar.MLActionPopupMenu: written from its callers in this repository.
package com.soldarex.controls.actionbar;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javafx.scene.control.CheckMenuItem;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

/**
 * A context menu whose entries are rebuilt from the supplied items each time it is shown.
 */
public class MLActionPopupMenu {

	private final ContextMenu menu = new ContextMenu();

	public MLActionPopupMenu(Supplier<List<MLItem>> items) {
		menu.setOnShowing(e -> menu.getItems()
				.setAll(items.get().stream().map(i -> toMenuItem(i, null)).collect(Collectors.toList())));
	}

	public ContextMenu getMenu() {
		return menu;
	}

	private static MenuItem toMenuItem(Object entry, ToggleGroup radios) {
		if (entry instanceof MLSeparator || entry instanceof MLSpacer) {
			return new SeparatorMenuItem();
		}
		MLItem item = (MLItem) entry;
		MenuItem rv;
		if (item instanceof MLItemGroup) {
			Menu submenu = new Menu();
			ToggleGroup group = item instanceof MLRadioGroup ? new ToggleGroup() : null;
			((MLItemGroup<?>) item).getItems().forEach(c -> submenu.getItems().add(toMenuItem(c, group)));
			rv = submenu;
		} else {
			if (item instanceof MLToggle) {
				rv = new CheckMenuItem();
				((CheckMenuItem) rv).selectedProperty().bindBidirectional(((MLToggle) item).selectedProperty());
			} else if (item instanceof MLRadio) {
				rv = new RadioMenuItem();
				((RadioMenuItem) rv).setToggleGroup(radios);
				((RadioMenuItem) rv).selectedProperty().bindBidirectional(((MLRadio) item).selectedProperty());
			} else {
				rv = new MenuItem();
			}
			rv.setOnAction(e -> item.trigger());
		}
		rv.setText(item.label);
		if (item.iconUrl != null) {
			rv.setGraphic(new ImageView(new Image(item.iconUrl)));
		}
		rv.disableProperty().bind(item.enabledProperty().not());
		return rv;
	}
}
