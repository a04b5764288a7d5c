/*
 * Decorates a rendered JavaFX node for the given context, model nodes and property value,
 * returning a Subscription that the caller holds and later disposes.
 */
package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import javafx.scene.Node;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.fx.core.Subscription;

public interface NodeDecoratorService {
    Subscription decorate(Node decorated, IEclipseContext localContext, List<IModelNode> modelNodes, IPropertyValue propertyValue);
}
