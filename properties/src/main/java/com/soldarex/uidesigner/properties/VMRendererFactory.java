package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.properties.model.viewmodel.MLViewModelElement;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

/**
 * Chooses a renderer class for a view-model element of a given element class.
 */
public interface VMRendererFactory<VMELEMENT extends MLViewModelElement> {

    /**
     * NaN compares false even with itself, so test for it with Double.isNaN.
     */
    public static final double NOT_APPLICABLE = Double.NaN;

    /**
     * Returns the precedence of the Factory or {@link Double#NaN} if not applicable
     *
     * @param element
     *            The renderer model
     * @param modelNodes
     *            The renderer input
     * @return the precedence of the Factory or {@link Double#NaN} if not applicable
     */
    public double isApplicable(MLViewModelElement element, List<IModelNode> modelNodes, IPropertyValue propertyValue);

    /**
     * The renderer class must accept the same element type that getElementClass reports.
     */
    public Class<? extends VMElementFXRenderer<VMELEMENT>> getRendererClass();

    public Class<VMELEMENT> getElementClass();
}
