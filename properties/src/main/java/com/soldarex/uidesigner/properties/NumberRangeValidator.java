/*
 * Validators that also report an optional numeric minimum and maximum. findNumberRangeValidator
 * asks the ValidationService for a property's validators and returns the first
 * NumberRangeValidator among them, or empty if there is none. The cast to T is unchecked, so a
 * mismatched bound type only surfaces when the bounds are read.
 */
package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;
import java.util.Optional;

import org.eclipse.e4.core.contexts.IEclipseContext;

public interface NumberRangeValidator<T extends Number> extends Validator {

    Optional<T> getMinimum();

    Optional<T> getMaximum();

    public static <T extends Number> Optional<NumberRangeValidator<T>> findNumberRangeValidator(
            ValidationService validationService,
            IEclipseContext context,
            List<IModelNode> nodes,
            IPropertyValue property) {
        return validationService
                .getValidators(context, nodes, property)
                .stream()
                .filter(NumberRangeValidator.class::isInstance)
                .map((x) -> (NumberRangeValidator<T>) x)
                .findFirst();
    }

}
