package com.soldarex.uidesigner.rcp.component.components.impl;

import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.Property;
import com.soldarex.uidesigner.rcp.component.model.IModelInfo;
import com.soldarex.uidesigner.rcp.component.types.IType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * A property of a node type, or a list item or struct member below parent. The type is resolved
 * and the default value converted from its storage text when the property is made.
 */
public class MNodeTypeProperty implements INodeTypeProperty {

	private final Property data;

	private final IModelInfo model;

	private final INodeTypeProperty parent;

	private final List<String> idPath;

	private final IType type;

	private final Object defaultValue;

	/**
	 * @throws CoreException
	 *             when the model has no type with the property's type id
	 */
	public MNodeTypeProperty(Property data, IModelInfo model, INodeTypeProperty parent) throws CoreException {
		this.data = data;
		this.model = model;
		this.parent = parent;
		// A list item's id is null until the list numbers its items.
		this.idPath = parent == null ? new ArrayList<>() : new ArrayList<>(parent.getIdPath());
		idPath.add(data.getId());
		this.type = model.getType(data.getTypeId());
		this.defaultValue = data.getDefaultValue() == null ? type.getDefaultValue() : type.getTypeConverter().fromStorageString(data.getDefaultValue());
	}

	@Override
	public IType getType() {
		return type;
	}

	@Override
	public List<String> getIdPath() {
		return idPath;
	}

	@Override
	public boolean isHidden() {
		return data.isHidden();
	}

	@Override
	public String getDescription() {
		return data.getDescription();
	}

	@Override
	public String getLabel() {
		return data.getLabel();
	}

	@Override
	public boolean isReadOnly() {
		return data.isReadOnly();
	}

	@Override
	public INodeTypeProperty getParentProperty() {
		return parent;
	}

	@Override
	public Object getDefaultValue() {
		return defaultValue;
	}

	@Override
	public IModelInfo getModel() {
		return model;
	}

	@Override
	public boolean isTransient() {
		return data.isTransient();
	}
}
