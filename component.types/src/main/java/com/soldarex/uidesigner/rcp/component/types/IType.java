package com.soldarex.uidesigner.rcp.component.types;

/**
 * A property type: a built-in type or one declared in a types file.
 */
public interface IType {

	String getId();

	/**
	 * The converter between values of this type and their display and storage text.
	 */
	ITypeConverter getTypeConverter();

	/**
	 * The value a new property or list item of this type starts with; may be null.
	 */
	Object getDefaultValue();
}
