package com.soldarex.uidesigner.theme.internal;

import com.soldarex.uidesigner.rcp.common.utils.ResourceUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Objects;
import java.util.Optional;

import org.eclipse.e4.ui.model.application.ui.basic.MPartStack;
import org.eclipse.fx.core.ServiceUtils;
import org.eclipse.fx.core.ThreadSynchronize;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;
import org.eclipse.fx.ui.services.theme.ThemeManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolderRenderer;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Implementation of a CSS styled tab renderer
 */
public class MLCTabRenderer extends CTabFolderRenderer {
	/**
	 * The color for the tab outline and the content border.
	 */
	private Color outlineColor;

	/** The color for the content background of a tab folder. */
	private Color contentColor;

	private Color unselectedTextColor;

	/**
	 * Whether the renderer is used on the top toolbar.
	 */
	private boolean topToolbar;

	/**
	 * The color which is used to fill the highlight of the selected tab.
	 */
	private Color toolbarColor;

	//////////////////////////////////////////////////////////////////////////////
	//
	// Constants
	//
	//////////////////////////////////////////////////////////////////////////////

	private static final String MIN_ICON_KEY = "ml-min-item";
	private static final String MAX_ICON_KEY = "ml-max-item";
	private static final String RESTORE_ICON_KEY = "ml-restore-item";
	private static final String HAMBURGER_ICON_KEY = "ml-hamburger-item";

	/**
	 * Pseudoclass segment of an image key; a null pseudoclass selects the idle image.
	 */
	private static final String HOVER = "hover";
	private static final String SELECT = "select";

	/** Maps an image key to the name of its image resource. */
	private final HashMap<String, String> iconKeyToURLMap = new HashMap<>();

	private static Logger LOGGER = LoggerCreator.createLogger(MLCTabRenderer.class);

	//////////////////////////////////////////////////////////////////////////////
	//
	// Layout constants
	//
	//////////////////////////////////////////////////////////////////////////////

	/** The height of the tabs. */
	private static final int HEADER_HEIGHT = 45;
	private static final int TOP_TAB_PADDING = 5;

	private static final int TAB_TEXT_PADDING_LEFT = 20;
	private static final int TAB_TEXT_PADDING_RIGHT = 20;
	/**
	 * Whether or not to use the custom minimize, restore and maximize buttons as
	 * opposed to the OS widgets.
	 */
	private static final boolean USE_CUSTOM_MIN_MAX = true;
	/**
	 * These strings also identify this renderer's own tooltips when they are cleared.
	 */
	private static final String MINIMIZE = "Minimize";
	private static final String MAXIMIZE = "Maximize";
	private static final String RESTORE = "Restore";
	/** The padding for the content portion of the tab folder. */
	private Rectangle padding;
	/**
	 * The padding, to the right edge of the window, for the minimize and
	 * maximize buttons.
	 */
	private static final int MINMAX_PADDING_RIGHT = 6;
	/**
	 * The spacing between the min/max button and the item it follows.
	 */
	private static final int MINMAX_SPACING = 20;

	//////////////////////////////////////////////////////////////////////////////
	//
	// Instance Fields
	//
	//////////////////////////////////////////////////////////////////////////////

	/**
	 * The current location of the mouse.
	 */
	private int currentMouseX, currentMouseY;
	/**
	 * The last button to be armed.
	 */
	private ToolItem armedItem;
	/**
	 * The item which opens the view menu.
	 */
	private ToolItem contextMenuItem;
	/**
	 * The theme manager service. Will be empty if the service isn't
	 * available.
	 */
	private final Optional<ThemeManager> themeManager;

	//////////////////////////////////////////////////////////////////////////////
	//
	// Constructor
	//
	//////////////////////////////////////////////////////////////////////////////

