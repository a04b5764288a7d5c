// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.ui.controls.image.GraphicNode: written from its callers in this repository.
package org.eclipse.fx.ui.controls.image;

import javafx.scene.layout.StackPane;

/**
 * An empty node (style class {@code graphic-node}) whose look comes from the CSS, e.g. a
 * {@code -fx-shape} or {@code -fx-background-image}.
 */
public class GraphicNode extends StackPane {

	public GraphicNode() {
		getStyleClass().add("graphic-node");
	}
}
