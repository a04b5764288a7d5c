/*
 * Handler that switches the application to the dark built-in theme.
 */
package com.soldarex.uidesigner.theme.handler;

import com.soldarex.uidesigner.theme.BuiltinTheme;

public class DarkThemeHandler extends AbstractThemeSwitchHandler {

	public DarkThemeHandler() {
		super(BuiltinTheme.THEME_DARK);
	}

}
