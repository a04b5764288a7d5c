/*
 * Combines the per-node validation inherited from ScriptingPropertyValidator with range bounds
 * read from the same wrapped validator, so the object that performs the checks also reports the
 * limits.
 */
package com.soldarex.uidesigner.properties.impl.validation;

import com.soldarex.uidesigner.properties.NumberRangeValidator;
import com.soldarex.uidesigner.rcp.adapters.IPropertyNumberRangeValidator;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;
import java.util.Optional;

public class ScriptingPropertyRangeValidator extends ScriptingPropertyValidator<IPropertyNumberRangeValidator> implements NumberRangeValidator<Number> {

	public ScriptingPropertyRangeValidator(IPropertyNumberRangeValidator propertyValidator, List<IModelNode> rootNodes, IPropertyValue propertyValue) {
		super(propertyValidator, rootNodes, propertyValue);
	}

	@Override
	public Optional<Number> getMinimum() {
		// A null bound becomes an empty Optional, which the abstract range validator treats as no
		// limit on that side.
		return Optional.ofNullable(propertyValidator.getMinimum());
	}

	@Override
	public Optional<Number> getMaximum() {
		return Optional.ofNullable(propertyValidator.getMaximum());
	}

}
