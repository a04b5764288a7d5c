/*
 * Loads eight bundled TrueType fonts from the class's "internal/" resource folder into either an
 * SWT Display or JavaFX. The SWT path tracks each Display in a static set so a display gets the
 * fonts only once. The JavaFX path uses a static flag so it runs once per class load. Failed loads
 * are logged and never thrown.
 */
package com.soldarex.uidesigner.theme;

import com.soldarex.uidesigner.rcp.common.utils.ResourceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javafx.scene.text.Font;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

public class MLFontLoader {

	/**
	 * Displays that already received the fonts. A display is removed again by the dispose listener
	 * registered in loadFont.
	 */
	private static Set<Display> SET = new HashSet<>();
	private static boolean FXFONTLOADED = false;

	static Logger logger = LoggerCreator.createLogger(MLFontLoader.class);

	public static void loadFont(Display display) {

		if (SET.contains(display))
			return;

		SET.add(display);

		// Removing the display on dispose stops the set from holding disposed displays.
		display.addListener(SWT.Dispose, e -> SET.remove(display));

		loadFonts(
				display, 
				"Lomino_Bd.ttf", 
				"Lomino_BdIt.ttf",
				"Lomino_It.ttf",
				"Lomino_Rg.ttf"
		);
		
		loadFonts(
				display, 
				"LominoUI_Bd.ttf", 
				"LominoUI_BdIt.ttf",
				"LominoUI_It.ttf",
				"LominoUI_Rg.ttf"
		);
	}
	
	
	public static void loadFXFont() {
		if(FXFONTLOADED)
			return;
		
		// The flag is set before loading, so a font that fails here is not retried on later calls.
		FXFONTLOADED = true;

		loadFXFonts(
				"Lomino_Bd.ttf", 
				"Lomino_BdIt.ttf",
				"Lomino_It.ttf",
				"Lomino_Rg.ttf"
		);
		
		loadFXFonts(
				"LominoUI_Bd.ttf", 
				"LominoUI_BdIt.ttf",
				"LominoUI_It.ttf",
				"LominoUI_Rg.ttf"
		);
		
	}
	
	
	private static void loadFXFonts(String... fileNames) {
		Arrays.stream(fileNames).forEach(MLFontLoader::loadFXFont);
	}

	private static void loadFXFont(String fileName) {
		try {

			try (InputStream in = MLFontLoader.class.getResourceAsStream("internal/" + fileName)) {
				
				// The size 12 only sets the size of the returned Font. A null result means the
				// stream could not be loaded as a font, and that is logged.
				Font font = Font.loadFont(in, 12);
				if(font == null) {
					logger.error("Could not load font 'internal/" + fileName + "'");
				}
			}
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
		}
	}


	private static void loadFonts(Display display, String... fileNames) {
		Arrays.stream(fileNames).forEach(f -> loadFont(display, f));
	}
	
	
	private static void loadFont(Display display, String fileName) {
		try {
			// The resource is resolved to a file URL and then to an OS path string, because
			// Display.loadFont takes a file system path and returns false when the font cannot be
			// loaded.
			String file = ResourceUtils.getFileURL(MLFontLoader.class, "internal/"+fileName).getFile();
			IPath path = new Path(file);
			String url = path.toOSString();
			boolean loaded = display.loadFont(url);

			if(!loaded) {
				logger.error("Could not load font '" + url + "'");
			}
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
		}
	}


}
