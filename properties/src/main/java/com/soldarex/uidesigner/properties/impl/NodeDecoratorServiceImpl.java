/*
 * For one property editor node, collects each selected model node's matching property value, asks
 * the DefaultStateService for an observable default state for each pair and folds them into one
 * binding that is true only while all of them are default. That binding drives both the
 * pseudo-class and the disabled state of the menu item. The returned Subscription undoes each
 * listener, binding, menu item, handler and pseudo-class change made here.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.NodeDecoratorService;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.service.DefaultStateService;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Stream;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.BooleanExpression;
import javafx.css.PseudoClass;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Control;
import javafx.scene.control.MenuItem;
import javafx.scene.input.ContextMenuEvent;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.fx.core.Subscription;
import org.eclipse.fx.core.observable.FXObservableUtil;

/**
 * Shows the default state of a property over the selected nodes (each node's own value of it, from
 * the {@link DefaultStateService} of the renderer's context): the decorated node gets the
 * pseudo-class "modified" while a node's value differs from its node type's default, and a
 * "Restore Default" context-menu item (in the node's own context menu, where it has one) that
 * restores the default on each selected node.
 */
public class NodeDecoratorServiceImpl implements NodeDecoratorService {
	private static final PseudoClass MODIFIED_PSEUDO_CLASS = PseudoClass.getPseudoClass("modified");

	@Override
	public Subscription decorate(Node decorated, IEclipseContext localContext, List<IModelNode> modelNodes, IPropertyValue propertyValue) {
		DefaultStateService defaultStateService = localContext.get(DefaultStateService.class);
		Map<IModelNode, IPropertyValue> nodeValues = new LinkedHashMap<>();
		// Insertion order follows modelNodes; a node that appears twice keeps a single entry.
		modelNodes.forEach(node -> nodeValues.put(node, PropertyUtils.getMatchingPropertyValue(node, propertyValue)));
		BooleanExpression[] defaultStates = nodeValues.entrySet().stream()
				.map(entry -> defaultStateService.defaultStateProperty(entry.getKey(), entry.getValue())).toArray(BooleanExpression[]::new);
		// The array is both the input and the dependency list, so a change in any node's state
		// recomputes the result. An empty selection gives true through allMatch, so nothing is
		// marked and the item stays disabled. Example: two nodes, one changed, gives false, which
		// sets "modified" and enables the item.
		BooleanBinding allDefault = Bindings.createBooleanBinding(() -> Stream.of(defaultStates).allMatch(BooleanExpression::get), defaultStates);
		// onChange reports only later changes, which is why the next line applies the current
		// state.
		Subscription modified = FXObservableUtil.onChange(allDefault, (Consumer<Boolean>) isDefault -> decorated.pseudoClassStateChanged(MODIFIED_PSEUDO_CLASS, !isDefault));
		decorated.pseudoClassStateChanged(MODIFIED_PSEUDO_CLASS, !allDefault.get());

		MenuItem restoreItem = new MenuItem("Restore Default");
		restoreItem.disableProperty().bind(allDefault);
		// Each node's restore is executed separately, in map order.
		restoreItem.setOnAction(event -> nodeValues.forEach((node, value) -> defaultStateService.restoreDefaultState(node, value).execute()));
		// Only a Control exposes a context menu; other nodes, and controls without one, get a new
		// menu that this method shows itself.
		ContextMenu existingMenu = decorated instanceof Control ? ((Control) decorated).getContextMenu() : null;
		ContextMenu menu = existingMenu != null ? existingMenu : new ContextMenu();
		menu.getItems().add(restoreItem);
		EventHandler<ContextMenuEvent> showMenu = event -> {
			menu.show(decorated, event.getScreenX(), event.getScreenY());
			// Consuming stops the request from reaching further handlers.
			event.consume();
		};
		// An existing control menu is shown by the control, so the handler is added only for a new
		// menu.
		if (existingMenu == null) {
			decorated.addEventHandler(ContextMenuEvent.CONTEXT_MENU_REQUESTED, showMenu);
		}
		return () -> {
			modified.dispose();
			restoreItem.disableProperty().unbind();
			allDefault.dispose();
			menu.getItems().remove(restoreItem);
			// Removing a handler that was never added has no effect.
			decorated.removeEventHandler(ContextMenuEvent.CONTEXT_MENU_REQUESTED, showMenu);
			// Leaves the node unmarked once decoration ends.
			decorated.pseudoClassStateChanged(MODIFIED_PSEUDO_CLASS, false);
		};
	}
}
