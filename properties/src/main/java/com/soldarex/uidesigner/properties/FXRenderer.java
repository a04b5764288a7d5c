/*
 * Base class for properties-view renderers that turn the selected model nodes, and optionally one
 * property value, into a JavaFX node. Subclasses implement doRender and getGridDescription, while
 * the final render wraps doRender and adds a visibility binding when it can. Read-only, warning
 * and error state come from injected services as boolean expressions that fall back to a constant
 * false when a service or the property value is missing. Subscriptions registered through
 * disposeLater are disposed together when the renderer is destroyed.
 */
package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.properties.layout.FXGridCell;
import com.soldarex.uidesigner.properties.layout.FXGridDescription;
import com.soldarex.uidesigner.rcp.common.utils.Severity;
import com.soldarex.uidesigner.rcp.document.DynamicVisibilityService;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.binding.BooleanExpression;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.css.PseudoClass;
import javafx.scene.Node;

import javax.annotation.PreDestroy;
import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.fx.core.Subscription;
import org.eclipse.fx.core.log.Log;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.observable.FXObservableUtil;

public abstract class FXRenderer {

    /**
     * Pseudo-classes toggled through the static setters below, so stylesheets can style readOnly,
     * hasWarnings and hasErrors controls.
     */
    protected static final PseudoClass READONLY_PSEUDO_CLASS = PseudoClass.getPseudoClass("readOnly");
    protected static final PseudoClass HAS_WARNINGS_PSEUDO_CLASS = PseudoClass.getPseudoClass("hasWarnings");
    protected static final PseudoClass HAS_ERRORS_PSEUDO_CLASS = PseudoClass.getPseudoClass("hasErrors");

    protected List<IModelNode> modelNodes;
    protected IPropertyValue propertyValue;
    protected ReadOnlyService readOnlyService;
    protected DynamicVisibilityService dynamicVisibilityService;
    protected ProblemsService problemsService;

    /**
     * Filled by disposeLater and emptied by dispose, so a second dispose call has nothing left to
     * release.
     */
    private List<Subscription> cleanupList = new ArrayList<>();

    private Logger logger;

    /**
     * Every other constructor chains to this one, so modelNodes is always set; the remaining
     * fields stay null unless a larger constructor or a setter fills them.
     */
    @Inject
    public FXRenderer(@Named(PropertiesConstants.MODEL_SELECTION) List<IModelNode> modelNodes) {
        this.modelNodes = modelNodes;
    }

    @Inject
    public FXRenderer(@Named(PropertiesConstants.MODEL_SELECTION) List<IModelNode> modelNodes,
            IPropertyValue propertyValue) {
        this(modelNodes);
        this.propertyValue = propertyValue;
    }

    @Inject
    public FXRenderer(@Named(PropertiesConstants.MODEL_SELECTION) List<IModelNode> modelNodes,
            IPropertyValue propertyValue, ReadOnlyService readOnlyService) {
        this(modelNodes);
        this.propertyValue = propertyValue;
        this.readOnlyService = readOnlyService;
    }

    @Inject
    public FXRenderer(@Named(PropertiesConstants.MODEL_SELECTION) List<IModelNode> modelNodes,
            IPropertyValue propertyValue, ReadOnlyService readOnlyService, ProblemsService problemsService) {
        this(modelNodes);
        this.propertyValue = propertyValue;
        this.readOnlyService = readOnlyService;
        this.problemsService = problemsService;
    }

    @Inject
    public void setLogger(@Log Logger logger) {
        this.logger = logger;
    }

    /**
     * Optional lets injection succeed without a visibility service, in which case render leaves
     * the node's visibility unbound.
     */
    @Inject
    @Optional
    public void setDynamicVisibilityService(DynamicVisibilityService dynamicVisibilityService) {
        this.dynamicVisibilityService = dynamicVisibilityService;
    }