	public MLCTabRenderer(CTabFolder parent) {
		super(parent);
		// Map the image keys of each theme to their image resources
		iconKeyToURLMap.put("ml-min-item-theme.light", "Minimize-Idle_LightTheme.png");
		iconKeyToURLMap.put("ml-min-item-theme.dark", "Minimize-Idle_LightTheme.png");
		iconKeyToURLMap.put("ml-min-item-theme.legacy", "minimize_white.png");
		iconKeyToURLMap.put("ml-min-item-hover-theme.light", "Minimize-Hover_LightTheme.png");
		iconKeyToURLMap.put("ml-min-item-hover-theme.dark", "Minimize-Hover_DarkTheme.png");
		iconKeyToURLMap.put("ml-min-item-hover-theme.legacy", "minimize_white.png");
		iconKeyToURLMap.put("ml-min-item-select-theme.light", "Minimize-Select_LightTheme.png");
		iconKeyToURLMap.put("ml-min-item-select-theme.dark", "Minimize-Select_DarkTheme.png");
		iconKeyToURLMap.put("ml-min-item-select-theme.legacy", "minimize_white.png");

		iconKeyToURLMap.put("ml-max-item-theme.light", "Maximize-Idle_LightTheme.png");
		iconKeyToURLMap.put("ml-max-item-theme.dark", "Maximize-Idle_LightTheme.png");
		iconKeyToURLMap.put("ml-max-item-theme.legacy", "maximize.png");
		iconKeyToURLMap.put("ml-max-item-hover-theme.light", "Maximize-Hover_LightTheme.png");
		iconKeyToURLMap.put("ml-max-item-hover-theme.dark", "Maximize-Hover_DarkTheme.png");
		iconKeyToURLMap.put("ml-max-item-hover-theme.legacy", "maximize.png");
		iconKeyToURLMap.put("ml-max-item-select-theme.light", "Maximize-Select_LightTheme.png");
		iconKeyToURLMap.put("ml-max-item-select-theme.dark", "Maximize-Select_DarkTheme.png");
		iconKeyToURLMap.put("ml-max-item-select-theme.legacy", "maximize.png");

		iconKeyToURLMap.put("ml-restore-item-theme.light", "Restore-Idle_LightTheme.png");
		iconKeyToURLMap.put("ml-restore-item-theme.dark", "Restore-Idle_LightTheme.png");
		iconKeyToURLMap.put("ml-restore-item-theme.legacy", "restore.png");
		iconKeyToURLMap.put("ml-restore-item-hover-theme.light", "Restore-Hover_LightTheme.png");
		iconKeyToURLMap.put("ml-restore-item-hover-theme.dark", "Restore-Hover_DarkTheme.png");
		iconKeyToURLMap.put("ml-restore-item-hover-theme.legacy", "restore.png");
		iconKeyToURLMap.put("ml-restore-item-select-theme.light", "Restore-Select_LightTheme.png");
		iconKeyToURLMap.put("ml-restore-item-select-theme.dark", "Restore-Hover_DarkTheme.png");
		iconKeyToURLMap.put("ml-restore-item-select-theme.legacy", "restore.png");

		iconKeyToURLMap.put("ml-hamburger-item-theme.light", "Hamburger-Idle.png");
		iconKeyToURLMap.put("ml-hamburger-item-theme.dark", "Hamburger-Idle.png");
		iconKeyToURLMap.put("ml-hamburger-item-theme.legacy", "hamburger.png");
		iconKeyToURLMap.put("ml-hamburger-item-hover-theme.light", "Hamburger-LightTheme-Hover.png");
		iconKeyToURLMap.put("ml-hamburger-item-hover-theme.dark", "Hamburger-DarkTheme-Hover.png");
		iconKeyToURLMap.put("ml-hamburger-item-hover-theme.legacy", "hamburger.png");
		iconKeyToURLMap.put("ml-hamburger-item-select-theme.light", "Hamburger-LightTheme-Select.png");
		iconKeyToURLMap.put("ml-hamburger-item-select-theme.dark", "Hamburger-DarkTheme-Select.png");
		iconKeyToURLMap.put("ml-hamburger-item-select-theme.legacy", "hamburger.png");

		// Initialize the content padding
		this.padding = new Rectangle(0, 0, 0, 0);
		// Initialize the mouse location
		currentMouseX = currentMouseY = -1;
		// Retrieve the theme manager
		this.themeManager = ServiceUtils.getService(ThemeManager.class);

		// Subscribe to mouse events
		Listener listener = this::handleEvent;
		// The custom buttons are painted and hit-tested through these folder listeners, because
		// their native toolbar is hidden.
		parent.addListener(SWT.MouseMove, listener);
		parent.addListener(SWT.MouseDown, listener);
		parent.addListener(SWT.MouseUp, listener);
		parent.addListener(SWT.MouseExit, listener);
		parent.addListener(SWT.MouseEnter, listener);
		parent.addListener(SWT.Paint, listener);

		// Change the header height
        parent.setTabHeight(HEADER_HEIGHT);

        // Set the colors
        this.outlineColor = parent.getDisplay().getSystemColor(SWT.COLOR_RED);
        this.contentColor = parent.getDisplay().getSystemColor(SWT.COLOR_GREEN);
	}

	//////////////////////////////////////////////////////////////////////////////
	//
	// Public Methods
	//
	//////////////////////////////////////////////////////////////////////////////

	/**
	 * Sets whether the renderer is used on a toolbar on the top hand corner.
	 * 
	 * @param topToolbar
	 *            <code>true</code> if being used on the top toolbar;
	 *            <code>false</code> otherwise.
	 */
	public void setTopToolbar(boolean topToolbar) {
		this.topToolbar = topToolbar;
	}

