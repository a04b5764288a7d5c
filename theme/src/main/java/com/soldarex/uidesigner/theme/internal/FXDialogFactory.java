/*
 * Wraps a dialog's pane in a modal window built by the injected window factory and sizes and
 * places that window. Content size comes from the pane's scene root after CSS is applied. The
 * window computes its outer size from that content size. The window is centered on its parent when
 * there is one. A listener on the pane's expanded state resizes the window as details are shown or
 * hidden. The helper methods turn content size into window size and cap expanded height by the
 * monitor under the window.
 */
package com.soldarex.uidesigner.theme.internal;

import com.soldarex.controls.DialogFactory;
import com.soldarex.controls.OkNoCancelDialog;
import com.soldarex.controls.Window;
import com.soldarex.controls.WindowFactory;

import java.util.Optional;
import java.util.stream.Stream;

import javafx.geometry.Bounds;
import javafx.geometry.Dimension2D;
import javafx.scene.Parent;
import javafx.scene.control.Dialog;

import javax.inject.Inject;

import org.eclipse.fx.core.observable.FXObservableUtil;
import org.eclipse.swt.widgets.Display;

/**
 * The default eclipse.fx DialogFactory implementation
 *
 */
public class FXDialogFactory implements DialogFactory {

	@Inject
	WindowFactory windowFactory;

	public FXDialogFactory() {
	}

	@Override
	public <DIALOG extends Dialog<?> & OkNoCancelDialog> Window createOkNoCancel(DIALOG dialog) {
		// Every OK, No and Cancel action closes the window, so a blocking open returns after any
		// button.
		Window window = windowFactory.createWindow(true);
		window.setRoot(dialog.getDialogPane());
		dialog.setOnOk(ev -> window.close());
		dialog.setOnCancel(ev -> window.close());
		dialog.setOnNo(ev -> window.close());
		if (dialog.getTitle() != null) {
			window.setTitle(dialog.getTitle());
		}
		Parent root = dialog.getDialogPane().getScene().getRoot();
		// CSS must be applied before the size queries, or the pref and min sizes ignore stylesheet
		// padding and fonts.
		root.applyCss();
		// Width is truncated to whole pixels, so 312.7 becomes 312.
		double contentWidth = (int) Math.max(root.prefWidth(-1), root.minWidth(-1));
		double contentHeight;
		// Expanded panes get a height capped by the monitor. Collapsed panes take only their
		// minimum height.
		if( dialog.getDialogPane().isExpanded() ) {
			contentHeight = computeHeight(window, root, contentWidth);
		} else {
			contentHeight = root.minHeight(contentWidth);
		}

		
		double windowWidth = computeWindowWidth(window, contentWidth);
		double windowHeight = computeWindowHeight(window, contentHeight);
		// Width is kept at the window's current width, and only the height and minimum size change
		// on toggle.
		FXObservableUtil.onChange(dialog.getDialogPane().expandedProperty(), v -> {
			double w = window.getSize().getWidth();
			if (v) {
				// expand
				window.setMinimumSize(windowWidth, computeWindowHeight(window, root.minHeight(contentWidth)));
				window.setSize(w, computeWindowHeight(window, computeHeight(window, root, w)));
			} else {
				// collapse
				double minHeight = computeWindowHeight(window, root.minHeight(contentWidth));
				window.setMinimumSize(windowWidth, minHeight);
				window.setSize(w, minHeight);
			}
		});
		Optional<Window> parentWindow = window.getParent();
		if (parentWindow.isPresent()) {
			Bounds bounds = parentWindow.get().getBounds();

			// Centers on the parent: with parent minX 100, width 800 and window width 400, x = 100
			// + (400 − 200) = 300.
			double x = bounds.getMinX() + (bounds.getWidth() / 2 - windowWidth / 2);
			double y = bounds.getMinY() + (bounds.getHeight() / 2 - windowHeight / 2);
			window.setBounds(x, y, windowWidth, windowHeight);
		} else {
			window.setSize(windowWidth, windowHeight);
		}
		// The minimum is always the collapsed height, so the user can shrink back to it even when
		// the window opened expanded.
		window.setMinimumSize(windowWidth, computeWindowHeight(window, root.minHeight(contentWidth)));
		return window;
	}

	/**
	 * Only the width of the result is read, so the height argument of 1 is a placeholder.
	 */
	private double computeWindowWidth(Window window, double width) {
		return window.computeWindowSize(new Dimension2D(width, 1)).getWidth();
	}

	private double computeWindowHeight(Window window, double height) {
		return window.computeWindowSize(new Dimension2D(1, height)).getHeight();
	}

	/**
	 * Limits the preferred height to half the client area of the first monitor that intersects the
	 * window. If no monitor matches, the preferred height is used as is.
	 */
	private double computeHeight(Window window, Parent root, double width) {
		double pref = root.prefHeight(width);
		double min = root.minHeight(width);
		Bounds b = window.getBounds();
		double monitorHeight = Stream.of(Display.getCurrent().getMonitors()).filter(c -> {
			return c.getBounds().intersects((int) b.getMinX(), (int) b.getMinY(), (int) b.getWidth(),
					(int) b.getHeight());
		}).mapToInt(m -> m.getClientArea().height).findFirst().orElse(-1);

		double maxHeight;
		if (monitorHeight == -1) {
			maxHeight = pref;
		} else {
			maxHeight = monitorHeight / 2;
		}

		double height = Math.min(pref, maxHeight);
		// Trims the height so the window's bottom stays inside the monitor height. With a monitor
		// height of 1000, pref 700 and window top 600, the cap gives 500, then 1000 − 600 = 400.
		if (monitorHeight != -1 && b.getMinY() + height > monitorHeight) {
			height = monitorHeight - ((int) b.getMinY());
		}

		// The content's minimum height wins over both caps.
		return Math.max(height, min);
	}

}
