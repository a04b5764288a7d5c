package com.soldarex.uidesigner.rcp.component.gen.types;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>File Dialog Style</b></em>'.
 * @see com.soldarex.uidesigner.rcp.component.gen.types.TypesPackage#getFileDialogStyle()
 * @generated
 */
public enum FileDialogStyle implements Enumerator {
	OPEN(0, "Open", "Open"),

	SAVE(1, "Save", "Save"),

	FOLDER(2, "Folder", "Folder");

	public static final int OPEN_VALUE = 0;

	public static final int SAVE_VALUE = 1;

	public static final int FOLDER_VALUE = 2;

	private static final FileDialogStyle[] VALUES_ARRAY = new FileDialogStyle[] { OPEN, SAVE, FOLDER, };

	public static final List<FileDialogStyle> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static FileDialogStyle get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FileDialogStyle result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static FileDialogStyle getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FileDialogStyle result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static FileDialogStyle get(int value) {
		switch (value) {
			case OPEN_VALUE: return OPEN;
			case SAVE_VALUE: return SAVE;
			case FOLDER_VALUE: return FOLDER;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private FileDialogStyle(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}

} //FileDialogStyle
