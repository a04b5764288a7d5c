package com.soldarex.uidesigner.rcp.document.service.impl;

import com.soldarex.uidesigner.rcp.document.DynamicVisibilityService;
import com.soldarex.uidesigner.rcp.document.IModelRootNode;

import org.eclipse.core.runtime.Adapters;
import org.eclipse.e4.core.contexts.ContextFunction;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.osgi.service.component.annotations.Component;

/**
 * Context function: a request for DynamicVisibilityService gets the per-document instance of the
 * IModelRootNode in the requesting context (the root's adapter), or null without a document.
 */
@Component(property = { "service.context.key:String=com.soldarex.uidesigner.rcp.document.DynamicVisibilityService" })
public class DynamicVisibilityService_CF extends ContextFunction implements IContextFunction {

	@Override
	public Object compute(IEclipseContext context) {
		return Adapters.adapt(context.get(IModelRootNode.class), DynamicVisibilityService.class);
	}

}
