// Stand-in for the maker's control library type com.soldarex.controls.actionbar.MLDropDownItem: written from its callers in this repository.
package com.soldarex.controls.actionbar;

/**
 * Marks the items a {@link MLDropDown} can hold.
 */
public interface MLDropDownItem {
}
