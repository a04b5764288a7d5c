package com.soldarex.uidesigner.rcp.component.types;

/**
 * Converts the values of a type to display text and to and from the text stored in design and
 * node-type files.
 */
public interface ITypeConverter {

	String toDisplayString(Object v);

	String toStorageString(Object v);

	Object fromStorageString(String s);
}
