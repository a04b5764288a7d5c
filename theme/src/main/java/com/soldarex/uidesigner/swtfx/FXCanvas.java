/*
 * Embeds a JavaFX scene in an SWT canvas by acting as the host of a JavaFX EmbeddedWindow. SWT
 * mouse, wheel, menu, key, focus, size and move events are translated and pushed into the embedded
 * stage and scene. JavaFX calls back through the inner Host to hand over that stage and scene and
 * to report cursor, preferred size and new frames. After each Host.repaint a frame is pulled on
 * the UI thread into a reused IntBuffer, counted, and turned into an SWT image on paint. Stage and
 * embedded scene stay null until the window is shown by setScene, so each forwarding method checks
 * them first.
 */
package com.soldarex.uidesigner.swtfx;

import com.sun.javafx.cursor.CursorFrame;
import com.sun.javafx.embed.AbstractEvents;
import com.sun.javafx.embed.EmbeddedSceneInterface;
import com.sun.javafx.embed.EmbeddedStageInterface;
import com.sun.javafx.embed.HostInterface;
import com.sun.javafx.stage.EmbeddedWindow;

import java.nio.IntBuffer;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.input.KeyCode;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageDataProvider;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * An SWT control that shows a JavaFX scene. JavaFX runs on the SWT UI thread: the first canvas
 * starts it there. The scene is rendered into a pixel buffer, which is painted onto the control
 * unless the canvas is buffer-only.
 */
public class FXCanvas extends Canvas {

	/**
	 * Shared by all canvases and set once, before Platform.startup; it is never reset.
	 */
	private static boolean fxStarted;

	/**
	 * Created in the constructor and hidden on dispose.
	 */
	private final EmbeddedWindow window;
	/**
	 * Handed over by JavaFX through Host; null before the window is shown or after JavaFX drops
	 * it.
	 */
	private EmbeddedStageInterface stage;
	private EmbeddedSceneInterface embeddedScene;
	private Scene scene;
	private boolean bufferOnly;
	/**
	 * Last good frame; pixelWidth and pixelHeight are its size in device pixels, and frameNumber
	 * counts the frames taken.
	 */
	private IntBuffer pixels;
	private int pixelWidth;
	private int pixelHeight;
	private long frameNumber;
	/**
	 * Reported by JavaFX through Host.setPreferredSize; (0, 0) until then.
	 */
	private Point preferredSize = new Point(0, 0);

	public FXCanvas(Composite parent, int style) {
		super(parent, style);
		// Blocks until JavaFX runs, so the window below is made with the toolkit up.
		startFX(getDisplay());
		window = new EmbeddedWindow(new Host());
		Listener mouse = this::sendMouseEvent;
		// One listener for all five types; sendMouseEvent tells them apart by e.type, with
		// MouseExit as its default.
		for (int type : new int[] { SWT.MouseDown, SWT.MouseUp, SWT.MouseMove, SWT.MouseEnter, SWT.MouseExit }) {
			addListener(type, mouse);
		}
		addListener(SWT.MouseVerticalWheel, e -> sendScrollEvent(e, 0, e.count));
		addListener(SWT.MouseHorizontalWheel, e -> sendScrollEvent(e, e.count, 0));
		// MenuDetect gives display coordinates; the scene gets both these and the control-relative
		// point, plus whether the menu was asked for from the keyboard.
		addListener(SWT.MenuDetect, e -> {
			if (embeddedScene != null) {
				Point p = toControl(e.x, e.y);
				embeddedScene.menuEvent(p.x, p.y, e.x, e.y, e.detail == SWT.MENU_KEYBOARD);
			}
		});
		addListener(SWT.KeyDown, e -> sendKeyEvent(e, AbstractEvents.KEYEVENT_PRESSED));
		addListener(SWT.KeyUp, e -> sendKeyEvent(e, AbstractEvents.KEYEVENT_RELEASED));
		// the tab key goes to the scene, which hands the focus on through traverseFocusOut
		addListener(SWT.Traverse, e -> {
			if (e.keyCode == SWT.TAB) {
				// Only tab is kept from SWT traversal; other traversal keys are left to SWT.
				e.doit = false;
			}
		});
		addListener(SWT.FocusIn, e -> setStageFocus(true));
		addListener(SWT.FocusOut, e -> setStageFocus(false));
		addListener(SWT.Paint, e -> paint(e.gc));
		addListener(SWT.Resize, e -> updateBounds());
		addListener(SWT.Move, e -> updateLocation());
		// A shell move changes the screen location without a Move on this control. The listener is
		// kept in a variable so dispose can take it off the shell, which can outlive the canvas.
		Listener shellMoved = e -> updateLocation();
		getShell().addListener(SWT.Move, shellMoved);
		addListener(SWT.Dispose, e -> {
			getShell().removeListener(SWT.Move, shellMoved);
			window.hide();
		});
	}

