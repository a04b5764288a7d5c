// Stand-in for the maker's control library type com.soldarex.controls.Window: written from its callers in this repository.
package com.soldarex.controls;

import java.util.Optional;

import javafx.geometry.Bounds;
import javafx.geometry.Dimension2D;
import javafx.scene.Parent;

/**
 * A top-level window that hosts a JavaFX root.
 */
public interface Window {

	void openBlocking();

	void setRoot(Parent root);

	void setTitle(String title);

	void close();

	void setSize(int width, int height);

	Dimension2D getSize();

	void setMinimumSize(int width, int height);

	void setBounds(int x, int y, int width, int height);

	Bounds getBounds();

	Optional<Window> getParent();

	/**
	 * @return the outer size of a window whose client area has the given size
	 */
	Dimension2D computeWindowSize(Dimension2D clientArea);

	default void setSize(double width, double height) {
		setSize((int) width, (int) height);
	}

	default void setMinimumSize(double width, double height) {
		setMinimumSize((int) width, (int) height);
	}

	default void setBounds(double x, double y, double width, double height) {
		setBounds((int) x, (int) y, (int) width, (int) height);
	}
}
