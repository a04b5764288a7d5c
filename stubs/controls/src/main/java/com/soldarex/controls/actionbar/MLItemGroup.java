// Stand-in for the maker's control library type com.soldarex.controls.actionbar.MLItemGroup: written from its callers in this repository.
package com.soldarex.controls.actionbar;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * An item holding other items, shown as a submenu.
 */
public abstract class MLItemGroup<T> extends MLItem {

	private final ObservableList<T> items = FXCollections.observableArrayList();

	MLItemGroup(String iconUrl, String label) {
		super(iconUrl, label);
	}

	public ObservableList<T> getItems() {
		return items;
	}
}
