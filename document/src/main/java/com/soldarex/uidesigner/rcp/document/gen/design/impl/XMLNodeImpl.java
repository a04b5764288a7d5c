package com.soldarex.uidesigner.rcp.document.gen.design.impl;

import com.soldarex.uidesigner.rcp.document.gen.design.DesignPackage;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNode;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeHandler;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>XML Node</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link XMLNodeImpl#getGroup <em>Group</em>}</li>
 * <li>{@link XMLNodeImpl#getProperty <em>Property</em>}</li>
 * <li>{@link XMLNodeImpl#getHandler <em>Handler</em>}</li>
 * <li>{@link XMLNodeImpl#getNode <em>Node</em>}</li>
 * <li>{@link XMLNodeImpl#getName <em>Name</em>}</li>
 * <li>{@link XMLNodeImpl#getNodeTypeId <em>Node Type Id</em>}</li>
 * </ul>
 *
 * @generated
 */
public class XMLNodeImpl extends MinimalEObjectImpl.Container implements XMLNode {
	/**
	 * The cached value of the '{@link #getGroup() <em>Group</em>}' attribute list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getGroup()
	 * @generated
	 * @ordered
	 */
	protected FeatureMap group;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getNodeTypeId() <em>Node Type Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getNodeTypeId()
	 * @generated
	 * @ordered
	 */
	protected static final String NODE_TYPE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNodeTypeId() <em>Node Type Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getNodeTypeId()
	 * @generated
	 * @ordered
	 */
	protected String nodeTypeId = NODE_TYPE_ID_EDEFAULT;

	protected XMLNodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DesignPackage.Literals.XML_NODE;
	}

	@Override
	public FeatureMap getGroup() {
		if (group == null) {
			group = new BasicFeatureMap(this, DesignPackage.XML_NODE__GROUP);
		}
		return group;
	}

	@Override
	public EList<XMLNodeProperty> getProperty() {
		return getGroup().list(DesignPackage.Literals.XML_NODE__PROPERTY);
	}

	@Override
	public EList<XMLNodeHandler> getHandler() {
		return getGroup().list(DesignPackage.Literals.XML_NODE__HANDLER);
	}

	@Override
	public EList<XMLNode> getNode() {
		return getGroup().list(DesignPackage.Literals.XML_NODE__NODE);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DesignPackage.XML_NODE__NAME, oldName, name));
		}
	}

	@Override
	public String getNodeTypeId() {
		return nodeTypeId;
	}

	@Override
	public void setNodeTypeId(String newNodeTypeId) {
		String oldNodeTypeId = nodeTypeId;
		nodeTypeId = newNodeTypeId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DesignPackage.XML_NODE__NODE_TYPE_ID, oldNodeTypeId, nodeTypeId));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DesignPackage.XML_NODE__GROUP:
			return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
		case DesignPackage.XML_NODE__PROPERTY:
			return ((InternalEList<?>)getProperty()).basicRemove(otherEnd, msgs);
		case DesignPackage.XML_NODE__HANDLER:
			return ((InternalEList<?>)getHandler()).basicRemove(otherEnd, msgs);
		case DesignPackage.XML_NODE__NODE:
			return ((InternalEList<?>)getNode()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DesignPackage.XML_NODE__GROUP:
			if (coreType) return getGroup();
			return ((FeatureMap.Internal)getGroup()).getWrapper();
		case DesignPackage.XML_NODE__PROPERTY:
			return getProperty();
		case DesignPackage.XML_NODE__HANDLER:
			return getHandler();
		case DesignPackage.XML_NODE__NODE:
			return getNode();
		case DesignPackage.XML_NODE__NAME:
			return getName();
		case DesignPackage.XML_NODE__NODE_TYPE_ID:
			return getNodeTypeId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DesignPackage.XML_NODE__GROUP:
			((FeatureMap.Internal)getGroup()).set(newValue);
			return;
		case DesignPackage.XML_NODE__PROPERTY:
			getProperty().clear();
			getProperty().addAll((Collection<? extends XMLNodeProperty>)newValue);
			return;
		case DesignPackage.XML_NODE__HANDLER:
			getHandler().clear();
			getHandler().addAll((Collection<? extends XMLNodeHandler>)newValue);
			return;
		case DesignPackage.XML_NODE__NODE:
			getNode().clear();
			getNode().addAll((Collection<? extends XMLNode>)newValue);
			return;
		case DesignPackage.XML_NODE__NAME:
			setName((String)newValue);
			return;
		case DesignPackage.XML_NODE__NODE_TYPE_ID:
			setNodeTypeId((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DesignPackage.XML_NODE__GROUP:
			getGroup().clear();
			return;
		case DesignPackage.XML_NODE__PROPERTY:
			getProperty().clear();
			return;
		case DesignPackage.XML_NODE__HANDLER:
			getHandler().clear();
			return;
		case DesignPackage.XML_NODE__NODE:
			getNode().clear();
			return;
		case DesignPackage.XML_NODE__NAME:
			setName(NAME_EDEFAULT);
			return;
		case DesignPackage.XML_NODE__NODE_TYPE_ID:
			setNodeTypeId(NODE_TYPE_ID_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DesignPackage.XML_NODE__GROUP:
			return group != null && !group.isEmpty();
		case DesignPackage.XML_NODE__PROPERTY:
			return !getProperty().isEmpty();
		case DesignPackage.XML_NODE__HANDLER:
			return !getHandler().isEmpty();
		case DesignPackage.XML_NODE__NODE:
			return !getNode().isEmpty();
		case DesignPackage.XML_NODE__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case DesignPackage.XML_NODE__NODE_TYPE_ID:
			return NODE_TYPE_ID_EDEFAULT == null ? nodeTypeId != null : !NODE_TYPE_ID_EDEFAULT.equals(nodeTypeId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (group: ");
		result.append(group);
		result.append(", name: ");
		result.append(name);
		result.append(", nodeTypeId: ");
		result.append(nodeTypeId);
		result.append(')');
		return result.toString();
	}

} // XMLNodeImpl
