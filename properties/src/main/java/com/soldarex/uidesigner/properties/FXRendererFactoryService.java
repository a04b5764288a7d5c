package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.properties.model.viewmodel.MLViewModelElement;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.eclipse.e4.core.contexts.IEclipseContext;

/**
 * Resolves and creates renderers for node selections, single properties, or view-model elements.
 */
public interface FXRendererFactoryService {

    /**
     * Create a {@link FXRenderer} instance for the given model nodes
     *
     * @param localContext
     *            context for the selection
     * @param modelNodes
     *            nodes to describe with this renderer
     * @return a renderer
     */
    public FXRenderer getRendererInstance(IEclipseContext localContext, List<IModelNode> modelNodes);

    /**
     * Property-level variant. The renderer is created for one property value across the given
     * nodes.
     */
    public FXRenderer getRendererInstance(IEclipseContext localContext, List<IModelNode> modelNodes,
            IPropertyValue propertyValue);

    /**
     * The returned renderer is typed to the given view-model element's class. It receives the
     * element, the nodes and the property value.
     */
    public <VIEWELEMENT extends MLViewModelElement> VMElementFXRenderer<? extends VIEWELEMENT> getRendererInstance(
            IEclipseContext localContext, VIEWELEMENT model, List<IModelNode> nodes, IPropertyValue propertyValue);
}
