/*
 * Returns the validators that apply to a property value for the given nodes and context;
 * NumberRangeValidator searches this list for range bounds.
 */
package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.eclipse.e4.core.contexts.IEclipseContext;

public interface ValidationService {
    public List<Validator> getValidators(IEclipseContext context, List<IModelNode> nodes, IPropertyValue property);
}
