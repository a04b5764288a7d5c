package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.document.IModelNode;

import java.util.List;

import org.eclipse.e4.core.contexts.IEclipseContext;

/**
 * Looks up the renderer for a whole node selection, as opposed to a single property.
 */
public interface NodeTypeRendererRegistry {

    /**
     * Retrieve the properties view renderer for the modelNodes.
     *
     * @param localContext
     * @param modelNodes
     * @return the renderer
     */
    public FXRenderer getRenderer(IEclipseContext localContext, List<IModelNode> modelNodes);
}
