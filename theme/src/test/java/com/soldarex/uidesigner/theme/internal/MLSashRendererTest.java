/*
 * Checks that MLSashRenderer carries the ml-sash-width CSS property of a part sash container into
 * the fork SashLayout, and that the layout then spaces its children by that width. A CSS SWT
 * engine without extension-registry handlers parses a one-rule stylesheet. A minimal
 * IStylingEngine in a fresh Eclipse context sets CSS classes and returns computed styles from that
 * engine. The renderer is pointed at this context and creates the container's composite. Two
 * equally weighted stacks are then added and laid out.
 */
package com.soldarex.uidesigner.theme.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.soldarex.uidesigner.theme.internal.fork.SashLayout;

import java.io.StringReader;

import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.css.core.engine.CSSEngine;
import org.eclipse.e4.ui.css.swt.dom.SWTElementProvider;
import org.eclipse.e4.ui.css.swt.dom.WidgetElement;
import org.eclipse.e4.ui.css.swt.engine.CSSSWTEngineImpl;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MPartSashContainer;
import org.eclipse.e4.ui.model.application.ui.basic.MPartStack;
import org.eclipse.e4.ui.services.IStylingEngine;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.junit.jupiter.api.Test;
import org.w3c.dom.css.CSSStyleDeclaration;

class MLSashRendererTest {

	@Test
	void sashWidthFromCssReachesTheLayout() throws Exception {
		Display display = Display.getDefault();
		// outside OSGi: no property handlers or elements from the extension registry
		CSSEngine engine = new CSSSWTEngineImpl(display) {
			@Override
			protected void initializeCSSPropertyHandlers() {
			}

			@Override
			protected void initializeCSSElementProvider() {
				// The SWT element provider lets getElement turn widgets into CSS elements, so
				// getStyle can match the class selector.
				setElementProvider(SWTElementProvider.INSTANCE);
			}
		};
		engine.parseStyleSheet(new StringReader(".MPartSashContainer { ml-sash-width: 9px; }"));
		IEclipseContext styling = EclipseContextFactory.create();
		styling.set(IStylingEngine.class, new IStylingEngine() {
			@Override
			public void setClassnameAndId(Object widget, String classname, String id) {
				// Only the class is recorded on the widget; the id and the other styling calls do
				// nothing here.
				WidgetElement.setCSSClass((Widget) widget, classname);
			}

			@Override
			public CSSStyleDeclaration getStyle(Object widget) {
				return engine.getViewCSS().getComputedStyle(engine.getElement(widget), null);
			}

			@Override
			public void setClassname(Object widget, String classname) {
			}

			@Override
			public void setId(Object widget, String id) {
			}

			@Override
			public void style(Object widget) {
			}
		});
		MLSashRenderer renderer = new MLSashRenderer() {
			{
				// Both the context field and getContext return the stub context, so renderer
				// lookups through either reach the stub styling engine.
				context = styling;
			}

			@Override
			protected IEclipseContext getContext(MUIElement element) {
				return styling;
			}
		};
		MPartSashContainer sash = MBasicFactory.INSTANCE.createPartSashContainer();
		sash.setHorizontal(true);
		Shell shell = new Shell(display);

		Composite composite = (Composite) renderer.createWidget(sash, shell);
		assertEquals(9, ((SashLayout) composite.getLayout()).sashWidth);

		// two stacks side by side are laid out 9 px apart
		Composite[] stacks = new Composite[2];
		for (int i = 0; i < stacks.length; i++) {
			MPartStack stack = MBasicFactory.INSTANCE.createPartStack();
			stacks[i] = new Composite(composite, SWT.NONE);
			stack.setWidget(stacks[i]);
			// The same container data "1" on both stacks gives them equal weight.
			stack.setContainerData("1");
			sash.getChildren().add(stack);
		}
		composite.setSize(209, 100);
		// the renderer's layout request is deferred to the event loop
		while (display.readAndDispatch()) {
		}
		// Of the 209 px width, 9 go to the sash and 200 are split evenly, so the first stack is
		// 100 wide and the second starts at x = 109, giving 109 - 100 = 9.
		assertEquals(9, stacks[1].getBounds().x - stacks[0].getBounds().width);
		shell.dispose();
	}
}
