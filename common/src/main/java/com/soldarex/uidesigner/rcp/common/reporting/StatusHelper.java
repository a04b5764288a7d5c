package com.soldarex.uidesigner.rcp.common.reporting;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

/**
 * Builds status objects that carry the id of the plug-in it was created for.
 */
public class StatusHelper {

	private final String pluginId;

	public StatusHelper(Plugin plugin) {
		this.pluginId = plugin.getBundle().getSymbolicName();
	}

	public IStatus getStatus(int severity, String message, Throwable t) {
		return new Status(severity, pluginId, message, t);
	}

	/**
	 * The severity of the result is the worst of the given severity and the children's.
	 */
	public IStatus getMultiStatus(int severity, IStatus[] children, String message, Throwable t) {
		return new MultiStatus(pluginId, 0, children, message, t) {
			{
				setSeverity(Math.max(severity, getSeverity()));
			}
		};
	}
}
