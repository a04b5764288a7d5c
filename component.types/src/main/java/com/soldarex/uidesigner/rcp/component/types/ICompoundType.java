package com.soldarex.uidesigner.rcp.component.types;

/**
 * A type whose values are made of other values: lists and structs.
 */
public interface ICompoundType extends IType {
}
