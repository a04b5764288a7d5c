/*
 * Hosts the properties view: createRoot builds a padded VBox inside a ScrollPane, and display
 * renders the given nodes into it, so createRoot must be called first. Each display disposes the
 * previous page context, creates a fresh child of the injected context, seeds it with search
 * properties and services, and asks the FXViewRenderer found there for the content. Once disposed,
 * display does nothing and createRoot throws.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.FXViewRenderer;
import com.soldarex.uidesigner.properties.PropertiesViewEngine;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.service.CopyPasteService;

import java.util.List;

import javafx.beans.property.SimpleStringProperty;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

import javax.annotation.PreDestroy;
import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;

public class PropertiesViewEngineImpl implements PropertiesViewEngine {
    private static final String STYLECLASS_ML_PROPERTIES_PARENT = "ml-properties-parent";
    private static final String STYLECLASS_ML_PROPERTIES_ROOT = "ml-properties-root";

    /**
     * Container for rendered content; null until createRoot runs.
     */
    private Pane root;
    private IEclipseContext context;
    /**
     * Context of the page being shown; replaced on each display and disposed along with the
     * engine.
     */
    private IEclipseContext currentPageContext;
    private boolean disposed;
    
    @Inject
    public PropertiesViewEngineImpl(IEclipseContext context) {
        this.context = context;
    }
    
    @Override
    public void display(List<IModelNode> nodes) {
        // Calls after dispose are ignored rather than failing.
        if (isDisposed()) {
            return;
        }
        if (root == null) {
            throw new IllegalStateException(
                    "This properties view engine hasn't been initialized yet. You should call #createRoot() before trying to display nodes");
        }
        // Old content is cleared first, so a render that returns null leaves the view empty.
        root.getChildren().clear();

        if (currentPageContext != null) {
            currentPageContext.dispose();
        }
        // A new child context per display keeps values set for one page out of the next; activate
        // marks it as the active child.
        currentPageContext = context.createChild("FXPropertiesPage");
        currentPageContext.activate();

        // declare if not already part of it
        currentPageContext.declareModifiable("fx.properties.current-list-selection");
        // get also searches parent contexts, so each property is created only when neither this
        // context nor an ancestor already provides one.
        if (currentPageContext.get("AssetReferenceSearch") == null) {
            currentPageContext.set("AssetReferenceSearch", new SimpleStringProperty(this, "AssetReferenceSearch"));
        }
        if (currentPageContext.get("NodeReferenceSearch") == null) {
            currentPageContext.set("NodeReferenceSearch", new SimpleStringProperty(this, "NodeReferenceSearch"));
        }
        
        // Resolving each service and setting it locally pins the instance found through the
        // context chain into this page's context.
        BindingService bindingService = currentPageContext.get(BindingService.class);
        currentPageContext.set(BindingService.class, bindingService);
        CopyPasteService pasteService = currentPageContext.get(CopyPasteService.class);
        currentPageContext.set(CopyPasteService.class, pasteService);
        
        FXViewRenderer renderer = currentPageContext.get(FXViewRenderer.class);

        // The renderer receives root and the nodes; a non-null result replaces root's children.
        Node render = renderer.render(root, nodes);
        if (render != null) {
            root.getChildren().setAll(render);
        }
    }

    @Override
    public Parent createRoot() {
        if (isDisposed()) {
            throw new IllegalStateException("This properties view engine has already been disposed.");
        }
        if (root != null) {
            throw new IllegalStateException("The root of this properties view engine has already been created");
        }
        // parent is the returned outer box, while root sits inside the scroll pane and receives
        // rendered content.
        VBox parent = new VBox();

        root = new VBox();
        root.getStyleClass().add(STYLECLASS_ML_PROPERTIES_ROOT);
        root.setPadding(new Insets(5));

        ScrollPane scrollpane = new ScrollPane(root);
        parent.getChildren().add(scrollpane);
        // Lets the scroll pane take all vertical space of the outer box.
        VBox.setVgrow(scrollpane, Priority.ALWAYS);

        parent.getStyleClass().add(STYLECLASS_ML_PROPERTIES_PARENT);

        return parent;
    }

    public boolean isDisposed() {
        return disposed;
    }

    @PreDestroy
    public void dispose() {
        // Both fields are checked for null, so dispose also works before createRoot or display;
        // afterwards isDisposed returns true.
        if (this.root != null) {
            this.root.getChildren().clear();
        }
        if (this.currentPageContext != null) {
            this.currentPageContext.dispose();
            this.currentPageContext = null;
        }
        this.disposed = true;
    }
}
