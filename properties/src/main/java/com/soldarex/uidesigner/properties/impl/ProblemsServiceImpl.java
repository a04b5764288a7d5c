/*
 * Tracks the current project's problems grouped by target object and hands out cached Severity
 * bindings for property values and model nodes. The constructor registers for project changes and
 * runs handleProjectChange once, which drops all groups and bindings, fills one observable list
 * per target from the project's problem list, and then listens to that list. Add and remove
 * changes move problems in or out of the per-target lists, which invalidates the bindings bound to
 * them; update changes invalidate existing bindings directly. getSeverity creates a binding on
 * first request and returns the cached one afterwards, until the next project change clears the
 * cache.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.rcp.common.utils.Severity;
import com.soldarex.uidesigner.rcp.component.CurrentProjectHolder;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;
import com.soldarex.uidesigner.rcp.project.IProblem;
import com.soldarex.uidesigner.rcp.project.IProject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.binding.ObjectExpression;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;

import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;
import org.osgi.service.component.annotations.Component;

@Component
public class ProblemsServiceImpl implements ProblemsService {
    final static Logger logger = LoggerCreator.createLogger(ProblemsServiceImpl.class);
    /**
     * The project problem list the listener is attached to, kept so the listener can be removed
     * from it on the next project change.
     */
    ObservableList<IProblem> currentlyObservedProblems;
    /**
     * Held in a field so the same listener instance that was added can later be removed.
     */
    final ListChangeListener<IProblem> problemListener = c -> updateProblemBindings(c);
    /**
     * One observable list per problem target, created on demand; severity bindings bind to these
     * exact list instances, so problems must be added to and removed from them rather than to
     * copies.
     */
    private final Map<Object,ObservableList<IProblem>> linkedProblems = new HashMap<>();
    /**
     * Cache of bindings keyed by property value or model node.
     */
    private final Map<Object, ObjectBinding<Severity>> severityBindings = new HashMap<>();
    
    public ProblemsServiceImpl() {
        CurrentProjectHolder.getInstance().addListener(this::handleProjectChange);
        handleProjectChange(CurrentProjectHolder.getInstance().getCurrentProject());
    }
    
    protected void handleProjectChange(IProject newProject) {
        if (this.currentlyObservedProblems != null)
            currentlyObservedProblems.removeListener(problemListener);
        // Both maps are cleared together; bindings handed out before this stay bound to the
        // dropped lists.
        this.linkedProblems.clear();
        this.severityBindings.clear();
        if (newProject != null) {
            this.currentlyObservedProblems = newProject.getProblems();
            // Existing problems are grouped before the listener is attached, so none of them is
            // processed twice.
            for(IProblem x : currentlyObservedProblems)
                addProblem(x);
            currentlyObservedProblems.addListener(problemListener);
        }
    }
    
    private void addProblem(IProblem problem) {
        Object target = problem.getTarget();
        // Other target types are only logged; the problem is still stored under its target.
        if (!(target instanceof IPropertyValue) && !(target instanceof IModelNode))
            logger.warning("Problem target of unexpected type: " + target);
        getProblemsList(target).add(problem);
    }

    private void updateProblemBindings(ListChangeListener.Change<? extends IProblem> c) {
        // A change can carry several sub-changes, each handled in turn; a replacement reports both
        // wasAdded and wasRemoved, so new items are added and old ones removed.
        while (c.next()) {
            if (c.wasAdded()) {
                for (IProblem x : c.getAddedSubList()) {
                    addProblem(x);
                }
            }
            if (c.wasRemoved()) {
                for (IProblem x : c.getRemoved()) {
                    // getProblemsList creates an empty list for an unknown target, so the removal
                    // simply finds nothing.
                    getProblemsList(x.getTarget()).remove(x);
                }
            }
            if (c.wasUpdated()) {
                // getTo is exclusive, so subList covers exactly the updated items.
                for (IProblem x : c.getList().subList(c.getFrom(), c.getTo())) {
                    // Only existing bindings are invalidated (creating one here would shadow a
                    // node's multi-list binding); a property's problem also concerns its node.
                    ObjectBinding<Severity> binding = severityBindings.get(x.getTarget());
                    if (binding != null) binding.invalidate();
                    if (x.getTarget() instanceof IPropertyValue) {
                        ObjectBinding<Severity> nodeBinding = severityBindings.get(PropertyUtils.getNode((IPropertyValue) x.getTarget()));
                        if (nodeBinding != null) nodeBinding.invalidate();
                    }
                }
            }
        }
    }
    
    /**
     * A new target gets an empty list that is stored at once, so problems added later for it reach
     * any binding already bound to that list.
     */
    private ObservableList<IProblem> getProblemsList(Object value) {
        return linkedProblems.computeIfAbsent(value, k -> FXCollections.observableArrayList());
    }
    
    /**
     * computeIfAbsent makes a second call for the same key return the same binding.
     */
    private ObjectBinding<Severity> getOrCreateSeverityBinding(Object value) {
        return severityBindings.computeIfAbsent(value, k -> {
            ObservableList<IProblem> problemsList = getProblemsList(value);
            return new SingleListSeverityBinding(this, problemsList);
        });
    }
    
    /**
     * Binds the node's own problem list plus one list per property value in its property map, read
     * once when the binding is created; property values added to the node later are not part of
     * this binding.
     */
    private ObjectBinding<Severity> getOrCreateSeverityBinding(IModelNode modelNode) {
        return severityBindings.computeIfAbsent(modelNode, k -> {
            List<ObservableList<IProblem>> problemLists = Stream
                    .concat(
                            Stream.of(getProblemsList(modelNode)),
                            modelNode.getPropertyMap().values().stream().map(x -> getProblemsList(x))
                            )
                    .collect(Collectors.toList());
            return new MultiListSeverityBinding(this, problemLists);
        });
    }

    @Override
    public ObjectExpression<Severity> getSeverity(final IPropertyValue propertyValue) {
        ObjectBinding<Severity> binding = getOrCreateSeverityBinding(propertyValue);
        // The caller observes the cached binding through this wrapper.
        return ObjectExpression.objectExpression(binding);
    }

    @Override
    public ObjectExpression<Severity> getSeverity(IModelNode modelNode) {
        ObjectBinding<Severity> binding = getOrCreateSeverityBinding(modelNode);
        return ObjectExpression.objectExpression(binding);
    }
}
