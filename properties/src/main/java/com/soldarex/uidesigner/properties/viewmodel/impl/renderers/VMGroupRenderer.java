/*
 * Renders an MLGroup as a titled section. The inherited vertical grid rendering builds the group's
 * content, which is then wrapped in a TitledGroup that carries the group's label and initial
 * expanded state. The constructor takes every dependency from injection and passes it unchanged to
 * the superclass.
 */
package com.soldarex.uidesigner.properties.viewmodel.impl.renderers;

import com.soldarex.controls.pane.TitledGroup;
import com.soldarex.uidesigner.properties.FXRendererFactoryService;
import com.soldarex.uidesigner.properties.layout.FXGridCell;
import com.soldarex.uidesigner.properties.model.viewmodel.MLGroup;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import javafx.scene.Node;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;

public class VMGroupRenderer extends AbstractVMVerticalGridRenderer<MLGroup> {

    private static final String STYLECLASS_ML_GROUP = "ml-group";
    private static final String STYLECLASS_ML_PROPERTIES_LAYOUT = "ml-properties-layout";

    @Inject
    public VMGroupRenderer(
            MLGroup groupElement,
            @Named("fx.properties.model.selection") List<IModelNode> selectedModelNodes,
            @Optional IPropertyValue propertyValue,
            FXRendererFactoryService rendererRegistry,
            IEclipseContext rendererContext) {
        super(groupElement, selectedModelNodes, propertyValue, rendererRegistry, rendererContext);
    }

    @Override
    public Node doRender(FXGridCell cell, Node parent) {
        // The content is built first so it can become the group's body. Callers receive the
        // wrapper rather than this grid node.
        Node content = super.doRender(cell, parent);
        TitledGroup group = TitledGroup.small(new TitledGroup());
        group.setTitle(vmElement.getLabel());
        group.setContent(content);
        // When isCollapsed returns true, this calls setExpanded(false), so a collapsed group
        // starts folded.
        group.setExpanded(!vmElement.isCollapsed());
        group.getStyleClass().add(STYLECLASS_ML_GROUP);
        group.getStyleClass().add(STYLECLASS_ML_PROPERTIES_LAYOUT);
        return group;
    }
}