	/**
	 * Sets the color which is used to paint the tab outline and the content
	 * border.
	 * 
	 * @param color
	 *            the outline color.
	 */
	public void setOutlineColor(Color color) {
		this.outlineColor = color;
		// Redraw so the new colour shows at once.
		parent.redraw();
	}

	/**
	 * Sets the color which is used to paint the content background.
	 * 
	 * @param color
	 *            the content color.
	 */
	public void setContentColor(Color color) {
		this.contentColor = color;
		parent.redraw();
	}
	
	public void setToolbarColor(Color color) {
		// Takes effect on the next paint, because no redraw is requested here.
		this.toolbarColor = color;
	}
	
	public void setUnselectedTextColor(Color color) {
		this.unselectedTextColor = color;
	}

	//////////////////////////////////////////////////////////////////////////////
	//
	// Mouse Events
	//
	//////////////////////////////////////////////////////////////////////////////

	private void handleEvent(Event evt) {
		switch (evt.type) {
		case SWT.MouseMove:
			onMouseMove(evt);
			break;
		case SWT.MouseDown:
			onMouseDown(evt);
			break;
		case SWT.MouseUp:
			onMouseUp(evt);
			break;
		case SWT.MouseExit:
			onMouseExit(evt);
			break;
		case SWT.MouseEnter:
			onMouseEnter(evt);
			break;
		case SWT.Paint:
			onPaint(evt);
			break;
		}
	}

	private void onMouseEnter(Event evt) {
		updateCurrentXY(evt);
		if (isOnMinMax(evt)) {
			parent.redraw();
		}
	}

	private void onMouseExit(Event evt) {
		// Resetting to -1 on exit drops any hover image on the next paint.
		currentMouseX = -1;
		currentMouseY = -1;
		parent.redraw();
	}

	private void onMouseMove(Event evt) {
		updateCurrentXY(evt);
		if (USE_CUSTOM_MIN_MAX) {
			if (isOnMin(evt)) {
				parent.setToolTipText(MINIMIZE);
				parent.redraw();
			} else if (isOnMax(evt)) {
				// While the folder is maximized, the same button restores it.
				parent.setToolTipText(parent.getMaximized() ? RESTORE : MAXIMIZE);
				parent.redraw();
			} else if (isOnContextMenu(evt)) {
				parent.redraw();
			} else {
				// Only tooltips set by this renderer are cleared, so tooltips set elsewhere
				// remain.
				String text = parent.getToolTipText();
				if (Objects.equals(text, MINIMIZE) || Objects.equals(text, MAXIMIZE) || Objects.equals(text, RESTORE)) {
					parent.setToolTipText(null);
				}
			}
		}
	}

	private void onMouseUp(Event evt) {
		updateCurrentXY(evt);
		// Only the first mouse button arms or fires buttons.
		if (evt.button != 1) {
			return;
		}

		if (USE_CUSTOM_MIN_MAX) {
			// A click fires only if the same button was armed on mouse down and the release is
			// still over it, so pressing on one button and releasing on the other does nothing.
			if ((armedItem == getMinItem() && isOnMin(evt)) || (armedItem == getMaxItem() && isOnMax(evt))) {
				armedItem.notifyListeners(SWT.Selection, new Event());
			} else if (isOnViewMenu(evt)) {
				Runnable runnable = () -> {
					Rectangle r = computeViewMenuBounds();
					if (r != null) {
						showViewMenu(parent.toDisplay(r.x, r.y + r.height));
					}
				};
				// The view menu is opened later on the UI thread rather than inside this mouse
				// handler, using the platform's ThreadSynchronize service when present and the SWT
				// display otherwise.
				Optional<ThreadSynchronize> service = ServiceUtils.getService(ThreadSynchronize.class);
				if (!service.isPresent()) {
					parent.getDisplay().asyncExec(runnable);
				}
				else {
					service.get().asyncExec(runnable);;
				}
				// Setting doit to false marks the release as consumed by the view menu.
				evt.doit = false;
			}
		}
		// Armed state is cleared on every left release, whether or not a button fired.
		armedItem = null;
		parent.redraw();
	}

	private void onMouseDown(Event evt) {
		updateCurrentXY(evt);
		if (evt.button != 1) {
			return;
		}

		if (USE_CUSTOM_MIN_MAX) {
			if (isOnMin(evt)) {
				armedItem = getMinItem();
			} else if (isOnMax(evt)) {
				armedItem = getMaxItem();
			} else if (isOnContextMenu(evt)) {
				armedItem = contextMenuItem;
			} else {
				armedItem = null;
			}
		}

		// Repaint so a pressed button shows its select image at once.
		if (isOnMinMax(evt)) {
			parent.redraw();
		}
	}

