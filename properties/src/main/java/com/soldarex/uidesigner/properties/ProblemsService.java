/*
 * Maps a property value or model node to an observable severity and derives boolean "at least this
 * severity" bindings from it.
 */
package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.common.utils.Severity;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.BooleanExpression;
import javafx.beans.binding.ObjectExpression;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public interface ProblemsService {
    public ObjectExpression<Severity> getSeverity(IPropertyValue property);
    public ObjectExpression<Severity> getSeverity(IModelNode modelNode);

    default BooleanExpression hasAtLeast(IPropertyValue property, Severity min) {
        return createHasOrWorseBinding(getSeverity(property), min);
    }

    default BooleanExpression hasAtLeast(IModelNode modelNode, Severity min) {
        return createHasOrWorseBinding(getSeverity(modelNode), min);
    }

    /**
     * The anonymous BooleanBinding binds to the severity expression in its initializer, so it
     * recomputes whenever the severity changes; dispose unbinds it again.
     */
    default BooleanExpression createHasOrWorseBinding(ObjectExpression<Severity> severityBinding, Severity severity) {
        return new BooleanBinding() {
            {
                super.bind(severityBinding);
            }

            @Override
            public void dispose() {
                super.unbind(severityBinding);
            }

            @Override
            protected boolean computeValue() {
                // True when the minimum compares less than or equal to the current severity in the
                // enum's declared order; comparing a severity with itself gives 0, so an equal
                // severity counts. A null current severity makes compareTo throw
                // NullPointerException.
                if (severity.compareTo(severityBinding.getValue()) <= 0) {
                    return true;
                }
                return false;
            }

            @Override
            public ObservableList<?> getDependencies() {
                return FXCollections.singletonObservableList(severityBinding);
            }
        };
    }

}
