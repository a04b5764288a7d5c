/*
 * Publishes the running plugin, its bundle context and a status helper through static fields that
 * start sets and stop clears, so other classes reach them only while the bundle is active.
 */
package com.soldarex.uidesigner.rcp.component.model;

import com.soldarex.uidesigner.rcp.common.reporting.StatusHelper;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin {
	
	public static Activator instance = null;
	
	public static BundleContext context;
	
	public static StatusHelper statusHelper;
	
	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		instance = this;
		Activator.context = context; 
		statusHelper = new StatusHelper(Activator.this);		
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		// Static state is cleared before super.stop, so callers see null rather than a stopped
		// plugin.
		instance = null;
		Activator.context = null;
		statusHelper = null;
		super.stop(context);
	}
}