	private void updateCurrentXY(Event evt) {
		currentMouseX = evt.x;
		currentMouseY = evt.y;
	}

	private boolean isOnMinMax(Event evt) {
		if (USE_CUSTOM_MIN_MAX) {
			if (isOnMin(evt) || isOnMax(evt) || isOnContextMenu(evt)) {
				return true;
			}
		}

		return false;
	}

	private boolean isOnContextMenu(Event evt) {
		if (contextMenuItem == null) {
			return false;
		}

		Rectangle contextMenu = computeViewMenuBounds();
		return contextMenu == null ? false : contextMenu.contains(evt.x, evt.y);
	}

	private boolean isOnMin(Event evt) {
		Rectangle min = computeMinItemBounds();
		return min == null ? false : min.contains(evt.x, evt.y);
	}

	private boolean isOnMax(Event evt) {
		Rectangle max = computeMaxItemBounds();
		return max == null ? false : max.contains(evt.x, evt.y);
	}

	private boolean isOnViewMenu(Event evt) {
		Rectangle viewMenu = computeViewMenuBounds();
		return viewMenu == null ? false : viewMenu.contains(evt.x, evt.y);
	}

	///////////////////////////////////////////////////////////////////////////
	//
	// Drawing Helpers
	//
	///////////////////////////////////////////////////////////////////////////

	private Rectangle computeMinItemBounds() {
		ToolItem minItem = getMinItem();
		if (minItem != null) {
			Image image = getImage(MIN_ICON_KEY, null);
			if (image != null) {
				Rectangle imgBounds = image.getBounds();
				// Minimize goes left of maximize, or at the right edge if there is no maximize;
				// continuing the example, x = 778 - 20 - 16 = 742.
				Rectangle maxBounds = computeMaxItemBounds();
				int x = 0;
				if (maxBounds != null) {
					// If the maximize button is visible then we need to use it for the calculation
					x = maxBounds.x - MINMAX_SPACING;
				}
				else {
					Rectangle bounds = parent.getBounds();
					x = bounds.width - MINMAX_PADDING_RIGHT;
				}
				// Buttons are centred vertically in the header band plus top padding; for a 16 px
				// image, (45 + 5) / 2 - 16 / 2 = 25 - 8 = 17.
				return new Rectangle(x - imgBounds.width, ((HEADER_HEIGHT + TOP_TAB_PADDING) / 2)
						- (imgBounds.height / 2), imgBounds.width, imgBounds.height);
			}
		}
		// A null result means no button there; hit tests then return false and onPaint draws
		// nothing.
		return null;
	}

	private Rectangle computeMaxItemBounds() {
		ToolItem maxItem = getMaxItem();
		if (maxItem != null) {
			Image image = getImage(MAX_ICON_KEY, null);
			if (image != null) {
				Rectangle imgBounds = image.getBounds();
				Rectangle bounds = parent.getBounds();
				// The maximize button sits at the right edge; with a folder 800 px wide and a 16
				// px image, x = 800 - 6 - 16 = 778.
				return new Rectangle(bounds.width - MINMAX_PADDING_RIGHT - imgBounds.width,
						((HEADER_HEIGHT + TOP_TAB_PADDING) / 2) - (imgBounds.height / 2),
						imgBounds.width, imgBounds.height);
			}
		}
		return null;
	}

	private Rectangle computeViewMenuBounds() {
		if (contextMenuItem != null) {
			Image image = contextMenuItem.getImage();
			if (image != null) {
				Rectangle imgBounds = image.getBounds();
				// The view menu goes left of minimize, else left of maximize, else at the right
				// edge; continuing the example, x = 742 - 20 - 16 = 706.
				Rectangle minBounds = computeMinItemBounds();
				if (minBounds == null) {
					minBounds = computeMaxItemBounds();
				}

				int x = 0;
				if (minBounds != null) {
					// If the min button is visible then we need to use it for the calculation
					x = minBounds.x - MINMAX_SPACING;
				}
				else {
					Rectangle bounds = parent.getBounds();
					x = bounds.width - MINMAX_PADDING_RIGHT;
				}
				return new Rectangle(x - imgBounds.width, ((HEADER_HEIGHT + TOP_TAB_PADDING) / 2)
					- (imgBounds.height / 2), imgBounds.width, imgBounds.height);
			}
		}
		return null;
	}

	//////////////////////////////////////////////////////////////////////////////
	//
	// Drawing Methods
	//
	//////////////////////////////////////////////////////////////////////////////

