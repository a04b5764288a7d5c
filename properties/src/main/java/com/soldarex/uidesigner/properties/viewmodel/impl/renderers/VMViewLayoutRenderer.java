/*
 * Renders an MLView with the inherited vertical grid rendering left unchanged. A view therefore
 * lays out through the same code as an MLVerticalLayout does in VMVerticalLayoutRenderer.
 */
package com.soldarex.uidesigner.properties.viewmodel.impl.renderers;

import com.soldarex.uidesigner.properties.FXRendererFactoryService;
import com.soldarex.uidesigner.properties.model.viewmodel.MLView;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;

public class VMViewLayoutRenderer extends AbstractVMVerticalGridRenderer<MLView> {

    /**
     * The view element, the selection named fx.properties.model.selection and a propertyValue that
     * may be null are injected and handed to the superclass as they are.
     */
    @Inject
    public VMViewLayoutRenderer(
            MLView uiGridLayout,
            @Named("fx.properties.model.selection") List<IModelNode> selectedModelNodes,
            @Optional IPropertyValue propertyValue,
            FXRendererFactoryService rendererRegistry,
            IEclipseContext rendererContext) {
        super(uiGridLayout, selectedModelNodes, propertyValue, rendererRegistry, rendererContext);
    }
}
