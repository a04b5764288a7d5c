/*
 * Checks that a property value is a number within optional inclusive bounds, after converting it
 * to the bound type through numberToValue. validate accepts only Number instances and passes them
 * to isValid. Any other value, including null, and any number out of range yields the text from
 * getErrorMessage, whose wording depends on which bounds are present.
 */
package com.soldarex.uidesigner.properties.impl.validation;

import com.soldarex.uidesigner.properties.NumberRangeValidator;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import org.eclipse.core.runtime.Assert;

public abstract class AbstractNumberRangeValidator<T extends Number & Comparable<T>>
		implements
		NumberRangeValidator<T> {

	protected final Optional<T>		minValue;
	protected final Optional<T>		maxValue;
	protected final Function<Number, T> numberToValue;

	public AbstractNumberRangeValidator(Optional<T> minValue,
			Optional<T> maxValue,
			Function<Number, T> numberToValue) {
		Assert.isNotNull(minValue);
		Assert.isNotNull(maxValue);
		Assert.isNotNull(numberToValue);

		this.minValue = minValue;
		this.maxValue = maxValue;
		this.numberToValue = numberToValue;
	}

	@Override
	public Optional<T> getMaximum() {
		return maxValue;
	}

	@Override
	public Optional<T> getMinimum() {
		return minValue;
	}

	@Override
	public String validate(List<IModelNode> nodes,
			IPropertyValue property,
			Object value) {
		if (value instanceof Number) {
			if (isValid((Number) value)) {
				return NO_ERROR;
			}
		}

		return getErrorMessage();
	}

	protected boolean isValid(Number value) {
		// Converting first lets any Number be compared against bounds of type T; with
		// Number::intValue, for example, 3.7 becomes 3, so an upper bound of 3 accepts it.
		T number = numberToValue.apply(value);

		// Both bounds are inclusive: a value equal to a bound compares to 0 and passes.
		if (minValue.isPresent() && number.compareTo(minValue.get()) < 0) {
			return false;
		} else if (maxValue.isPresent() && number.compareTo(maxValue.get()) > 0) {
			return false;
		} else {
			return true;
		}
	}

	protected String getErrorMessage() {
		if (minValue.isPresent()) {
			if (maxValue.isPresent()) {
				return String.format(
						"The value must be a number between %s and %s",
						minValue.get(),
						maxValue.get());
			} else {
				return String.format(
						"The value must be a number greater than %s",
						minValue.get());
			}
		} else {
			return String.format("The value must be a number lower than %s",
					maxValue.get());
		}
	}

}
