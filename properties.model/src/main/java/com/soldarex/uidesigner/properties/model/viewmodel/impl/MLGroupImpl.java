/*
 * Adds a label and a collapsed flag to a container element; the label starts null and collapsed
 * starts false. The setters notify listeners with old and new values when required. eGet, eSet,
 * eUnset and eIsSet handle GROUP__LABEL and GROUP__COLLAPSED and pass every other feature ID to
 * MLContainerImpl.
 */
package com.soldarex.uidesigner.properties.model.viewmodel.impl;

import com.soldarex.uidesigner.properties.model.viewmodel.MLGroup;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Group</b></em>'.
 */
public class MLGroupImpl extends MLContainerImpl implements MLGroup {
	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	protected static final boolean COLLAPSED_EDEFAULT = false;

	protected boolean collapsed = COLLAPSED_EDEFAULT;

	protected MLGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MLViewmodelPackage.Literals.GROUP;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public void setLabel(String newLabel) {
		String oldLabel = label;
		// Null is stored as given; eUnset relies on this to clear the label.
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MLViewmodelPackage.GROUP__LABEL, oldLabel, label));
	}

	@Override
	public boolean isCollapsed() {
		return collapsed;
	}

	@Override
	public void setCollapsed(boolean newCollapsed) {
		boolean oldCollapsed = collapsed;
		collapsed = newCollapsed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MLViewmodelPackage.GROUP__COLLAPSED, oldCollapsed, collapsed));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MLViewmodelPackage.GROUP__LABEL:
				return getLabel();
			case MLViewmodelPackage.GROUP__COLLAPSED:
				// The primitive is autoboxed to Boolean for the Object return.
				return isCollapsed();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MLViewmodelPackage.GROUP__LABEL:
				setLabel((String)newValue);
				return;
			case MLViewmodelPackage.GROUP__COLLAPSED:
				// newValue must be a non-null Boolean, because it is unboxed for setCollapsed;
				// null throws NullPointerException.
				setCollapsed((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MLViewmodelPackage.GROUP__LABEL:
				setLabel(LABEL_EDEFAULT);
				return;
			case MLViewmodelPackage.GROUP__COLLAPSED:
				setCollapsed(COLLAPSED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MLViewmodelPackage.GROUP__LABEL:
				// With a null default this is label != null, so a label such as "General" counts
				// as set.
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case MLViewmodelPackage.GROUP__COLLAPSED:
				// True only while collapsed, since the default is false.
				return collapsed != COLLAPSED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (label: ");
		result.append(label);
		result.append(", collapsed: ");
		// Example: a collapsed group labelled "General" ends its text with " (label: General,
		// collapsed: true)".
		result.append(collapsed);
		result.append(')');
		return result.toString();
	}

} //MLGroupImpl
