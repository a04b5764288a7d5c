/*
 * Adapts an SWT shell to the Window interface so JavaFX content can be hosted in it through
 * FXCanvasFactory. setRoot should run before open so the canvas exists and receives focus.
 * openBlocking then spins the SWT event loop until close, or the user, disposes the shell. The
 * size, bounds and parent queries convert between SWT and JavaFX geometry types.
 */
package com.soldarex.uidesigner.theme.internal;

import com.soldarex.controls.Window;
import com.soldarex.uidesigner.theme.FXCanvasData;
import com.soldarex.uidesigner.theme.FXCanvasFactory;

import java.util.Optional;

import javafx.geometry.BoundingBox;
import javafx.geometry.Bounds;
import javafx.geometry.Dimension2D;
import javafx.scene.Parent;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class SWTWindow implements Window {

    private Shell shell;
    private FXCanvasData<Parent> canvasData;

    public SWTWindow(Shell shell) {
        this.shell = shell;
        // FillLayout makes the hosted canvas fill the whole shell.
        this.shell.setLayout(new FillLayout());
    }

    /**
     * Internal constructor. Used to construct wrapped {@link Shell}s that are not intended to be
     * managed by this window.
     * 
     * @param shell the shell to wrap
     * @param wrapped marker selecting this constructor; its value is ignored
     */
    public SWTWindow(Shell shell, boolean wrapped) {
        // No layout is set here, so a wrapped shell stays as it was.
        this.shell = shell;
    }

    public void open() {
        shell.open();
        if (canvasData != null) {
            // Focusing the canvas composite sends keyboard input straight to the JavaFX content.
            canvasData.getComposite().setFocus();
        }
    }

    @Override
    public void openBlocking() {
        Display display = shell.getDisplay();
        open();
        // Dispatches pending events and sleeps while none are waiting. The loop ends only once the
        // shell is disposed.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
    }

    @Override
    public void setRoot(Parent root) {
        canvasData = FXCanvasFactory.create(shell, () -> root);
    }

    @Override
    public void setTitle(String title) {
        shell.setText(title);
    }

    @Override
    public void close() {
        shell.dispose();
    }

    public void setSize(int width, int height) {
        shell.setSize(width, height);
    }

    @Override
    public Dimension2D getSize() {
        Point size = shell.getSize();
        return new Dimension2D(size.x, size.y);
    }

    public void setMinimumSize(int width, int height) {
        shell.setMinimumSize(width, height);
    }

    public void setBounds(int x, int y, int width, int height) {
        shell.setBounds(x, y, width, height);
    }

    @Override
    public Bounds getBounds() {
        Rectangle rect = shell.getBounds();
        return new BoundingBox(rect.x, rect.y, rect.width, rect.height);
    }

    @Override
    public Optional<Window> getParent() {
        // Each call wraps the parent in a new non-managing window, so the returned object does not
        // change the parent's layout. The cast treats the parent composite as a Shell.
        return shell.getParent() != null ? Optional.of(new SWTWindow((Shell) shell.getParent(), true))
                : Optional.empty();
    }

    @Override
    public Dimension2D computeWindowSize(Dimension2D clientArea) {
        // Trim is measured around a 100 by 100 client area and the 100 is taken away again,
        // leaving only the border sizes. For example, a trim of 116 by 139 turns a client area of
        // 800 by 600 into 816 by 639.
        Rectangle trim = shell.computeTrim(0, 0, 100, 100);
        return new Dimension2D(clientArea.getWidth() + trim.width - 100,
                clientArea.getHeight() + trim.height - 100);
    }

    public boolean isClosed() {
        // A missing shell counts as closed.
        return shell != null ? shell.isDisposed() : true;
    }

    public void setFocus() {
        if (shell != null) {
            shell.setFocus();
        }

    }

}
