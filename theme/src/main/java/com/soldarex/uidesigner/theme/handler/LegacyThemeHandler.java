/*
 * Handler that switches the application to the legacy built-in theme.
 */
package com.soldarex.uidesigner.theme.handler;

import com.soldarex.uidesigner.theme.BuiltinTheme;

public class LegacyThemeHandler extends AbstractThemeSwitchHandler {

	public LegacyThemeHandler() {
		super(BuiltinTheme.THEME_LEGACY);
	}

}
