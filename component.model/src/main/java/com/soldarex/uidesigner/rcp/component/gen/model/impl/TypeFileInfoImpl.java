package com.soldarex.uidesigner.rcp.component.gen.model.impl;

import com.soldarex.uidesigner.rcp.component.gen.model.ModelPackage;
import com.soldarex.uidesigner.rcp.component.gen.model.TypeFileInfo;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Type File Info</b></em>'.
 *
 * @generated
 */
public class TypeFileInfoImpl extends MinimalEObjectImpl.Container implements TypeFileInfo {
	protected static final String FILE_PATH_EDEFAULT = null;

	protected String filePath = FILE_PATH_EDEFAULT;

	protected static final String TYPE_ID_EDEFAULT = null;

	protected String typeId = TYPE_ID_EDEFAULT;

	protected TypeFileInfoImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.TYPE_FILE_INFO;
	}

	@Override
	public String getFilePath() {
		return filePath;
	}

	@Override
	public void setFilePath(String newFilePath) {
		String oldFilePath = filePath;
		filePath = newFilePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TYPE_FILE_INFO__FILE_PATH, oldFilePath, filePath));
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
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TYPE_FILE_INFO__TYPE_ID, oldTypeId, typeId));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.TYPE_FILE_INFO__FILE_PATH:
				return getFilePath();
			case ModelPackage.TYPE_FILE_INFO__TYPE_ID:
				return getTypeId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.TYPE_FILE_INFO__FILE_PATH:
				setFilePath((String)newValue);
				return;
			case ModelPackage.TYPE_FILE_INFO__TYPE_ID:
				setTypeId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.TYPE_FILE_INFO__FILE_PATH:
				setFilePath(FILE_PATH_EDEFAULT);
				return;
			case ModelPackage.TYPE_FILE_INFO__TYPE_ID:
				setTypeId(TYPE_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.TYPE_FILE_INFO__FILE_PATH:
				return FILE_PATH_EDEFAULT == null ? filePath != null : !FILE_PATH_EDEFAULT.equals(filePath);
			case ModelPackage.TYPE_FILE_INFO__TYPE_ID:
				return TYPE_ID_EDEFAULT == null ? typeId != null : !TYPE_ID_EDEFAULT.equals(typeId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (filePath: ");
		result.append(filePath);
		result.append(", typeId: ");
		result.append(typeId);
		result.append(')');
		return result.toString();
	}

} //TypeFileInfoImpl