	/**
	 * Starts JavaFX on the calling SWT UI thread, once, and waits until it runs.
	 */
	private static void startFX(Display display) {
		if (fxStarted) {
			return;
		}
		fxStarted = true;
		// JavaFX reads these at startup, so they must come before Platform.startup; they make it
		// run embedded with the calling thread as its event thread.
		System.setProperty("com.sun.javafx.application.type", "FXCanvas");
		System.setProperty("javafx.embed.isEventThread", "true");
		System.setProperty("javafx.embed.eventProc", "0");
		boolean[] running = new boolean[1];
		// The runnable runs on the FX thread, which is this thread, so it can only run once the
		// loop below dispatches.
		Platform.startup(() -> running[0] = true);
		// Without this, hiding the last JavaFX window, such as on disposing the last canvas, would
		// shut JavaFX down while SWT still runs.
		Platform.setImplicitExit(false);
		// Pumps SWT events until the startup runnable has run, sleeping while none are pending.
		while (!running[0]) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
		window.setScene(scene);
		// Only the first call shows the window, which is what gives the host its stage and
		// embedded scene; later calls only swap the scene.
		if (!window.isShowing()) {
			window.show();
		}
	}

	/**
	 * @param bufferOnly
	 *            true to render the scene into the pixel buffer only, without painting it
	 */
	public void setBufferOnly(boolean bufferOnly) {
		this.bufferOnly = bufferOnly;
		// Repaints so the frame disappears or reappears at once, since paint draws nothing while
		// buffer-only.
		redraw();
	}

	/**
	 * @return the last rendered frame as premultiplied ARGB, row by row, in device pixels (the
	 *         size of the client area times {@link #getScaleFactor()}); null before the first
	 *         frame
	 */
	public IntBuffer getPixelData() {
		return pixels;
	}

	/**
	 * @return device pixels per SWT point
	 */
	public double getScaleFactor() {
		// A zoom of 150 gives 1.5.
		return getMonitor().getZoom() / 100.0;
	}

	/**
	 * @return the number of frames rendered so far
	 */
	public long getFrameNumber() {
		return frameNumber;
	}

	@Override
	public Point computeSize(int wHint, int hHint, boolean changed) {
		// Hints win over JavaFX's preferred size: with a preferred size of 120×80,
		// computeSize(300, SWT.DEFAULT) gives (300, 80).
		return new Point(wHint != SWT.DEFAULT ? wHint : preferredSize.x, hHint != SWT.DEFAULT ? hHint : preferredSize.y);
	}

	/**
	 * Popups of the scene are placed from the stage's screen location.
	 */
	private void updateLocation() {
		if (stage != null) {
			// Screen position of the client area's origin.
			Point location = toDisplay(0, 0);
			stage.setLocation(location.x, location.y);
		}
	}

	private void updateBounds() {
		Rectangle area = getClientArea();
		updateLocation();
		if (stage != null) {
			stage.setSize(area.width, area.height);
		}
		if (embeddedScene != null) {
			// The scene is sized in points; with the scale it renders points × scale device
			// pixels, the size takeFrame reads.
			float scale = (float) getScaleFactor();
			embeddedScene.setPixelScaleFactors(scale, scale);
			embeddedScene.setSize(area.width, area.height);
		}
	}

	private void setStageFocus(boolean focused) {
		if (stage != null) {
			stage.setFocused(focused, focused ? AbstractEvents.FOCUSEVENT_ACTIVATED : AbstractEvents.FOCUSEVENT_DEACTIVATED);
		}
	}

