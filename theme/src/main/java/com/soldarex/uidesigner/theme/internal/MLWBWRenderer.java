/*
 * Window renderer that, when the window's widget is a Shell, adds a close listener that activates
 * the shell before the close goes on, then installs the superclass controller logic.
 */
package com.soldarex.uidesigner.theme.internal;

import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.workbench.renderers.swt.WBWRenderer;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

public class MLWBWRenderer extends WBWRenderer {
	@Override
	public void hookControllerLogic(MUIElement me) {
		Widget widget = (Widget) me.getWidget();
		if (widget instanceof Shell) {
			((Shell) widget).addShellListener(new ShellAdapter() {
				@Override
				public void shellClosed(ShellEvent e) {
					((Shell) widget).setActive();
					super.shellClosed(e);
				}
			});
		}

		super.hookControllerLogic(me);
	}
}
