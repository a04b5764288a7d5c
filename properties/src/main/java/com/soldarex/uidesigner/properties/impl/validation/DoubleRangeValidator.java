/*
 * Fixes the range checks to Double bounds, widening each validated Number with doubleValue before
 * comparing.
 */
package com.soldarex.uidesigner.properties.impl.validation;

import java.util.Optional;

public abstract class DoubleRangeValidator
		extends
		AbstractNumberRangeValidator<Double> {

	public DoubleRangeValidator(Optional<Double> minValue, Optional<Double> maxValue) {
		super(minValue, maxValue, Number::doubleValue);
	}
}
