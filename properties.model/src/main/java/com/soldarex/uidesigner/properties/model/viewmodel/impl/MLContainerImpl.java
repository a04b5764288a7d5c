/*
 * EMF model object for a container holding two single-valued containment references, a generation
 * and a sorting annotation, and a containment list of children. The setters detach the old
 * annotation and attach the new one through inverse calls, collect the notifications in one chain
 * and dispatch it once after the field is set. eInverseRemove is the entry point from the other
 * side when a contained object leaves, and clears the field without another inverse call. The
 * reflective eGet, eSet, eUnset and eIsSet switch on feature ids and pass unknown ids to the
 * superclass for inherited features.
 */
package com.soldarex.uidesigner.properties.model.viewmodel.impl;

import com.soldarex.uidesigner.properties.model.viewmodel.MLContainer;
import com.soldarex.uidesigner.properties.model.viewmodel.MLGenerationAnnotation;
import com.soldarex.uidesigner.properties.model.viewmodel.MLSortingAnnotation;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewModelElement;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Container</b></em>'.
 */
public abstract class MLContainerImpl extends MLViewModelElementImpl implements MLContainer {
	/**
	 * Null when unset; eIsSet treats only non-null as set.
	 */
	protected MLGenerationAnnotation generationAnnotation;

	protected MLSortingAnnotation sortingAnnotation;

	/**
	 * Created lazily by getChildren; eIsSet checks the field directly so that asking does not
	 * create the list.
	 */
	protected EList<MLViewModelElement> children;

	protected MLContainerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MLViewmodelPackage.Literals.CONTAINER;
	}

	@Override
	public MLGenerationAnnotation getGenerationAnnotation() {
		return generationAnnotation;
	}

	/**
	 * Assigns the field without touching the inverse link and adds a SET notification to the
	 * chain, or starts the chain, only when adapters are listening. The caller must dispatch the
	 * returned chain.
	 */
	public NotificationChain basicSetGenerationAnnotation(MLGenerationAnnotation newGenerationAnnotation, NotificationChain msgs) {
		MLGenerationAnnotation oldGenerationAnnotation = generationAnnotation;
		generationAnnotation = newGenerationAnnotation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MLViewmodelPackage.CONTAINER__GENERATION_ANNOTATION, oldGenerationAnnotation, newGenerationAnnotation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setGenerationAnnotation(MLGenerationAnnotation newGenerationAnnotation) {
		// Identity comparison: passing the current annotation again skips detaching and still
		// sends a SET notification with equal old and new values when adapters listen.
		if (newGenerationAnnotation != generationAnnotation) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature id is the EMF form for a containment
			// without an explicit opposite; this clears the old annotation's container link.
			if (generationAnnotation != null)
				msgs = ((InternalEObject)generationAnnotation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MLViewmodelPackage.CONTAINER__GENERATION_ANNOTATION, null, msgs);
			// Makes this object the container of the new annotation.
			if (newGenerationAnnotation != null)
				msgs = ((InternalEObject)newGenerationAnnotation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MLViewmodelPackage.CONTAINER__GENERATION_ANNOTATION, null, msgs);
			// The field changes last and the whole chain is dispatched at once, so listeners see a
			// consistent state.
			msgs = basicSetGenerationAnnotation(newGenerationAnnotation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MLViewmodelPackage.CONTAINER__GENERATION_ANNOTATION, newGenerationAnnotation, newGenerationAnnotation));
	}

	@Override
	public MLSortingAnnotation getSortingAnnotation() {
		return sortingAnnotation;
	}

	public NotificationChain basicSetSortingAnnotation(MLSortingAnnotation newSortingAnnotation, NotificationChain msgs) {
		MLSortingAnnotation oldSortingAnnotation = sortingAnnotation;
		sortingAnnotation = newSortingAnnotation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MLViewmodelPackage.CONTAINER__SORTING_ANNOTATION, oldSortingAnnotation, newSortingAnnotation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSortingAnnotation(MLSortingAnnotation newSortingAnnotation) {
		// Same detach, attach, set and dispatch order as for the generation annotation.
		if (newSortingAnnotation != sortingAnnotation) {
			NotificationChain msgs = null;
			if (sortingAnnotation != null)
				msgs = ((InternalEObject)sortingAnnotation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MLViewmodelPackage.CONTAINER__SORTING_ANNOTATION, null, msgs);
			if (newSortingAnnotation != null)
				msgs = ((InternalEObject)newSortingAnnotation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MLViewmodelPackage.CONTAINER__SORTING_ANNOTATION, null, msgs);
			msgs = basicSetSortingAnnotation(newSortingAnnotation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MLViewmodelPackage.CONTAINER__SORTING_ANNOTATION, newSortingAnnotation, newSortingAnnotation));
	}

	@Override
	public EList<MLViewModelElement> getChildren() {
		if (children == null) {
			// A containment list makes this object the container of each element added to it.
			children = new EObjectContainmentEList<MLViewModelElement>(MLViewModelElement.class, this, MLViewmodelPackage.CONTAINER__CHILDREN);
		}
		return children;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called from the other end when an annotation or child leaves this container; basicSet
		// avoids a second inverse call back to that object.
		switch (featureID) {
			case MLViewmodelPackage.CONTAINER__GENERATION_ANNOTATION:
				return basicSetGenerationAnnotation(null, msgs);
			case MLViewmodelPackage.CONTAINER__SORTING_ANNOTATION:
				return basicSetSortingAnnotation(null, msgs);
			case MLViewmodelPackage.CONTAINER__CHILDREN:
				return ((InternalEList<?>)getChildren()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// resolve and coreType have no effect on this class's own features.
		switch (featureID) {
			case MLViewmodelPackage.CONTAINER__GENERATION_ANNOTATION:
				return getGenerationAnnotation();
			case MLViewmodelPackage.CONTAINER__SORTING_ANNOTATION:
				return getSortingAnnotation();
			case MLViewmodelPackage.CONTAINER__CHILDREN:
				return getChildren();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MLViewmodelPackage.CONTAINER__GENERATION_ANNOTATION:
				setGenerationAnnotation((MLGenerationAnnotation)newValue);
				return;
			case MLViewmodelPackage.CONTAINER__SORTING_ANNOTATION:
				setSortingAnnotation((MLSortingAnnotation)newValue);
				return;
			case MLViewmodelPackage.CONTAINER__CHILDREN:
				// Replaces the whole list: clearing first detaches the old children; newValue must
				// be a collection of view model elements or the cast fails.
				getChildren().clear();
				getChildren().addAll((Collection<? extends MLViewModelElement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MLViewmodelPackage.CONTAINER__GENERATION_ANNOTATION:
				// Going through the setter detaches the annotation and notifies, unlike basicSet.
				setGenerationAnnotation((MLGenerationAnnotation)null);
				return;
			case MLViewmodelPackage.CONTAINER__SORTING_ANNOTATION:
				setSortingAnnotation((MLSortingAnnotation)null);
				return;
			case MLViewmodelPackage.CONTAINER__CHILDREN:
				// The list is emptied but kept, so later getChildren calls return the same list
				// object.
				getChildren().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MLViewmodelPackage.CONTAINER__GENERATION_ANNOTATION:
				return generationAnnotation != null;
			case MLViewmodelPackage.CONTAINER__SORTING_ANNOTATION:
				return sortingAnnotation != null;
			case MLViewmodelPackage.CONTAINER__CHILDREN:
				// An empty list counts as unset, the same as a list never created.
				return children != null && !children.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //MLContainerImpl
