package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

/**
 * Like FXNodeRendererFactory, but decides per property of the selection rather than for the whole
 * selection.
 */
public interface FXPropertyRendererFactory {

    /**
     * NaN is never equal to itself, so check this value with Double.isNaN.
     */
    public static final double NOT_APPLICABLE = Double.NaN;

    /**
     * Returns the precedence of the Factory or {@link Double#NaN} if not
     * applicable
     *
     * @param modelNodes
     *            The renderer input
     * @return the precedence of the Factory or {@link Double#NaN} if not
     *         applicable
     */
    public double isApplicable(List<IModelNode> modelNodes, IPropertyValue propertyValue);

    public Class<? extends FXRenderer> getRendererClass();
}
