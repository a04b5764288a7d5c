package com.soldarex.uidesigner.rcp.component.components.impl;

import com.soldarex.uidesigner.rcp.component.components.INodeType;
import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.gen.model.IconInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.NodeTypeInfo;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodeType;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.Property;
import com.soldarex.uidesigner.rcp.component.model.IModelInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.eclipse.core.runtime.CoreException;

/**
 * A node type built from its model-info entry (icons) and its node-type file data.
 */
public class MNodeType implements INodeType {

	private final NodeTypeInfo info;

	private final NodeType data;

	private final IModelInfo model;

	private final INodeType baseNodeType;

	private final Map<String, INodeTypeProperty> properties = new LinkedHashMap<>();

	/**
	 * Resolves the base node type through the model; the base type's properties come first, then
	 * the type's own (an own property with an inherited id replaces it in place).
	 */
	public MNodeType(NodeTypeInfo info, NodeType data, IModelInfo model) throws CoreException {
		this.info = info;
		this.data = data;
		this.model = model;
		this.baseNodeType = data.getBaseNodeTypeId() == null ? null : model.getNodeType(data.getBaseNodeTypeId());
		if (baseNodeType != null) {
			properties.putAll(baseNodeType.getProperties());
		}
		if (data.getProperties() != null) {
			for (Property property : data.getProperties().getProperty()) {
				properties.put(property.getId(), new MNodeTypeProperty(property, model, null));
			}
		}
	}

	@Override
	public IModelInfo getModel() {
		return model;
	}

	@Override
	public String getId() {
		return data.getId();
	}

	@Override
	public Map<String, INodeTypeProperty> getProperties() {
		return properties;
	}

	@Override
	public INodeType getBaseNodeType() {
		return baseNodeType;
	}

	@Override
	public boolean isAbstract() {
		return data.isAbstract();
	}

	/**
	 * The path of the model-info icon with this tag, else of the first icon.
	 */
	@Override
	public String getIconPath(String tag) {
		List<IconInfo> icons = info.getIconInfo();
		return icons.stream().filter(icon -> Objects.equals(tag, icon.getTag())).findFirst()
				.or(() -> icons.stream().findFirst()).map(IconInfo::getPath).orElse(null);
	}

	@Override
	public String getNodeNamePrefix() {
		return data.getNodeNamePrefix();
	}

	/**
	 * The node type's model-info entry: its label and whether users may create it.
	 */
	public NodeTypeInfo getInfo() {
		return info;
	}

	/**
	 * The child limit of the node-type file; negative when there is none.
	 */
	public int getChildLimit() {
		return data.getChildLimit();
	}

	@Override
	public String toString() {
		return getId();
	}
}
