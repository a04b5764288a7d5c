package com.soldarex.uidesigner.theme.internal.fork;

import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;

/**
 * The platform's sash renderer, with the fork {@link SashLayout} (public sash width) in place of
 * the platform layout on the composites it creates.
 */
public class SashRenderer extends org.eclipse.e4.ui.workbench.renderers.swt.SashRenderer {

	@Override
	public Object createWidget(MUIElement element, Object parent) {
		Object widget = super.createWidget(element, parent);
		if (widget instanceof Composite) {
			Composite composite = (Composite) widget;
			// the replaced layout drags the sashes through mouse listeners on the composite
			for (int type : new int[] { SWT.MouseEnter, SWT.MouseExit, SWT.MouseHover, SWT.MouseMove, SWT.MouseDown,
					SWT.MouseUp, SWT.MouseDoubleClick }) {
				for (Listener listener : composite.getListeners(type)) {
					composite.removeListener(type, listener);
				}
			}
			composite.setLayout(new SashLayout(composite, element));
		}
		return widget;
	}
}
