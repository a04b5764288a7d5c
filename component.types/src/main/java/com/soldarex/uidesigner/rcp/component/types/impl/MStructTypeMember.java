/*
 * Wraps a generated Member and resolves its type through the resolver on every getType call. As a
 * result, an unknown type id surfaces when the type is used, not when the member is built.
 */
package com.soldarex.uidesigner.rcp.component.types.impl;

import com.soldarex.uidesigner.rcp.component.gen.types.Member;
import com.soldarex.uidesigner.rcp.component.types.IStructTypeMember;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.component.types.ITypeResolver;

import org.eclipse.core.runtime.CoreException;

public class MStructTypeMember implements IStructTypeMember {

	private final Member data;

	private final ITypeResolver types;

	public MStructTypeMember(Member data, ITypeResolver types) {
		this.data = data;
		this.types = types;
	}

	/**
	 * Exposes the underlying generated Member itself, not a copy.
	 */
	public Member getData() {
		return data;
	}

	@Override
	public String getId() {
		return data.getId();
	}

	@Override
	public String getLabel() {
		return data.getLabel();
	}

	@Override
	public IType getType() throws CoreException {
		// Any CoreException from the resolver passes straight to the caller.
		return types.getType(data.getTypeId());
	}

	/**
	 * The default text of the types file, converted by the member's type.
	 */
	@Override
	public Object getDefaultValue() {
		// This check comes before the type is resolved, so a member with no default never needs
		// its type to resolve.
		if (data.getDefaultValue() == null) {
			return null;
		}
		try {
			// If the resolver returns BuiltInType.INTEGER, a default text of " 12" becomes Long
			// 12.
			return getType().getTypeConverter().fromStorageString(data.getDefaultValue());
		} catch (CoreException e) {
			// Wrapped as unchecked because IStructTypeMember.getDefaultValue declares no checked
			// exception.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String toString() {
		// For example, "width : int".
		return data.getId() + " : " + data.getTypeId();
	}
}
