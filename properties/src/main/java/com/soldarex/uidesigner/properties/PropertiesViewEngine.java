package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.document.IModelNode;

import java.util.List;

import javafx.scene.Parent;

/**
 * Owns the properties view. It creates the root once, and display then shows each new selection in
 * it.
 */
public interface PropertiesViewEngine {

    /**
     * Create the root for the properties view.
     *
     * @return a root containing control/button based FX
     */
    public Parent createRoot();

    /**
     * Display the list of model nodes in the properties view
     *
     * @param modelNodes
     *            the list of selected model nodes
     */
    public void display(List<IModelNode> modelNodes);
}
