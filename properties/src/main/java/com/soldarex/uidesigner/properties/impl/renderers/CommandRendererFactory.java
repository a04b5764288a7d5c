/*
 * Offers CommandRenderer for properties of the built-in COMMAND type. isApplicable returns NaN for
 * a null property or any other type, and the fixed score 3 for a COMMAND property.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.FXPropertyRendererFactory;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.types.impl.BuiltInType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.osgi.service.component.annotations.Component;

@Component
public class CommandRendererFactory implements FXPropertyRendererFactory
{
	public CommandRendererFactory()
	{
	}
	
	@Override
	public Class<? extends FXRenderer> getRendererClass()
	{
		return CommandRenderer.class;
	}

	@Override
	public double isApplicable(List<IModelNode> selectedNodes, IPropertyValue property)
	{
		// A missing property cannot be matched, so it gets NaN before its type is read.
		if( property == null )
		{
			return Double.NaN;
		}

		INodeTypeProperty type = property.getNodeTypeProperty();
		if( type.getType() != BuiltInType.COMMAND )
		{
			return Double.NaN;
		}

		return 3;
	}
}
