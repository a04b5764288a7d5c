package com.soldarex.uidesigner.rcp.component.gen.types.impl;

import com.soldarex.uidesigner.rcp.component.gen.types.ListType;
import com.soldarex.uidesigner.rcp.component.gen.types.TypesPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>List Type</b></em>'.
 *
 * @generated
 */
public class ListTypeImpl extends MinimalEObjectImpl.Container implements ListType {
	protected static final String ELEMENT_LABEL_EDEFAULT = null;

	protected String elementLabel = ELEMENT_LABEL_EDEFAULT;

	protected static final String ELEMENT_TYPE_ID_EDEFAULT = null;

	protected String elementTypeId = ELEMENT_TYPE_ID_EDEFAULT;

	protected static final int MAX_ELEMENTS_EDEFAULT = -1;

	protected int maxElements = MAX_ELEMENTS_EDEFAULT;

	protected boolean maxElementsESet;

	protected static final int MIN_ELEMENTS_EDEFAULT = 0;

	protected int minElements = MIN_ELEMENTS_EDEFAULT;

	protected boolean minElementsESet;

	protected static final String TYPE_ID_EDEFAULT = null;

	protected String typeId = TYPE_ID_EDEFAULT;

	protected ListTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TypesPackage.Literals.LIST_TYPE;
	}

	@Override
	public String getElementLabel() {
		return elementLabel;
	}

	@Override
	public void setElementLabel(String newElementLabel) {
		String oldElementLabel = elementLabel;
		elementLabel = newElementLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypesPackage.LIST_TYPE__ELEMENT_LABEL, oldElementLabel, elementLabel));
	}

	@Override
	public String getElementTypeId() {
		return elementTypeId;
	}

	@Override
	public void setElementTypeId(String newElementTypeId) {
		String oldElementTypeId = elementTypeId;
		elementTypeId = newElementTypeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypesPackage.LIST_TYPE__ELEMENT_TYPE_ID, oldElementTypeId, elementTypeId));
	}

	@Override
	public int getMaxElements() {
		return maxElements;
	}

	@Override
	public void setMaxElements(int newMaxElements) {
		int oldMaxElements = maxElements;
		maxElements = newMaxElements;
		boolean oldMaxElementsESet = maxElementsESet;
		maxElementsESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypesPackage.LIST_TYPE__MAX_ELEMENTS, oldMaxElements, maxElements, !oldMaxElementsESet));
	}

	@Override
	public void unsetMaxElements() {
		int oldMaxElements = maxElements;
		boolean oldMaxElementsESet = maxElementsESet;
		maxElements = MAX_ELEMENTS_EDEFAULT;
		maxElementsESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, TypesPackage.LIST_TYPE__MAX_ELEMENTS, oldMaxElements, MAX_ELEMENTS_EDEFAULT, oldMaxElementsESet));
	}

	@Override
	public boolean isSetMaxElements() {
		return maxElementsESet;
	}

	@Override
	public int getMinElements() {
		return minElements;
	}

	@Override
	public void setMinElements(int newMinElements) {
		int oldMinElements = minElements;
		minElements = newMinElements;
		boolean oldMinElementsESet = minElementsESet;
		minElementsESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypesPackage.LIST_TYPE__MIN_ELEMENTS, oldMinElements, minElements, !oldMinElementsESet));
	}

	@Override
	public void unsetMinElements() {
		int oldMinElements = minElements;
		boolean oldMinElementsESet = minElementsESet;
		minElements = MIN_ELEMENTS_EDEFAULT;
		minElementsESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, TypesPackage.LIST_TYPE__MIN_ELEMENTS, oldMinElements, MIN_ELEMENTS_EDEFAULT, oldMinElementsESet));
	}

	@Override
	public boolean isSetMinElements() {
		return minElementsESet;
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
			eNotify(new ENotificationImpl(this, Notification.SET, TypesPackage.LIST_TYPE__TYPE_ID, oldTypeId, typeId));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TypesPackage.LIST_TYPE__ELEMENT_LABEL:
				return getElementLabel();
			case TypesPackage.LIST_TYPE__ELEMENT_TYPE_ID:
				return getElementTypeId();
			case TypesPackage.LIST_TYPE__MAX_ELEMENTS:
				return getMaxElements();
			case TypesPackage.LIST_TYPE__MIN_ELEMENTS:
				return getMinElements();
			case TypesPackage.LIST_TYPE__TYPE_ID:
				return getTypeId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TypesPackage.LIST_TYPE__ELEMENT_LABEL:
				setElementLabel((String)newValue);
				return;
			case TypesPackage.LIST_TYPE__ELEMENT_TYPE_ID:
				setElementTypeId((String)newValue);
				return;
			case TypesPackage.LIST_TYPE__MAX_ELEMENTS:
				setMaxElements((Integer)newValue);
				return;
			case TypesPackage.LIST_TYPE__MIN_ELEMENTS:
				setMinElements((Integer)newValue);
				return;
			case TypesPackage.LIST_TYPE__TYPE_ID:
				setTypeId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TypesPackage.LIST_TYPE__ELEMENT_LABEL:
				setElementLabel(ELEMENT_LABEL_EDEFAULT);
				return;
			case TypesPackage.LIST_TYPE__ELEMENT_TYPE_ID:
				setElementTypeId(ELEMENT_TYPE_ID_EDEFAULT);
				return;
			case TypesPackage.LIST_TYPE__MAX_ELEMENTS:
				unsetMaxElements();
				return;
			case TypesPackage.LIST_TYPE__MIN_ELEMENTS:
				unsetMinElements();
				return;
			case TypesPackage.LIST_TYPE__TYPE_ID:
				setTypeId(TYPE_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TypesPackage.LIST_TYPE__ELEMENT_LABEL:
				return ELEMENT_LABEL_EDEFAULT == null ? elementLabel != null : !ELEMENT_LABEL_EDEFAULT.equals(elementLabel);
			case TypesPackage.LIST_TYPE__ELEMENT_TYPE_ID:
				return ELEMENT_TYPE_ID_EDEFAULT == null ? elementTypeId != null : !ELEMENT_TYPE_ID_EDEFAULT.equals(elementTypeId);
			case TypesPackage.LIST_TYPE__MAX_ELEMENTS:
				return isSetMaxElements();
			case TypesPackage.LIST_TYPE__MIN_ELEMENTS:
				return isSetMinElements();
			case TypesPackage.LIST_TYPE__TYPE_ID:
				return TYPE_ID_EDEFAULT == null ? typeId != null : !TYPE_ID_EDEFAULT.equals(typeId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (elementLabel: ");
		result.append(elementLabel);
		result.append(", elementTypeId: ");
		result.append(elementTypeId);
		result.append(", maxElements: ");
		if (maxElementsESet) result.append(maxElements); else result.append("<unset>");
		result.append(", minElements: ");
		if (minElementsESet) result.append(minElements); else result.append("<unset>");
		result.append(", typeId: ");
		result.append(typeId);
		result.append(')');
		return result.toString();
	}

} //ListTypeImpl
