package com.soldarex.uidesigner.properties;

import com.google.common.base.Objects;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Validators are functions checking if a value is valid.
 * <p>
 * Validators indicate problems with an error messageor {@link Validator#NO_ERROR}
 * to indicate that validation has been successfull
 */
@FunctionalInterface
public interface Validator {

    /**
     * Object indicating that no error occurred or is {@code null}
     */
    public static final String NO_ERROR = null;

    /**
     * Validate the given value
     * 
     * @param value the value to be validated
     * @param modelNodes
     *            the {@link IModelNode IModelNodes} to be passed.
     * @param propertyValue
     *            the {@link IPropertyValue} to validate
     * @return either a validation error description or {@link Validator#NO_ERROR} if the validation was successful
     */
    String validate(List<IModelNode> modelNodes, IPropertyValue propertyValue, Object value);

    /**
     * Create a validator from an old style {@link Function}. This allows existing validators to be passed along.
     * 
     * @param validator
     *            the function to be used
     * @return the passed {@link Function} converted into a {@link Validator}, applied to the value only
     */
    public static Validator create(Function<Object, String> validator) {
        // The adapted function sees only the value. The nodes and the property are ignored.
        return (nodes, property, value) -> validator.apply(value);
    }

    /**
     * Compares with Objects.equal because NO_ERROR is null. Any non-null message, including an
     * empty one, counts as invalid.
     */
    public static boolean isInvalid(String validationResult) {
        return !Objects.equal(validationResult, NO_ERROR);
    }

    public static boolean isValid(String validationResult) {
        return Objects.equal(validationResult, NO_ERROR);
    }

    public static List<String> validate(
            Collection<Validator> validators,
            List<IModelNode> nodes,
            IPropertyValue property,
            Object value) {
        // Keeps messages in validator order and drops duplicates. An empty result means every
        // validator passed, and so does an empty validator collection.
        return validators
                .stream()
                .map((x) -> x.validate(nodes, property, value))
                .filter(Validator::isInvalid)
                .distinct()
                .collect(Collectors.toList());
    }
}
