/*
 * Builds instances and enum values for the viewmodel package. create maps an EClass's classifier
 * ID to a constructor. createFromString and convertToString map the enum data types, IDs 11 to 13,
 * to the parse and print helpers for Generate, Sort and LabelAlignment. These IDs are the ones
 * MLViewmodelPackageImpl assigns in createPackageContents, so the switches and that method must
 * change together. init prefers the factory already registered for the package URI and falls back
 * to a new instance.
 */
package com.soldarex.uidesigner.properties.model.viewmodel.impl;

import com.soldarex.uidesigner.properties.model.viewmodel.Generate;
import com.soldarex.uidesigner.properties.model.viewmodel.LabelAlignment;
import com.soldarex.uidesigner.properties.model.viewmodel.MLControl;
import com.soldarex.uidesigner.properties.model.viewmodel.MLGenerationAnnotation;
import com.soldarex.uidesigner.properties.model.viewmodel.MLGroup;
import com.soldarex.uidesigner.properties.model.viewmodel.MLHorizontalLayout;
import com.soldarex.uidesigner.properties.model.viewmodel.MLLabel;
import com.soldarex.uidesigner.properties.model.viewmodel.MLSortingAnnotation;
import com.soldarex.uidesigner.properties.model.viewmodel.MLVerticalLayout;
import com.soldarex.uidesigner.properties.model.viewmodel.MLView;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelFactory;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelPackage;
import com.soldarex.uidesigner.properties.model.viewmodel.Sort;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class MLViewmodelFactoryImpl extends EFactoryImpl implements MLViewmodelFactory {
	/**
	 * Creates the default factory implementation, preferring the one registered for the package URI.
	 */
	public static MLViewmodelFactory init() {
		// The lookup sits inside a try, so any failure is logged through EcorePlugin instead of
		// escaping, and a new factory is returned afterwards. That includes a ClassCastException
		// when the object registered for the URI is not an MLViewmodelFactory.
		try {
			MLViewmodelFactory theViewmodelFactory = (MLViewmodelFactory)EPackage.Registry.INSTANCE.getEFactory("com.soldarex.uidesigner.rcp.properties.viewmodel");
			if (theViewmodelFactory != null) {
				return theViewmodelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached both when nothing is registered for the URI and after a logged failure; the new
		// instance is not put into the registry here.
		return new MLViewmodelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public MLViewmodelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// IDs 1, 2 and 8 have no case because the package marks ViewModelElement and Container
		// abstract, and Annotation abstract and an interface. Asking for one of them, or for any
		// other unknown ID, reaches the default and throws. For example, an EClass with ID 6
		// yields a new MLLabelImpl.
		switch (eClass.getClassifierID()) {
			case 0: return createView();
			case 3: return createHorizontalLayout();
			case 4: return createVerticalLayout();
			case 5: return createControl();
			case 6: return createLabel();
			case 7: return createGroup();
			case 9: return createGenerationAnnotation();
			case 10: return createSortingAnnotation();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only the three enum data types can be parsed: 11 is Generate, 12 is Sort and 13 is
		// LabelAlignment, matching the createEEnum calls in the package.
		switch (eDataType.getClassifierID()) {
			case 11:
				return createGenerateFromString(eDataType, initialValue);
			case 12:
				return createSortFromString(eDataType, initialValue);
			case 13:
				return createLabelAlignmentFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Uses the same ID-to-type mapping as createFromString; any other data type throws with
		// its name in the message.
		switch (eDataType.getClassifierID()) {
			case 11:
				return convertGenerateToString(eDataType, instanceValue);
			case 12:
				return convertSortToString(eDataType, instanceValue);
			case 13:
				return convertLabelAlignmentToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each create method builds a new implementation object on every call; nothing is cached or
	 * shared between calls.
	 */
	@Override
	public MLView createView() {
		MLViewImpl view = new MLViewImpl();
		return view;
	}

	@Override
	public MLHorizontalLayout createHorizontalLayout() {
		MLHorizontalLayoutImpl horizontalLayout = new MLHorizontalLayoutImpl();
		return horizontalLayout;
	}

	@Override
	public MLVerticalLayout createVerticalLayout() {
		MLVerticalLayoutImpl verticalLayout = new MLVerticalLayoutImpl();
		return verticalLayout;
	}

	@Override
	public MLControl createControl() {
		MLControlImpl control = new MLControlImpl();
		return control;
	}

	@Override
	public MLLabel createLabel() {
		MLLabelImpl label = new MLLabelImpl();
		return label;
	}

	@Override
	public MLGroup createGroup() {
		MLGroupImpl group = new MLGroupImpl();
		return group;
	}

	@Override
	public MLGenerationAnnotation createGenerationAnnotation() {
		MLGenerationAnnotationImpl generationAnnotation = new MLGenerationAnnotationImpl();
		return generationAnnotation;
	}

	@Override
	public MLSortingAnnotation createSortingAnnotation() {
		MLSortingAnnotationImpl sortingAnnotation = new MLSortingAnnotationImpl();
		return sortingAnnotation;
	}

	/**
	 * A null from Generate.get is turned into an IllegalArgumentException naming both the input
	 * text and the data type. As a result, an unknown value fails at once instead of being stored
	 * as null.
	 */
	public Generate createGenerateFromString(EDataType eDataType, String initialValue) {
		Generate result = Generate.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * A null value passes through as null; any other value is printed with its toString.
	 */
	public String convertGenerateToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Same rule as createGenerateFromString: a null from Sort.get becomes an
	 * IllegalArgumentException.
	 */
	public Sort createSortFromString(EDataType eDataType, String initialValue) {
		Sort result = Sort.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSortToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Same rule again: a null from LabelAlignment.get becomes an IllegalArgumentException naming
	 * the value and the data type.
	 */
	public LabelAlignment createLabelAlignmentFromString(EDataType eDataType, String initialValue) {
		LabelAlignment result = LabelAlignment.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLabelAlignmentToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public MLViewmodelPackage getViewmodelPackage() {
		// Returns the package this factory belongs to, cast to the viewmodel type; the cast throws
		// if the factory is attached to some other package.
		return (MLViewmodelPackage)getEPackage();
	}

	@Deprecated
	public static MLViewmodelPackage getPackage() {
		// Reaches the package through the static eINSTANCE constant rather than through a factory
		// instance, so it needs no factory object.
		return MLViewmodelPackage.eINSTANCE;
	}

} //MLViewmodelFactoryImpl
