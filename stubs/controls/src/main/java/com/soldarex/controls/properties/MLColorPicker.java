// Stand-in for the maker's control library type com.soldarex.controls.properties.MLColorPicker: written from its callers in this repository.
package com.soldarex.controls.properties;

import javafx.scene.control.ColorPicker;

/**
 * A colour picker; its custom colour dialog also edits the opacity, which the value keeps.
 */
public class MLColorPicker extends ColorPicker {
}
