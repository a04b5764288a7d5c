package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.eclipse.e4.core.contexts.IEclipseContext;

/**
 * Looks up the renderer for one property across the given nodes, as opposed to the node-level
 * registry.
 */
public interface PropertyTypeRendererRegistry {

    /**
     * Retrieve the properties view renderer for the given property value and model nodes.
     *
     * @param localContext
     * @param propertyValue
     * @param modelNodes
     * @return the renderer
     */
    public FXRenderer getRenderer(IEclipseContext localContext, IPropertyValue propertyValue, List<IModelNode> modelNodes);
}
