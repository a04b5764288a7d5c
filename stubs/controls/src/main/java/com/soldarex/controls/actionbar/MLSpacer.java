// Stand-in for the maker's control library type com.soldarex.controls.actionbar.MLSpacer: written from its callers in this repository.
package com.soldarex.controls.actionbar;

/**
 * Free space between items; a popup menu shows it as a separator.
 */
public class MLSpacer extends MLItem {

	public MLSpacer() {
		super((String) null, null);
	}
}
