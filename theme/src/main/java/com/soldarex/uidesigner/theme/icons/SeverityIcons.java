/*
 * Supplies info, warning and error icons and can stamp one over another node. A static map shared
 * by all instances resolves each severity to an icon URL inside the theme bundle, once. Each
 * instance keeps its own cache of loaded images. The overlay method builds on the image-view
 * factory to place a scaled icon at a node's lower-right corner.
 */
package com.soldarex.uidesigner.theme.icons;

import com.soldarex.uidesigner.rcp.common.utils.ResourceUtils;
import com.soldarex.uidesigner.rcp.common.utils.Severity;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.effect.BlendMode;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;

public class SeverityIcons {
	private static Logger logger = LoggerCreator.createLogger(SeverityIcons.class);

	private static String BUNDLE_ID = "com.soldarex.uidesigner.theme";

	private Map<Severity, Image> severityImages = new HashMap<>();

	private static Map<Severity, URL> SEVERITY_URLS;

	/**
	 * Filled lazily on the first call and never rebuilt. If resolving a URL throws, the map keeps
	 * only the entries stored before the failure, and later calls return null for the rest.
	 */
	public static URL getSeverityImageURL(Severity severity) {
		if (SEVERITY_URLS == null) {
			SEVERITY_URLS = new HashMap<>();
			try {
				SEVERITY_URLS.put(Severity.INFO, ResourceUtils.getURL(BUNDLE_ID, "icons/info.png"));
				SEVERITY_URLS.put(Severity.WARNING, ResourceUtils.getURL(BUNDLE_ID, "icons/warning.png"));
				SEVERITY_URLS.put(Severity.ERROR, ResourceUtils.getURL(BUNDLE_ID, "icons/error.png"));
			} catch (IOException e) {
				logger.error("Unable to retrieve the severity icon urls for the ProblemsView", e);
			}
		}
		return SEVERITY_URLS.get(severity);
	}

	public ImageView createImageView(Severity severity) {
		// Loads each severity's image at most once per instance. A null URL yields a null value,
		// which the map does not store, so that lookup repeats on every call.
		Image image = severityImages.computeIfAbsent(severity, k -> {
			URL imageURL = getSeverityImageURL(k);
			return imageURL != null ? new Image(imageURL.toExternalForm()) : null;
		});
		return new ImageView(image);
	}

	public Node addSeverityOverlay(Node image, Severity severity) {
		ImageView severityImage = createImageView(severity);
		if (severityImage != null) {
			// SRC_ATOP draws the icon only where it lies over the underlying image's pixels within
			// the group.
			severityImage.setBlendMode(BlendMode.SRC_ATOP);
			severityImage.setScaleX(0.75);
			severityImage.setScaleY(0.75);
			severityImage.setScaleZ(0.75);

			// Bounds in parent include the 0.75 scale, so the offset uses the shrunk size to reach
			// the image's bottom-right corner.
			severityImage.setX(image.getBoundsInLocal().getMaxX() - severityImage.getBoundsInParent().getWidth());
			severityImage.setY(image.getBoundsInLocal().getMaxY() - severityImage.getBoundsInParent().getHeight());

			Group blend = new Group(image, severityImage);
			return blend;
		}
		return image;
	}
}
