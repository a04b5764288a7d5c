package com.soldarex.uidesigner.rcp.document.gen.design.impl;

import com.soldarex.uidesigner.rcp.document.gen.design.DesignPackage;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>XML Root Node</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class XMLRootNodeImpl extends XMLNodeImpl implements XMLRootNode {
	protected static final String MODEL_ID_EDEFAULT = null;

	protected String modelId = MODEL_ID_EDEFAULT;

	protected static final String VERSION_EDEFAULT = null;

	protected String version = VERSION_EDEFAULT;

	protected XMLRootNodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DesignPackage.Literals.XML_ROOT_NODE;
	}

	@Override
	public String getModelId() {
		return modelId;
	}

	@Override
	public void setModelId(String newModelId) {
		String oldModelId = modelId;
		modelId = newModelId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DesignPackage.XML_ROOT_NODE__MODEL_ID, oldModelId, modelId));
		}
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DesignPackage.XML_ROOT_NODE__VERSION, oldVersion, version));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DesignPackage.XML_ROOT_NODE__MODEL_ID:
			return getModelId();
		case DesignPackage.XML_ROOT_NODE__VERSION:
			return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DesignPackage.XML_ROOT_NODE__MODEL_ID:
			setModelId((String)newValue);
			return;
		case DesignPackage.XML_ROOT_NODE__VERSION:
			setVersion((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DesignPackage.XML_ROOT_NODE__MODEL_ID:
			setModelId(MODEL_ID_EDEFAULT);
			return;
		case DesignPackage.XML_ROOT_NODE__VERSION:
			setVersion(VERSION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DesignPackage.XML_ROOT_NODE__MODEL_ID:
			return MODEL_ID_EDEFAULT == null ? modelId != null : !MODEL_ID_EDEFAULT.equals(modelId);
		case DesignPackage.XML_ROOT_NODE__VERSION:
			return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (modelId: ");
		result.append(modelId);
		result.append(", version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

} // XMLRootNodeImpl
