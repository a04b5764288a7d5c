/*
 * An OSGi component that matches MLView elements to VMViewLayoutRenderer with a fixed score and
 * exposes both the renderer class and the element class.
 */
package com.soldarex.uidesigner.properties.viewmodel.impl.renderers;

import com.soldarex.uidesigner.properties.VMElementFXRenderer;
import com.soldarex.uidesigner.properties.VMRendererFactory;
import com.soldarex.uidesigner.properties.model.viewmodel.MLView;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewModelElement;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.osgi.service.component.annotations.Component;

@Component
public class VMViewLayoutRendererFactory implements VMRendererFactory<MLView> {

    @Override
    public double isApplicable(MLViewModelElement elem, List<IModelNode> selectedModelNodes, IPropertyValue propertyValue) {
        // Any element that is not an MLView, and null, gives NaN. Because NaN is unequal even to
        // itself, it must be tested with Double.isNaN.
        if (!MLView.class.isInstance(elem)) { return Double.NaN; }
        return 4.0;
    }

    @Override
    public Class<? extends VMElementFXRenderer<MLView>> getRendererClass() {
        return VMViewLayoutRenderer.class;
    }

    @Override
    public Class<MLView> getElementClass() {
        return MLView.class;
    }
}
