package com.soldarex.uidesigner.theme;

import java.util.Objects;
import java.util.Optional;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.css.swt.theme.IThemeEngine;
import org.eclipse.e4.ui.css.swt.theme.IThemeManager;
import org.eclipse.fx.core.ServiceUtils;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;
import org.eclipse.fx.ui.services.theme.ThemeManager;
import org.eclipse.swt.widgets.Display;
import org.osgi.service.prefs.BackingStoreException;

/**
 * Convenient class to access some specific methods concerning the interaction
 * with the SWT and JavaFX theming services.
 *
 */
public class ThemeUtils {

	private static Logger logger = LoggerCreator.createLogger(ThemeUtils.class);

	private static final String THEME_PREFERENCE_SCOPE = "com.soldarex.common.theme"; //$NON-NLS-1$
	private static final String PREF_BUILTIN_THEME = "builtinTheme"; //$NON-NLS-1$

	private final static BuiltinTheme DEFAULT_THEME = BuiltinTheme.THEME_DARK;

	/**
	 * Returns the default theme. This is the theme that ships with the application
	 * on first startup. Once a user has selected a theme the user selection will be
	 * stored.
	 * 
	 * @return the default theme.
	 */
	public static BuiltinTheme getDefaultTheme() {
		return DEFAULT_THEME;
	}

	/**
	 * 
	 * @return The stored theme, or the default theme if none is stored.
	 */
	public static BuiltinTheme getTheme() {
		IEclipsePreferences prefs = InstanceScope.INSTANCE.getNode(THEME_PREFERENCE_SCOPE);
		// The value is stored with toString() and read back with valueOf(), so both must keep
		// producing the constant name.
		String savedTheme = prefs.get(PREF_BUILTIN_THEME, getDefaultTheme().toString());
		try {
			return BuiltinTheme.valueOf(savedTheme);
		} catch (IllegalArgumentException e) {
			// Could not evaluate the selected theme. 
			// This should normally not happen
			logger.error("unexpected value for savedTheme", e);
			// An unknown stored name falls back to the default instead of failing.
			return DEFAULT_THEME;
		}
	}

	/**
	 * Ensures that the stored theme is set. 
	 * 
	 */
	public static void syncTheme() {
		BuiltinTheme theme = getTheme();
		switchTheme(theme);
	}

	/**
	 * Sets one of the built in themes.
	 * 
	 * @param theme The BuiltinTheme to apply.
	 */
	public static void switchTheme(BuiltinTheme theme) {
		switchTheme(theme, null, null);
	}


	/**
	 * Sets the current SWT theme.
	 * 
	 * @param theme The BuiltinTheme to apply.
	 */
	public static void switchSwtTheme(BuiltinTheme theme, IThemeEngine swtThemeManager) {
		if (theme == null) {
			return;
		}


		if (swtThemeManager == null) {
			// A null engine argument triggers a service lookup; if none is found the call does
			// nothing.
			Optional<IThemeEngine> foundSwtThemeManager = findSwtThemeEngine();

			if (!foundSwtThemeManager.isPresent()) {
				return;
			}

			swtThemeManager = foundSwtThemeManager.get();
		}


		// setTheme is only called when no theme is active or a different one is, so repeated calls
		// change nothing.
		if (swtThemeManager.getActiveTheme() == null
				|| !Objects.equals(swtThemeManager.getActiveTheme().getId(), theme.getSwtThemeId())) {


			// Passing true asks the engine to restore this theme on the next start.
			swtThemeManager.setTheme(theme.getSwtThemeId(), true);
		}
	}

	/**
	 * Sets the current JavaFX theme and stores it as the selected theme.
	 * 
	 * @param theme The BuiltinTheme to apply.
	 */
	public static void switchFxTheme(BuiltinTheme theme, ThemeManager fxThemeManager) {
		if (theme == null) {
			return;
		}


		if (fxThemeManager == null) {
			Optional<ThemeManager> foundFxThemeManager = findFxThemeManager();

			if (!foundFxThemeManager.isPresent()) {
				return;
			}

			fxThemeManager = foundFxThemeManager.get();
		}

		if (fxThemeManager.getCurrentTheme() == null
				|| !Objects.equals(fxThemeManager.getCurrentTheme().getId(), theme.getFxThemeId())) {

			fxThemeManager.setCurrentThemeId(theme.getFxThemeId());
			// The preference is written only here and only when the FX theme actually changes;
			// switchSwtTheme never stores it.
			storeThemePreference(theme);
		}
	}

	/**
	 * Applies the given theme.
	 * 
	 * @param theme              The BuiltinTheme to use.
	 * @param fxThemeManager     the JavaFx theme engine to use
	 * @param swtThemeManager    the SWT theme engine to use
	 */
	public static void switchTheme(BuiltinTheme theme, ThemeManager fxThemeManager, IThemeEngine swtThemeManager) {

		// SWT is switched first; if no FX ThemeManager is found, the SWT theme still changes but
		// nothing is stored.
		switchSwtTheme(theme, swtThemeManager);
		
		switchFxTheme(theme, fxThemeManager);
	}

	/**
	 * Stores the information about the currently selected theme
	 * 
	 * @param theme the currently set theme
	 */
	private static void storeThemePreference(BuiltinTheme theme) {

		BuiltinTheme themeToStore = theme != null ? theme : getDefaultTheme();

		IEclipsePreferences fxPrefs = InstanceScope.INSTANCE.getNode(THEME_PREFERENCE_SCOPE);
		fxPrefs.put(PREF_BUILTIN_THEME, themeToStore.toString());
		try {
			// flush writes the node to the backing store; if it fails, the value stays in memory
			// only.
			fxPrefs.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}

	private static Optional<ThemeManager> findFxThemeManager() {
		return ServiceUtils.getService(ThemeManager.class);
	}

	private static Optional<IThemeEngine> findSwtThemeEngine() {

		// we first look for the theme engine ...
		Optional<IThemeEngine> themeEngine = ServiceUtils.getService(IThemeEngine.class);
		if (themeEngine.isPresent()) {
			return themeEngine;
		}

		// ... then in the eclipse context ...

		Optional<IEclipseContext> context = ServiceUtils.getService(IEclipseContext.class);
		if (context.isPresent()) {
			IThemeEngine contextThemeEngine = context.get().get(IThemeEngine.class);
			if (contextThemeEngine != null) {
				return Optional.of(contextThemeEngine);
			}
		}

		// ... and finally ask the theme manager for the engine of the display

		Optional<IThemeManager> themeManager= ServiceUtils.getService(IThemeManager.class);

		if(themeManager.isPresent()) {
			// Prefers the display of the calling thread; Display.getDefault() may create the
			// default display if none exists.
			Display display = Display.getCurrent() != null  ? Display.getCurrent() : Display.getDefault();

			return Optional.ofNullable(themeManager.get().getEngineForDisplay(display));
		}

		return Optional.empty();
	}
}
