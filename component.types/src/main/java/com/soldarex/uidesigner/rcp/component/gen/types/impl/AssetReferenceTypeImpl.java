package com.soldarex.uidesigner.rcp.component.gen.types.impl;

import com.soldarex.uidesigner.rcp.component.gen.types.AssetReferenceType;
import com.soldarex.uidesigner.rcp.component.gen.types.TypesPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Asset Reference Type</b></em>'.
 *
 * @generated
 */
public class AssetReferenceTypeImpl extends MinimalEObjectImpl.Container implements AssetReferenceType {
	protected static final String ASSET_TYPE_EDEFAULT = null;

	protected String assetType = ASSET_TYPE_EDEFAULT;

	protected static final String TYPE_ID_EDEFAULT = null;

	protected String typeId = TYPE_ID_EDEFAULT;

	protected AssetReferenceTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TypesPackage.Literals.ASSET_REFERENCE_TYPE;
	}

	@Override
	public String getAssetType() {
		return assetType;
	}

	@Override
	public void setAssetType(String newAssetType) {
		String oldAssetType = assetType;
		assetType = newAssetType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypesPackage.ASSET_REFERENCE_TYPE__ASSET_TYPE, oldAssetType, assetType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, TypesPackage.ASSET_REFERENCE_TYPE__TYPE_ID, oldTypeId, typeId));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TypesPackage.ASSET_REFERENCE_TYPE__ASSET_TYPE:
				return getAssetType();
			case TypesPackage.ASSET_REFERENCE_TYPE__TYPE_ID:
				return getTypeId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TypesPackage.ASSET_REFERENCE_TYPE__ASSET_TYPE:
				setAssetType((String)newValue);
				return;
			case TypesPackage.ASSET_REFERENCE_TYPE__TYPE_ID:
				setTypeId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TypesPackage.ASSET_REFERENCE_TYPE__ASSET_TYPE:
				setAssetType(ASSET_TYPE_EDEFAULT);
				return;
			case TypesPackage.ASSET_REFERENCE_TYPE__TYPE_ID:
				setTypeId(TYPE_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TypesPackage.ASSET_REFERENCE_TYPE__ASSET_TYPE:
				return ASSET_TYPE_EDEFAULT == null ? assetType != null : !ASSET_TYPE_EDEFAULT.equals(assetType);
			case TypesPackage.ASSET_REFERENCE_TYPE__TYPE_ID:
				return TYPE_ID_EDEFAULT == null ? typeId != null : !TYPE_ID_EDEFAULT.equals(typeId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (assetType: ");
		result.append(assetType);
		result.append(", typeId: ");
		result.append(typeId);
		result.append(')');
		return result.toString();
	}

} //AssetReferenceTypeImpl
