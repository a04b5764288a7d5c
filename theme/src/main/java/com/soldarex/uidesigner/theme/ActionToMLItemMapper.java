/*
 * Turns JFace and e4 contribution items into MLItem objects for the custom action bar and popup
 * menu. mapToMLItem picks a mapping by the item's runtime type. Plain actions become push, toggle
 * or radio items whose state follows the IAction through a weakly held property listener.
 * Model-backed e4 items call their private canExecuteItem and executeItem methods through
 * reflection. Separators map to MLSeparator, and submenus map recursively to MLDropDown.
 * GroupMarkers and unsupported types map to null, and the collecting streams filter those out.
 */
package com.soldarex.uidesigner.theme;

import com.soldarex.controls.actionbar.IconUrlProvider;
import com.soldarex.controls.actionbar.MLAction;
import com.soldarex.controls.actionbar.MLActionPopupMenu;
import com.soldarex.controls.actionbar.MLDropDown;
import com.soldarex.controls.actionbar.MLDropDownItem;
import com.soldarex.controls.actionbar.MLItem;
import com.soldarex.controls.actionbar.MLRadio;
import com.soldarex.controls.actionbar.MLSeparator;
import com.soldarex.controls.actionbar.MLToggle;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.e4.ui.workbench.renderers.swt.AbstractContributionItem;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.SubContributionItem;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MenuItem;

public class ActionToMLItemMapper {

	private static Logger logger = LoggerCreator.createLogger(ActionToMLItemMapper.class);

	public static MLActionPopupMenu createContextMenu(MenuManager manager) {
		// The supplier calls manager.getItems() each time it is invoked, so each invocation
		// reflects the manager's current items rather than a list captured at creation.
		MLActionPopupMenu rv = new MLActionPopupMenu(() -> {
			return Stream.of(manager.getItems()).map(ActionToMLItemMapper::mapToMLItem).filter(mi -> mi != null)
					.collect(Collectors.toList());
		});
		return rv;
	}
	
	public static MLItem mapToMLItem(IContributionItem contributionItem) {
		if (contributionItem instanceof ActionContributionItem)
			return createMLItem(((ActionContributionItem) contributionItem).getAction());
		else if (contributionItem instanceof Separator)
			return createMLItem((Separator) contributionItem);
		else if (contributionItem instanceof MenuManager)
			return createMLItem((MenuManager) contributionItem);
		else if (contributionItem instanceof SubContributionItem)
			return mapToMLItem(((SubContributionItem) contributionItem).getInnerItem());
		else if (contributionItem instanceof AbstractContributionItem)
			return createMLItem((AbstractContributionItem) contributionItem);
		else if( contributionItem instanceof GroupMarker ) {
			// Silently ignore GroupMarkers
			return null;			
		}
		// Unknown contribution types are logged and yield null; the callers in this class drop
		// nulls with a filter.
		logger.error("Unsupported contribution '" + contributionItem + "'");
		return null;
	}

	private static MLItem createMLItem(AbstractContributionItem item) {
		String label;
		// The text of an already rendered MenuItem is preferred; without such a widget the model's
		// localized label is used instead.
		if (item.getWidget() instanceof MenuItem) {
			label = ((MenuItem) item.getWidget()).getText();
		} else {
			label = item.getModel().getLocalizedLabel();
		}

		// Enablement is evaluated once, here; no listener updates it later, unlike the
		// action-based items.
		boolean canExecute = canExecute(item);

		MLItem rv;
		// PUSH, CHECK and RADIO all run execute(item) from their callback; CHECK and RADIO also
		// copy the model's current selection.
		switch (item.getModel().getType()) {
		case PUSH:
			rv = new MLAction(label, event -> {
				execute(item);
			});
			break;
		case CHECK:
			MLToggle t = new MLToggle(label, event -> {
				execute(item);
			});
			t.setSelected(item.getModel().isSelected());
			rv = t;
			break;
		case RADIO:
			MLRadio r = new MLRadio(label, event -> {
				execute(item);
			});
			r.selectedProperty().set(item.getModel().isSelected());
			rv = r;
			break;
		default:
			rv = null;
		}
		rv.setEnabled(canExecute);
		return rv;
	}

	private static boolean canExecute(AbstractContributionItem item) {
		try {
			// getDeclaredMethod searches only the runtime class itself, not its superclasses; any
			// lookup or invocation failure is logged and reported as false, which disables the
			// item.
			Method m = item.getClass().getDeclaredMethod("canExecuteItem", Event.class);
			m.setAccessible(true);
			return (boolean) m.invoke(item, new Event());
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
				| InvocationTargetException e) {
			logger.error("canExecuteItem-method could not be found", e);
			return false;
		}
	}

