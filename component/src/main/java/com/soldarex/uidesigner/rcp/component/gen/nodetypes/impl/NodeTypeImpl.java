/*
 * Implements a node type that keeps no Java fields. Each getter reads its feature through eGet and
 * casts the result, and each setter writes through eSet, with the features taken from
 * NodetypesPackage.Literals.
 */
package com.soldarex.uidesigner.rcp.component.gen.nodetypes.impl;

import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodeType;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodetypesPackage;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.Properties;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * Reflective feature delegation, as {@link DocumentRootImpl}.
 */
public class NodeTypeImpl extends MinimalEObjectImpl.Container implements NodeType {

	protected NodeTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NodetypesPackage.Literals.NODE_TYPE;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public Properties getProperties() {
		return (Properties) eGet(NodetypesPackage.Literals.NODE_TYPE__PROPERTIES, true);
	}

	@Override
	public void setProperties(Properties newValue) {
		eSet(NodetypesPackage.Literals.NODE_TYPE__PROPERTIES, newValue);
	}

	@Override
	public boolean isAbstract() {
		// Unboxes the result, so it relies on the metamodel giving this attribute a non-null
		// default when the file leaves it unset.
		return (Boolean) eGet(NodetypesPackage.Literals.NODE_TYPE__ABSTRACT, true);
	}

	@Override
	public void setAbstract(boolean newValue) {
		// The boolean is autoboxed before it is stored.
		eSet(NodetypesPackage.Literals.NODE_TYPE__ABSTRACT, newValue);
	}

	@Override
	public String getBaseNodeTypeId() {
		return (String) eGet(NodetypesPackage.Literals.NODE_TYPE__BASE_NODE_TYPE_ID, true);
	}

	@Override
	public void setBaseNodeTypeId(String newValue) {
		eSet(NodetypesPackage.Literals.NODE_TYPE__BASE_NODE_TYPE_ID, newValue);
	}

	@Override
	public int getChildLimit() {
		// Unboxes as isAbstract does. A value of -1 means no limit, which
		// AnnotationUtils.getChildLimit turns into Integer.MAX_VALUE for any negative value.
		return (Integer) eGet(NodetypesPackage.Literals.NODE_TYPE__CHILD_LIMIT, true);
	}

	@Override
	public void setChildLimit(int newValue) {
		eSet(NodetypesPackage.Literals.NODE_TYPE__CHILD_LIMIT, newValue);
	}

	@Override
	public String getId() {
		return (String) eGet(NodetypesPackage.Literals.NODE_TYPE__ID, true);
	}

	@Override
	public void setId(String newValue) {
		eSet(NodetypesPackage.Literals.NODE_TYPE__ID, newValue);
	}

	@Override
	public String getNodeNamePrefix() {
		return (String) eGet(NodetypesPackage.Literals.NODE_TYPE__NODE_NAME_PREFIX, true);
	}

	@Override
	public void setNodeNamePrefix(String newValue) {
		eSet(NodetypesPackage.Literals.NODE_TYPE__NODE_NAME_PREFIX, newValue);
	}
}
