/*
 * Offers CompactFloatRenderer for FLOAT properties whose ID path has more than one segment.
 * isApplicable scores such a property 5 and returns NaN for a null property, any other type, or a
 * FLOAT property with a path of one segment.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.FXPropertyRendererFactory;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.component.types.impl.BuiltInType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.osgi.service.component.annotations.Component;

@Component
public class CompactFloatRendererFactory implements FXPropertyRendererFactory
{
	public CompactFloatRendererFactory()
	{
	}

	@Override
	public Class<? extends FXRenderer> getRendererClass()
	{
		return CompactFloatRenderer.class;
	}

	@Override
	public double isApplicable(List<IModelNode> selectedNodes, IPropertyValue property)
	{
		if (property == null)
		{
			return Double.NaN;
		}

		INodeTypeProperty typeProperty = property.getNodeTypeProperty();
		IType type = typeProperty.getType();
		
		if (type == BuiltInType.FLOAT)
		{
			// A path with two segments scores 5, while a single-segment FLOAT path falls through
			// to NaN.
			if (typeProperty.getIdPath().size() > 1)
			{
				return 5;
			}
		}

		return Double.NaN;
	}
}