	/**
	 * Takes the frame the scene has rendered into the pixel buffer and schedules a paint.
	 */
	private void takeFrame() {
		if (isDisposed() || embeddedScene == null) {
			return;
		}
		Rectangle area = getClientArea();
		double scale = getScaleFactor();
		// Rounded up: 101×50 points at zoom 150 give 152×75 pixels.
		int width = (int) Math.ceil(area.width * scale);
		int height = (int) Math.ceil(area.height * scale);
		// A collapsed control takes no frame and keeps the last one.
		if (width <= 0 || height <= 0) {
			return;
		}
		// Reused when the capacity fits, so the buffer getPixelData returned is overwritten in
		// place; 100×200 and 200×100 share one, as the size fields are set below.
		IntBuffer buffer = pixels != null && pixels.capacity() == width * height ? pixels : IntBuffer.allocate(width * height);
		// Asked with the size in points. On false nothing changes and frameNumber stays.
		if (embeddedScene.getPixels(buffer, area.width, area.height)) {
			pixels = buffer;
			pixelWidth = width;
			pixelHeight = height;
			frameNumber++;
			if (!bufferOnly) {
				redraw();
			}
		}
	}

	private void paint(GC gc) {
		if (bufferOnly || pixels == null) {
			return;
		}
		// The masks take red, green and blue from each ARGB int.
		ImageData data = new ImageData(pixelWidth, pixelHeight, 32, new PaletteData(0xFF0000, 0xFF00, 0xFF));
		int[] argb = new int[pixelWidth * pixelHeight];
		// Reading starts at the buffer's position, so it is reset to the first pixel.
		pixels.rewind();
		pixels.get(argb);
		// Row y starts at y × pixelWidth: row 2 of a 152-wide frame starts at 304.
		for (int y = 0; y < pixelHeight; y++) {
			data.setPixels(0, y, pixelWidth, argb, y * pixelWidth);
		}
		// SWT asks the provider by zoom: the frame as rendered at the monitor's zoom, scaled to
		// points at 100, none otherwise; at zoom 100 the first case already matches.
		int zoom = getMonitor().getZoom();
		Rectangle area = getClientArea();
		// the frame is the image at the current zoom; SWT asks for 100% as well
		Image image = new Image(getDisplay(), (ImageDataProvider) z -> z == zoom ? data
				: z == 100 ? data.scaledTo(area.width, area.height) : null);
		gc.drawImage(image, 0, 0);
		// A new image is made on each paint, so it is freed at once.
		image.dispose();
	}

	private void sendMouseEvent(Event e) {
		if (embeddedScene == null) {
			return;
		}
		// SWT's stateMask holds the buttons as before the event, so a press adds its button and a
		// release removes it to give the state after.
		int state = e.stateMask & SWT.BUTTON_MASK;
		int type;
		int button = e.button;
		switch (e.type) {
		case SWT.MouseDown:
			type = AbstractEvents.MOUSEEVENT_PRESSED;
			state |= buttonMask(e.button);
			// popups open on presses; the canvas may have moved with one of its parents
			updateLocation();
			break;
		case SWT.MouseUp:
			type = AbstractEvents.MOUSEEVENT_RELEASED;
			state &= ~buttonMask(e.button);
			break;
		case SWT.MouseMove:
			// Moving with the left button held gives DRAGGED with button 1.
			type = state != 0 ? AbstractEvents.MOUSEEVENT_DRAGGED : AbstractEvents.MOUSEEVENT_MOVED;
			// a drag reports its pressed button
			button = (state & SWT.BUTTON1) != 0 ? 1 : (state & SWT.BUTTON3) != 0 ? 3 : (state & SWT.BUTTON2) != 0 ? 2 : 0;
			break;
		case SWT.MouseEnter:
			type = AbstractEvents.MOUSEEVENT_ENTERED;
			updateLocation();
			break;
		default:
			type = AbstractEvents.MOUSEEVENT_EXITED;
		}
		// Screen coordinates place popups.
		Point screen = toDisplay(e.x, e.y);
		// The last argument marks a right-button press as the popup trigger.
		embeddedScene.mouseEvent(type, fxButton(button), (state & SWT.BUTTON1) != 0, (state & SWT.BUTTON2) != 0,
				(state & SWT.BUTTON3) != 0, (state & SWT.BUTTON4) != 0, (state & SWT.BUTTON5) != 0, e.x, e.y, screen.x,
				screen.y, (e.stateMask & SWT.SHIFT) != 0, (e.stateMask & SWT.CTRL) != 0, (e.stateMask & SWT.ALT) != 0,
				(e.stateMask & SWT.COMMAND) != 0, type == AbstractEvents.MOUSEEVENT_PRESSED && e.button == 3);
	}

