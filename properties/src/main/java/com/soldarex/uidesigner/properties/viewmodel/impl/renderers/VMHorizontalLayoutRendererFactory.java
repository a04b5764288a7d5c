/*
 * An OSGi component that pairs MLHorizontalLayout elements with VMHorizontalLayoutRenderer. It
 * scores an element and reports the renderer and element classes.
 */
package com.soldarex.uidesigner.properties.viewmodel.impl.renderers;

import com.soldarex.uidesigner.properties.VMElementFXRenderer;
import com.soldarex.uidesigner.properties.VMRendererFactory;
import com.soldarex.uidesigner.properties.model.viewmodel.MLHorizontalLayout;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewModelElement;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.osgi.service.component.annotations.Component;

@Component
public class VMHorizontalLayoutRendererFactory implements VMRendererFactory<MLHorizontalLayout> {

    @Override
    public double isApplicable(MLViewModelElement elem, List<IModelNode> selectedModelNodes, IPropertyValue propertyValue) {
        // Elements of any other type, and null, score NaN. Because NaN is unequal to every value,
        // a caller can only detect it with Double.isNaN, not ==.
        if (!MLHorizontalLayout.class.isInstance(elem)) { return Double.NaN; }
        // The score stays fixed at 4.0 whatever the selection or property value. This matches the
        // group, vertical and view factories in this package.
        return 4.0;
    }

    @Override
    public Class<? extends VMElementFXRenderer<MLHorizontalLayout>> getRendererClass() {
        return VMHorizontalLayoutRenderer.class;
    }

    @Override
    public Class<MLHorizontalLayout> getElementClass() {
        return MLHorizontalLayout.class;
    }
}
