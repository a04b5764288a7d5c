// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.core.ThreadSynchronize: written from its callers in this repository.
package org.eclipse.fx.core;

/**
 * Runs code on the UI thread (an OSGi service, also injectable).
 */
public interface ThreadSynchronize {

	/**
	 * Runs the runnable on the UI thread and waits for it.
	 */
	void syncExec(Runnable runnable);

	/**
	 * Queues the runnable on the UI thread.
	 */
	void asyncExec(Runnable runnable);

	/**
	 * @return a runnable that queues the given one on the UI thread
	 */
	default Runnable wrap(Runnable runnable) {
		return () -> asyncExec(runnable);
	}
}