	private void onPaint(Event evt) {
		if (USE_CUSTOM_MIN_MAX) {
			ToolItem maxItem = getMaxItem();
			Rectangle maxBounds = computeMaxItemBounds();
			if (maxBounds != null && maxItem != null) {
				evt.gc.drawImage(computeMaxImage(maxItem, maxBounds), maxBounds.x, maxBounds.y);
			}

			ToolItem minItem = getMinItem();
			Rectangle minBounds = computeMinItemBounds();
			if (minBounds != null && minItem != null) {
				evt.gc.drawImage(computeMinImage(minItem, minBounds), minBounds.x, minBounds.y);
			}
		}
		
		if (contextMenuItem != null) {
			if (contextMenuItem.getImage() != null) {
				Rectangle viewBounds = computeViewMenuBounds();
				if (viewBounds != null) {
					evt.gc.drawImage(computeContextMenuImage(contextMenuItem, viewBounds),
						viewBounds.x, viewBounds.y);
				}
			}
		}
	}

	private Image computeContextMenuImage(ToolItem item, Rectangle bounds) {
		Image img = getImage(HAMBURGER_ICON_KEY, null);
		if (bounds != null && bounds.contains(currentMouseX, currentMouseY)) {
			if (armedItem == item) {
				img = getImage(HAMBURGER_ICON_KEY, SELECT);
			} else {
				img = getImage(HAMBURGER_ICON_KEY, HOVER);
			}
		}
		return img;
	}
	
	private Image computeMinImage(ToolItem item, Rectangle bounds) {
		Image img = getImage(MIN_ICON_KEY, null);
		if (bounds != null && bounds.contains(currentMouseX, currentMouseY)) {
			if (armedItem == item) {
				img = getImage(MIN_ICON_KEY, SELECT);
			} else {
				img = getImage(MIN_ICON_KEY, HOVER);
			}
		}
		return img;
	}
	
	private Image computeMaxImage(ToolItem item, Rectangle bounds) {
		// While the folder is maximized, the restore image replaces the maximize image.
		Image img = parent.getMaximized() ? getImage(RESTORE_ICON_KEY, null) : getImage(MAX_ICON_KEY, null);
		if (bounds != null && bounds.contains(currentMouseX, currentMouseY)) {
			if (armedItem == item) {
				if (parent.getMaximized()) {
					img = getImage(RESTORE_ICON_KEY, SELECT);
				} 
				else {
					img = getImage(MAX_ICON_KEY, SELECT);
				}
			} 
			else {
				if (parent.getMaximized()) {
					img = getImage(RESTORE_ICON_KEY, HOVER);
				} 
				else {
					img = getImage(MAX_ICON_KEY, HOVER);
				}
			}
		}
		return img;
	}

