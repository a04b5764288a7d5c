// Part of the stand-in for the e(fx)clipse runtime: the ThreadSynchronize OSGi service, written from its callers in this repository.
package org.eclipse.fx.stub.internal;

import org.eclipse.fx.core.ThreadSynchronize;
import org.eclipse.swt.widgets.Display;
import org.osgi.service.component.annotations.Component;

/**
 * Runs code on the SWT UI thread, which is also the JavaFX thread here (JavaFX is embedded in SWT).
 * The display is the one the workbench made at its start, before any caller runs.
 */
@Component
public class ThreadSynchronizeComponent implements ThreadSynchronize {

	@Override
	public void syncExec(Runnable runnable) {
		Display.getDefault().syncExec(runnable);
	}

	@Override
	public void asyncExec(Runnable runnable) {
		Display.getDefault().asyncExec(runnable);
	}
}
