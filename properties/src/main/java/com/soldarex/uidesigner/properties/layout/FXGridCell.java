/*
 * Pairs a renderer with the grid row and column it occupies; the position is fixed at
 * construction, while setRenderer can swap the renderer later.
 */
package com.soldarex.uidesigner.properties.layout;

import com.soldarex.uidesigner.properties.FXRenderer;

public class FXGridCell {

	private final int row;
	private final int column;
	private FXRenderer renderer;

	public FXGridCell(int row, int column, FXRenderer renderer) {
		this.row = row;
		this.column = column;
		this.renderer = renderer;
	}

	public FXRenderer getRenderer() {
		return renderer;
	}

	public void setRenderer(FXRenderer renderer) {
		this.renderer = renderer;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}
}
