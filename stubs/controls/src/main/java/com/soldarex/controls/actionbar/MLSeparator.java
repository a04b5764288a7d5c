// Stand-in for the maker's control library type com.soldarex.controls.actionbar.MLSeparator: written from its callers in this repository.
package com.soldarex.controls.actionbar;

/**
 * A separator line between items.
 */
public class MLSeparator extends MLItem implements MLDropDownItem {

	public MLSeparator() {
		super((String) null, null);
	}
}
