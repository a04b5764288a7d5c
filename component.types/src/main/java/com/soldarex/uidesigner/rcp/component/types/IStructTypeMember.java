package com.soldarex.uidesigner.rcp.component.types;

import org.eclipse.core.runtime.CoreException;

public interface IStructTypeMember {

	String getId();

	String getLabel();

	IType getType() throws CoreException;

	/**
	 * @return the member's default as a value of its type, or null
	 */
	Object getDefaultValue();
}
