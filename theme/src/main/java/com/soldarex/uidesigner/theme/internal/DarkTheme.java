/*
 * Offers the dark builtin theme to the JavaFX theme manager as an OSGi Theme component.
 */
package com.soldarex.uidesigner.theme.internal;

import com.soldarex.uidesigner.theme.BuiltinTheme;

import org.eclipse.fx.ui.services.theme.Theme;
import org.osgi.service.component.annotations.Component;

/**
 * The JavaFX side of {@link BuiltinTheme#THEME_DARK}.
 */
@Component(service = Theme.class)
public class DarkTheme extends MLTheme {

	public DarkTheme() {
		// The stylesheet name resolves next to MLTheme's class.
		super(BuiltinTheme.THEME_DARK.getFxThemeId(), "theme-dark.css");
	}
}
