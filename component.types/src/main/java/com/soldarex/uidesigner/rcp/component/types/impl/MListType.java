package com.soldarex.uidesigner.rcp.component.types.impl;

import com.soldarex.uidesigner.rcp.component.gen.types.ListType;
import com.soldarex.uidesigner.rcp.component.types.IListType;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.component.types.ITypeConverter;
import com.soldarex.uidesigner.rcp.component.types.ITypeResolver;

import org.eclipse.core.runtime.CoreException;

/**
 * A list type of a types file. Its value is the number of items (an Integer), which is also what
 * its converter reads and writes.
 */
public class MListType implements IListType, ITypeConverter {

	private final ListType data;

	private final ITypeResolver types;

	public MListType(ListType data, ITypeResolver types) {
		this.data = data;
		this.types = types;
	}

	@Override
	public String getId() {
		return data.getTypeId();
	}

	@Override
	public int getMaxElements() {
		return data.getMaxElements();
	}

	@Override
	public int getMinElements() {
		return data.getMinElements();
	}

	@Override
	public String getElementLabel() {
		return data.getElementLabel();
	}

	@Override
	public IType getElementType() throws CoreException {
		return types.getType(data.getElementTypeId());
	}

	@Override
	public ITypeConverter getTypeConverter() {
		return this;
	}

	/**
	 * A new list holds its minimum number of items.
	 */
	@Override
	public Object getDefaultValue() {
		return data.getMinElements();
	}

	@Override
	public String toDisplayString(Object v) {
		return toStorageString(v);
	}

	@Override
	public String toStorageString(Object v) {
		return v == null ? null : v.toString();
	}

	@Override
	public Object fromStorageString(String s) {
		return s == null ? null : Integer.valueOf(s.trim());
	}
}
