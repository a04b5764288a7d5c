package com.soldarex.uidesigner.properties;

import javafx.beans.property.ListProperty;
import javafx.scene.paint.Color;

/**
 * Session-wide palette shared between colour pickers that have no custom-colour list of their own.
 */
public interface CustomColorService {

    /**
     * The custom colors that have been selected or modified by the user during this session. This can be used for colorpickers for which the Colorpicker API
     * doesn't have its own list of custom colors.
     *
     * @return A ListProperty of custom colors that have been modified in this session
     */
    public ListProperty<Color> getCustomColors();
}
