/*
 * Renders an MLHorizontalLayout by letting AbstractVMHorizontalGridRenderer build the node and
 * then tagging that node with a style class that stylesheets can match. Dependencies arrive
 * through the injected constructor and go straight to the superclass.
 */
package com.soldarex.uidesigner.properties.viewmodel.impl.renderers;

import com.soldarex.uidesigner.properties.FXRendererFactoryService;
import com.soldarex.uidesigner.properties.layout.FXGridCell;
import com.soldarex.uidesigner.properties.model.viewmodel.MLHorizontalLayout;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import javafx.scene.Node;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;

public class VMHorizontalLayoutRenderer extends AbstractVMHorizontalGridRenderer<MLHorizontalLayout> {

    private static final String STYLECLASS_ML_PROPERTIES_HORIZONTAL_LAYOUT = "ml-properties-horizontal-layout";

    @Inject
    public VMHorizontalLayoutRenderer(
            MLHorizontalLayout vmElement,
            @Named("fx.properties.model.selection") List<IModelNode> selectedModelNodes,
            @Optional IPropertyValue propertyValue,
            FXRendererFactoryService rendererRegistry,
            IEclipseContext rendererContext) {
        super(vmElement, selectedModelNodes, propertyValue, rendererRegistry, rendererContext);
    }

    @Override
    public Node doRender(FXGridCell cell, Node parent) {
        Node node = super.doRender(cell, parent);
        // The class is added to the node the superclass returned, without wrapping it, so any
        // style classes already on that node stay in place.
        node.getStyleClass().add(STYLECLASS_ML_PROPERTIES_HORIZONTAL_LAYOUT);
        return node;
    }
}
