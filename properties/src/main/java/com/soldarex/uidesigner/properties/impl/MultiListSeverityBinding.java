/*
 * Computes the worst severity across several observable problem lists and recomputes it whenever
 * any of them changes. The constructor binds every list as a dependency, computeValue flattens
 * them and takes the maximum, and dispose unbinds the same lists.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.rcp.common.utils.Severity;
import com.soldarex.uidesigner.rcp.project.IProblem;

import java.util.List;

import javafx.beans.binding.ObjectBinding;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

class MultiListSeverityBinding extends ObjectBinding<Severity> {
    final ProblemsServiceImpl owner;
    private final List<ObservableList<IProblem>> problemLists;

    MultiListSeverityBinding(ProblemsServiceImpl impl, List<ObservableList<IProblem>> problemLists) {
        this.owner = impl;
        this.problemLists = problemLists;
        // Each element is cast to ObservableList<?> so it can be passed to bind; the same cast is
        // repeated in dispose to unbind the same lists.
        for (Object problemsList : problemLists) {
            super.bind((ObservableList<?>) problemsList);
        }
    }
    
    @Override
    public void dispose() {
        for (Object problemsList : problemLists) {
            super.unbind((ObservableList<?>) problemsList);
        }
    }

    @Override
    protected Severity computeValue() {
        // All lists are flattened into one stream; with no problems at all the result is
        // Severity.OK, otherwise it is the greatest severity by Severity.compareTo.
        return problemLists.stream().<IProblem>flatMap(List::stream)
                .map(IProblem::getSeverity)
                .max(Severity::compareTo).
                orElse(Severity.OK);
    }

    @Override
    public ObservableList<?> getDependencies() {
        // Each element of the returned list is one of the bound problem lists.
        return FXCollections.observableList(problemLists);
    }
}
