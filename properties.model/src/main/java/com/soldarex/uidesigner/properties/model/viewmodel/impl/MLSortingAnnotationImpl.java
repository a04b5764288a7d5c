/*
 * Stores the sort setting of a sorting annotation, with DEFAULT as the initial value and as the
 * value restored on unset or on a null assignment. setSort notifies listeners with old and new
 * values when required. eGet, eSet, eUnset and eIsSet route SORTING_ANNOTATION__SORT to the
 * accessors and pass other IDs to MinimalEObjectImpl.Container.
 */
package com.soldarex.uidesigner.properties.model.viewmodel.impl;

import com.soldarex.uidesigner.properties.model.viewmodel.MLSortingAnnotation;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelPackage;
import com.soldarex.uidesigner.properties.model.viewmodel.Sort;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Sorting Annotation</b></em>'.
 */
public class MLSortingAnnotationImpl extends MinimalEObjectImpl.Container implements MLSortingAnnotation {
	protected static final Sort SORT_EDEFAULT = Sort.DEFAULT;

	protected Sort sort = SORT_EDEFAULT;

	protected MLSortingAnnotationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MLViewmodelPackage.Literals.SORTING_ANNOTATION;
	}

	@Override
	public Sort getSort() {
		return sort;
	}

	@Override
	public void setSort(Sort newSort) {
		Sort oldSort = sort;
		// Example: setSort(null) after NONE leaves DEFAULT, and the notification reports NONE as
		// old and DEFAULT as new.
		sort = newSort == null ? SORT_EDEFAULT : newSort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MLViewmodelPackage.SORTING_ANNOTATION__SORT, oldSort, sort));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MLViewmodelPackage.SORTING_ANNOTATION__SORT:
				return getSort();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MLViewmodelPackage.SORTING_ANNOTATION__SORT:
				// The cast requires a Sort or null; any other type throws ClassCastException.
				setSort((Sort)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MLViewmodelPackage.SORTING_ANNOTATION__SORT:
				// Routed through setSort, so unsetting also notifies listeners.
				setSort(SORT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MLViewmodelPackage.SORTING_ANNOTATION__SORT:
				// Identity check: NONE, as the test file expects after loading, reports set, while
				// DEFAULT does not.
				return sort != SORT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (sort: ");
		result.append(sort);
		result.append(')');
		return result.toString();
	}

} //MLSortingAnnotationImpl
