package com.soldarex.uidesigner.rcp.component.types;

import java.util.List;

/**
 * A file or folder path, chosen with a file dialog of the given style.
 */
public interface IFileType extends IType {

	enum FileDialogStyle {
		READ_FILE, WRITE_FILE, FOLDER
	}

	interface IFileFilter {

		String getFilterLabel();

		String getFilePattern();
	}

	FileDialogStyle getFileDialogStyle();

	List<IFileFilter> getFileFilters();
}
