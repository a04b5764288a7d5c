package com.soldarex.uidesigner.rcp.component.types.impl;

import com.soldarex.uidesigner.rcp.component.gen.types.AssetReferenceType;
import com.soldarex.uidesigner.rcp.component.types.IAssetReferenceType;
import com.soldarex.uidesigner.rcp.component.types.ITypeConverter;

/**
 * An asset reference type of a types file. Its values are asset references of the current
 * project, so their converter comes from whoever knows the project.
 */
public class MAssetReferenceType implements IAssetReferenceType {

	private final AssetReferenceType data;

	private final ITypeConverter converter;

	public MAssetReferenceType(AssetReferenceType data, ITypeConverter converter) {
		this.data = data;
		this.converter = converter;
	}

	@Override
	public String getId() {
		return data.getTypeId();
	}

	@Override
	public String getAssetType() {
		return data.getAssetType();
	}

	@Override
	public ITypeConverter getTypeConverter() {
		return converter;
	}

	@Override
	public Object getDefaultValue() {
		return null;
	}
}
