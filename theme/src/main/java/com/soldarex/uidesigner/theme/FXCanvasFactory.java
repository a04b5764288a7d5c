/*
 * Builds an SWT-hosted JavaFX canvas around a supplied root node and returns it as FXCanvasData.
 * create installs listeners that try to close open popups when the canvas is deactivated or its
 * shell moves or resizes. It also registers the scene for theming and matches the scene fill to
 * the parent's CSS background. On the first call it may start a repeating timer, fixStageState.
 * This timer hides JavaFX windows owned by embedded windows while their shell is minimized and
 * shows them again later. The set of hidden windows is stored on each Shell under a data key.
 */
package com.soldarex.uidesigner.theme;

import com.soldarex.uidesigner.swtfx.FXCanvas;
import com.sun.javafx.stage.EmbeddedWindow;
import com.sun.javafx.stage.WindowHelper;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import javafx.animation.Animation;
import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.PickResult;
import javafx.scene.paint.Color;
import javafx.stage.PopupWindow;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.util.Duration;

import org.eclipse.e4.ui.css.swt.dom.WidgetElement;
import org.eclipse.fx.core.ServiceUtils;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;
import org.eclipse.fx.ui.controls.JavaFXCompatUtil;
import org.eclipse.fx.ui.services.theme.ThemeManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

public class FXCanvasFactory {

    private static Logger LOGGER = LoggerCreator.createLogger(FXCanvasFactory.class);

    /**
     * Set on the first create call, so the system property is read and the timer started at most
     * once.
     */
    private static boolean FX_WINDOW_FIX_EVALUATED = false;
    private static int FX_WINDOW_FIX_DELAY = 0;
    /**
     * Shell data key holding the set of JavaFX windows hidden while that shell was minimized, so
     * they can be shown again later.
     */
    private static final String HIDDEN_WINDOWS_KEY = "hidden-fx-windows";

    /**
     * Create an FXCanvas inside the given composite.
     *
     * @param composite
     *            the parent composite of the canvas.
     * @param rootNodeSupplier
     *            the node providing supplier for this FXCanvas
     */
    public static <T extends Parent> FXCanvasData<T> create(Composite composite, Supplier<T> rootNodeSupplier) {
        // bufferOnly is false here, so the root gets the "fxcanvas-root" style class and the scene
        // is filled with the parent's background.
        return create(composite, false, rootNodeSupplier);
    }

