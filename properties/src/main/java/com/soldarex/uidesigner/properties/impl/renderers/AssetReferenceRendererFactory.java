/*
 * Offers AssetReferenceRenderer as an OSGi component for properties whose type is an
 * MAssetReferenceType. It scores such properties 4.0, above the 3.0 that the boolean and color
 * factories here return.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.FXPropertyRendererFactory;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.component.types.impl.MAssetReferenceType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.osgi.service.component.annotations.Component;

@Component
public class AssetReferenceRendererFactory implements FXPropertyRendererFactory {

    @Override
    public double isApplicable(List<IModelNode> selectedNodes, IPropertyValue property) {
        IType type = property.getNodeTypeProperty().getType();
        if (type instanceof MAssetReferenceType) {
            return 4.0;
        }
        // NaN marks every other property type as not handled by this factory.
        return Double.NaN;
    }

    @Override
    public Class<? extends FXRenderer> getRendererClass() {
        return AssetReferenceRenderer.class;
    }
}