	/**
	 * Buttons outside 1 to 5 give 0 and leave the state unchanged.
	 */
	private static int buttonMask(int button) {
		switch (button) {
		case 1:
			return SWT.BUTTON1;
		case 2:
			return SWT.BUTTON2;
		case 3:
			return SWT.BUTTON3;
		case 4:
			return SWT.BUTTON4;
		case 5:
			return SWT.BUTTON5;
		default:
			return 0;
		}
	}

	/**
	 * A move with no button held gives NONE.
	 */
	private static int fxButton(int button) {
		switch (button) {
		case 1:
			return AbstractEvents.MOUSEEVENT_PRIMARY_BUTTON;
		case 2:
			return AbstractEvents.MOUSEEVENT_MIDDLE_BUTTON;
		case 3:
			return AbstractEvents.MOUSEEVENT_SECONDARY_BUTTON;
		case 4:
			return AbstractEvents.MOUSEEVENT_BACK_BUTTON;
		case 5:
			return AbstractEvents.MOUSEEVENT_FORWARD_BUTTON;
		default:
			return AbstractEvents.MOUSEEVENT_NONE_BUTTON;
		}
	}

	/**
	 * SWT counts three lines per wheel notch, JavaFX scrolls 40 pixels per notch.
	 */
	private void sendScrollEvent(Event e, int countX, int countY) {
		if (embeddedScene != null) {
			Point screen = toDisplay(e.x, e.y);
			// A count of -3 becomes -1.0 units, which the multiplier 40 turns into 40 pixels
			// upward.
			embeddedScene.scrollEvent(AbstractEvents.SCROLLEVENT_SCROLL, countX / 3.0, countY / 3.0, countX / 3.0,
					countY / 3.0, 40, 40, e.x, e.y, screen.x, screen.y, (e.stateMask & SWT.SHIFT) != 0,
					(e.stateMask & SWT.CTRL) != 0, (e.stateMask & SWT.ALT) != 0, (e.stateMask & SWT.COMMAND) != 0, false);
		}
	}

	private void sendKeyEvent(Event e, int type) {
		if (embeddedScene == null) {
			return;
		}
		int modifiers = ((e.stateMask & SWT.SHIFT) != 0 ? AbstractEvents.MODIFIER_SHIFT : 0)
				| ((e.stateMask & SWT.CTRL) != 0 ? AbstractEvents.MODIFIER_CONTROL : 0)
				| ((e.stateMask & SWT.ALT) != 0 ? AbstractEvents.MODIFIER_ALT : 0)
				| ((e.stateMask & SWT.COMMAND) != 0 ? AbstractEvents.MODIFIER_META : 0);
		// Keys without text (arrows, function keys) have character 0 and send no characters.
		char[] chars = e.character != 0 ? new char[] { e.character } : new char[0];
		embeddedScene.keyEvent(type, fxKeyCode(e.keyCode), chars, modifiers);
		// SWT sends no typed event; JavaFX needs one after a press of a text key. Shift+a gives
		// PRESSED with code 65 (A), then TYPED with "A".
		if (type == AbstractEvents.KEYEVENT_PRESSED && e.character != 0) {
			embeddedScene.keyEvent(AbstractEvents.KEYEVENT_TYPED, KeyCode.UNDEFINED.getCode(), chars, modifiers);
		}
	}

