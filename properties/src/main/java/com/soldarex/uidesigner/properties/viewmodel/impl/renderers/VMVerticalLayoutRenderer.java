/*
 * Renders an MLVerticalLayout entirely through AbstractVMVerticalGridRenderer. The class adds no
 * rendering of its own; it only binds the element type and forwards the injected dependencies.
 */
package com.soldarex.uidesigner.properties.viewmodel.impl.renderers;

import com.soldarex.uidesigner.properties.FXRendererFactoryService;
import com.soldarex.uidesigner.properties.model.viewmodel.MLVerticalLayout;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;

public class VMVerticalLayoutRenderer extends AbstractVMVerticalGridRenderer<MLVerticalLayout> {

    @Inject
    public VMVerticalLayoutRenderer(
            MLVerticalLayout uiGridLayout,
            @Named("fx.properties.model.selection") List<IModelNode> selectedModelNodes,
            @Optional IPropertyValue propertyValue,
            FXRendererFactoryService rendererRegistry,
            IEclipseContext rendererContext) {
        super(uiGridLayout, selectedModelNodes, propertyValue, rendererRegistry, rendererContext);
    }
}
