package com.soldarex.uidesigner.properties.model.viewmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Sort</b></em>'.
 * @see com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelPackage#getSort()
 * @generated
 */
public enum Sort implements Enumerator {
	DEFAULT(0, "DEFAULT", "DEFAULT"),

	NONE(1, "NONE", "NONE");

	public static final int DEFAULT_VALUE = 0;

	public static final int NONE_VALUE = 1;

	private static final Sort[] VALUES_ARRAY = new Sort[] { DEFAULT, NONE, };

	public static final List<Sort> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static Sort get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Sort result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static Sort getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Sort result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static Sort get(int value) {
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case NONE_VALUE: return NONE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private Sort(int value, String name, String literal) {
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

} //Sort
