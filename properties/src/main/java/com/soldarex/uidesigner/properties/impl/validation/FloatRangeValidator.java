/*
 * Fixes the range checks to Float bounds, converting each validated Number with floatValue before
 * comparing.
 */
package com.soldarex.uidesigner.properties.impl.validation;

import java.util.Optional;

public abstract class FloatRangeValidator extends AbstractNumberRangeValidator<Float> {

	public FloatRangeValidator(Optional<Float> minValue, Optional<Float> maxValue) {
		super(minValue, maxValue, Number::floatValue);
	}
}
