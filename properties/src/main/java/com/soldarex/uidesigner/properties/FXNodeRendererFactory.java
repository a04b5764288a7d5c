package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.document.IModelNode;

import java.util.List;

/**
 * Chooses a renderer class for a whole node selection. Among applicable factories, the precedence
 * value ranks them.
 */
public interface FXNodeRendererFactory {

    /**
     * NaN compares false with everything, including itself, so test for it with Double.isNaN
     * rather than ==.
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
    public double isApplicable(List<IModelNode> modelNodes);

    public Class<? extends FXRenderer> getRendererClass();
}
