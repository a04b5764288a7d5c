// Stand-in for the maker's control library type com.soldarex.controls.actionbar.MLDropDown: written from its callers in this repository.
package com.soldarex.controls.actionbar;

/**
 * A submenu of items.
 */
public class MLDropDown extends MLItemGroup<MLDropDownItem> implements MLDropDownItem {

	public MLDropDown(String iconUrl, String label) {
		super(iconUrl, label);
	}

	public MLDropDown(String label) {
		this(null, label);
	}
}
