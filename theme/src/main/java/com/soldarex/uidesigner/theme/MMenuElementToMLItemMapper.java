/*
 * Turns e4 application model menu elements into action bar items. Menus become drop downs, or
 * radio groups when tagged "radio-group". Handled items become actions, toggles or radios, each
 * backed by a command from the CommandService. Separators become spacers or separators. The public
 * mapToItem checks the context for its services and then recurses through a private overload. Each
 * item keeps its source model element under the "app-model" data key. Toggles and radios also
 * subscribe to model selection events so they stay in sync.
 */
package com.soldarex.uidesigner.theme;

import com.soldarex.controls.actionbar.MLAction;
import com.soldarex.controls.actionbar.MLDropDown;
import com.soldarex.controls.actionbar.MLDropDownItem;
import com.soldarex.controls.actionbar.MLItem;
import com.soldarex.controls.actionbar.MLItemGroup;
import com.soldarex.controls.actionbar.MLRadio;
import com.soldarex.controls.actionbar.MLRadioGroup;
import com.soldarex.controls.actionbar.MLSelectableItem;
import com.soldarex.controls.actionbar.MLSeparator;
import com.soldarex.controls.actionbar.MLSpacer;
import com.soldarex.controls.actionbar.MLToggle;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.commands.MParameter;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledItem;
import org.eclipse.e4.ui.model.application.ui.menu.MMenu;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuElement;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuSeparator;
import org.eclipse.fx.core.command.Command;
import org.eclipse.fx.core.command.CommandService;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class MMenuElementToMLItemMapper {

	private static Logger LOGGER = LoggerCreator.createLogger(MMenuElementToMLItemMapper.class);

	private static final String TAG_RADIO_GROUP = "radio-group";
	private static final String TAG_SPACER = "spacer";
	private static final String TAG_ICON_SEPARATOR = "icon-separator";
	private static final String DATA_APP_MODEL = "app-model";// $NON-NLS-1$
	private static final String DATA_APP_SELECTION_LISTENER = "app-selection-listener";// $NON-NLS-1$
	private static final String STATE_ICON = "icon";// $NON-NLS-1$

	/**
	 * Maps the given model to action bar representation
	 * 
	 * If the given model is not rendered, null will be returned. 
	 * 
	 * For toggles and radios the enablement property is bound
	 * to the enablement of the underlying command.
	 * 
	 * @param element                the element to map
	 * @param context                the context in which this element should be evaluated
	 * @return the item or null if no item can be created
	 */
	public static MLItem mapToItem(MMenuElement element, IEclipseContext context) {
		// A null result here is harmless inside drop downs and radio groups, because their
		// instance filters drop null children.
		if (element == null || !element.isToBeRendered())
			return null;

		if(context == null) {

			return null;
		}

		// Both the command service and the event broker are required. If either is missing, the
		// call logs and yields null instead of mapping a partial tree.
		CommandService commandService = context.get(CommandService.class);

		if (commandService == null) {
			LOGGER.errorf("Could not determine command service for '%s'", element);
			return null;
		}

		IEventBroker eventBroker = context.get(IEventBroker.class);

		if (eventBroker == null) {
			LOGGER.errorf("Could not determine event broker for '%s'", element);
			return null;
		}

		return mapToItem(element, eventBroker, commandService);
	}

	
	/**
	 * Any element that is not a menu, handled item or separator is logged and mapped to null.
	 */
	private static MLItem mapToItem(MMenuElement element, IEventBroker eventBroker, CommandService commandService) {
		if (element instanceof MMenu)
			return createMLDropDown((MMenu) element, eventBroker, commandService);
		if (element instanceof MHandledItem)
			return mapHandledItem((MHandledItem) element, eventBroker, commandService);
		if (element instanceof MMenuSeparator)
			return createMLSeparator((MMenuSeparator) element);

		LOGGER.errorf("Unsupported model type '%s'", element);
		return null;
	}
	
	private static MLItemGroup<?> createMLDropDown(MMenu menu, IEventBroker eventBroker,CommandService commandService) {
		if (menu.getTags().contains(TAG_RADIO_GROUP))
			return createRadioGroup(menu, eventBroker, commandService);

		return createDropDown(menu, eventBroker, commandService);
	}

	private static MLItemGroup<?> createDropDown(MMenu menu, IEventBroker eventBroker, CommandService commandService) {
		MLDropDown dropDown = new MLDropDown(menu.getPersistedState().get(STATE_ICON),
				menu.getLocalizedLabel());

		// Children are mapped recursively. Only results that are MLDropDownItem are kept, so nulls
		// and other item kinds are dropped silently. For example, a menu with three children where
		// one has no command yields at most two entries.
		List<MLDropDownItem> dropDownItems = menu.getChildren()
				.stream()
				.map(e -> mapToItem(e, eventBroker, commandService))
				.filter(MLDropDownItem.class::isInstance)
				.map(MLDropDownItem.class::cast)
				.collect(Collectors.toList());

		dropDown.getItems().addAll(dropDownItems);

		return dropDown;
	}

	private static MLItemGroup<?> createRadioGroup(MMenu menu, IEventBroker eventBroker, CommandService commandService) {
		MLRadioGroup radioGroup = new MLRadioGroup(menu.getPersistedState().get(STATE_ICON),
				menu.getLocalizedLabel());

		// Only children that map to MLRadio are kept. Any other child kind, and any failed child,
		// is left out of the group.
		List<MLRadio> radios = menu.getChildren().stream()
				.map(e -> mapToItem(e, eventBroker, commandService))
				.filter(MLRadio.class::isInstance)
				.map(MLRadio.class::cast)
				.collect(Collectors.toList());

		radioGroup.getItems().addAll(radios);

		return radioGroup;
	}

	protected static MLItem mapHandledItem(MHandledItem item, IEventBroker eventBroker, CommandService commandService) {
		
		// Without a resolvable command the item is not created at all, whatever its type.
		Optional<Command<Void>> command = createCommand(item, commandService);
		
		if(!command.isPresent()) {
			return null;
		}
		
		MLItem actionBarItem = null;
		// The model item type picks the control class. CHECK and RADIO also get a selection
		// listener. Any other type is logged and the method returns null.
		switch (item.getType()) {
		case PUSH:
			actionBarItem = createMLAction(item, command.get());
			break;
		case CHECK:
			MLToggle toggle = createMLToggle(item, command.get());
			addSelectionListener(item, eventBroker, toggle);
			actionBarItem = toggle;
			break;
		case RADIO:
			MLRadio radio = createMLRadio(item, command.get());
			addSelectionListener(item, eventBroker, radio);
			actionBarItem = radio;
			break;
		default:
			LOGGER.errorf("Unsupported item type '%s'", item.getType());
			break;
		}

		return actionBarItem;
	}

	private static Optional<Command<Void>> createCommand(MHandledItem item, CommandService commandService) {
		if (item.getCommand() == null) {
			LOGGER.errorf("No command found for MHandledItem '%s'", item.getElementId());
			return Optional.empty();
		}
		
		String commandId = item.getCommand().getElementId();
		
		Optional<Command<Void>> itemCommand = commandService.createCommand(commandId);
		
		if(!itemCommand.isPresent()) {
			LOGGER.errorf("No command found for id '%s'", commandId);
			return Optional.empty();
		}
		
		// Collectors.toMap throws IllegalStateException if two parameters share a name, and throws
		// NullPointerException if a parameter value is null.
		Map<String, String> parameters = item.getParameters().stream()
		.collect(Collectors.toMap(MParameter::getName, MParameter::getValue));
		
		itemCommand.get().parameters().putAll(parameters);

		// The command is evaluated once here, before the toggle and radio factories bind to its
		// enabled property.
		itemCommand.get().evaluate();
		
		return itemCommand;
	}

	private static MLRadio createMLRadio(MHandledItem item, Command<Void> command) {
		MLRadio radio = new MLRadio(item.getPersistedState().get(STATE_ICON),
				item.getLocalizedLabel(), command);
		radio.setData(DATA_APP_MODEL, item);
		// Enablement follows the command through the binding. The selection is only copied from
		// the model once. Later changes arrive through addSelectionListener.
		radio.enabledProperty().bind(command.enabledProperty());
		radio.setSelected(item.isSelected());
		return radio;
	}

	private static MLAction createMLAction(MHandledItem item, Command<Void> command) {
		MLAction action = new MLAction(item.getPersistedState().get(STATE_ICON),
				item.getLocalizedLabel(), command);
		action.setData(DATA_APP_MODEL, item);
		return action;
	}

	private static MLToggle createMLToggle(MHandledItem item, Command<Void> command) {
		MLToggle toggle = new MLToggle(item.getPersistedState().get(STATE_ICON),
				item.getLocalizedLabel(), command);
		toggle.setData(DATA_APP_MODEL, item);
		toggle.enabledProperty().bind(command.enabledProperty());
		toggle.setSelected(item.isSelected());
		return toggle;
	}

	private static MLItem createMLSeparator(MMenuSeparator separator) {
		MLItem item = null;

		// The "spacer" tag chooses a spacer; any other separator becomes a plain separator. Both
		// are marked with the "icon-separator" data flag set to true.
		if (separator.getTags().contains(TAG_SPACER))
			item = new MLSpacer();
		else
			item = new MLSeparator();

		item.setData(DATA_APP_MODEL, separator);
		item.setData(TAG_ICON_SEPARATOR, Boolean.TRUE);

		return item;
	}

	private static void addSelectionListener(MHandledItem element, IEventBroker eventBroker, MLSelectableItem item) {
		EventHandler updateItemHandler = event -> updateItem(event, element, item);
		// A reference to the handler is stored on the item under the selection-listener data key.
		item.setData(DATA_APP_SELECTION_LISTENER, updateItemHandler);
		// The topic ends in a wildcard, so every subscribed handler receives selection events for
		// all items, and updateItem filters them.
		eventBroker.subscribe("org/eclipse/e4/ui/model/menu/Item/selected/*",
				updateItemHandler);
	}

	private static void updateItem(Event event, MHandledItem element, MLSelectableItem selectable) {
		Object eventElement = event.getProperty("ChangedElement");

		// Only events whose ChangedElement equals this model element update the control. For
		// example, with toggles A and B both subscribed, an event for A reaches both handlers but
		// changes only A's control.
		if (Objects.equals(element, eventElement)) {
			Boolean selected = (Boolean) event.getProperty("NewValue");
			selectable.setSelected(selected);
		}

	}
}