	private ToolItem getMaxItem() {
		try {
			// The field is looked up on the folder's runtime class only, so this works only while
			// that class itself declares "maxItem"; otherwise the exception is logged and null is
			// returned, which hides the custom maximize button.
			Field field = parent.getClass().getDeclaredField("maxItem");
			field.setAccessible(true);
			return (ToolItem) field.get(parent);
		}
		catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
			LOGGER.error(e.getMessage(), e);
		}
		return null;
	}

	private ToolItem getMinItem() {
		try {
			Field field = parent.getClass().getDeclaredField("minItem");
			field.setAccessible(true);
			return (ToolItem) field.get(parent);
		}
		catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
			LOGGER.error(e.getMessage(), e);
		}
		return null;
	}
	
	@Override
	protected void draw(int part, int state, Rectangle bounds, GC gc) {
		switch (part) {
		case PART_BACKGROUND:
			drawBackground(bounds, gc);
			break;
		case PART_HEADER:
			drawHeader(bounds, gc);
			break;
		case PART_BODY:
			drawBody(bounds, gc);
			break;
		case PART_BORDER:
			drawBorder(bounds, gc);
			break;
		case PART_MAX_BUTTON:
			super.draw(part, state, bounds, gc);
			break;
		case PART_MIN_BUTTON:
			super.draw(part, state, bounds, gc);
			break;
		case PART_CHEVRON_BUTTON:
		// Chevron and close buttons are not painted here; the close mark is drawn by drawTab
		// instead.
		case PART_CLOSE_BUTTON:
			break;
		default:
			// A non-negative part is a tab index, and the SELECTED and HOT state bits give the
			// selected and hovered flags.
			if (part >= 0) {
				drawTab((state & SWT.SELECTED) == SWT.SELECTED, (state & SWT.HOT) == SWT.HOT, part, bounds, gc);
				
			}
			break;
		}
	}

	@Override
	protected Point computeSize(int part, int state, GC gc, int wHint, int hHint) {
		// The super size is computed first so every tab keeps the height chosen by the base
		// renderer.
		Point size = super.computeSize(part, state, gc, wHint, hHint);
		if (part == PART_CHEVRON_BUTTON) {
			return new Point(16, 24);
		}
		else if (part == PART_MAX_BUTTON) {
			return size;
		}
		else if (part >= 0) {
			CTabItem item = parent.getItem(part);
			Point textExtent = gc.textExtent(item.getText());

			int closeWidth = 0;
			if (item.getShowClose()) {
				closeWidth = computeSize(PART_CLOSE_BUTTON, 0, gc, -1, -1).x;
			}
			// Tab width is text plus padding plus close button; a 60 px label with no close button
			// gives 20 + 60 + 20 = 100.
			return new Point(TAB_TEXT_PADDING_LEFT + textExtent.x + TAB_TEXT_PADDING_RIGHT + closeWidth, size.y);
		}

		return size;
	}

	@Override
	protected Rectangle computeTrim(int part, int state, int x, int y, int width, int height) {
		Rectangle trim = super.computeTrim(part, state, x, y, width, height);
		if (part == PART_BORDER) {
			// The leftmost custom button is taken first, so the border trim covers all buttons;
			// with the view menu at x = 706 in an 800 px folder, trim.width = 94.
			Rectangle bounds = computeViewMenuBounds();
			if (bounds == null) {
				bounds = computeMinItemBounds();
			}
			if (bounds == null) {
				bounds = computeMaxItemBounds();
			}
			if (bounds != null) {
				trim.width = parent.getBounds().width - bounds.x + 0;
			}
			// Raises the trim by the top tab padding so the header starts 5 px higher.
			trim.y -= TOP_TAB_PADDING;
			return trim;
		}
	    else if (part == PART_BODY) {
	        // Replace the image of the chevron item
			try {
				Field field = parent.getClass().getDeclaredField("chevronItem");
				field.setAccessible(true);
				ToolItem item = (ToolItem) field.get(parent);
				if (item != null) {
					// The overflow image is created once and kept in the shared JFace registry, so
					// later layouts reuse it; if loading fails, the chevron gets a null image.
					Image image = JFaceResources.getImageRegistry().get("ml-overflow");
					if (image == null) {
						try {
							image = ImageDescriptor.createFromURL(ResourceUtils.getURL(MLCTabRenderer.class,
										"expand_tabs_single.png")).createImage();
							JFaceResources.getImageRegistry().put("ml-overflow", image);
						}
						catch (IOException ex) {
							LOGGER.error("Unable to retrieve the overflow image", ex);
						}
					}
					item.setImage(image);
				}
			}
			catch (SecurityException | NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
				LOGGER.error(e.getMessage(), e);
			}
				
			// The context menu item exists only while the last child of the top-right composite is
			// an enabled ToolBar and the folder has at least one tab; otherwise it is disposed.
			boolean showMenu = false;
			Control topRight = parent.getTopRight();
			if (topRight instanceof Composite) {
				Control[] children = ((Composite)topRight).getChildren();
				if (children.length > 0) {
					Control tb = children[children.length - 1];
					if (tb instanceof ToolBar) {
						showMenu = tb.getEnabled();
					}
				}
			}
			
			// Check to make sure we have at least one item
			showMenu &= parent.getItemCount() > 0;
			
			if (showMenu) {
				createContextMenuItem();
			}
			else {
				disposeContextMenuItem();
			}

			if (USE_CUSTOM_MIN_MAX) {
				try {
					Field field = parent.getClass().getDeclaredField("maxItem");
					field.setAccessible(true);
					ToolItem item = (ToolItem) field.get(parent);
					if (item != null) {
						// Hiding the toolbar that holds the native item hides every item in that
						// toolbar, so the buttons the user sees are the images painted in onPaint,
						// while the hidden items still provide the state and selection listeners.
						item.getParent().setVisible(false);
					}
				}
				catch (SecurityException | NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
					LOGGER.error(e.getMessage(), e);
				}
				
				try {
					Field field = parent.getClass().getDeclaredField("minItem");
					field.setAccessible(true);
					ToolItem item = (ToolItem) field.get(parent);
					if (item != null) {
						item.getParent().setVisible(false);
					}
				}
				catch (SecurityException | NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
					LOGGER.error(e.getMessage(), e);
				}
			}
	    							
			// Increase to take up the entire editor space if the border is off
			if (!parent.getBorderVisible()) {
				// We must also account for the SWT padding on the left side. So just add trim.x
				trim.width += trim.x;
				trim.x = 0;
			}
			else {		
				// We must also account for the SWT padding on the left side. So just add trim.x
				trim.width += trim.x;
				trim.x = -1;
			}

	        // New trim, use our computed padding
	        trim.x = -padding.x;
			trim.width = width + padding.x + padding.width;
			trim.y -= padding.y;
			trim.height = trim.height + padding.y + padding.height;
	    }
	    
	    return trim;
	}
	
	/**
	 * Retrieves the key for the image
	 * @param iconKey An identifier for the type of icon
	 * @param pseudoclass The state the icon is in such as "hover" or "select"
	 * @return A string representing the key used to retrieve an image, or
	 *         <code>null</code> if the theme manager isn't available
	 */
	private String getImageKey(String iconKey, String pseudoclass) {
		// Keys have the form icon-[pseudoclass-]themeId, for example
		// "ml-min-item-hover-theme.dark"; only the light, dark and legacy theme ids have entries
		// in the map.
		if (themeManager.isPresent()) {
			StringBuilder imageKey = new StringBuilder();
			imageKey.append(iconKey);
			imageKey.append("-");
			if (pseudoclass != null) {
				imageKey.append(pseudoclass);
				imageKey.append("-");
			}
			imageKey.append(themeManager.get().getCurrentTheme().getId());
			return imageKey.toString();
		}
		return null;
	}
	
	private Image getImage(String actionKey, String pseudoclass) {
		String imageKey = getImageKey(actionKey, pseudoclass);
		if (imageKey == null) {
			LOGGER.error(String.format("Unable to retrieve image for action [%s]", actionKey));
			return null;
		}
		// Loaded images are cached in the shared registry under the composed key; a failed load is
		// not cached, so it is tried again on the next call.
		Image image = JFaceResources.getImageRegistry().get(imageKey);
		if (image == null) {
			try {
				image = ImageDescriptor.createFromURL(ResourceUtils.getURL(MLCTabRenderer.class,
						iconKeyToURLMap.get(imageKey))).createImage();
				JFaceResources.getImageRegistry().put(imageKey, image);
			}
			catch (IOException ex) {
				LOGGER.error("Unable to retrieve image", ex);
			}
		}

		return image;
	}

	private void disposeContextMenuItem() {
		if (contextMenuItem != null) {
			contextMenuItem.dispose();
			contextMenuItem = null;
		}
	}

	private void createContextMenuItem() {
		// If it failed to create and initialize, then we don't need to do it again
		if (contextMenuItem == null) {
			try {
				Field field = parent.getClass().getDeclaredField("minMaxTb");
				field.setAccessible(true);
				ToolBar minMaxTb = (ToolBar) field.get(parent);
				if (minMaxTb != null) {
					contextMenuItem = new ToolItem(minMaxTb, SWT.PUSH);
					contextMenuItem.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							Rectangle bounds = contextMenuItem.getBounds();
							Point displayLocation = contextMenuItem.getParent().toDisplay(bounds.x,
								bounds.y + bounds.height);
							showViewMenu(displayLocation);
						}
					});

					Image image = getImage(HAMBURGER_ICON_KEY, null);
					contextMenuItem.setImage(image);
					Image hotImage = getImage(HAMBURGER_ICON_KEY, HOVER);
					contextMenuItem.setHotImage(hotImage);
				}
			}
			catch (SecurityException | NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
				LOGGER.error(e.getMessage(), e);
			}
		}
	}

	private void showViewMenu(Point displayLocation) {
		// This assumes the folder's "modelElement" data is an MPartStack; a stack that no
		// MLStackRenderer renders shows no menu.
		MPartStack stack = (MPartStack) parent.getData("modelElement");
		if (stack != null && stack.getRenderer() instanceof MLStackRenderer) {
			((MLStackRenderer) stack.getRenderer()).showMenu(stack, contextMenuItem, displayLocation);
		}
	}

	/**
	 * Draws the tab.
	 * 
	 * @param selected
	 *            whether the tab is selected.
	 * @param hover 
	 * 			  whether the tab is hovered or not
	 * @param gc
	 *            the gc to draw on.
	 */
	private void drawTab(boolean selected, boolean hover, int tabIndex, Rectangle bounds, GC gc) {
		CTabItem item = parent.getItem(tabIndex);
		String text = item.getText();

		// Store the old colors
		Color fgColor = gc.getForeground();
		Color bgColor = gc.getBackground();
		Font font = gc.getFont();

		gc.setFont(parent.getFont());
		gc.setForeground(parent.getForeground());		
		
		boolean hoverSelected = hover || selected;
		
		// If its not focused and not hovered, then use the unselected text color 
		if (!hoverSelected && unselectedTextColor != null) {
			gc.setForeground(unselectedTextColor);
		}
		
		Point textExtent = gc.textExtent(text);
		int x = bounds.x + padding.x;

		// Clip it
		Rectangle rectangle = gc.getClipping();
		// Clips drawing to the header band, from y = 5 with a height of 50, so the highlight and
		// text stay inside the tab; the old clip is restored afterwards.
		gc.setClipping(new Rectangle(x, TOP_TAB_PADDING, bounds.width, HEADER_HEIGHT + TOP_TAB_PADDING));

		// Draw the tab highlight
		if (selected && parent.getItemCount() > 1) {
			if (themeManager.isPresent() && Objects.equals("theme.legacy", themeManager.get().getCurrentTheme().getId())) {
				gc.setBackground(parent.getForeground());
				// The legacy theme gets a 2 px underline at y = 45 under the text instead of a
				// filled block.
				gc.fillRectangle(x + TAB_TEXT_PADDING_LEFT, HEADER_HEIGHT, textExtent.x, 2);
				gc.setBackground(parent.getBackground());
			}
			else {
				gc.setBackground(toolbarColor != null ? toolbarColor : parent.getSelectionBackground());
				gc.fillRectangle(x, bounds.y + (TOP_TAB_PADDING * 2), bounds.width, HEADER_HEIGHT);
				// The 20 px tall rounded rectangle with 10 px radius rounds the top corners, and
				// the fill below squares off the rest.
				gc.fillRoundRectangle(x, bounds.y, bounds.width, TOP_TAB_PADDING * 4, TOP_TAB_PADDING * 2,
					TOP_TAB_PADDING * 2);
			}
		}

		// Example: bounds.y = 0, height 45, text 15 px high gives 0 + 22 - 7 = 15 with integer
		// division.
		gc.drawText(text, x + TAB_TEXT_PADDING_LEFT, bounds.y + ((bounds.height - bounds.y) / 2) - (textExtent.y / 2));
		gc.setClipping(rectangle);

		// Draw close bounds
		try {
			if (item.getShowClose() && hoverSelected) {
				Field field = item.getClass().getDeclaredField("closeRect");
				field.setAccessible(true);
				Rectangle r = (Rectangle) field.get(item);
				if (r.width > 0 && r.height > 0) {
					// Centres the 10 x 10 close mark in closeRect with at least 1 px inset; an 18
					// px wide rect gives r.x + 4.
					int xx = r.x + Math.max(1, (r.width - 9) / 2);
					int yy = (HEADER_HEIGHT - 27) + Math.max(1, (r.height - 9) / 2);
					// Draw an 'X'
					gc.setBackground(parent.getForeground());
					drawClose(gc, xx, yy);
				}
			}
		}
		catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
			LOGGER.error(e.getMessage(), e);
		}

		gc.setForeground(fgColor);
		gc.setBackground(bgColor);
		gc.setFont(font);
	}

	private static void drawClose(GC gc, int x, int y) {
		// The polygon spans 0..9 on both axes, so the mark is 10 px square.
		int[] shape = new int[] { //
				x, y, //
				x + 2, y, //
				x + 4, y + 2, //
				x + 5, y + 2, //
				x + 7, y, //
				x + 9, y, //
				x + 9, y + 2, //
				x + 7, y + 4, //
				x + 7, y + 5, //
				x + 9, y + 7, //
				x + 9, y + 9, //
				x + 7, y + 9, //
				x + 5, y + 7, //
				x + 4, y + 7, //
				x + 2, y + 9, //
				x, y + 9, //
				x, y + 7, //
				x + 2, y + 5, //
				x + 2, y + 4, //
				x, y + 2 };
		gc.fillPolygon(shape);
	}

	/**
	 * The background of the tab folder is not drawn.
	 * 
	 * @param bounds
	 *            the bounds to draw.
	 * @param gc
	 *            the gc to draw on.
	 */
	private void drawBackground(Rectangle bounds, GC gc) {
		// Nothing to draw
	}

	/**
	 * The header of the tab folder is not drawn.
	 * 
	 * @param bounds
	 *            the bounds to draw.
	 * @param gc
	 *            the gc to draw on.
	 */
	private void drawHeader(Rectangle bounds, GC gc) {
		// Nothing to draw
	}

	/**
	 * The body of the tab folder is not drawn.
	 * 
	 * @param bounds
	 *            the bounds to draw.
	 * @param gc
	 *            the gc to draw on.
	 */
	private void drawBody(Rectangle bounds, GC gc) {
		// Nothing to draw
	}

	/**
	 * The border of the tab folder is not drawn.
	 * 
	 * @param bounds
	 *            the bounds to draw.
	 * @param gc
	 *            the gc to draw on.
	 */
	private void drawBorder(Rectangle bounds, GC gc) {
		// Nothing to draw
	}
	
	public void setPadding(Rectangle padding) {
		this.padding = padding;
	}
	
	/**
	 * Returns the stored rectangle itself, so changes the caller makes alter this renderer's
	 * padding.
	 */
	public Rectangle getHorizontalPadding() {
		return padding;
	}
}
