package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

/**
 * Decides whether its validator class applies to a property within a node selection.
 */
public interface ValidatorFactory {

    /**
    * @param modelNodes
    *            The renderer input
    * @param propertyValue
    *            the {@link IPropertyValue} to validate
    * @return whether the validator applies to the given input
    */
    public boolean isApplicable(List<IModelNode> modelNodes, IPropertyValue propertyValue);

    /**
     * A validator class to instantiate whenever isApplicable returns true.
     */
    public Class<? extends Validator> getValidatorClass();
}
