package com.soldarex.uidesigner.theme.internal.fork;

import java.lang.reflect.Field;

import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.swt.widgets.Composite;

/**
 * The platform's sash layout with a public sash width: the width is handed to the platform layout,
 * which keeps its own package-private, before each layout.
 */
public class SashLayout extends org.eclipse.e4.ui.workbench.renderers.swt.SashLayout {

	private static final Field SASH_WIDTH;

	static {
		try {
			SASH_WIDTH = org.eclipse.e4.ui.workbench.renderers.swt.SashLayout.class.getDeclaredField("sashWidth");
			SASH_WIDTH.setAccessible(true);
		} catch (NoSuchFieldException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Width of the sashes in pixels.
	 */
	public int sashWidth = 4;

	public SashLayout(Composite host, MUIElement root) {
		super(host, root);
	}

	@Override
	protected void layout(Composite composite, boolean flushCache) {
		try {
			SASH_WIDTH.setInt(this, sashWidth);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		super.layout(composite, flushCache);
	}
}
