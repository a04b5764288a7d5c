/*
 * Converts between float model values and text for the inherited text-field renderer. Text is
 * parsed with Float.parseFloat. Floats are shown with at most four decimals and no grouping,
 * values just below or at zero share one zero text, and NaN sets the indeterminate flag instead of
 * showing text. The formatter and the zero text are built lazily and kept in static fields shared
 * by every instance.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.List;
import java.util.function.Function;

import javax.inject.Inject;
import javax.inject.Named;

public class SimpleFloatRenderer extends FloatRenderer {

	/**
	 * Built on first use by getFloatFormatter as a default-locale DecimalFormat, then reused by
	 * all instances.
	 */
	private static DecimalFormat FLOAT_FORMATTER = null;
	private static final int FLOAT_FORMATTER_DECIMALS = 4;
	/**
	 * Values from -0.00005 up to 0 inclusive all show the zero text. For example, -0.00003 rounds
	 * to zero at four decimals but would otherwise keep its minus sign.
	 */
	private final static float ZERO_LOWER_BOUND = -0.00005f;
	private final static float ZERO_UPPER_BOUND = 0.0f;
	private static String ZERO = null;

	@Inject
	public SimpleFloatRenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
			IPropertyValue propertyValue, BindingService bindingService, ReadOnlyService readOnlyService,
			ProblemsService problemsService) {
		super(modelNodes, propertyValue, bindingService, readOnlyService, problemsService);
	}

	@Override
	protected Function<String, Number> getWidgetToModel() {
		return string -> {
			// Null, empty and the em-dash text all map to 0.0f. Any other text that
			// Float.parseFloat rejects throws NumberFormatException out of this function.
			if (string != null && !string.isEmpty() && !"—".equals(string)) { //$NON-NLS-1$
				return Float.parseFloat(string);
			}

			return 0.0f;
		};
	}

	@Override
	protected Function<Number, String> getModelToWidget() {
		return value -> {
			// A null model value is displayed as if it were 0.
			Float floatValue = 0.0f;

			if (value != null) {
				floatValue = value.floatValue();
			}

			try {
				// NaN sets the indeterminate flag and returns null text, while every other value
				// clears the flag before formatting.
				if (Float.isNaN(floatValue)) {
					getIndeterminateValue().setValue(true);
					return null;
				}

				getIndeterminateValue().setValue(false);

				if (floatValue >= ZERO_LOWER_BOUND && floatValue <= ZERO_UPPER_BOUND) {
					return getZero();
				}

				// For example, 1.23456f gives 1.2346, and 2.5f gives 2.5 because no minimum
				// fraction digits are set.
				return getFloatFormatter().format(floatValue);

			} catch (ParseException e) {
				// getZero declares ParseException; the raw Float text is the fallback.
				return Float.toString(floatValue);
			}
		};
	}

	private static DecimalFormat getFloatFormatter() {
		if (FLOAT_FORMATTER == null) {
			DecimalFormat format = new DecimalFormat();
			format.setMaximumFractionDigits(FLOAT_FORMATTER_DECIMALS);
			format.setGroupingUsed(false);

			FLOAT_FORMATTER = format;
		}
		return FLOAT_FORMATTER;
	}

	/**
	 * Caches the formatter's text for 0.0 on first call, so the zero text follows the same locale
	 * as the other values.
	 */
	private static String getZero() throws ParseException {
		if (ZERO == null) {
			ZERO = getFloatFormatter().format(0.0);
		}
		return ZERO;
	}

}
