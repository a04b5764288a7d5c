package com.soldarex.uidesigner.properties.layout;

import java.util.List;

/**
 * The cells a renderer fills, listed row by row (within a row from the first column on).
 */
public interface FXGridDescription {

	List<FXGridCell> getGrid();

	int getRows();

	int getColumns();
}
