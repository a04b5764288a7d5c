/*
 * Computes the highest severity in one observable problem list and recomputes it whenever the list
 * changes. The constructor binds the list so that changes invalidate the binding, and dispose
 * unbinds it again.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.rcp.common.utils.Severity;
import com.soldarex.uidesigner.rcp.project.IProblem;

import javafx.beans.binding.ObjectBinding;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

class SingleListSeverityBinding extends ObjectBinding<Severity> {
    private final ObservableList<IProblem> problemsList;
    final ProblemsServiceImpl owner;

    SingleListSeverityBinding(ProblemsServiceImpl impl, ObservableList<IProblem> problemsList) {
        this.owner = impl;
        this.problemsList = problemsList;
        super.bind(problemsList);
    }
    
    @Override
    public void dispose() {
        super.unbind(this.problemsList);
    }

    @Override
    protected Severity computeValue() {
        // An empty list yields Severity.OK; otherwise the result is the greatest severity by
        // Severity.compareTo.
        return problemsList.stream()
                .map(problem -> problem.getSeverity())
                .max(Severity::compareTo).
                orElse(Severity.OK);
    }

    @Override
    public ObservableList<?> getDependencies() {
        // Reports the one bound list as the only dependency.
        return FXCollections.singletonObservableList(problemsList);
    }
}
