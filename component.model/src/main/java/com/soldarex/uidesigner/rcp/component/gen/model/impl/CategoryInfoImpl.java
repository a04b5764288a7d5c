package com.soldarex.uidesigner.rcp.component.gen.model.impl;

import com.soldarex.uidesigner.rcp.component.gen.model.CategoryInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.IconInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.ModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Category Info</b></em>'.
 *
 * @generated
 */
public class CategoryInfoImpl extends MinimalEObjectImpl.Container implements CategoryInfo {
	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected EList<IconInfo> iconInfo;

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	protected CategoryInfoImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.CATEGORY_INFO;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.CATEGORY_INFO__DESCRIPTION, oldDescription, description));
	}

	@Override
	public EList<IconInfo> getIconInfo() {
		if (iconInfo == null) {
			iconInfo = new EObjectContainmentEList<IconInfo>(IconInfo.class, this, ModelPackage.CATEGORY_INFO__ICON_INFO);
		}
		return iconInfo;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.CATEGORY_INFO__ID, oldId, id));
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.CATEGORY_INFO__LABEL, oldLabel, label));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.CATEGORY_INFO__ICON_INFO:
				return ((InternalEList<?>)getIconInfo()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.CATEGORY_INFO__DESCRIPTION:
				return getDescription();
			case ModelPackage.CATEGORY_INFO__ICON_INFO:
				return getIconInfo();
			case ModelPackage.CATEGORY_INFO__ID:
				return getId();
			case ModelPackage.CATEGORY_INFO__LABEL:
				return getLabel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.CATEGORY_INFO__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case ModelPackage.CATEGORY_INFO__ICON_INFO:
				getIconInfo().clear();
				getIconInfo().addAll((Collection<? extends IconInfo>)newValue);
				return;
			case ModelPackage.CATEGORY_INFO__ID:
				setId((String)newValue);
				return;
			case ModelPackage.CATEGORY_INFO__LABEL:
				setLabel((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.CATEGORY_INFO__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case ModelPackage.CATEGORY_INFO__ICON_INFO:
				getIconInfo().clear();
				return;
			case ModelPackage.CATEGORY_INFO__ID:
				setId(ID_EDEFAULT);
				return;
			case ModelPackage.CATEGORY_INFO__LABEL:
				setLabel(LABEL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.CATEGORY_INFO__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case ModelPackage.CATEGORY_INFO__ICON_INFO:
				return iconInfo != null && !iconInfo.isEmpty();
			case ModelPackage.CATEGORY_INFO__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case ModelPackage.CATEGORY_INFO__LABEL:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(", id: ");
		result.append(id);
		result.append(", label: ");
		result.append(label);
		result.append(')');
		return result.toString();
	}

} //CategoryInfoImpl
