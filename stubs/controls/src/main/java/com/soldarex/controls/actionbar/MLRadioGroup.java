// Stand-in for the maker's control library type com.soldarex.controls.actionbar.MLRadioGroup: written from its callers in this repository.
package com.soldarex.controls.actionbar;

/**
 * A submenu of radios of which at most one is selected.
 */
public class MLRadioGroup extends MLItemGroup<MLRadio> implements MLDropDownItem {

	public MLRadioGroup(String iconUrl, String label) {
		super(iconUrl, label);
	}
}
