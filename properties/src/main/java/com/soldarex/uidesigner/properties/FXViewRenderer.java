package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.document.IModelNode;

import java.util.List;

import javafx.scene.Node;

/**
 * Renders a whole node selection into a parent and returns the resulting node.
 */
public interface FXViewRenderer {

    /**
     * Render the model elements into a parent node
     *
     * @param parent
     *            the parent node to render into
     * @param modelNodes
     *            the model elements to be rendered
     * @return the Reference of the parent
     *
     */
    public Node render(Node parent, List<IModelNode> modelNodes);
}
