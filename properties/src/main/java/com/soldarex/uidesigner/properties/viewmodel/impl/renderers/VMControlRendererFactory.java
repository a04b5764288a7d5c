/*
 * Registered as an OSGi service through @Component, this factory scores how well an MLControl
 * renderer fits a view-model element and names VMControlRenderer as that renderer's class. The
 * renderer itself is not created here.
 */
package com.soldarex.uidesigner.properties.viewmodel.impl.renderers;

import com.soldarex.uidesigner.properties.VMElementFXRenderer;
import com.soldarex.uidesigner.properties.VMRendererFactory;
import com.soldarex.uidesigner.properties.model.viewmodel.MLControl;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewModelElement;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.osgi.service.component.annotations.Component;

@Component
public class VMControlRendererFactory implements VMRendererFactory<MLControl> {

    @Override
    public double isApplicable(MLViewModelElement elem, List<IModelNode> selectedModelNodes, IPropertyValue propertyValue) {
        // An element that is not an MLControl gets NaN, and so does null, because isInstance(null)
        // is false. NaN is unequal to every number, itself included.
        if (!MLControl.class.isInstance(elem)) { return Double.NaN; }
        // This fixed 3.0 is lower than the 4.0 that the group and layout factories in this package
        // return.
        return 3.0;
    }

    @Override
    public Class<? extends VMElementFXRenderer<MLControl>> getRendererClass() {
        return VMControlRenderer.class;
    }

    @Override
    public Class<MLControl> getElementClass() {
        return MLControl.class;
    }
}