    public static <T extends Parent> FXCanvasData<T> create(Composite composite, boolean bufferOnly,
            Supplier<T> rootNodeSupplier) {

        FXCanvas canvas = new FXCanvas(composite, SWT.NONE);
        canvas.setBufferOnly(bufferOnly);

        MLFontLoader.loadFXFont();
        // Runs on every create, but activateWindowFix returns at once after its first call.
        activateWindowFix();

        /* Workaround for missing remove popup event */
        Listener listener = event -> {
            /*
             * check if composite is disposed or scene is not initialized
             */
            if (canvas.isDisposed() || canvas.getScene() == null) {
                // The listeners are added before setScene runs, and events may arrive after
                // disposal, so both cases are skipped.
                return;
            }

            LOGGER.debug("Generate event to hide a context-menu if open");

            Parent node = canvas.getScene().getRoot();
            double x = -1, y = -1, screenX = -1, screenY = -1;
            int clickCount = 1;
            boolean shiftDown = false;
            boolean controlDown = false;
            boolean altDown = false;
            boolean metaDown = false;
            boolean primaryButtonDown = true;
            boolean middleButtonDown = false;
            boolean secondaryButtonDown = false;
            boolean synthesized = true;
            boolean popupTrigger = false;
            boolean stillSincePress = false;
            PickResult pickResult = null;
            // Synthetic primary MOUSE_PRESSED at (-1,-1), marked synthesized and aimed at the
            // root. It is the press that the log line above says is meant to hide an open context
            // menu.
            MouseEvent evt = new MouseEvent(node, node, MouseEvent.MOUSE_PRESSED, x, y, screenX, screenY,
                    MouseButton.PRIMARY, clickCount, shiftDown, controlDown, altDown,
                    metaDown, primaryButtonDown, middleButtonDown, secondaryButtonDown, synthesized,
                    popupTrigger, stillSincePress, pickResult);
            javafx.event.Event.fireEvent(canvas.getScene().getRoot(), evt);

            // toggle the enabled state of the canvas
            canvas.setEnabled(false);
            canvas.setEnabled(true);
        };
        // Fires on canvas deactivation and on every move or resize of the shell.
        canvas.addListener(SWT.Deactivate, listener);
        Shell canvasShell = canvas.getShell();
        canvasShell.addListener(SWT.Move, listener);
        canvasShell.addListener(SWT.Resize, listener);
        // The shell can outlive the canvas. Without this removal, the shell would keep the
        // listener, and with it the canvas, until the shell itself is disposed.
        canvas.addDisposeListener(event -> {
            if (!canvasShell.isDisposed()) {
                canvasShell.removeListener(SWT.Move, listener);
                canvasShell.removeListener(SWT.Resize, listener);
            }
        });

        // The supplier is called exactly once. A root that already belongs to a scene keeps that
        // scene, because JavaFX does not allow one root in two scenes.
        T root = rootNodeSupplier.get();
        if (bufferOnly) {
            // The style class depends on the mode, so stylesheets can tell buffer-only canvases
            // apart from normal ones.
            root.getStyleClass().add("buffer-fxcanvas-root");
        } else {
            root.getStyleClass().add("fxcanvas-root");
        }

        Scene scene = root.getScene() != null ? root.getScene() : new Scene(root);

        // Theming is set up only if a ThemeManager service is present; otherwise no scene
        // registration and no event handler exist.
        ServiceUtils.getService(ThemeManager.class).ifPresent(themeManager -> {
            // enable theming
            AtomicReference<Optional<ServiceRegistration<?>>> serviceRef = new AtomicReference<>();
            ThemeManager.Registration reg = themeManager.registerScene(scene);
            Hashtable<String, Object> properties = new Hashtable<>();
            properties.put(EventConstants.EVENT_TOPIC, "org/eclipse/fx/Theme/modified");
            BundleContext bundleContext = FrameworkUtil.getBundle(FXCanvasFactory.class).getBundleContext();
            // On each theme-modified event, the handler refills the background (unless bufferOnly)
            // and lays out the composite's parent, or the composite itself when it has no parent.
            ServiceRegistration<?> serviceRegistration = bundleContext.registerService(EventHandler.class.getName(),
                    new EventHandler() {
                        @Override
                        public void handleEvent(org.osgi.service.event.Event event) {
                            if (!bufferOnly) {
                                fillSceneWithBackgroundColor(scene, composite);
                            }
                            (composite.getParent() != null ? composite.getParent() : composite).layout(true);
                        }
                    }, properties);
            serviceRef.set(Optional.of(serviceRegistration));
            // Releases the theme registration and the event handler together with the canvas.
            // Otherwise the handler would keep reacting to theme changes for a disposed canvas.
            canvas.addDisposeListener(event -> {
                reg.dispose();
                Optional<ServiceRegistration<?>> service = serviceRef.get();
                service.ifPresent(s -> s.unregister());
                serviceRef.set(Optional.empty());
            });

            ThemeUtils.syncTheme();
        });

        if (!bufferOnly) {
            fillSceneWithBackgroundColor(scene, composite);
        }

        // The scene is attached only after its fill and theming are prepared.
        canvas.setScene(scene);
        canvas.setBackground(canvas.getDisplay().getSystemColor(SWT.COLOR_BLACK));
        WidgetElement.setCSSClass(canvas, "fx-canvas");
        return new FXCanvasData<>(canvas, scene, root);
    }

    private static void fillSceneWithBackgroundColor(Scene scene, Composite composite) {
        Composite parent = composite.getParent() != null ? composite.getParent() : composite;
        // Reads the parent's resolved CSS background-color from the e4 CSS engine and converts it
        // with Color.web, so the scene matches the surrounding SWT area.
        String color = WidgetElement.getEngine(parent).retrieveCSSProperty(parent, "background-color", "");
        scene.setFill(Color.web(color));
    }

