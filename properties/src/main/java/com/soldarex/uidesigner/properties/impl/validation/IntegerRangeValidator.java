/*
 * Fixes the range checks to Integer bounds; each validated Number is truncated with intValue, so
 * fractions are dropped before comparing.
 */
package com.soldarex.uidesigner.properties.impl.validation;

import java.util.Optional;

public abstract class IntegerRangeValidator extends AbstractNumberRangeValidator<Integer> {

	public IntegerRangeValidator(Optional<Integer> minValue, Optional<Integer> maxValue) {
		super(minValue, maxValue, Number::intValue);
	}
}
