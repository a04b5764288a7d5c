/*
 * Checks that ThemeUtils.switchTheme stores the chosen builtin theme, so ThemeUtils.getTheme
 * returns it, and restyles a JavaFX scene registered with the theme manager. A bare Equinox
 * framework running the preferences service is started once before the class and stopped after it.
 * The test builds a canvas scene, gives the three themes and the scene to a stub theme manager,
 * then switches to each theme in turn.
 */
package com.soldarex.uidesigner.theme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.soldarex.uidesigner.theme.internal.DarkTheme;
import com.soldarex.uidesigner.theme.internal.LegacyTheme;
import com.soldarex.uidesigner.theme.internal.LightTheme;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import javafx.scene.layout.BorderPane;

import org.eclipse.core.internal.preferences.Activator;
import org.eclipse.fx.stub.internal.ThemeManagerComponent;
import org.eclipse.osgi.launch.EquinoxFactory;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.launch.Framework;

class ThemeUtilsTest {

	private static Framework framework;

	/**
	 * Outside OSGi the instance preferences need the preferences service started on a bare
	 * framework; without an instance area they are kept in memory.
	 */
	@BeforeAll
	static void startPreferences(@TempDir Path configuration) throws Exception {
		framework = new EquinoxFactory().newFramework(
				Map.of("osgi.instance.area", "@none", "osgi.configuration.area", configuration.toUri().toString()));
		framework.start();
		new Activator().start(framework.getBundleContext());
	}

	@AfterAll
	static void stopPreferences() throws Exception {
		framework.stop();
		// Waits at most ten seconds for the stop to complete.
		framework.waitForStop(10_000);
	}

	@Test
	void switchStoresTheThemeAndRestylesCanvases() {
		Shell shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		FXCanvasData<BorderPane> canvas = FXCanvasFactory.create(shell, true, BorderPane::new);
		ThemeManagerComponent themeManager = new ThemeManagerComponent();
		List.of(new DarkTheme(), new LightTheme(), new LegacyTheme()).forEach(themeManager::addTheme);
		// outside OSGi the factory finds no ThemeManager service to register the scene with
		themeManager.registerScene(canvas.getScene());

		// Dark is registered but never selected here; light and legacy are switched to in that
		// order.
		for (BuiltinTheme theme : List.of(BuiltinTheme.THEME_LIGHT, BuiltinTheme.THEME_LEGACY)) {
			ThemeUtils.switchTheme(theme, themeManager, null);
			assertEquals(theme, ThemeUtils.getTheme());
			List<String> stylesheets = canvas.getScene().getStylesheets();
			// Exactly one stylesheet after each switch shows that the new theme's sheet replaces
			// the previous one rather than being added to it.
			assertEquals(1, stylesheets.size());
			// The file name is the FX id with dots turned into dashes; for example, an id a.b
			// would need a sheet ending in a-b.css.
			assertTrue(stylesheets.get(0).endsWith(theme.getFxThemeId().replace('.', '-') + ".css"));
		}
		shell.dispose();
	}
}
