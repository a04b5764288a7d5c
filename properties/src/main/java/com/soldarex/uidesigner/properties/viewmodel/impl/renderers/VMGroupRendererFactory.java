/*
 * An OSGi component that matches MLGroup elements to VMGroupRenderer. It returns a fixed score for
 * matching elements and gives the renderer type as a class.
 */
package com.soldarex.uidesigner.properties.viewmodel.impl.renderers;

import com.soldarex.uidesigner.properties.VMElementFXRenderer;
import com.soldarex.uidesigner.properties.VMRendererFactory;
import com.soldarex.uidesigner.properties.model.viewmodel.MLGroup;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewModelElement;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.osgi.service.component.annotations.Component;

@Component
public class VMGroupRendererFactory implements VMRendererFactory<MLGroup> {

    @Override
    public double isApplicable(MLViewModelElement elem, List<IModelNode> selectedModelNodes, IPropertyValue propertyValue) {
        // Any element that is not an MLGroup yields NaN, and so does null. The selected nodes and
        // property value play no part in the score.
        if (!MLGroup.class.isInstance(elem)) {return Double.NaN;}
        // This is one above the 3.0 that VMControlRendererFactory returns for controls.
        return 4.0;
    }

    @Override
    public Class<? extends VMElementFXRenderer<MLGroup>> getRendererClass() {
        return VMGroupRenderer.class;
    }

    @Override
    public Class<MLGroup> getElementClass() {
        return MLGroup.class;
    }
}
