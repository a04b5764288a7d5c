package com.soldarex.uidesigner.properties.model.viewmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Label Alignment</b></em>'.
 * @see com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelPackage#getLabelAlignment()
 * @generated
 */
public enum LabelAlignment implements Enumerator {
	DEFAULT(0, "DEFAULT", "DEFAULT"),

	NONE(1, "NONE", "NONE"),

	INLINE(2, "INLINE", "INLINE");

	public static final int DEFAULT_VALUE = 0;

	public static final int NONE_VALUE = 1;

	public static final int INLINE_VALUE = 2;

	private static final LabelAlignment[] VALUES_ARRAY = new LabelAlignment[] { DEFAULT, NONE, INLINE, };

	public static final List<LabelAlignment> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static LabelAlignment get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LabelAlignment result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static LabelAlignment getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LabelAlignment result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static LabelAlignment get(int value) {
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case NONE_VALUE: return NONE;
			case INLINE_VALUE: return INLINE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LabelAlignment(int value, String name, String literal) {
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

} //LabelAlignment
