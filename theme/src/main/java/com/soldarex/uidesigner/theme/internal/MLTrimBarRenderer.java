/*
 * Renders trim bars like the superclass, but gives left and right side bars a 6 pixel top margin
 * in their TrimBarLayout. Top and bottom bars, and widgets without a TrimBarLayout, are left as
 * created.
 */
package com.soldarex.uidesigner.theme.internal;

import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.SideValue;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimBar;
import org.eclipse.e4.ui.workbench.renderers.swt.TrimBarLayout;
import org.eclipse.e4.ui.workbench.renderers.swt.TrimBarRenderer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;

public class MLTrimBarRenderer extends TrimBarRenderer {
	@Override
	public Object createWidget(MUIElement element, Object parent) {
		Object widget = super.createWidget(element, parent);

		if( widget instanceof Composite ) {
			Layout layout = ((Composite)widget).getLayout();
			if( layout instanceof TrimBarLayout && element instanceof MTrimBar ) {
				SideValue side = ((MTrimBar)element).getSide();
				// Set after super.createWidget has installed the layout, so this margin replaces
				// whatever the superclass set.
				if( side == SideValue.LEFT || side == SideValue.RIGHT ) {
					((TrimBarLayout)layout).marginTop = 6;
				}
			}
		}

		return widget;
	}
}
