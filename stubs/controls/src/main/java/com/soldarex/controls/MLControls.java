// Stand-in for the maker's control library type com.soldarex.controls.MLControls: written from its callers in this repository.
package com.soldarex.controls;

import javafx.scene.control.ComboBox;

/**
 * Helpers for plain JavaFX controls.
 */
public final class MLControls {

	private MLControls() {
	}

	/**
	 * Marks the combo box as one of the library's combo boxes (style class ml-combo-box).
	 * 
	 * @return the given combo box
	 */
	public static <T> ComboBox<T> hookComboBox(ComboBox<T> comboBox) {
		comboBox.getStyleClass().add("ml-combo-box");
		return comboBox;
	}
}
