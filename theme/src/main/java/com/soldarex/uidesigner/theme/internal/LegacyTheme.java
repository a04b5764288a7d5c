/*
 * Offers the legacy builtin theme to the JavaFX theme manager as an OSGi Theme component.
 */
package com.soldarex.uidesigner.theme.internal;

import com.soldarex.uidesigner.theme.BuiltinTheme;

import org.eclipse.fx.ui.services.theme.Theme;
import org.osgi.service.component.annotations.Component;

/**
 * The JavaFX side of {@link BuiltinTheme#THEME_LEGACY}.
 */
@Component(service = Theme.class)
public class LegacyTheme extends MLTheme {

	public LegacyTheme() {
		// The stylesheet name resolves next to MLTheme's class.
		super(BuiltinTheme.THEME_LEGACY.getFxThemeId(), "theme-legacy.css");
	}
}
