/*
 * Collects CSS style class names as constants, so code that assigns style classes uses one
 * spelling of each; the class is final and holds no state.
 */
package com.soldarex.uidesigner.properties.util;

public final class AllStyles {
    public static final String ML_PROPERTIES_CONTROL = "ml-properties-control";
    public static final String ML_PROPERTIES_CONTROL_LABEL = "ml-properties-control-label";
    public static final String ML_PROPERTIES_LAYOUT = "ml-properties-layout";
    public static final String COMPACT_NUMBER_LABEL = "compact-number-label";
    public static final String INLINE_CONTROL = "ml-properties-inline-control";
    /**
     * FLOAT, INTEGER, STRING and NO_LABEL are plain words without the ml- prefix the control names
     * carry.
     */
    public static final String FLOAT = "float";
    public static final String INTEGER = "integer";
    public static final String STRING = "string";
    public static final String NO_LABEL = "no-label";
}
