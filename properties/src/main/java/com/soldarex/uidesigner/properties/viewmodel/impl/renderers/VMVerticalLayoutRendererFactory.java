/*
 * An OSGi component that scores MLVerticalLayout elements and points to VMVerticalLayoutRenderer,
 * whose constructor receives its dependencies by injection.
 */
package com.soldarex.uidesigner.properties.viewmodel.impl.renderers;

import com.soldarex.uidesigner.properties.VMElementFXRenderer;
import com.soldarex.uidesigner.properties.VMRendererFactory;
import com.soldarex.uidesigner.properties.model.viewmodel.MLVerticalLayout;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewModelElement;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.osgi.service.component.annotations.Component;

@Component
public class VMVerticalLayoutRendererFactory implements VMRendererFactory<MLVerticalLayout> {

    @Override
    public double isApplicable(MLViewModelElement elem, List<IModelNode> selectedModelNodes, IPropertyValue propertyValue) {
        // NaN marks an element that is not an MLVerticalLayout, and null as well, since
        // isInstance(null) is false.
        if (!MLVerticalLayout.class.isInstance(elem)) { return Double.NaN; }
        // Matching elements always score 4.0, whatever the selected nodes or property value.
        // VMControlRendererFactory returns 3.0 for controls.
        return 4.0;
    }

    @Override
    public Class<? extends VMElementFXRenderer<MLVerticalLayout>> getRendererClass() {
        return VMVerticalLayoutRenderer.class;
    }

    @Override
    public Class<MLVerticalLayout> getElementClass() {
        return MLVerticalLayout.class;
    }
}
