/*
 * Renders e4 part elements as an SWT composite with a one-column grid holding an optional JavaFX
 * action toolbar above or below a fill-layout content composite, then creates the part's
 * contribution object inside that content composite. Toolbar placement comes from the part's tags
 * and a system property. The toolbar height follows the current theme and is recomputed whenever a
 * theme-modified event reaches an OSGi event handler; that handler is registered per toolbar and
 * unregistered when the toolbar is disposed. Static helpers find the toolbar's canvas composite
 * through the MLActionBar stored in the part context and show or hide it, and the toolbar's own
 * show and hide callbacks call these same helpers.
 */
package com.soldarex.uidesigner.theme.internal;

import com.soldarex.controls.actionbar.MLActionBar;
import com.soldarex.controls.actionbar.MLActionToolBar;
import com.soldarex.uidesigner.theme.FXCanvasData;
import com.soldarex.uidesigner.theme.FXCanvasFactory;

import java.util.Hashtable;
import java.util.Optional;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.contributions.IContributionFactory;
import org.eclipse.e4.ui.css.swt.dom.WidgetElement;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.e4.ui.workbench.renderers.swt.ContributedPartRenderer;
import org.eclipse.fx.core.ServiceUtils;
import org.eclipse.fx.ui.services.theme.Theme;
import org.eclipse.fx.ui.services.theme.ThemeManager;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

public class MLContributedPartRenderer extends ContributedPartRenderer {
	@Inject
	EModelService modelService;

	/**
	 * Where the action toolbar sits relative to the content; NONE means no toolbar canvas is
	 * created at all.
	 */
	enum Location {
		NONE, TOP, BOTTOM;
	}

	/**
	 * Looked up once per renderer instance; when no ThemeManager service exists, every toolbar
	 * uses the 44 pixel default height.
	 */
	Optional<ThemeManager> themeManager = ServiceUtils.getService(ThemeManager.class);

	/**
	 * Read once at class load from the JVM system property of that name; it only matters for parts
	 * tagged View that carry no explicit toolbar tag.
	 */
	public static final boolean SHOW_BOTTOM_TOOLBAR = Boolean.getBoolean("ml-show-bottom-toolbar");

