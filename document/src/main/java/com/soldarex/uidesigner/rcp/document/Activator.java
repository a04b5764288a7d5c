/*
 * Plug-in lifecycle hooks. Start publishes this instance, the bundle context and a status helper
 * in static fields, then registers a root-node adapter factory with the platform adapter manager;
 * stop clears those fields.
 */
package com.soldarex.uidesigner.rcp.document;

import com.soldarex.uidesigner.rcp.common.reporting.StatusHelper;
import com.soldarex.uidesigner.rcp.document.accessor.impl.RootNodeAdapterFactory;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin {

	// The shared instance
	public static Activator instance;

	/**
	 * Plugin's context
	 */
	public static BundleContext context;

	/**
	 * Set in start and nulled in stop, so it is null outside the active lifecycle.
	 */
	public static StatusHelper statusHelper;

	/**
	 * The constructor
	 */
	public Activator() {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext ctxt) throws Exception {
		// The superclass starts first, so the static fields are published only after it has run.
		super.start(ctxt);
		instance = this;
		context = ctxt;
		statusHelper = new StatusHelper(this);
		// IModelRootNode is the adaptable type, so adapter lookups on root nodes go through this
		// factory.
		Platform.getAdapterManager().registerAdapters(new RootNodeAdapterFactory(), IModelRootNode.class);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext ctxt) throws Exception {
		// Cleared before the superclass stops, so static readers see null from this point on.
		instance = null;
		context = null;
		statusHelper = null;
		super.stop(ctxt);
	}

}
