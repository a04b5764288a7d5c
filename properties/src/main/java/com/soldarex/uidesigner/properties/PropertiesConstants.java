/*
 * String keys for the properties view: context names for injected values such as the model
 * selection, command ids and search identifiers.
 */
package com.soldarex.uidesigner.properties;

public class PropertiesConstants {

    public final static String MODEL_SELECTION = "fx.properties.model.selection";

    public static final String PARAM_INDEX = "index";

    public final static String COMMAND_COPY = "fx.properties.copy";
    public final static String COMMAND_CUT = "fx.properties.cut";
    public final static String COMMAND_PASTE = "fx.properties.paste";
    public final static String COMMAND_CREATE_ITEM = "fx.properties.create-item";

    /**
     * LIST_INPUT has the same value, so both names read and write the same context entry.
     */
    public final static String RENDERER_INPUT = "fx.properties.input";

    /**
     * The list that a renderer should operate on
     */
    @Deprecated
    public final static String LIST_INPUT = "fx.properties.input";

    /**
     * The selected item in the list
     */
    public final static String CURRENT_LIST_SELECTION = "fx.properties.current-list-selection";

    public final static String COMMAND_PROVIDER = "fx.properties.command-provider";

    public final static String ASSET_REFERENCE_SEARCH = "AssetReferenceSearch";
    public final static String NODE_REFERENCE_SEARCH = "NodeReferenceSearch";
}
