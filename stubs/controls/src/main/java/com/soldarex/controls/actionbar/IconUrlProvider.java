// Stand-in for the maker's control library type com.soldarex.controls.actionbar.IconUrlProvider: written from its callers in this repository.
package com.soldarex.controls.actionbar;

import java.net.URL;

/**
 * Implemented by actions that offer an icon.
 */
public interface IconUrlProvider {

	URL getUrl();
}