	/**
	 * Uses the same reflective lookup as canExecute with a new empty SWT Event; on failure it only
	 * logs, so nothing runs and no exception reaches the caller.
	 */
	private static void execute(AbstractContributionItem item) {
		try {
			Method m = item.getClass().getDeclaredMethod("executeItem", Event.class);
			m.setAccessible(true);
			m.invoke(item, new Event());
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
				| InvocationTargetException e) {
			logger.error("executeItem-method could not be found", e);
		}
	}

	public static MLItem createMLItem(IAction action) {
		URL iconUrl = null;
		if (action instanceof IconUrlProvider) {
			iconUrl = ((IconUrlProvider) action).getUrl();
		}
		MLItem rv;
		// The style bits are tested in the order push, check box, radio, and the first match wins;
		// any other style, such as a drop-down menu, yields null and an error log.
		if ((action.getStyle() & IAction.AS_PUSH_BUTTON) == IAction.AS_PUSH_BUTTON) {
			rv = createPushItem(action, iconUrl);
		} else if ((action.getStyle() & IAction.AS_CHECK_BOX) == IAction.AS_CHECK_BOX) {
			rv = createToggleItem(action, iconUrl);
		} else if ((action.getStyle() & IAction.AS_RADIO_BUTTON) == IAction.AS_RADIO_BUTTON) {
			rv = createRadioItem(action, iconUrl);
		} else {
			rv = null;
		}

		if (rv != null) {
			// Keeps the MLItem in step with later enabled and checked changes on the action. The
			// listener holds the item weakly and removes itself once the item is gone.
			WeakReference<MLItem> ref = new WeakReference<>(rv);
			action.addPropertyChangeListener(new IPropertyChangeListener() {
				@Override
				public void propertyChange(PropertyChangeEvent event) {
					MLItem item = ref.get();
					if (item == null) {
						action.removePropertyChangeListener(this);
					} else {
						updateState(item, action);
					}
				}
			});
		} else {
			logger.error("Unsupported action '" + action + "'");
		}
		return rv;
	}

	/**
	 * Each value is written only when it differs from the item's current value. The checked state
	 * is copied only when the item is an MLToggle.
	 */
	private static void updateState(MLItem self, IAction action) {
		boolean enabled = action.isEnabled();
		if (self.isEnabled() != enabled) {
			self.setEnabled(enabled);
		}

		boolean checked = action.isChecked();
		if (self instanceof MLToggle && ((MLToggle) self).isSelected() != checked) {
			((MLToggle) self).setSelected(checked);
		}
	}

	private static MLItem createToggleItem(IAction action, URL iconUrl) {
		// After the action runs, the item's state is synced again right away, because running the
		// action may change its checked or enabled state.
		MLToggle rv = new MLToggle(iconUrl, convertMnemonics(action.getText()), self -> {
			action.runWithEvent(new Event());
			updateState(self, action);
		});
		rv.setEnabled(action.isEnabled());
		rv.setSelected(action.isChecked());
		return rv;
	}

	private static MLItem createRadioItem(IAction action, URL iconUrl) {
		MLRadio rv = new MLRadio(iconUrl, convertMnemonics(action.getText()), self -> {
			action.runWithEvent(new Event());
			updateState(self, action);
		});
		rv.setEnabled(action.isEnabled());
		rv.setSelected(action.isChecked());
		return rv;
	}

	private static MLItem createPushItem(IAction action, URL iconUrl) {
		// Push items carry no selection, so only enablement is copied at creation.
		MLAction rv = new MLAction(iconUrl, convertMnemonics(action.getText()),
				self -> {
					action.runWithEvent(new Event());
					updateState(self, action);
				});
		rv.setEnabled(action.isEnabled());
		return rv;
	}

	private static MLItem createMLItem(Separator separator) {
		return new MLSeparator();
	}

	private static MLItem createMLItem(MenuManager menuManager) {
		MLDropDown dropdown = new MLDropDown(convertMnemonics(menuManager.getMenuText()));
		
		// Children go through mapToMLItem, so nested MenuManagers become nested drop-downs. Each
		// result is cast to MLDropDownItem before nulls are filtered out. setAll replaces any
		// items already in the drop-down.
		List<MLDropDownItem> items = Stream.of(menuManager.getItems()).map(ci -> (MLDropDownItem) mapToMLItem(ci))
				.filter(mi -> mi != null).collect(Collectors.toList());
		dropdown.getItems().setAll(items);
		
		return dropdown;
	}

	private static String convertMnemonics(String label) {
		// Converts SWT mnemonic markers to the JavaFX form: "&File" becomes "_File". Every '&' is
		// replaced, so "&&" becomes "__". A null label is returned unchanged.
		return label != null ? label.replace('&', '_') : label;
	}

}
