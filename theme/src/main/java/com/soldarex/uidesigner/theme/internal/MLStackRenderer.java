/*
 * Renders part stacks and replaces the view menu popup. For the stack's selected part, with
 * placeholders resolved to the part they reference, it shows a JavaFX context menu built from that
 * part's view menu, unless a system property selects the native SWT menu instead. The JavaFX popup
 * is cached on the SWT menu's data under "fxMenu" and toggles: a request while it is showing hides
 * it. The popup is anchored to the window of a JavaFX canvas inside the stack's tab folder, and
 * one is created when the folder has none.
 */
package com.soldarex.uidesigner.theme.internal;

import com.soldarex.controls.actionbar.MLActionPopupMenu;
import com.soldarex.uidesigner.theme.ActionToMLItemMapper;
import com.soldarex.uidesigner.theme.FXCanvasData;
import com.soldarex.uidesigner.theme.FXCanvasFactory;
import com.soldarex.uidesigner.theme.internal.fork.StackRenderer;

import java.util.Optional;
import java.util.stream.Stream;

import javafx.scene.layout.BorderPane;
import javafx.stage.Window;

import javax.inject.Inject;

import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.advanced.MPlaceholder;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MPartStack;
import org.eclipse.e4.ui.model.application.ui.menu.MMenu;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.e4.ui.workbench.renderers.swt.MenuManagerRenderer;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolItem;

public class MLStackRenderer extends StackRenderer {

	@Inject
	private IPresentationEngine presentationEngine;

	/**
	 * Read once at class load from the JVM system property of that name.
	 */
	private static boolean NATIVE_CONTEXT_MENU = Boolean.getBoolean("ml-use-native-view-context-menu");

	protected void showMenu(MPartStack stack, ToolItem item, final Point displayLocation) {
		MUIElement element = stack.getSelectedElement();
		MPart part = null;
		if (element != null) {
			// A placeholder stands in for a shared part, so its referenced part is the one whose
			// menu is shown.
			part = (MPart) ((element instanceof MPart) ? element : ((MPlaceholder) element).getRef());
		}

		if (part != null) {
			if (!NATIVE_CONTEXT_MENU) {
				showFXContext(stack, part, displayLocation);
			} else {
				// The part reaches the superclass through the item's "thePart" data only for this
				// call, and is cleared afterwards so the item holds no reference to it.
				item.setData("thePart", part);
				super.showMenu(item);
				item.setData("thePart", null);
			}
		}
	}

	private void showFXContext(MPartStack stack, MPart part, Point displayLocation) {
		MMenu viewMenu = getViewMenu(part);
		// A missing or empty view menu shows no popup.
		if (viewMenu == null || viewMenu.getChildren().isEmpty()) {
			return;
		}

		// A part without a widget gets no popup, because its shell is needed to render the SWT
		// menu.
		Control control = (Control) part.getWidget();
		if (control != null) {
			// The view menu is first rendered as an SWT menu so that its renderer's MenuManager
			// can supply the items for the JavaFX popup.
			Menu menu = (Menu) presentationEngine.createGui(viewMenu, control.getShell(), part.getContext());
			if (menu != null) {
				Object menuRenderer = viewMenu.getRenderer();
				if (menuRenderer instanceof MenuManagerRenderer) {
					MenuManagerRenderer menuManagerRenderer = (MenuManagerRenderer) menuRenderer;
					MenuManager manager = menuManagerRenderer.getManager(viewMenu);
					if (manager != null) {
						// Marking the manager dirty lets its contribution items be recomputed
						// before they are shown.
						manager.markDirty();
						MLActionPopupMenu fxMenu = (MLActionPopupMenu) menu
								.getData("fxMenu");
						// The JavaFX menu is built once per SWT menu and reused on later requests.
						if (fxMenu == null) {
							fxMenu = ActionToMLItemMapper.createContextMenu(manager);
							menu.setData("fxMenu", fxMenu);
						}
						// A second request while the popup is open closes it rather than reopening
						// it.
						if (!fxMenu.getMenu().isShowing()) {
							Window window = getWindow(stack);
							fxMenu.getMenu().show(window, displayLocation.x, displayLocation.y);
						} else {
							fxMenu.getMenu().hide();
						}
					}
				}
			}
		}
	}

	/**
	 * Takes the first tab folder child that has FXCanvasData, or else creates a canvas with an
	 * empty BorderPane. The canvas composite is focused and its scene's window is returned. The
	 * cast assumes the stack's widget is a CTabFolder.
	 */
	private Window getWindow(MPartStack stack) {
		CTabFolder folder = (CTabFolder) stack.getWidget();
		FXCanvasData<?> data = Stream.of(folder.getChildren())
				.map(control -> FXCanvasData.getCanvasData(control))
				.filter(Optional::isPresent)
				.map(Optional::get)
				.findFirst()
				.orElseGet(() -> FXCanvasFactory.create(folder, BorderPane::new));
		data.getComposite().setFocus();
		return data.getScene().getWindow();
	}
}
