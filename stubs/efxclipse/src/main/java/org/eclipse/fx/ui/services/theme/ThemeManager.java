// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.ui.services.theme.ThemeManager: written from its callers in this repository.
package org.eclipse.fx.ui.services.theme;

import javafx.scene.Scene;

/**
 * Keeps the current theme and styles the registered scenes with it (an OSGi service). A switch of
 * the theme sends the OSGi event {@code org/eclipse/fx/Theme/modified}.
 */
public interface ThemeManager {

	/**
	 * @return the current theme, null while there is no theme at all
	 */
	Theme getCurrentTheme();

	/**
	 * @throws IllegalArgumentException when there is no theme with that id
	 */
	void setCurrentThemeId(String id);

	/**
	 * Styles the scene with the current theme until the registration is disposed.
	 */
	Registration registerScene(Scene scene);

	interface Registration {

		void dispose();
	}
}
