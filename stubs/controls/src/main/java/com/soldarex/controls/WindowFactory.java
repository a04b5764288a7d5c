// Stand-in for the maker's control library type com.soldarex.controls.WindowFactory: written from its callers in this repository.
package com.soldarex.controls;

/**
 * Creates the windows dialogs are shown in.
 */
public interface WindowFactory {

	Window createWindow(boolean forceTopLevel);
}
