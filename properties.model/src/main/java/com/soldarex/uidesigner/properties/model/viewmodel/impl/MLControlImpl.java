/*
 * Holds a control element's id and label alignment, on top of the view id and style it inherits
 * from MLViewModelElementImpl. Each setter stores the value and, when eNotificationRequired()
 * reports listeners, sends a SET notification with the old and new values. The reflective eGet,
 * eSet, eUnset and eIsSet methods route this class's two feature IDs from MLViewmodelPackage to
 * those accessors and pass any other ID to the superclass.
 */
package com.soldarex.uidesigner.properties.model.viewmodel.impl;

import com.soldarex.uidesigner.properties.model.viewmodel.LabelAlignment;
import com.soldarex.uidesigner.properties.model.viewmodel.MLControl;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Control</b></em>'.
 */
public class MLControlImpl extends MLViewModelElementImpl implements MLControl {
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	/**
	 * The unset state of the alignment; eIsSet compares against it by identity, so an explicit
	 * DEFAULT counts as not set.
	 */
	protected static final LabelAlignment LABEL_ALIGNMENT_EDEFAULT = LabelAlignment.DEFAULT;

	protected LabelAlignment labelAlignment = LABEL_ALIGNMENT_EDEFAULT;

	protected MLControlImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MLViewmodelPackage.Literals.CONTROL;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		// The notification goes out even when the new id equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MLViewmodelPackage.CONTROL__ID, oldId, id));
	}

	@Override
	public LabelAlignment getLabelAlignment() {
		return labelAlignment;
	}

	@Override
	public void setLabelAlignment(LabelAlignment newLabelAlignment) {
		LabelAlignment oldLabelAlignment = labelAlignment;
		// A null argument is replaced by DEFAULT, so after this method runs the field holds an
		// enum value, never null.
		labelAlignment = newLabelAlignment == null ? LABEL_ALIGNMENT_EDEFAULT : newLabelAlignment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MLViewmodelPackage.CONTROL__LABEL_ALIGNMENT, oldLabelAlignment, labelAlignment));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MLViewmodelPackage.CONTROL__ID:
				return getId();
			case MLViewmodelPackage.CONTROL__LABEL_ALIGNMENT:
				return getLabelAlignment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MLViewmodelPackage.CONTROL__ID:
				setId((String)newValue);
				return;
			case MLViewmodelPackage.CONTROL__LABEL_ALIGNMENT:
				setLabelAlignment((LabelAlignment)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MLViewmodelPackage.CONTROL__ID:
				setId(ID_EDEFAULT);
				return;
			case MLViewmodelPackage.CONTROL__LABEL_ALIGNMENT:
				// Goes through the setter, so unsetting also notifies listeners.
				setLabelAlignment(LABEL_ALIGNMENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MLViewmodelPackage.CONTROL__ID:
				// With a null default this reduces to id != null, so any non-null id, such as
				// "name", reports as set.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case MLViewmodelPackage.CONTROL__LABEL_ALIGNMENT:
				return labelAlignment != LABEL_ALIGNMENT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without feature values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		// Example: with id "name", the text ends in " (id: name, labelAlignment: " followed by the
		// enum's toString and ")".
		result.append(id);
		result.append(", labelAlignment: ");
		result.append(labelAlignment);
		result.append(')');
		return result.toString();
	}

} //MLControlImpl
