package com.soldarex.uidesigner.rcp.component.gen.types.impl;

import com.soldarex.uidesigner.rcp.component.gen.types.Member;
import com.soldarex.uidesigner.rcp.component.gen.types.StructType;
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
 * An implementation of the model object '<em><b>Struct Type</b></em>'.
 *
 * @generated
 */
public class StructTypeImpl extends MinimalEObjectImpl.Container implements StructType {
	protected FeatureMap group;

	protected static final boolean FLATTEN_ON_EXPORT_EDEFAULT = false;

	protected boolean flattenOnExport = FLATTEN_ON_EXPORT_EDEFAULT;

	protected boolean flattenOnExportESet;

	protected static final String TYPE_ID_EDEFAULT = null;

	protected String typeId = TYPE_ID_EDEFAULT;

	protected StructTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TypesPackage.Literals.STRUCT_TYPE;
	}

	@Override
	public FeatureMap getGroup() {
		if (group == null) {
			group = new BasicFeatureMap(this, TypesPackage.STRUCT_TYPE__GROUP);
		}
		return group;
	}

	@Override
	public EList<Member> getMember() {
		return getGroup().list(TypesPackage.Literals.STRUCT_TYPE__MEMBER);
	}

	@Override
	public boolean isFlattenOnExport() {
		return flattenOnExport;
	}

	@Override
	public void setFlattenOnExport(boolean newFlattenOnExport) {
		boolean oldFlattenOnExport = flattenOnExport;
		flattenOnExport = newFlattenOnExport;
		boolean oldFlattenOnExportESet = flattenOnExportESet;
		flattenOnExportESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypesPackage.STRUCT_TYPE__FLATTEN_ON_EXPORT, oldFlattenOnExport, flattenOnExport, !oldFlattenOnExportESet));
	}

	@Override
	public void unsetFlattenOnExport() {
		boolean oldFlattenOnExport = flattenOnExport;
		boolean oldFlattenOnExportESet = flattenOnExportESet;
		flattenOnExport = FLATTEN_ON_EXPORT_EDEFAULT;
		flattenOnExportESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, TypesPackage.STRUCT_TYPE__FLATTEN_ON_EXPORT, oldFlattenOnExport, FLATTEN_ON_EXPORT_EDEFAULT, oldFlattenOnExportESet));
	}

	@Override
	public boolean isSetFlattenOnExport() {
		return flattenOnExportESet;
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
			eNotify(new ENotificationImpl(this, Notification.SET, TypesPackage.STRUCT_TYPE__TYPE_ID, oldTypeId, typeId));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TypesPackage.STRUCT_TYPE__GROUP:
				return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
			case TypesPackage.STRUCT_TYPE__MEMBER:
				return ((InternalEList<?>)getMember()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TypesPackage.STRUCT_TYPE__GROUP:
				if (coreType) return getGroup();
				return ((FeatureMap.Internal)getGroup()).getWrapper();
			case TypesPackage.STRUCT_TYPE__MEMBER:
				return getMember();
			case TypesPackage.STRUCT_TYPE__FLATTEN_ON_EXPORT:
				return isFlattenOnExport();
			case TypesPackage.STRUCT_TYPE__TYPE_ID:
				return getTypeId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TypesPackage.STRUCT_TYPE__GROUP:
				((FeatureMap.Internal)getGroup()).set(newValue);
				return;
			case TypesPackage.STRUCT_TYPE__MEMBER:
				getMember().clear();
				getMember().addAll((Collection<? extends Member>)newValue);
				return;
			case TypesPackage.STRUCT_TYPE__FLATTEN_ON_EXPORT:
				setFlattenOnExport((Boolean)newValue);
				return;
			case TypesPackage.STRUCT_TYPE__TYPE_ID:
				setTypeId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TypesPackage.STRUCT_TYPE__GROUP:
				getGroup().clear();
				return;
			case TypesPackage.STRUCT_TYPE__MEMBER:
				getMember().clear();
				return;
			case TypesPackage.STRUCT_TYPE__FLATTEN_ON_EXPORT:
				unsetFlattenOnExport();
				return;
			case TypesPackage.STRUCT_TYPE__TYPE_ID:
				setTypeId(TYPE_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TypesPackage.STRUCT_TYPE__GROUP:
				return group != null && !group.isEmpty();
			case TypesPackage.STRUCT_TYPE__MEMBER:
				return !getMember().isEmpty();
			case TypesPackage.STRUCT_TYPE__FLATTEN_ON_EXPORT:
				return isSetFlattenOnExport();
			case TypesPackage.STRUCT_TYPE__TYPE_ID:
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
		result.append(", flattenOnExport: ");
		if (flattenOnExportESet) result.append(flattenOnExport); else result.append("<unset>");
		result.append(", typeId: ");
		result.append(typeId);
		result.append(')');
		return result.toString();
	}

} //StructTypeImpl
