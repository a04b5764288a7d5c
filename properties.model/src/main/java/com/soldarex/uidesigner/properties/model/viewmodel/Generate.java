package com.soldarex.uidesigner.properties.model.viewmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Generate</b></em>'.
 * @see com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelPackage#getGenerate()
 * @generated
 */
public enum Generate implements Enumerator {
	ALL(0, "ALL", "ALL"),

	OWN(1, "OWN", "OWN"),

	NONE(2, "NONE", "NONE");

	public static final int ALL_VALUE = 0;

	public static final int OWN_VALUE = 1;

	public static final int NONE_VALUE = 2;

	private static final Generate[] VALUES_ARRAY = new Generate[] { ALL, OWN, NONE, };

	public static final List<Generate> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the literal with the specified literal value, or <code>null</code>.
	 */
	public static Generate get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Generate result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified name, or <code>null</code>.
	 */
	public static Generate getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Generate result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the specified integer value, or <code>null</code>.
	 */
	public static Generate get(int value) {
		switch (value) {
			case ALL_VALUE: return ALL;
			case OWN_VALUE: return OWN;
			case NONE_VALUE: return NONE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private Generate(int value, String name, String literal) {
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

} //Generate
