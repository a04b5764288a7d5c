/*
 * Checks that a buffer-only FXCanvas renders its JavaFX scene into pixel data and that the data
 * follows later scene changes. The test opens a shell, pumps the SWT event loop through spin until
 * the frame number advances, then counts near-black pixels with darkPixels over the whole buffer.
 */
package com.soldarex.uidesigner.swtfx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;

import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

class FXCanvasTest {

	@Test
	void showsTheSceneInTheBuffer() {
		Shell shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		FXCanvas canvas = new FXCanvas(shell, SWT.NONE);
		canvas.setBufferOnly(true);
		Label label = new Label("HHHH");
		label.setStyle("-fx-font-size: 40px; -fx-text-fill: black;");
		canvas.setScene(new Scene(new StackPane(label), Color.WHITE));
		shell.setSize(200, 100);
		shell.open();

		// Frame zero means nothing has been drawn yet.
		spin(() -> canvas.getFrameNumber() > 0);
		assertTrue(darkPixels(canvas.getPixelData()) > 100);

		long frame = canvas.getFrameNumber();
		label.setText("");
		// Waiting for a frame later than the recorded one means the emptied label has been drawn,
		// not the earlier text.
		spin(() -> canvas.getFrameNumber() > frame);
		assertEquals(0, darkPixels(canvas.getPixelData()));
		shell.dispose();
	}

	private static long darkPixels(IntBuffer pixels) {
		pixels.rewind();
		long count = 0;
		while (pixels.hasRemaining()) {
			int p = pixels.get();
			// A pixel is dark when red, green and blue are each below 64, whatever its top byte;
			// for example 0xFF202020 has 0x20 = 32 in each channel and counts.
			if (((p >> 16) & 0xFF) < 64 && ((p >> 8) & 0xFF) < 64 && (p & 0xFF) < 64) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Runs the UI thread until the condition holds, at most ten seconds.
	 */
	static void spin(BooleanSupplier condition) {
		Display display = Display.getDefault();
		long end = System.currentTimeMillis() + 10_000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				// The empty timer wakes sleep after 10 ms, so the condition and deadline are
				// rechecked even when no events arrive.
				display.timerExec(10, () -> {
				});
				display.sleep();
			}
		}
		assertTrue(condition.getAsBoolean(), "timed out");
	}
}