	@Override
	public Object createWidget(MUIElement element, Object parent) {
		// Any other element or parent type creates nothing and yields null.
		if (element instanceof MPart && parent instanceof Composite) {
			Widget parentWidget = (Widget) parent;
			Widget newWidget = null;
			MPart part = (MPart) element;

			// The PDE log view skips the toolbar layout entirely and is rendered by the superclass
			// as usual.
			if ("org.eclipse.pde.runtime.LogView".equals(element.getElementId())) {
				return super.createWidget(element, parentWidget);
			}

			// Precedence: toolbar-top wins, then toolbar-bottom, then the View/Editor tags. A part
			// tagged Editor but not View gets TOP, and any part tagged View gets BOTTOM only when
			// SHOW_BOTTOM_TOOLBAR is set, otherwise NONE. For example, tags {View, Editor} with
			// the property unset give NONE.
			Location location = Location.NONE;
			if (element.getTags().contains("toolbar-top")) {
				location = Location.TOP;
			} else if (element.getTags().contains("toolbar-bottom")) {
				location = Location.BOTTOM;
			} else if (element.getTags().contains("View") || element.getTags().contains("Editor")) {
				if (!element.getTags().contains("View")) {
					location = Location.TOP;
				} else {
					if (SHOW_BOTTOM_TOOLBAR) {
						location = Location.BOTTOM;
					}
				}
			}

			// When the contribution exists and the composite is enabled, focus is handed to the
			// presentation engine's focusGui, which may call setFocus on this composite again. The
			// skip flag makes such a nested call return true immediately, and finally clears it
			// even if focusGui throws.
			Composite newComposite = new Composite((Composite) parentWidget, SWT.NONE) {
				// guards against re-entry when focusGui calls back into setFocus
				private boolean skip = false;
				@Override
				public boolean setFocus() {
					if( !skip ) {
						try {
							skip = true;
							Object object = part.getObject();
							if( object != null && isEnabled() ) {
								IPresentationEngine pe = part.getContext().get(IPresentationEngine.class);
								pe.focusGui(part);
								return true;
							}
							return super.setFocus();
						} finally {
							skip = false;
						}
					}
					return true;
				}
			};
			// Zero margins and spacing; with a single column, children stack in creation order, so
			// a top toolbar must be created before the content composite and a bottom one after
			// it.
			GridLayoutFactory.fillDefaults().spacing(0, 0).applyTo(newComposite);

			IEclipseContext localContext = part.getContext();
			Bundle bundle = FrameworkUtil.getBundle(getClass());
			// Outside an OSGi framework there is no bundle, so no theme event handler is
			// registered and the toolbar keeps the height computed here.
			BundleContext bundleContext = bundle != null ? bundle.getBundleContext() : null;
			Hashtable<String, Object> properties = new Hashtable<>();
			properties.put(EventConstants.EVENT_TOPIC, "org/eclipse/fx/Theme/modified");

			if (location == Location.TOP) {
				// The supplier builds the JavaFX toolbar and stores it in the part context under
				// MLActionBar, which is how findActionBarContainer locates the canvas later; its
				// callbacks route back to the static show and hide helpers.
				FXCanvasData<MLActionToolBar> canvasData = FXCanvasFactory.create(newComposite, () -> {
					MLActionToolBar root = new MLActionToolBar(() -> showActionBar(part), () -> hideActionBar(part));
					root.setMaxHeight(Double.MAX_VALUE);
					localContext.set(MLActionBar.class, root);
					return root;
				});
				GridData data = new GridData(GridData.FILL_HORIZONTAL);
				data.heightHint = getToolbarHeightHint();
				// The handler mutates the same GridData instance installed as the canvas layout
				// data, so re-laying out the parent applies the new height; the disposal checks
				// skip the relayout once the widgets are gone.
				ServiceRegistration<?> registration = bundleContext == null ? null : bundleContext.registerService(EventHandler.class.getName(), new EventHandler() {

					@Override
					public void handleEvent(Event event) {
						data.heightHint = getToolbarHeightHint();
						if (canvasData.getComposite() != null && !canvasData.getComposite().isDisposed()
								&& canvasData.getComposite().getParent() != null
								&& !canvasData.getComposite().getParent().isDisposed()) {
							canvasData.getComposite().getParent().layout();
						}
					}
				}, properties);
				if (registration != null) {
					// Unregistering on dispose keeps the OSGi handler from outliving the canvas it
					// updates.
					canvasData.getComposite().addDisposeListener(e -> registration.unregister());
				}
				WidgetElement.setCSSClass(canvasData.getComposite(), "fx-toolbar");
				canvasData.getComposite().setLayoutData(data);
			}

			// The content composite takes all remaining space, and it, not the outer composite,
			// becomes the Composite seen by the contribution.
			Composite contentComposite = new Composite(newComposite, SWT.NONE);
			FillLayout layout = new FillLayout(SWT.VERTICAL);
			layout.spacing = 0;
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			contentComposite.setLayout(layout);
			contentComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

			if (location == Location.BOTTOM) {
				// Same setup as the top toolbar, but created after the content composite so the
				// grid places it underneath.
				FXCanvasData<MLActionToolBar> canvasData = FXCanvasFactory.create(newComposite, () -> {
					MLActionToolBar root = new MLActionToolBar(() -> showActionBar(part), () -> hideActionBar(part));
					root.setMaxHeight(Double.MAX_VALUE);
					localContext.set(MLActionBar.class, root);
					return root;
				});
				GridData data = new GridData(GridData.FILL_HORIZONTAL);
				data.heightHint = getToolbarHeightHint();
				ServiceRegistration<?> registration = bundleContext == null ? null : bundleContext.registerService(EventHandler.class.getName(), new EventHandler() {

					@Override
					public void handleEvent(Event event) {
						data.heightHint = getToolbarHeightHint();
						if (canvasData.getComposite() != null && !canvasData.getComposite().isDisposed()
								&& canvasData.getComposite().getParent() != null
								&& !canvasData.getComposite().getParent().isDisposed()) {
							canvasData.getComposite().getParent().layout();
						}
					}
				}, properties);
				if (registration != null) {
					canvasData.getComposite().addDisposeListener(e -> registration.unregister());
				}
				WidgetElement.setCSSClass(canvasData.getComposite(), "fx-toolbar");
				canvasData.getComposite().setLayoutData(data);
			}

			newWidget = newComposite;

			// The outer composite, toolbar included, is what gets bound to the model element and
			// returned.
			bindWidget(element, newWidget);

			// The contribution is created with the part's own context, so injecting Composite
			// gives it the content composite as its parent.
			localContext.set(Composite.class, contentComposite);
			IContributionFactory contributionFactory = localContext.get(IContributionFactory.class);
			Object newPart = contributionFactory.create(part.getContributionURI(), localContext);
			part.setObject(newPart);
			return newWidget;

		}
		return null;
	}

	/**
	 * Returns 30 pixels for the theme with id "theme.legacy" and 44 in every other case, including
	 * no ThemeManager or no current theme.
	 */
	private int getToolbarHeightHint() {
		if( themeManager.isPresent() ) {
			Theme currentTheme = themeManager.get().getCurrentTheme();
			if( currentTheme != null && "theme.legacy".equals(currentTheme.getId()) ) {
				return 30;
			}
		}
		return 44;
	}

	/**
	 * Empty when the part or its context is null, when no MLActionBar was stored (parts rendered
	 * without a toolbar), or when the bar has no canvas data.
	 */
	public static Optional<Composite> findActionBarContainer(MPart part) {
		if (part != null && part.getContext() != null) {
			MLActionBar actionBar = part.getContext().get(MLActionBar.class);
			if (actionBar == null) {
				return Optional.empty();
			}
			return FXCanvasData.getCanvasData(actionBar).map(FXCanvasData::getComposite);
		}
		return Optional.empty();
	}

	/**
	 * Setting exclude makes the grid layout ignore the hidden canvas so the content composite
	 * takes its space; layout(true) on the parent applies this. The cast relies on the GridData
	 * set when the toolbar was created.
	 */
	public static void setActionBarVisibility(MPart part, boolean visible) {
		findActionBarContainer(part).ifPresent(actionBarContainer -> {
			actionBarContainer.setVisible(visible);
			((GridData) actionBarContainer.getLayoutData()).exclude = !visible;
			if (actionBarContainer.getParent() != null) {
				actionBarContainer.getParent().layout(true);
			}
		});

	}

	public static void showActionBar(MPart part) {
		setActionBarVisibility(part, true);
	}

	public static void hideActionBar(MPart part) {
		setActionBarVisibility(part, false);
	}

}
