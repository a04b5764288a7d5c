// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.ui.services.theme.Stylesheet: written from its callers in this repository.
package org.eclipse.fx.ui.services.theme;

import java.net.URL;

/**
 * A stylesheet contributed to themes (an OSGi service).
 */
public interface Stylesheet {

	boolean appliesToTheme(Theme theme);

	/**
	 * @return the stylesheet for the theme, or null when there is none
	 */
	URL getURL(Theme theme);
}
