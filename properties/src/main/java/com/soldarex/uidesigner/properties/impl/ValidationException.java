/*
 * Unchecked exception carrying a non-empty list of validation messages. withValidation throws it
 * and getStatus joins those messages into the status text.
 */
package com.soldarex.uidesigner.properties.impl;

import java.util.List;

import org.eclipse.core.runtime.Assert;

public class ValidationException extends RuntimeException {

	private static final long serialVersionUID = -7369419837029101160L;

	private final List<String> errors;

	public ValidationException(List<String> errors, Exception cause) {
		super(cause);
		Assert.isNotNull(errors);
		Assert.isTrue(!errors.isEmpty());
		this.errors = errors;
	}

	public ValidationException(List<String> errors) {
		this(errors, null);
	}

	public List<String> getErrorMessages() {
		return errors;
	}
}