	/**
	 * JavaFX key codes equal the upper-case characters for letters, digits and ASCII punctuation.
	 */
	private static int fxKeyCode(int key) {
		if (key >= SWT.F1 && key <= SWT.F12) {
			// Both ranges are consecutive: SWT.F5 gives F1 + 4, F5.
			return KeyCode.F1.getCode() + key - SWT.F1;
		}
		switch (key) {
		case SWT.CR:
		case SWT.KEYPAD_CR:
			return KeyCode.ENTER.getCode();
		case SWT.ARROW_UP:
			return KeyCode.UP.getCode();
		case SWT.ARROW_DOWN:
			return KeyCode.DOWN.getCode();
		case SWT.ARROW_LEFT:
			return KeyCode.LEFT.getCode();
		case SWT.ARROW_RIGHT:
			return KeyCode.RIGHT.getCode();
		case SWT.PAGE_UP:
			return KeyCode.PAGE_UP.getCode();
		case SWT.PAGE_DOWN:
			return KeyCode.PAGE_DOWN.getCode();
		case SWT.HOME:
			return KeyCode.HOME.getCode();
		case SWT.END:
			return KeyCode.END.getCode();
		case SWT.INSERT:
			return KeyCode.INSERT.getCode();
		case SWT.SHIFT:
			return KeyCode.SHIFT.getCode();
		case SWT.CTRL:
			return KeyCode.CONTROL.getCode();
		case SWT.ALT:
			return KeyCode.ALT.getCode();
		case SWT.COMMAND:
			return KeyCode.META.getCode();
		default:
			// Lower case 'a' (97) becomes 65, KeyCode.A.
			return key < 128 ? Character.toUpperCase(key) : KeyCode.UNDEFINED.getCode();
		}
	}

	/**
	 * The three hand kinds share one SWT cursor; unlisted kinds give the arrow.
	 */
	private static int cursor(CursorFrame cursor) {
		switch (cursor.getCursorType()) {
		case CROSSHAIR:
			return SWT.CURSOR_CROSS;
		case TEXT:
			return SWT.CURSOR_IBEAM;
		case WAIT:
			return SWT.CURSOR_WAIT;
		case SW_RESIZE:
			return SWT.CURSOR_SIZESW;
		case SE_RESIZE:
			return SWT.CURSOR_SIZESE;
		case NW_RESIZE:
			return SWT.CURSOR_SIZENW;
		case NE_RESIZE:
			return SWT.CURSOR_SIZENE;
		case N_RESIZE:
			return SWT.CURSOR_SIZEN;
		case S_RESIZE:
			return SWT.CURSOR_SIZES;
		case W_RESIZE:
			return SWT.CURSOR_SIZEW;
		case E_RESIZE:
			return SWT.CURSOR_SIZEE;
		case H_RESIZE:
			return SWT.CURSOR_SIZEWE;
		case V_RESIZE:
			return SWT.CURSOR_SIZENS;
		case OPEN_HAND:
		case CLOSED_HAND:
		case HAND:
			return SWT.CURSOR_HAND;
		case MOVE:
			return SWT.CURSOR_SIZEALL;
		default:
			return SWT.CURSOR_ARROW;
		}
	}

	/**
	 * The canvas side of the embedded window. JavaFX calls it on the UI thread, except
	 * {@link #repaint()}, which comes from the render thread.
	 */
	private class Host implements HostInterface {

		@Override
		public void setEmbeddedStage(EmbeddedStageInterface embeddedStage) {
			// Events that came before the stage were dropped, so it gets the current bounds and
			// focus now.
			stage = embeddedStage;
			if (stage != null) {
				updateBounds();
				setStageFocus(isFocusControl());
			}
		}

		@Override
		public void setEmbeddedScene(EmbeddedSceneInterface scene) {
			embeddedScene = scene;
			if (scene != null) {
				updateBounds();
			}
		}

		@Override
		public boolean requestFocus() {
			// forceFocus says whether the canvas got focus; a disposed canvas says no.
			return !isDisposed() && forceFocus();
		}

		@Override
		public boolean traverseFocusOut(boolean forward) {
			// Says whether the focus moved to a neighbouring control.
			return traverse(forward ? SWT.TRAVERSE_TAB_NEXT : SWT.TRAVERSE_TAB_PREVIOUS);
		}

		@Override
		public void repaint() {
			if (!isDisposed()) {
				// takeFrame runs later on the UI thread and checks isDisposed again, since the
				// canvas may be disposed before then.
				getDisplay().asyncExec(FXCanvas.this::takeFrame);
			}
		}

		@Override
		public void setPreferredSize(int width, int height) {
			preferredSize = new Point(width, height);
		}

		@Override
		public void setEnabled(boolean enabled) {
			FXCanvas.this.setEnabled(enabled);
		}

		@Override
		public void setCursor(CursorFrame cursor) {
			FXCanvas.this.setCursor(getDisplay().getSystemCursor(cursor(cursor)));
		}

		@Override
		public boolean grabFocus() {
			// No focus grab takes place.
			return false;
		}

		@Override
		public void ungrabFocus() {
		}
	}
}
