/*
 * Builds one MStructTypeMember per generated member once, in the constructor, and hands each the
 * same resolver. The member list is therefore a snapshot: members added to the data later are not
 * seen.
 */
package com.soldarex.uidesigner.rcp.component.types.impl;

import com.soldarex.uidesigner.rcp.component.gen.types.StructType;
import com.soldarex.uidesigner.rcp.component.types.IStructType;
import com.soldarex.uidesigner.rcp.component.types.IStructTypeMember;
import com.soldarex.uidesigner.rcp.component.types.ITypeConverter;
import com.soldarex.uidesigner.rcp.component.types.ITypeResolver;

import java.util.List;
import java.util.stream.Collectors;

/**
 * A struct type of a types file. Its members hold the values; the struct itself has none.
 */
public class MStructType implements IStructType {

	private final StructType data;

	private final List<IStructTypeMember> members;

	public MStructType(StructType data, ITypeResolver types) {
		this.data = data;
		// The collected list is unmodifiable, so a caller's add or remove throws
		// UnsupportedOperationException.
		this.members = data.getMember().stream().map(m -> new MStructTypeMember(m, types)).collect(Collectors.toUnmodifiableList());
	}

	@Override
	public String getId() {
		return data.getTypeId();
	}

	@Override
	public List<IStructTypeMember> getStructTypeMembers() {
		return members;
	}

	@Override
	public boolean flattenOnExport() {
		return data.isFlattenOnExport();
	}

	@Override
	public ITypeConverter getTypeConverter() {
		// The struct itself carries no value, so it uses the plain string converter.
		return BuiltInType.STRING;
	}

	@Override
	public Object getDefaultValue() {
		return null;
	}
}
