/*
 * Finds the renderer for a property value in two steps: first the renderer the first factory
 * service provides for the selected nodes and property, then, if that gives none, a renderer built
 * from a view model supplied by the MLViewProvider. When both steps give null, the missing
 * renderer is logged with the type id and label, and null is returned.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.properties.FXRendererFactoryService;
import com.soldarex.uidesigner.properties.LabelService;
import com.soldarex.uidesigner.properties.MLViewProvider;
import com.soldarex.uidesigner.properties.PropertyTypeRendererRegistry;
import com.soldarex.uidesigner.properties.model.viewmodel.MLView;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.fx.core.log.Log;
import org.eclipse.fx.core.log.Logger;

public class PropertyTypeRendererRegistryImpl implements PropertyTypeRendererRegistry {
    private FXRendererFactoryService fxRendererFactoryService;
    /**
     * Second factory service, used only for view-model renderers through the overload that takes
     * an MLView.
     */
    private final FXRendererFactoryService rendererRegistry;
    private MLViewProvider viewModelProvider;
    private LabelService labelService;
    private Logger logger;

    @Inject
    public PropertyTypeRendererRegistryImpl(FXRendererFactoryService fxRendererFactoryService, FXRendererFactoryService vmRendererRegistry,
            MLViewProvider viewModelProvider, LabelService labelService, @Log Logger logger) {
        this.fxRendererFactoryService = fxRendererFactoryService;
        this.rendererRegistry = vmRendererRegistry;
        this.viewModelProvider = viewModelProvider;
        this.labelService = labelService;
        this.logger = logger;
    }

    @Override
    public FXRenderer getRenderer(IEclipseContext pageContext, IPropertyValue property, List<IModelNode> selectedNodes) {
        FXRenderer renderer = getRegisteredRenderer(pageContext, selectedNodes, property);
        if (renderer == null) {
            renderer = getViewModelRenderer(pageContext, property, selectedNodes);
        }
        if (renderer == null) {
            // getValueSafe gives an empty string in place of a null label, so the message never
            // contains "null" for it.
            logger.error("Cannot find a renderer for IType " + property.getNodeTypeProperty().getType().getId() + " (Property: "
                    + labelService.getLabelProperty(property).getValueSafe() + ")");
        }
        return renderer;
    }
    
    private FXRenderer getRegisteredRenderer(IEclipseContext pageContext, List<IModelNode> selectedNodes, IPropertyValue property) {
        return fxRendererFactoryService.getRendererInstance(pageContext, selectedNodes, property);
    }

    private FXRenderer getViewModelRenderer(IEclipseContext pageContext, IPropertyValue property, List<IModelNode> selectedNodes) {
        MLView view = viewModelProvider.getView(property, selectedNodes);
        // A view with no children counts as no view, so the lookup ends with null and the error
        // log.
        if (view == null || view.getChildren().isEmpty()) {
            return null;
        }
        return rendererRegistry.getRendererInstance(pageContext, view, selectedNodes, property);
    }
}
