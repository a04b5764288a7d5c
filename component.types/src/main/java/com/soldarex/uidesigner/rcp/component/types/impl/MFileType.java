/*
 * Adapts a generated FileType to IFileType. The dialog style is mapped from the generated enum,
 * and filters are wrapped anew on each call. Values are path strings, converted unchanged by the
 * built-in string converter, with no default.
 */
package com.soldarex.uidesigner.rcp.component.types.impl;

import com.soldarex.uidesigner.rcp.component.gen.types.FileFilter;
import com.soldarex.uidesigner.rcp.component.gen.types.FileType;
import com.soldarex.uidesigner.rcp.component.types.IFileType;
import com.soldarex.uidesigner.rcp.component.types.ITypeConverter;

import java.util.List;
import java.util.stream.Collectors;

/**
 * A file type of a types file. Its values are paths.
 */
public class MFileType implements IFileType {

	private final FileType data;

	public MFileType(FileType data) {
		this.data = data;
	}

	@Override
	public String getId() {
		return data.getTypeId();
	}

	/**
	 * Open reads a file, Folder picks a folder, Save (also when unset) writes a file.
	 */
	@Override
	public FileDialogStyle getFileDialogStyle() {
		// Any constant other than OPEN and FOLDER falls to the default branch and maps to
		// WRITE_FILE.
		switch (data.getFileDialogStyle()) {
			case OPEN:
				return FileDialogStyle.READ_FILE;
			case FOLDER:
				return FileDialogStyle.FOLDER;
			default:
				return FileDialogStyle.WRITE_FILE;
		}
	}

	@Override
	public List<IFileFilter> getFileFilters() {
		// Each call builds new wrappers in the data's order. They read the generated FileFilter
		// live, so edits to a filter show through them.
		return data.getFilter().stream().map(MFileType::toFileFilter).collect(Collectors.toList());
	}

	@Override
	public ITypeConverter getTypeConverter() {
		// Paths are stored and shown as the same text.
		return BuiltInType.STRING;
	}

	@Override
	public Object getDefaultValue() {
		// A new property of this type starts with null.
		return null;
	}

	/**
	 * Anonymous view that copies nothing and delegates both getters to the given filter.
	 */
	private static IFileFilter toFileFilter(FileFilter filter) {
		return new IFileFilter() {
			@Override
			public String getFilterLabel() {
				return filter.getFilterLabel();
			}

			@Override
			public String getFilePattern() {
				return filter.getFilePattern();
			}
		};
	}
}
