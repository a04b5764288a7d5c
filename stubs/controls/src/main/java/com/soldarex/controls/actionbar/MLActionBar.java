// Stand-in for the maker's control library type com.soldarex.controls.actionbar.MLActionBar: written from its callers in this repository.
package com.soldarex.controls.actionbar;

import javafx.collections.ObservableList;

/**
 * An action bar; the key under which a part's bar is put into its context.
 */
public interface MLActionBar {

	/**
	 * The items the bar shows, in order.
	 */
	ObservableList<MLItem> getItems();
}
