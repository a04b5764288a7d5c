/*
 * Registered as an OSGi component, this factory offers NodeReferenceRenderer for properties whose
 * type is MNodeReferenceType. isApplicable returns 4.0 for those types and NaN for every other
 * type.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.FXPropertyRendererFactory;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.component.types.impl.MNodeReferenceType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.osgi.service.component.annotations.Component;

@Component
public class NodeReferenceRendererFactory implements FXPropertyRendererFactory {

	@Override
	public double isApplicable(List<IModelNode> selectedNodes, IPropertyValue property) {
		IType type = property.getNodeTypeProperty().getType();
		// instanceof is false for a null type, so a missing type also yields NaN.
		if (type instanceof MNodeReferenceType) {
			return 4.0;
		}
		return Double.NaN;
	}

	@Override
	public Class<? extends FXRenderer> getRendererClass() {
		return NodeReferenceRenderer.class;
	}

}
