/*
 * Renderer factory that substitutes custom renderers for parts, part stacks, windows, sash
 * containers and trim bars, and hands every other element to the standard factory. Each custom
 * renderer is created lazily on first request through a protected create method, initialised once
 * with initRenderer, and then reused, so a single instance serves all elements of its kind.
 * Subclasses can override the create methods to supply different renderers.
 */
package com.soldarex.uidesigner.theme.internal;

import org.eclipse.e4.ui.internal.workbench.swt.AbstractPartRenderer;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MPartSashContainer;
import org.eclipse.e4.ui.model.application.ui.basic.MPartStack;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimBar;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.workbench.renderers.swt.WorkbenchRendererFactory;

public class MLWorkbenchRendererFactory extends WorkbenchRendererFactory {

	/**
	 * Each field stays null until its element type is first requested and then caches that
	 * renderer.
	 */
	private AbstractPartRenderer contributedPartRenderer;
	private AbstractPartRenderer stackRenderer;
	private AbstractPartRenderer wbwRenderer;
	private AbstractPartRenderer sashRenderer;
	private AbstractPartRenderer trimbarRenderer;

	@Override
	public AbstractPartRenderer getRenderer(final MUIElement uiElement, final Object parent) {
		if (uiElement instanceof MPart) {
			// initRenderer runs only when the renderer is created, so each cached renderer is
			// initialised exactly once.
			if (contributedPartRenderer == null) {
				contributedPartRenderer = createMPartRenderer();
				initRenderer(contributedPartRenderer);
			}
			return contributedPartRenderer;
		} else if (uiElement instanceof MPartStack) {
			if (stackRenderer == null) {
				stackRenderer = createMPartStackRenderer();
				initRenderer(stackRenderer);
			}
			return stackRenderer;
		} else if (uiElement instanceof MWindow) {
			if (wbwRenderer == null) {
				wbwRenderer = createMWindowRenderer();
				initRenderer(wbwRenderer);
			}
			return wbwRenderer;
		} else if (uiElement instanceof MPartSashContainer) {
			if (sashRenderer == null) {
				sashRenderer = createMPartSashContainerRenderer();
				initRenderer(sashRenderer);
			}
			return sashRenderer;
		} else if (uiElement instanceof MTrimBar) {
			if(trimbarRenderer == null) {
				trimbarRenderer = createTrimBarRenderer();
				initRenderer(trimbarRenderer);
			}
			return trimbarRenderer;
		}

		// All other element types use the standard factory's renderers.
		return super.getRenderer(uiElement, parent);
	}

	protected AbstractPartRenderer createTrimBarRenderer() {
		return new MLTrimBarRenderer();
	}

	protected AbstractPartRenderer createMPartSashContainerRenderer() {
		return new MLSashRenderer();
	}

	protected AbstractPartRenderer createMWindowRenderer() {
		return new MLWBWRenderer();
	}

	/**
	 * Declared to return MLStackRenderer, so overrides must supply that type or a subclass of it.
	 */
	protected MLStackRenderer createMPartStackRenderer() {
		return new MLStackRenderer();
	}

	protected AbstractPartRenderer createMPartRenderer() {
		return new MLContributedPartRenderer();
	}
}
