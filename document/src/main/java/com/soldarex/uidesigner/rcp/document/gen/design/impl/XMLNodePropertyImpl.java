package com.soldarex.uidesigner.rcp.document.gen.design.impl;

import com.soldarex.uidesigner.rcp.document.gen.design.DesignPackage;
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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>XML Node Property</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class XMLNodePropertyImpl extends MinimalEObjectImpl.Container implements XMLNodeProperty {
	protected FeatureMap group;

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	protected XMLNodePropertyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DesignPackage.Literals.XML_NODE_PROPERTY;
	}

	@Override
	public FeatureMap getGroup() {
		if (group == null) {
			group = new BasicFeatureMap(this, DesignPackage.XML_NODE_PROPERTY__GROUP);
		}
		return group;
	}

	@Override
	public EList<XMLNodeProperty> getProperty() {
		return getGroup().list(DesignPackage.Literals.XML_NODE_PROPERTY__PROPERTY);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DesignPackage.XML_NODE_PROPERTY__ID, oldId, id));
		}
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DesignPackage.XML_NODE_PROPERTY__VALUE, oldValue, value));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DesignPackage.XML_NODE_PROPERTY__GROUP:
			return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
		case DesignPackage.XML_NODE_PROPERTY__PROPERTY:
			return ((InternalEList<?>)getProperty()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DesignPackage.XML_NODE_PROPERTY__GROUP:
			if (coreType) return getGroup();
			return ((FeatureMap.Internal)getGroup()).getWrapper();
		case DesignPackage.XML_NODE_PROPERTY__PROPERTY:
			return getProperty();
		case DesignPackage.XML_NODE_PROPERTY__ID:
			return getId();
		case DesignPackage.XML_NODE_PROPERTY__VALUE:
			return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DesignPackage.XML_NODE_PROPERTY__GROUP:
			((FeatureMap.Internal)getGroup()).set(newValue);
			return;
		case DesignPackage.XML_NODE_PROPERTY__PROPERTY:
			getProperty().clear();
			getProperty().addAll((Collection<? extends XMLNodeProperty>)newValue);
			return;
		case DesignPackage.XML_NODE_PROPERTY__ID:
			setId((String)newValue);
			return;
		case DesignPackage.XML_NODE_PROPERTY__VALUE:
			setValue((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DesignPackage.XML_NODE_PROPERTY__GROUP:
			getGroup().clear();
			return;
		case DesignPackage.XML_NODE_PROPERTY__PROPERTY:
			getProperty().clear();
			return;
		case DesignPackage.XML_NODE_PROPERTY__ID:
			setId(ID_EDEFAULT);
			return;
		case DesignPackage.XML_NODE_PROPERTY__VALUE:
			setValue(VALUE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DesignPackage.XML_NODE_PROPERTY__GROUP:
			return group != null && !group.isEmpty();
		case DesignPackage.XML_NODE_PROPERTY__PROPERTY:
			return !getProperty().isEmpty();
		case DesignPackage.XML_NODE_PROPERTY__ID:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case DesignPackage.XML_NODE_PROPERTY__VALUE:
			return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (group: ");
		result.append(group);
		result.append(", id: ");
		result.append(id);
		result.append(", value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} // XMLNodePropertyImpl