    /**
     * Final so subclasses cannot skip the visibility binding; a null from doRender is returned as
     * is. Binding managed along with visible makes a hidden row also give up its layout space, and
     * because both are bound, calling setVisible on the returned node afterwards throws.
     */
    public final Node render(FXGridCell cell, Node parent) {
        Node doRender = doRender(cell, parent);

        BooleanExpression visibleProperty = getVisibleProperty();
        if (doRender != null && visibleProperty != null) {
            doRender.visibleProperty().bind(visibleProperty);
            doRender.managedProperty().bind(visibleProperty);
        }

        return doRender;
    }

    /**
     * Looks visibility up by the id path of the property's node-type property; returns null when
     * either the service or the property value is absent.
     */
    private BooleanExpression getVisibleProperty() {
        if (dynamicVisibilityService != null && propertyValue != null) {
            return dynamicVisibilityService.getVisibleProperty(modelNodes,
                    propertyValue.getNodeTypeProperty().getIdPath());
        }
        return null;
    }

    protected abstract Node doRender(FXGridCell cell, Node parent);

    /**
     * Allows a renderer to return a layout description for the row
     *
     * @return a layout description for the row
     */
    public abstract FXGridDescription getGridDescription();

    /**
     * Subscriptions are held until dispose and never removed earlier, so every one passed here
     * stays alive for the renderer's lifetime.
     */
    protected void disposeLater(Subscription s) {
        this.cleanupList.add(s);
    }

    protected static final void setReadOnlyPseudoClass(Node node, boolean reasonably) {
        node.pseudoClassStateChanged(READONLY_PSEUDO_CLASS, reasonably);
    }

    protected static final void setHasWarningsPseudoClass(Node node, boolean reasonably) {
        node.pseudoClassStateChanged(HAS_WARNINGS_PSEUDO_CLASS, reasonably);
    }

    protected static final void setHasErrorsPseudoClass(Node node, boolean reasonably) {
        node.pseudoClassStateChanged(HAS_ERRORS_PSEUDO_CLASS, reasonably);
    }

    /**
     * Without a service or property value each call returns a new constant false property, so such
     * a renderer is never read-only.
     */
    public BooleanExpression getReadOnlyProperty() {
        if (readOnlyService != null && propertyValue != null) {
            return readOnlyService.getReadOnlyProperty(propertyValue);
        }
        else {
            return new SimpleBooleanProperty(false);
        }
    }

    public BooleanExpression getHasWarningsProperty() {
        if (problemsService != null && propertyValue != null) {
            return problemsService.hasAtLeast(propertyValue, Severity.WARNING);
        }
        else {
            return new SimpleBooleanProperty(false);
        }
    }

    public BooleanExpression getHasErrorsProperty() {
        if (problemsService != null && propertyValue != null) {
            return problemsService.hasAtLeast(propertyValue, Severity.ERROR);
        }
        else {
            return new SimpleBooleanProperty(false);
        }
    }

    /**
     * Listeners are registered first and the current values pushed afterwards, so the control
     * starts in the right state even if the values never change; both listeners go through
     * disposeLater.
     */
    protected void initializeProblemBindings(Node control) {
        disposeLater(
                FXObservableUtil.onChange(getHasWarningsProperty(), (newVal) -> setHasWarningsPseudoClass(control, newVal)));
        disposeLater(
               FXObservableUtil.onChange(getHasErrorsProperty(), (newVal) -> setHasErrorsPseudoClass(control, newVal)));
        setHasWarningsPseudoClass(control, getHasWarningsProperty().get());
        setHasErrorsPseudoClass(control, getHasErrorsProperty().get());
    }

    /**
     * Run by the injector on destruction; a failing subscription is logged and the loop continues,
     * so one failure does not keep the rest from being disposed.
     */
    @PreDestroy
    public void dispose() {
        cleanupList.forEach((x) -> {
            try {
                x.dispose();
            }
            catch (Exception ex) {
                logger.error("An error occurred while trying to dispose the renderer", ex);
            }
        });
        cleanupList.clear();
    }

}
