/*
 * Builds the nodes of a design document model and the value holders for their properties. One
 * lazily created instance is handed out by instance() and keeps no other state. A root node uses
 * the model's declared root node type, or a synthesized type with a single string property called
 * name when none is declared. Other nodes look their type up by ID. initialize runs the
 * script-registered initializer for a node's type once the node has a root. createProperty picks a
 * holder by property type: list, struct, color, unique value or plain.
 */
package com.soldarex.uidesigner.rcp.document.node;

import com.soldarex.uidesigner.rcp.adapters.IInitialize;
import com.soldarex.uidesigner.rcp.component.components.INodeType;
import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.components.impl.MNodeType;
import com.soldarex.uidesigner.rcp.component.gen.model.ModelFactory;
import com.soldarex.uidesigner.rcp.component.gen.model.NodeTypeInfo;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodeType;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodetypesFactory;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.Property;
import com.soldarex.uidesigner.rcp.component.model.IModelInfo;
import com.soldarex.uidesigner.rcp.component.types.IListType;
import com.soldarex.uidesigner.rcp.component.types.IStructType;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.component.types.impl.BuiltInType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IModelNodeFactory;
import com.soldarex.uidesigner.rcp.document.IModelRootNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;
import com.soldarex.uidesigner.rcp.document.accessor.IScriptAdapterRegistry;
import com.soldarex.uidesigner.rcp.document.accessor.impl.ScriptingManager;
import com.soldarex.uidesigner.rcp.document.properties.ListObjectProperty;
import com.soldarex.uidesigner.rcp.document.properties.PropertyValue;
import com.soldarex.uidesigner.rcp.document.properties.StructObjectProperty;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.util.Collections;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

import org.eclipse.core.runtime.CoreException;

/**
 * Implementation of a model node factory
 *
 */
public class ModelNodeFactory implements IModelNodeFactory {
	
	private static IModelNodeFactory INSTANCE = null;
	
	public static IModelNodeFactory instance()
	{
		if (INSTANCE == null) {
			INSTANCE = new ModelNodeFactory();
		}
		return INSTANCE;
	}

	private ModelNodeFactory() {}

	
	@Override
	public IModelRootNode createModelRootNode(IModelInfo model) throws CoreException
	{
		String nodeTypeId = model.getRootNodeTypeId();
		
		// A null root type ID falls back to a synthesized type whose ID is root; otherwise the
		// declared ID is resolved through the model.
		ModelRootNodeImpl rootNode = new ModelRootNodeImpl(nodeTypeId == null ? createRootNodeType(model, "root"): model.getNodeType(nodeTypeId));
		rootNode.setName("root");
		return rootNode;
	}
	
	private INodeType createRootNodeType(IModelInfo model, String nodeTypeId) throws CoreException {
		
		// The type info records the type ID and the model file path in operating-system form,
		// tying the synthesized type to the model file.
		NodeTypeInfo info = ModelFactory.eINSTANCE.createNodeTypeInfo();
		info.setNodeTypeId(nodeTypeId);
		info.setFilePath(model.getModelFilePath().toOSString());
		
		NodeType data = NodetypesFactory.eINSTANCE.createNodeType();
		data.setId(nodeTypeId);
		
		Property nameProperty = NodetypesFactory.eINSTANCE.createProperty();
		nameProperty.setId("name");
		nameProperty.setTypeId(BuiltInType.STRING.getId());
		
		// Creates the properties container first so the name property has a list to be added to.
		data.setProperties(NodetypesFactory.eINSTANCE.createProperties());
		data.getProperties().getProperty().add(nameProperty);
		
		return new MNodeType(info, data, model);
	}

	@Override
	public IModelNode createModelNode(IModelInfo model, String nodeTypeId) throws CoreException
	{		
		return new ModelNodeImpl(model.getNodeType(nodeTypeId));
	}
	

	@Override
	public void initialize(IModelNode node) throws CoreException
	{
		// Nodes not yet attached to a root are skipped without error, since the script registry is
		// looked up per root.
		IModelRootNode root = node.getRoot();
		if (root == null)
		{
			return;
		}
		
		IScriptAdapterRegistry registry =  ScriptingManager.instance().getScriptRegistry(root);
		IModelNodeAccessor accessor = node.getAccessor();
		
		// A type with no registered initializer leaves the node as it is.
		IInitialize initialize = registry.getInitialize(accessor.getNodeTypeId());
		if (initialize != null) {
			initialize.initialize(accessor);
		}
	}

	

	@Override
	public IPropertyValue createProperty(INodeTypeProperty property, Object owner) throws CoreException
	{
		// The value object keeps the property description and is given the holder that
		// createObjectProperty picks.
		PropertyValue propertyImpl = new PropertyValue(property);
		ObjectProperty<Object> objectProperty = createObjectProperty(property, owner);
		propertyImpl.setObjectProperty(objectProperty);
		return propertyImpl;
	}

	/**
	 * The checks run in order, so list and struct types win before the color and unique-value
	 * checks. Every holder uses owner as its bean and the property's ID as its name.
	 */
	private ObjectProperty<Object> createObjectProperty(INodeTypeProperty property, Object owner) throws CoreException {
		IType type = property.getType();
		if (type instanceof IListType) {
			return new ListObjectProperty(property,owner);
		}
		
		if (type instanceof IStructType) {
			return new StructObjectProperty(property,owner);
		}
		
		if (BuiltInType.COLOR.equals(type)) {
			// Color holders start at the property default. An Object[] that is assigned, for
			// example four boxed Doubles {0.2, 0.4, 0.6, 1.0}, is unboxed into a double[] of the
			// same length before it is stored. Any element that is not a Double fails the cast.
			return new SimpleObjectProperty<Object>(owner,PropertyUtils.getPropertyId(property),property.getDefaultValue()) {
				@Override
				public void set(Object newValue) {
					if (newValue instanceof Object[]) {
						Object[] objects = (Object[]) newValue;
						double[] doubles = new double[objects.length];
						for (int i=0;i<objects.length;i++)
						{
							doubles[i] = (Double)objects[i];
						}
						newValue = doubles;
					}
					super.set(newValue);
				}
			};
		}
		
		if (PropertyUtils.isUniqueValueProperty(property)) {
			// Unique-value holders start empty, without the property default.
			return new SimpleObjectProperty<Object>(owner, PropertyUtils.getPropertyId(property)) {		
				
				@Override
				public void set(Object newValue) {
					IModelNode modelNode = PropertyUtils.getNode(owner);
					IModelRootNode rootNode = modelNode.getRoot();
						// valueExists is asked, with a set holding only this node, whether the
						// root already has this value at this property's ID path. If it does, the
						// write is dropped without error. A node with no root accepts any value.
						if (rootNode == null || !PropertyUtils.valueExists(rootNode, Collections.singleton(modelNode), newValue, PropertyUtils.getIdPath(this))) {
							super.set(newValue);
						}
				}
			};
		}
		// Every other type gets a plain holder seeded with the property default.
		return new SimpleObjectProperty(owner,PropertyUtils.getPropertyId(property),property.getDefaultValue());
	}





	
	
}
