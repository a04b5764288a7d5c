/*
 * Creates EMF adapters for view model objects by running each target through a ViewmodelSwitch
 * whose cases call one create method per model class. Every create method here returns null, so a
 * subclass overrides only the ones it needs. A null from the most specific create method lets the
 * switch fall back to the supertype's method, ending at createEObjectAdapter. isFactoryForType
 * restricts the factory to the view model package and objects whose class belongs to it.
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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class ViewmodelAdapterFactory extends AdapterFactoryImpl {

	/**
	 * Shared by all instances and set from the package singleton on first construction;
	 * isFactoryForType compares against it by identity.
	 */
	protected static MLViewmodelPackage modelPackage;

	public ViewmodelAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = MLViewmodelPackage.eINSTANCE;
		}
	}

	/**
	 * Answers true for the package object itself or for any EObject whose EClass lives in that
	 * package; other objects, including null, get false.
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Each case returns whatever its create method gives. A null makes the switch try the next,
	 * more general case: an MLGroup tries createGroupAdapter, then createContainerAdapter, then
	 * createViewModelElementAdapter, then createEObjectAdapter.
	 */
	protected ViewmodelSwitch<Adapter> modelSwitch = new ViewmodelSwitch<Adapter>() {
		public Adapter caseView(MLView object) {
			return createViewAdapter();
		}
		public Adapter caseViewModelElement(MLViewModelElement object) {
			return createViewModelElementAdapter();
		}
		public Adapter caseContainer(MLContainer object) {
			return createContainerAdapter();
		}
		public Adapter caseHorizontalLayout(MLHorizontalLayout object) {
			return createHorizontalLayoutAdapter();
		}
		public Adapter caseVerticalLayout(MLVerticalLayout object) {
			return createVerticalLayoutAdapter();
		}
		public Adapter caseControl(MLControl object) {
			return createControlAdapter();
		}
		public Adapter caseLabel(MLLabel object) {
			return createLabelAdapter();
		}
		public Adapter caseGroup(MLGroup object) {
			return createGroupAdapter();
		}
		public Adapter caseAnnotation(MLAnnotation object) {
			return createAnnotationAdapter();
		}
		public Adapter caseGenerationAnnotation(MLGenerationAnnotation object) {
			return createGenerationAnnotationAdapter();
		}
		public Adapter caseSortingAnnotation(MLSortingAnnotation object) {
			return createSortingAnnotationAdapter();
		}
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * The cast assumes the target is an EObject; any other Notifier throws ClassCastException
	 * here.
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}


	public Adapter createViewAdapter() {
		return null;
	}

	public Adapter createViewModelElementAdapter() {
		return null;
	}

	public Adapter createContainerAdapter() {
		return null;
	}

	public Adapter createHorizontalLayoutAdapter() {
		return null;
	}

	public Adapter createVerticalLayoutAdapter() {
		return null;
	}

	public Adapter createControlAdapter() {
		return null;
	}

	public Adapter createLabelAdapter() {
		return null;
	}

	public Adapter createGroupAdapter() {
		return null;
	}

	public Adapter createAnnotationAdapter() {
		return null;
	}

	public Adapter createGenerationAnnotationAdapter() {
		return null;
	}

	public Adapter createSortingAnnotationAdapter() {
		return null;
	}

	/**
	 * Last resort for objects no specific method handled; its null result means createAdapter
	 * yields no adapter.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
