package com.soldarex.uidesigner.properties.layout;

import com.soldarex.uidesigner.properties.FXRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FXGridDescriptionFactory {

	public static final FXGridDescriptionFactory INSTANCE = new FXGridDescriptionFactory();

	private FXGridDescriptionFactory() {
	}

	/**
	 * @return a grid of rows x columns cells all filled by the given renderer, row by row, so a
	 *         label in column 0 comes before its control in column 1
	 */
	public FXGridDescription createSimpleGrid(int rows, int columns, FXRenderer renderer) {
		List<FXGridCell> cells = new ArrayList<>(rows * columns);
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) {
				cells.add(new FXGridCell(row, column, renderer));
			}
		}
		List<FXGridCell> grid = Collections.unmodifiableList(cells);
		return new FXGridDescription() {

			@Override
			public List<FXGridCell> getGrid() {
				return grid;
			}

			@Override
			public int getRows() {
				return rows;
			}

			@Override
			public int getColumns() {
				return columns;
			}
		};
	}
}
