// Stand-in for the maker's control library type com.soldarex.controls.ChooserFactory: written from its callers in this repository.
package com.soldarex.controls;

import java.util.List;

/**
 * Creates file and directory choosers.
 */
public interface ChooserFactory {

	FileChooser createFileChooser(boolean allowMultiSelect);

	FileChooser createFileSaver(boolean promptOnOverwrite);

	DirectoryChooser createDirectoryChooser();

	interface FileChooser {

		/**
		 * @return the chosen paths, empty when cancelled
		 */
		List<String> open();

		void setFilterPath(String path);

		void addExtensionFilter(String extension);

		void addExtensionFilter(String extension, String name);
	}

	interface DirectoryChooser {

		/**
		 * @return the chosen paths, empty when cancelled
		 */
		List<String> open();

		void setFilterPath(String path);
	}
}
