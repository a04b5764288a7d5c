/*
 * Handler that switches the application to the light built-in theme.
 */
package com.soldarex.uidesigner.theme.handler;

import com.soldarex.uidesigner.theme.BuiltinTheme;

public class LightThemeSwitchHandler extends AbstractThemeSwitchHandler {

	public LightThemeSwitchHandler() {
		super(BuiltinTheme.THEME_LIGHT);
	}

}
