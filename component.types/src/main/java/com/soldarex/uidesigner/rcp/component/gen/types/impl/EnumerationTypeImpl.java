package com.soldarex.uidesigner.rcp.component.gen.types.impl;

import com.soldarex.uidesigner.rcp.component.gen.types.EnumerationType;
import com.soldarex.uidesigner.rcp.component.gen.types.Enumerator;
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
 * An implementation of the model object '<em><b>Enumeration Type</b></em>'.
 *
 * @generated
 */
public class EnumerationTypeImpl extends MinimalEObjectImpl.Container implements EnumerationType {
	protected FeatureMap group;

	protected static final String TYPE_ID_EDEFAULT = null;

	protected String typeId = TYPE_ID_EDEFAULT;

	protected EnumerationTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TypesPackage.Literals.ENUMERATION_TYPE;
	}

	@Override
	public FeatureMap getGroup() {
		if (group == null) {
			group = new BasicFeatureMap(this, TypesPackage.ENUMERATION_TYPE__GROUP);
		}
		return group;
	}

	@Override
	public EList<Enumerator> getEnumerator() {
		return getGroup().list(TypesPackage.Literals.ENUMERATION_TYPE__ENUMERATOR);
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
			eNotify(new ENotificationImpl(this, Notification.SET, TypesPackage.ENUMERATION_TYPE__TYPE_ID, oldTypeId, typeId));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TypesPackage.ENUMERATION_TYPE__GROUP:
				return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
			case TypesPackage.ENUMERATION_TYPE__ENUMERATOR:
				return ((InternalEList<?>)getEnumerator()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TypesPackage.ENUMERATION_TYPE__GROUP:
				if (coreType) return getGroup();
				return ((FeatureMap.Internal)getGroup()).getWrapper();
			case TypesPackage.ENUMERATION_TYPE__ENUMERATOR:
				return getEnumerator();
			case TypesPackage.ENUMERATION_TYPE__TYPE_ID:
				return getTypeId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TypesPackage.ENUMERATION_TYPE__GROUP:
				((FeatureMap.Internal)getGroup()).set(newValue);
				return;
			case TypesPackage.ENUMERATION_TYPE__ENUMERATOR:
				getEnumerator().clear();
				getEnumerator().addAll((Collection<? extends Enumerator>)newValue);
				return;
			case TypesPackage.ENUMERATION_TYPE__TYPE_ID:
				setTypeId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TypesPackage.ENUMERATION_TYPE__GROUP:
				getGroup().clear();
				return;
			case TypesPackage.ENUMERATION_TYPE__ENUMERATOR:
				getEnumerator().clear();
				return;
			case TypesPackage.ENUMERATION_TYPE__TYPE_ID:
				setTypeId(TYPE_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TypesPackage.ENUMERATION_TYPE__GROUP:
				return group != null && !group.isEmpty();
			case TypesPackage.ENUMERATION_TYPE__ENUMERATOR:
				return !getEnumerator().isEmpty();
			case TypesPackage.ENUMERATION_TYPE__TYPE_ID:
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

} //EnumerationTypeImpl
