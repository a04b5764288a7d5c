/*
 * Bundles an FXCanvas with its Scene and root node and stores itself in all three under one key.
 * getCanvasData can then recover the bundle from any of them. The pixel data, scale factor and
 * frame number come directly from the canvas.
 */
package com.soldarex.uidesigner.theme;

import com.soldarex.uidesigner.swtfx.FXCanvas;

import java.nio.IntBuffer;
import java.util.Optional;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Widget;

public class FXCanvasData<T extends Parent> {

	private static String KEY = "fx-canvas-data";

	private final FXCanvas composite;

	private final Scene scene;

	private final T rootNode;

	/**
	 * Package-private; FXCanvasFactory.create builds it as its last step, after the scene is set
	 * on the canvas.
	 */
	FXCanvasData(FXCanvas composite, Scene scene, T contributingFxml) {
		this.composite = composite;
		this.scene = scene;
		this.rootNode = contributingFxml;

		// store a back reference in composite, scene and root node
		this.composite.setData(KEY, this);
		this.scene.getProperties().put(KEY, this);
		this.rootNode.getProperties().put(KEY, this);
	}

	/**
	 * Only the canvas widget, the scene and the root node carry the entry, so a child node of the
	 * root, or any other object, gives an empty result. The cast to T is unchecked, so the
	 * caller's type argument must match the stored root's type.
	 */
	public static <T extends Parent> Optional<FXCanvasData<T>> getCanvasData(Object object) {
		Object data = null;
		if (object instanceof Widget) {
			data = ((Widget) object).getData(KEY);
		} else if (object instanceof Node) {
			data = ((Node) object).getProperties().get(KEY);
		} else if (object instanceof Scene) {
			data = ((Scene) object).getProperties().get(KEY);
		}

		return data instanceof FXCanvasData ? Optional.of((FXCanvasData<T>) data) : Optional.empty();
	}

	public Composite getComposite() {
		return composite;
	}

	public T getRootNode() {
		return rootNode;
	}

	public Scene getScene() {
		return scene;
	}

	public IntBuffer getPixelData() {
		return composite.getPixelData();
	}

	public double getScaleFactor() {
		return composite.getScaleFactor();
	}

	public long getFrameNumber() {
		return composite.getFrameNumber();
	}

}
