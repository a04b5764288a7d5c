package com.soldarex.uidesigner.rcp.component.types;

import org.eclipse.core.runtime.CoreException;

/**
 * A list of elements of one type. Its value is the number of items.
 */
public interface IListType extends ICompoundType {

	/**
	 * @return the largest number of elements, negative when unbounded
	 */
	int getMaxElements();

	int getMinElements();

	/**
	 * @return the label of one element, or null
	 */
	String getElementLabel();

	IType getElementType() throws CoreException;
}
