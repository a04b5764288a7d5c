/*
 * Contract with one void method that checks a node and a property value for problems.
 */
package com.soldarex.uidesigner.rcp.adapters;

import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;

public interface IPropertyProblemChecker {

    public void checkForProblems(IModelNodeAccessor node, Object value);
}
