/*
 * Stores the generate setting of a generation annotation, with ALL as the initial value and as the
 * value restored on unset or on a null assignment. setGenerate notifies listeners with old and new
 * values when required. The reflective methods map GENERATION_ANNOTATION__GENERATE to the
 * accessors and pass other feature IDs to MinimalEObjectImpl.Container.
 */
package com.soldarex.uidesigner.properties.model.viewmodel.impl;

import com.soldarex.uidesigner.properties.model.viewmodel.Generate;
import com.soldarex.uidesigner.properties.model.viewmodel.MLGenerationAnnotation;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Generation Annotation</b></em>'.
 */
public class MLGenerationAnnotationImpl extends MinimalEObjectImpl.Container implements MLGenerationAnnotation {
	protected static final Generate GENERATE_EDEFAULT = Generate.ALL;

	protected Generate generate = GENERATE_EDEFAULT;

	protected MLGenerationAnnotationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MLViewmodelPackage.Literals.GENERATION_ANNOTATION;
	}

	@Override
	public Generate getGenerate() {
		return generate;
	}

	@Override
	public void setGenerate(Generate newGenerate) {
		Generate oldGenerate = generate;
		// Example: setGenerate(null) after OWN leaves ALL, and the notification reports OWN as old
		// and ALL as new.
		generate = newGenerate == null ? GENERATE_EDEFAULT : newGenerate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MLViewmodelPackage.GENERATION_ANNOTATION__GENERATE, oldGenerate, generate));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MLViewmodelPackage.GENERATION_ANNOTATION__GENERATE:
				return getGenerate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MLViewmodelPackage.GENERATION_ANNOTATION__GENERATE:
				// The cast requires a Generate or null; any other type throws ClassCastException.
				setGenerate((Generate)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MLViewmodelPackage.GENERATION_ANNOTATION__GENERATE:
				// Routed through the setter, so unsetting also sends a notification.
				setGenerate(GENERATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MLViewmodelPackage.GENERATION_ANNOTATION__GENERATE:
				// Identity test against ALL: OWN reads as set, while an explicitly assigned ALL
				// reads as unset.
				return generate != GENERATE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the setting.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (generate: ");
		result.append(generate);
		result.append(')');
		return result.toString();
	}

} //MLGenerationAnnotationImpl
