/*
 * Adds a type id and an inherit flag to a container element; the type id starts null and inherit
 * starts true. The setters notify listeners with old and new values when required. The reflective
 * methods handle VIEW__TYPE_ID and VIEW__INHERIT and pass other feature IDs to MLContainerImpl.
 */
package com.soldarex.uidesigner.properties.model.viewmodel.impl;

import com.soldarex.uidesigner.properties.model.viewmodel.MLView;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>View</b></em>'.
 */
public class MLViewImpl extends MLContainerImpl implements MLView {
	protected static final String TYPE_ID_EDEFAULT = null;

	protected String typeId = TYPE_ID_EDEFAULT;

	/**
	 * Because this default is true, eIsSet reports inherit as set only when it is false, and
	 * eUnset restores true.
	 */
	protected static final boolean INHERIT_EDEFAULT = true;

	protected boolean inherit = INHERIT_EDEFAULT;

	protected MLViewImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MLViewmodelPackage.Literals.VIEW;
	}

	@Override
	public String getTypeId() {
		return typeId;
	}

	@Override
	public void setTypeId(String newTypeId) {
		String oldTypeId = typeId;
		// Null is stored as given, which is how eUnset clears the type id.
		typeId = newTypeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MLViewmodelPackage.VIEW__TYPE_ID, oldTypeId, typeId));
	}

	@Override
	public boolean isInherit() {
		return inherit;
	}

	@Override
	public void setInherit(boolean newInherit) {
		boolean oldInherit = inherit;
		inherit = newInherit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MLViewmodelPackage.VIEW__INHERIT, oldInherit, inherit));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MLViewmodelPackage.VIEW__TYPE_ID:
				return getTypeId();
			case MLViewmodelPackage.VIEW__INHERIT:
				// The primitive is autoboxed to Boolean for the Object return.
				return isInherit();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MLViewmodelPackage.VIEW__TYPE_ID:
				setTypeId((String)newValue);
				return;
			case MLViewmodelPackage.VIEW__INHERIT:
				// newValue must be a non-null Boolean, because it is unboxed; null throws
				// NullPointerException.
				setInherit((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MLViewmodelPackage.VIEW__TYPE_ID:
				setTypeId(TYPE_ID_EDEFAULT);
				return;
			case MLViewmodelPackage.VIEW__INHERIT:
				// Example: after setInherit(false), unsetting calls setInherit(true) and sends a
				// false-to-true notification.
				setInherit(INHERIT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MLViewmodelPackage.VIEW__TYPE_ID:
				// With a null default this is typeId != null, so a type id such as "button" counts
				// as set.
				return TYPE_ID_EDEFAULT == null ? typeId != null : !TYPE_ID_EDEFAULT.equals(typeId);
			case MLViewmodelPackage.VIEW__INHERIT:
				return inherit != INHERIT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (typeId: ");
		result.append(typeId);
		result.append(", inherit: ");
		// Example ending: " (typeId: button, inherit: true)".
		result.append(inherit);
		result.append(')');
		return result.toString();
	}

} //MLViewImpl
