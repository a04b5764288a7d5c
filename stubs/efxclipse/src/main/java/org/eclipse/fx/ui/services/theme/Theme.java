// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.ui.services.theme.Theme: written from its callers in this repository.
package org.eclipse.fx.ui.services.theme;

import java.net.URL;
import java.util.List;

/**
 * A JavaFX theme (an OSGi service).
 */
public interface Theme {

	String getId();

	/**
	 * @return the theme's own stylesheets; the {@link ThemeManager} puts them before those of the
	 *         {@link Stylesheet} services that apply to the theme
	 */
	List<URL> getStylesheetURL();
}
