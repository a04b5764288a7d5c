/*
 * Applies a CSS padding property to CTabFolder controls by passing a rectangle of paddings to
 * their MLCTabRenderer. It accepts a single px value, a two-value list (vertical then horizontal)
 * or a four-value list (top, right, bottom, left); any other shape leaves all paddings at zero.
 * Reading the property back reports only the renderer's horizontal padding.
 */
package com.soldarex.uidesigner.theme.internal;

import org.eclipse.e4.ui.css.core.engine.CSSEngine;
import org.eclipse.e4.ui.css.swt.properties.AbstractCSSPropertySWTHandler;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolderRenderer;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.w3c.dom.css.CSSPrimitiveValue;
import org.w3c.dom.css.CSSValue;
import org.w3c.dom.css.CSSValueList;

public class MLTabFolderHorizontalPaddingHandler extends AbstractCSSPropertySWTHandler {

	@Override
	protected void applyCSSProperty(Control control, String property, CSSValue value, String pseudo, CSSEngine engine)
			throws Exception {
		// Controls that are not tab folders are ignored.
		if (!(control instanceof CTabFolder)) {
			return;
		}

		// Every side starts at zero, and an entry that is not in px leaves its side at zero; for
		// example "3px 2em" gives top and bottom 3 and left and right 0.
		int paddingTop = 0;
		int paddingBottom = 0;
		int paddingLeft = 0;
		int paddingRight = 0;

		if (value.getCssValueType() == CSSValue.CSS_PRIMITIVE_VALUE && ((CSSPrimitiveValue) value).getPrimitiveType() == CSSPrimitiveValue.CSS_PX ) {
			// One px value pads all four sides; the float is truncated to an int.
			paddingRight = paddingLeft = paddingBottom = paddingTop = (int) ((CSSPrimitiveValue) value).getFloatValue(CSSPrimitiveValue.CSS_PX);
		} else if( value.getCssValueType() == CSSValue.CSS_VALUE_LIST ){
			CSSValueList l = (CSSValueList) value;
			// With two entries, the first sets top and bottom and the second left and right, e.g.
			// "4px 10px" gives top=bottom=4 and left=right=10. Lists of any length other than 2 or
			// 4 leave everything at zero.
			if( l.getLength() == 2 ) {
				CSSValue item = l.item(0);
				if( item.getCssValueType() == CSSValue.CSS_PRIMITIVE_VALUE && ((CSSPrimitiveValue) item).getPrimitiveType() == CSSPrimitiveValue.CSS_PX ) {
					paddingTop = paddingBottom = (int) ((CSSPrimitiveValue) item).getFloatValue(CSSPrimitiveValue.CSS_PX);
				}
				item = l.item(1);
				if( item.getCssValueType() == CSSValue.CSS_PRIMITIVE_VALUE && ((CSSPrimitiveValue) item).getPrimitiveType() == CSSPrimitiveValue.CSS_PX ) {
					paddingRight = paddingLeft = (int) ((CSSPrimitiveValue) item).getFloatValue(CSSPrimitiveValue.CSS_PX);
				}
			} else if( l.getLength() == 4 ) {
				// With four entries the order is top, right, bottom, left, so "1px 2px 3px 4px"
				// gives top 1, right 2, bottom 3, left 4.
				CSSValue item = l.item(0);
				if( item.getCssValueType() == CSSValue.CSS_PRIMITIVE_VALUE && ((CSSPrimitiveValue) item).getPrimitiveType() == CSSPrimitiveValue.CSS_PX ) {
					paddingTop = (int) ((CSSPrimitiveValue) item).getFloatValue(CSSPrimitiveValue.CSS_PX);
				}
				item = l.item(1);
				if( item.getCssValueType() == CSSValue.CSS_PRIMITIVE_VALUE && ((CSSPrimitiveValue) item).getPrimitiveType() == CSSPrimitiveValue.CSS_PX ) {
					paddingRight = (int) ((CSSPrimitiveValue) item).getFloatValue(CSSPrimitiveValue.CSS_PX);
				}
				item = l.item(2);
				if( item.getCssValueType() == CSSValue.CSS_PRIMITIVE_VALUE && ((CSSPrimitiveValue) item).getPrimitiveType() == CSSPrimitiveValue.CSS_PX ) {
					paddingBottom = (int) ((CSSPrimitiveValue) item).getFloatValue(CSSPrimitiveValue.CSS_PX);
				}
				item = l.item(3);
				if( item.getCssValueType() == CSSValue.CSS_PRIMITIVE_VALUE && ((CSSPrimitiveValue) item).getPrimitiveType() == CSSPrimitiveValue.CSS_PX ) {
					paddingLeft = (int) ((CSSPrimitiveValue) item).getFloatValue(CSSPrimitiveValue.CSS_PX);
				}
			}
		}

		// The Rectangle carries paddings, not geometry: x is left, y is top, width is right and
		// height is bottom, so the example above becomes Rectangle(4, 1, 2, 3). With any other
		// renderer the parsed values are dropped.
		CTabFolderRenderer renderer = ((CTabFolder) control).getRenderer();
		if (renderer instanceof MLCTabRenderer) {
			((MLCTabRenderer) renderer).setPadding(new Rectangle(paddingLeft, paddingTop, paddingRight, paddingBottom));
		}
	}

	@Override
	protected String retrieveCSSProperty(Control control, String property, String pseudo, CSSEngine engine)
			throws Exception {
		if( control instanceof CTabFolder ) {

			CTabFolderRenderer renderer = ((CTabFolder) control).getRenderer();
			if( renderer instanceof MLCTabRenderer ) {
				// Only the horizontal padding is reported; null is returned for non-tab-folders or
				// other renderers.
				return String.valueOf(((MLCTabRenderer) renderer).getHorizontalPadding());
			}
		}
		return null;
	}

}
