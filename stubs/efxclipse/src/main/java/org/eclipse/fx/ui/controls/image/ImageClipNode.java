// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.ui.controls.image.ImageClipNode: written from its callers in this repository.
package org.eclipse.fx.ui.controls.image;

import java.util.ArrayList;
import java.util.List;

import javafx.css.CssMetaData;
import javafx.css.SimpleStyleableStringProperty;
import javafx.css.StyleConverter;
import javafx.css.Styleable;
import javafx.css.StyleableProperty;
import javafx.css.StyleableStringProperty;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.StackPane;

/**
 * Shows the icon that the CSS property {@code -clip-icon-url} names (style class
 * {@code image-clip-node}).
 */
public class ImageClipNode extends StackPane {

	private static final CssMetaData<ImageClipNode, String> CLIP_ICON_URL = new CssMetaData<ImageClipNode, String>("-clip-icon-url",
			StyleConverter.getUrlConverter()) {

		@Override
		public boolean isSettable(ImageClipNode node) {
			return !node.clipIconUrl.isBound();
		}

		@Override
		public StyleableProperty<String> getStyleableProperty(ImageClipNode node) {
			return node.clipIconUrl;
		}
	};

	private static final List<CssMetaData<? extends Styleable, ?>> CSS_META_DATA;
	static {
		List<CssMetaData<? extends Styleable, ?>> metaData = new ArrayList<>(StackPane.getClassCssMetaData());
		metaData.add(CLIP_ICON_URL);
		CSS_META_DATA = List.copyOf(metaData);
	}

	private final ImageView imageView = new ImageView();

	private final StyleableStringProperty clipIconUrl = new SimpleStyleableStringProperty(CLIP_ICON_URL, this, "clipIconUrl") {

		@Override
		protected void invalidated() {
			imageView.setImage(get() == null ? null : new Image(get()));
		}
	};

	public ImageClipNode() {
		getStyleClass().add("image-clip-node");
		getChildren().add(imageView);
	}

	@Override
	public List<CssMetaData<? extends Styleable, ?>> getCssMetaData() {
		return CSS_META_DATA;
	}
}
