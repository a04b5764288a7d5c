/*
 * Menu-handler base that applies one fixed built-in theme. The subclass constructor picks the
 * theme, and on execution the injected JavaFX and SWT theme services both switch to it through the
 * shared theme utility.
 */
package com.soldarex.uidesigner.theme.handler;

import com.soldarex.uidesigner.theme.BuiltinTheme;
import com.soldarex.uidesigner.theme.ThemeUtils;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.css.swt.theme.IThemeEngine;
import org.eclipse.fx.ui.services.theme.ThemeManager;

public abstract class AbstractThemeSwitchHandler {

	/**
	 * Fixed at construction, so each handler instance always switches to the same theme.
	 */
	private BuiltinTheme theme;

	public AbstractThemeSwitchHandler(BuiltinTheme theme) {
		this.theme = theme;
	}

	@Execute
	public void execute(ThemeManager fxThemeManager, IThemeEngine swtThemeManager) {
		ThemeUtils.switchTheme(theme, fxThemeManager, swtThemeManager);
	}

}
