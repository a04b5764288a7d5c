/*
 * Plug-in lifecycle hook that publishes the running instance, its bundle context and a status
 * helper as static fields on start, and clears them on stop, so they are null before start and
 * after stop.
 */
package com.soldarex.uidesigner.rcp.component.types;

import com.soldarex.uidesigner.rcp.common.reporting.StatusHelper;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin {

    /**
     * The shared instance.
     */
    public static Activator instance;

    /**
     * The bundle context of this plug-in.
     */
    public static BundleContext context;

    /**
     * The status helper for this plug-in.
     */
    public static StatusHelper statusHelper;

    @Override
    public void start(BundleContext bundleContext) throws Exception {
        super.start(bundleContext);
        instance = this;
        context = bundleContext;
        statusHelper = new StatusHelper(this);
    }

    @Override
    public void stop(BundleContext bundleContext) throws Exception {
        // Cleared before super.stop runs, the reverse of start, which sets them only after
        // super.start.
        instance = null;
        context = null;
        statusHelper = null;
        super.stop(bundleContext);
    }
}