    /**
     * For example, -Dml-javafx-window-fix-delay=500 gives a KeyFrame of 500 ms that repeats
     * forever, so fixStageState runs every 500 ms. If the property is unset, unparsable, zero or
     * negative, the delay stays at or below 0 and no timer starts.
     */
    private static void activateWindowFix() {
        if (FX_WINDOW_FIX_EVALUATED) {
            return;
        }
        FX_WINDOW_FIX_EVALUATED = true;

        String property = System.getProperty("ml-javafx-window-fix-delay");
        if (property != null) {
            try {
                FX_WINDOW_FIX_DELAY = Integer.parseInt(property);
            } catch (Throwable t) {
                LOGGER.errorf("Failed to parse value for command-line option '-Dml-javafx-window-fix-delay=%s'.", t,
                        property);
            }
        }

        if (FX_WINDOW_FIX_DELAY <= 0) {
            LOGGER.debug("Timer based JavaFX window z-Order fix is disabled.");
            return;
        }

        Timeline t = new Timeline(
                new KeyFrame(Duration.millis(FX_WINDOW_FIX_DELAY), event -> fixStageState(), new KeyValue[0]));
        t.setCycleCount(Animation.INDEFINITE);
        t.play();

        LOGGER.infof("Activated JavaFX window fix with a delay of %sms", FX_WINDOW_FIX_DELAY);
    }

    private static void fixStageState() {
        // First check windows that were hidden due to the minimized state
        if (Display.getCurrent().getActiveShell() != null) {
            Shell activeShell = Display.getCurrent().getActiveShell();
            Set<Window> hidden = (Set<Window>) activeShell.getData(HIDDEN_WINDOWS_KEY);
            if (hidden != null) {
                hidden.forEach(w1 -> {
                    if (WindowHelper.getPeer(w1) != null) {
                        WindowHelper.getPeer(w1).setVisible(true);
                    }
                });
                activeShell.setData(HIDDEN_WINDOWS_KEY, null);
            }
        }

        // Each non-embedded window is checked to see if its owner is an EmbeddedWindow. For a
        // popup the owner is its owner window; for a stage it is its owner stage.
        for (Window w : JavaFXCompatUtil.getAllWindows()) {
            // skip Embedded windows
            if (w instanceof EmbeddedWindow) {
                continue;
            }

            // find a suitable owner window
            Window owner = null;
            if (w instanceof PopupWindow) {
                PopupWindow pw = (PopupWindow) w;
                owner = pw.getOwnerWindow();
            } else if (w instanceof Stage) {
                Stage s = (Stage) w;
                owner = s.getOwner();
            }

            // if the owner is an embedded window we need to perform SWT
            // specific magic below
            // to gather the shell that owns the window
            if (owner instanceof EmbeddedWindow) {
                EmbeddedWindow ew = (EmbeddedWindow) owner;

                // get the FXCanvas for the EmbeddedWindow
                try {
                    // The owning canvas is found through the data that create() stored in its
                    // scene. Any failure is printed and the window is skipped.
                    Composite canvas = FXCanvasData.getCanvasData(ew.getScene()).get().getComposite();

                    // fetch the shell for the fx-canvas
                    Shell shell = canvas.getShell();

                    // if the shell is minimized we need to hide the JavaFX
                    // window because otherwise the window would still be around
                    // after the shell is minimized
                    if (shell.getMinimized()) {
                        Set<Window> windows = (Set<Window>) shell.getData(HIDDEN_WINDOWS_KEY);
                        if (windows == null) {
                            windows = new HashSet<>();
                            shell.setData(HIDDEN_WINDOWS_KEY, windows);
                        }
                        WindowHelper.getPeer(w).setVisible(false);
                        windows.add(w);
                    }
                    // otherwise bring the JavaFX window to the front and
                    // request
                    // focus (maybe not always required but might be safe)
                    else if (shell == canvas.getDisplay().getActiveShell()) {
                        WindowHelper.getPeer(w).toFront();
                        WindowHelper.getPeer(w).requestFocus();
                    }
                } catch (Throwable t) {
                    // Failures, including an empty Optional from getCanvasData, are printed and
                    // the loop moves on to the next window.
                    t.printStackTrace();
                }
            }
        }
    }

}
