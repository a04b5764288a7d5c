/*
 * Abstract base for view-model elements, holding a view id and an ordered list of style strings.
 * The view id follows the same store-and-notify pattern as the other single-valued features, while
 * the style list is created on the first getStyle call and reports its own changes. MLControlImpl
 * and MLLabelImpl pass the feature IDs they do not handle to these reflective methods, which keeps
 * VIEW_MODEL_ELEMENT__VIEW_ID and VIEW_MODEL_ELEMENT__STYLE reachable through eGet and eSet on
 * those subclasses.
 */
package com.soldarex.uidesigner.properties.model.viewmodel.impl;

import com.soldarex.uidesigner.properties.model.viewmodel.MLViewModelElement;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>View Model Element</b></em>'.
 */
public abstract class MLViewModelElementImpl extends MinimalEObjectImpl.Container implements MLViewModelElement {
	protected static final String VIEW_ID_EDEFAULT = null;

	protected String viewId = VIEW_ID_EDEFAULT;

	/**
	 * Stays null until getStyle is first called; eIsSet and toString read the field directly, so
	 * they never create the list.
	 */
	protected EList<String> style;

	protected MLViewModelElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MLViewmodelPackage.Literals.VIEW_MODEL_ELEMENT;
	}

	@Override
	public String getViewId() {
		return viewId;
	}

	@Override
	public void setViewId(String newViewId) {
		String oldViewId = viewId;
		// Null is stored as given, which is how eUnset clears the view id.
		viewId = newViewId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MLViewmodelPackage.VIEW_MODEL_ELEMENT__VIEW_ID, oldViewId, viewId));
	}

	@Override
	public EList<String> getStyle() {
		if (style == null) {
			// The list is bound to this object and feature ID, so additions and removals notify
			// listeners; it is a unique list, so an equal string is not added twice.
			style = new EDataTypeUniqueEList<String>(String.class, this, MLViewmodelPackage.VIEW_MODEL_ELEMENT__STYLE);
		}
		return style;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MLViewmodelPackage.VIEW_MODEL_ELEMENT__VIEW_ID:
				return getViewId();
			case MLViewmodelPackage.VIEW_MODEL_ELEMENT__STYLE:
				return getStyle();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MLViewmodelPackage.VIEW_MODEL_ELEMENT__VIEW_ID:
				setViewId((String)newValue);
				return;
			case MLViewmodelPackage.VIEW_MODEL_ELEMENT__STYLE:
				// Replaces the contents by clearing and then adding all. Example: with [a]
				// present, eSet with [a, b, a] leaves [a, b] because the repeated entry is
				// dropped. newValue must be a non-null collection of strings.
				getStyle().clear();
				getStyle().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MLViewmodelPackage.VIEW_MODEL_ELEMENT__VIEW_ID:
				setViewId(VIEW_ID_EDEFAULT);
				return;
			case MLViewmodelPackage.VIEW_MODEL_ELEMENT__STYLE:
				// Empties the list but keeps the list object.
				getStyle().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MLViewmodelPackage.VIEW_MODEL_ELEMENT__VIEW_ID:
				return VIEW_ID_EDEFAULT == null ? viewId != null : !VIEW_ID_EDEFAULT.equals(viewId);
			case MLViewmodelPackage.VIEW_MODEL_ELEMENT__STYLE:
				// A list that was never created and an empty list both count as unset.
				return style != null && !style.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (viewId: ");
		result.append(viewId);
		result.append(", style: ");
		// Prints "null" if getStyle was never called and "[]" for an empty list; a filled one
		// shows as, for example, "[a, b]".
		result.append(style);
		result.append(')');
		return result.toString();
	}

} //MLViewModelElementImpl
