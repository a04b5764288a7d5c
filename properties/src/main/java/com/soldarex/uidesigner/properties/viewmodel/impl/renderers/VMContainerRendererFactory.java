/*
 * Reports a fixed applicability score of 3.0 for any container element and NaN for any other
 * element. The selected nodes and the property are not consulted, and creating renderers is left
 * to subclasses.
 */
package com.soldarex.uidesigner.properties.viewmodel.impl.renderers;

import com.soldarex.uidesigner.properties.VMRendererFactory;
import com.soldarex.uidesigner.properties.model.viewmodel.MLContainer;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewModelElement;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

/**
 * Factory for container renderers
 *
 * @param <TYPE> type of container
 */
public abstract class VMContainerRendererFactory<TYPE extends MLContainer> implements VMRendererFactory<TYPE> {

	@Override
	@SuppressWarnings("unchecked")
	public double isApplicable(MLViewModelElement vmElement, List<IModelNode> selectedNodes, IPropertyValue property) {
		if (!MLContainer.class.isInstance(vmElement)) {
			// NaN is the not-applicable result, kept apart from any numeric score.
			return Double.NaN;
		}
		return 3.0D;
	}


}
