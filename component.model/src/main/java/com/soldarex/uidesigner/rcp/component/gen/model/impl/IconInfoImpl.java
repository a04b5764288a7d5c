package com.soldarex.uidesigner.rcp.component.gen.model.impl;

import com.soldarex.uidesigner.rcp.component.gen.model.IconInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Icon Info</b></em>'.
 *
 * @generated
 */
public class IconInfoImpl extends MinimalEObjectImpl.Container implements IconInfo {
	protected static final String PATH_EDEFAULT = null;

	protected String path = PATH_EDEFAULT;

	protected static final String TAG_EDEFAULT = null;

	protected String tag = TAG_EDEFAULT;

	protected IconInfoImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.ICON_INFO;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ICON_INFO__PATH, oldPath, path));
	}

	@Override
	public String getTag() {
		return tag;
	}

	@Override
	public void setTag(String newTag) {
		String oldTag = tag;
		tag = newTag;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ICON_INFO__TAG, oldTag, tag));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.ICON_INFO__PATH:
				return getPath();
			case ModelPackage.ICON_INFO__TAG:
				return getTag();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.ICON_INFO__PATH:
				setPath((String)newValue);
				return;
			case ModelPackage.ICON_INFO__TAG:
				setTag((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.ICON_INFO__PATH:
				setPath(PATH_EDEFAULT);
				return;
			case ModelPackage.ICON_INFO__TAG:
				setTag(TAG_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.ICON_INFO__PATH:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case ModelPackage.ICON_INFO__TAG:
				return TAG_EDEFAULT == null ? tag != null : !TAG_EDEFAULT.equals(tag);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (path: ");
		result.append(path);
		result.append(", tag: ");
		result.append(tag);
		result.append(')');
		return result.toString();
	}

} //IconInfoImpl
