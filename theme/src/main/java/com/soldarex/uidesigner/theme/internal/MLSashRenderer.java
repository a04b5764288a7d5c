/*
 * Extends the sash renderer so that the sash width of every composite it creates follows the CSS
 * property ml-sash-width. Created composites are kept in a set until they are disposed, and each
 * theme-changed UI event rereads the width for every tracked composite.
 */
package com.soldarex.uidesigner.theme.internal;

import com.soldarex.uidesigner.theme.internal.fork.SashLayout;
import com.soldarex.uidesigner.theme.internal.fork.SashRenderer;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.services.IStylingEngine;
import org.eclipse.swt.widgets.Composite;
import org.osgi.service.event.Event;
import org.w3c.dom.css.CSSPrimitiveValue;
import org.w3c.dom.css.CSSStyleDeclaration;
import org.w3c.dom.css.CSSValue;

public class MLSashRenderer extends SashRenderer {

	/**
	 * Holds only live composites; each one removes itself through its dispose listener.
	 */
	private Set<Composite> controls = new HashSet<>();

	@Inject
	@Optional
	public void themeChanged(@UIEventTopic("org/eclipse/e4/ui/css/swt/theme/ThemeManager/themeChanged") Event data) {
		for (Composite c : controls) {
			updateSashWidth(c);
		}
	}

	@Override
	public Object createWidget(MUIElement element, Object parent) {
		Object widget = super.createWidget(element, parent);
		if (widget instanceof Composite) {
			Composite composite = (Composite) widget;
			// CSS info is set on the new widget before updateSashWidth reads its style below.
			setCSSInfo(element, widget);
			composite.addDisposeListener(evt -> controls.remove(composite));
			controls.add(composite);
			updateSashWidth(composite);
		}
		return widget;
	}

	/**
	 * Falls back to 4 pixels when there is no styling engine, no style, or no px value; the layout
	 * is only updated, and a relayout requested, when the width actually changes.
	 */
	private void updateSashWidth(Composite widget) {
		IStylingEngine stylingEngine = context.get(IStylingEngine.class);

		int sashWidth = 4;
		if (stylingEngine != null) {
			CSSStyleDeclaration style = stylingEngine.getStyle(widget);
			if (style != null) {
				sashWidth = getPxValue(style.getPropertyCSSValue("ml-sash-width"), sashWidth);
			}
		}
		if (widget.getLayout() instanceof SashLayout) {
			SashLayout layout = (SashLayout) widget.getLayout();
			if (layout.sashWidth != sashWidth) {
				layout.sashWidth = sashWidth;
				widget.requestLayout();
			}
		}
	}

	/**
	 * Only a primitive px value counts, and its fraction is truncated, so 5.7px gives 5; any other
	 * unit or type returns the default.
	 */
	private static int getPxValue(CSSValue value, int defaultValue) {
		if (value != null) {
			if (value.getCssValueType() == CSSValue.CSS_PRIMITIVE_VALUE
					&& ((CSSPrimitiveValue) value).getPrimitiveType() == CSSPrimitiveValue.CSS_PX) {
				return (int) ((CSSPrimitiveValue) value).getFloatValue(CSSPrimitiveValue.CSS_PX);
			}
		}
		return defaultValue;
	}
}
