/*
 * Registers the enumeration renderer as an OSGi component and scores it for a property value. It
 * answers 3 for any property whose type is an IEnumerationType, and NaN for a null value or any
 * other type.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.FXPropertyRendererFactory;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.rcp.component.types.IEnumerationType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.osgi.service.component.annotations.Component;

/**
 * A factory for {@link EnumRenderer}
 */
@Component
public class EnumRendererFactory implements FXPropertyRendererFactory {
	@Override
	public Class<? extends FXRenderer> getRendererClass() {
		return EnumRenderer.class;
	}

	@Override
	public double isApplicable(List<IModelNode> selectedElements, IPropertyValue dVal) {
		if(dVal == null) {
			return Double.NaN;
		}

		// The instanceof check also covers subtypes of IEnumerationType, unlike the identity check
		// the integer factory uses.
		boolean canHandle = dVal.getNodeTypeProperty().getType() instanceof IEnumerationType;
		return canHandle ? 3d : Double.NaN;
	}
}
