// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.ui.controls.JavaFXCompatUtil: written from its callers in this repository.
package org.eclipse.fx.ui.controls;

import java.util.ArrayList;

import javafx.stage.Window;

public final class JavaFXCompatUtil {

	private JavaFXCompatUtil() {
	}

	/**
	 * @return a copy of the list of all JavaFX windows
	 */
	public static Iterable<Window> getAllWindows() {
		return new ArrayList<>(Window.getWindows());
	}
}
