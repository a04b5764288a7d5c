/*
 * Dispatches on a view model object's class, calling the case method for its own class and then
 * one for each supertype until one returns non-null. The inherited Switch.doSwitch passes the
 * classifier ID to doSwitch(int, EObject) here when isSwitchFor accepts the object's package.
 * Every case method returns null, so subclasses override only the cases they care about. Null is
 * the signal to continue with a more general case, and the chain ends at defaultCase.
 */
package com.soldarex.uidesigner.properties.model.viewmodel.util;

import com.soldarex.uidesigner.properties.model.viewmodel.MLAnnotation;
import com.soldarex.uidesigner.properties.model.viewmodel.MLContainer;
import com.soldarex.uidesigner.properties.model.viewmodel.MLControl;
import com.soldarex.uidesigner.properties.model.viewmodel.MLGenerationAnnotation;
import com.soldarex.uidesigner.properties.model.viewmodel.MLGroup;
import com.soldarex.uidesigner.properties.model.viewmodel.MLHorizontalLayout;
import com.soldarex.uidesigner.properties.model.viewmodel.MLLabel;
import com.soldarex.uidesigner.properties.model.viewmodel.MLSortingAnnotation;
import com.soldarex.uidesigner.properties.model.viewmodel.MLVerticalLayout;
import com.soldarex.uidesigner.properties.model.viewmodel.MLView;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewModelElement;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class ViewmodelSwitch<T> extends Switch<T> {

	/**
	 * Static and filled by the first constructor call; isSwitchFor compares packages against it by
	 * reference.
	 */
	protected static MLViewmodelPackage modelPackage;

	public ViewmodelSwitch() {
		if (modelPackage == null) {
			modelPackage = MLViewmodelPackage.eINSTANCE;
		}
	}

	/**
	 * Only the view model package instance is accepted; any other package, even one with equal
	 * content, is rejected.
	 */
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	// Case labels are the classifier IDs of the view model package
	protected T doSwitch(int classifierID, EObject theEObject) {
		// Within each case the fallbacks run most specific first, following the type hierarchy.
		// Reordering them changes which override wins when a subclass implements several.
		switch (classifierID) {
			case 0: {
				// The cast relies on classifierID matching the object's class; a mismatched pair
				// throws ClassCastException.
				MLView view = (MLView) theEObject;
				T result = caseView(view);
				// A subclass overriding only caseContainer therefore gets its result for a view as
				// well.
				if (result == null) result = caseContainer(view);
				if (result == null) result = caseViewModelElement(view);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				// A plain element has no further supertype here, so a null goes straight to
				// defaultCase.
				MLViewModelElement viewModelElement = (MLViewModelElement) theEObject;
				T result = caseViewModelElement(viewModelElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				MLContainer container = (MLContainer) theEObject;
				T result = caseContainer(container);
				if (result == null) result = caseViewModelElement(container);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				// Both layout kinds and groups follow the same chain as a view: own case, then
				// container, then element.
				MLHorizontalLayout horizontalLayout = (MLHorizontalLayout) theEObject;
				T result = caseHorizontalLayout(horizontalLayout);
				if (result == null) result = caseContainer(horizontalLayout);
				if (result == null) result = caseViewModelElement(horizontalLayout);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				MLVerticalLayout verticalLayout = (MLVerticalLayout) theEObject;
				T result = caseVerticalLayout(verticalLayout);
				if (result == null) result = caseContainer(verticalLayout);
				if (result == null) result = caseViewModelElement(verticalLayout);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				// Controls and labels skip the container step and fall back directly to
				// caseViewModelElement.
				MLControl control = (MLControl) theEObject;
				T result = caseControl(control);
				if (result == null) result = caseViewModelElement(control);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				MLLabel label = (MLLabel) theEObject;
				T result = caseLabel(label);
				if (result == null) result = caseViewModelElement(label);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				MLGroup group = (MLGroup) theEObject;
				T result = caseGroup(group);
				if (result == null) result = caseContainer(group);
				if (result == null) result = caseViewModelElement(group);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Annotations form a separate chain with no link to view model elements; the
			// generation and sorting variants below fall back to caseAnnotation.
			case 8: {
				MLAnnotation annotation = (MLAnnotation) theEObject;
				T result = caseAnnotation(annotation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				MLGenerationAnnotation generationAnnotation = (MLGenerationAnnotation) theEObject;
				T result = caseGenerationAnnotation(generationAnnotation);
				if (result == null) result = caseAnnotation(generationAnnotation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				MLSortingAnnotation sortingAnnotation = (MLSortingAnnotation) theEObject;
				T result = caseSortingAnnotation(sortingAnnotation);
				if (result == null) result = caseAnnotation(sortingAnnotation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Any other classifier ID skips every typed case.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns null so the chain moves on; an override returning non-null stops it here.
	 */
	public T caseView(MLView object) {
		return null;
	}

	public T caseViewModelElement(MLViewModelElement object) {
		return null;
	}

	public T caseContainer(MLContainer object) {
		return null;
	}

	public T caseHorizontalLayout(MLHorizontalLayout object) {
		return null;
	}

	public T caseVerticalLayout(MLVerticalLayout object) {
		return null;
	}

	public T caseControl(MLControl object) {
		return null;
	}

	public T caseLabel(MLLabel object) {
		return null;
	}

	public T caseGroup(MLGroup object) {
		return null;
	}

	public T caseAnnotation(MLAnnotation object) {
		return null;
	}

	public T caseGenerationAnnotation(MLGenerationAnnotation object) {
		return null;
	}

	public T caseSortingAnnotation(MLSortingAnnotation object) {
		return null;
	}

	/**
	 * Reached last in every chain; its null is what doSwitch returns when no case matched.
	 */
	public T defaultCase(EObject object) {
		return null;
	}

}
