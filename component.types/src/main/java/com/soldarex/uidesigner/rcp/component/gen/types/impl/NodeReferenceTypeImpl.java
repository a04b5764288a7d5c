package com.soldarex.uidesigner.rcp.component.gen.types.impl;

import com.soldarex.uidesigner.rcp.component.gen.types.NodeReferenceType;
import com.soldarex.uidesigner.rcp.component.gen.types.NodeTypeId;
import com.soldarex.uidesigner.rcp.component.gen.types.TypesPackage;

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
 * An implementation of the model object '<em><b>Node Reference Type</b></em>'.
 *
 * @generated
 */
public class NodeReferenceTypeImpl extends MinimalEObjectImpl.Container implements NodeReferenceType {
	protected FeatureMap group;

	protected static final String TYPE_ID_EDEFAULT = null;

	protected String typeId = TYPE_ID_EDEFAULT;

	protected NodeReferenceTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TypesPackage.Literals.NODE_REFERENCE_TYPE;
	}

	@Override
	public FeatureMap getGroup() {
		if (group == null) {
			group = new BasicFeatureMap(this, TypesPackage.NODE_REFERENCE_TYPE__GROUP);
		}
		return group;
	}

	@Override
	public EList<NodeTypeId> getNodeTypeId() {
		return getGroup().list(TypesPackage.Literals.NODE_REFERENCE_TYPE__NODE_TYPE_ID);
	}

	@Override
	public String getTypeId() {
		return typeId;
	}

	@Override
	public void setTypeId(String newTypeId) {
		String oldTypeId = typeId;
		typeId = newTypeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypesPackage.NODE_REFERENCE_TYPE__TYPE_ID, oldTypeId, typeId));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TypesPackage.NODE_REFERENCE_TYPE__GROUP:
				return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
			case TypesPackage.NODE_REFERENCE_TYPE__NODE_TYPE_ID:
				return ((InternalEList<?>)getNodeTypeId()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TypesPackage.NODE_REFERENCE_TYPE__GROUP:
				if (coreType) return getGroup();
				return ((FeatureMap.Internal)getGroup()).getWrapper();
			case TypesPackage.NODE_REFERENCE_TYPE__NODE_TYPE_ID:
				return getNodeTypeId();
			case TypesPackage.NODE_REFERENCE_TYPE__TYPE_ID:
				return getTypeId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TypesPackage.NODE_REFERENCE_TYPE__GROUP:
				((FeatureMap.Internal)getGroup()).set(newValue);
				return;
			case TypesPackage.NODE_REFERENCE_TYPE__NODE_TYPE_ID:
				getNodeTypeId().clear();
				getNodeTypeId().addAll((Collection<? extends NodeTypeId>)newValue);
				return;
			case TypesPackage.NODE_REFERENCE_TYPE__TYPE_ID:
				setTypeId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TypesPackage.NODE_REFERENCE_TYPE__GROUP:
				getGroup().clear();
				return;
			case TypesPackage.NODE_REFERENCE_TYPE__NODE_TYPE_ID:
				getNodeTypeId().clear();
				return;
			case TypesPackage.NODE_REFERENCE_TYPE__TYPE_ID:
				setTypeId(TYPE_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TypesPackage.NODE_REFERENCE_TYPE__GROUP:
				return group != null && !group.isEmpty();
			case TypesPackage.NODE_REFERENCE_TYPE__NODE_TYPE_ID:
				return !getNodeTypeId().isEmpty();
			case TypesPackage.NODE_REFERENCE_TYPE__TYPE_ID:
				return TYPE_ID_EDEFAULT == null ? typeId != null : !TYPE_ID_EDEFAULT.equals(typeId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (group: ");
		result.append(group);
		result.append(", typeId: ");
		result.append(typeId);
		result.append(')');
		return result.toString();
	}

} //NodeReferenceTypeImpl
