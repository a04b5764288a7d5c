/*
 * Builds the Ecore meta-model of the viewmodel: eleven EClasses, three EEnums, their features, the
 * inheritance between them and the namespace URI. init creates or reuses the package and then runs
 * two steps. createPackageContents allocates each classifier and feature with its numeric ID.
 * initializePackageContents names them, links supertypes and sets types, bounds and defaults. Both
 * steps refuse to run twice, and the second relies on the fields the first fills. The finished
 * package is frozen and put in the global registry. The get methods hand out the stored handles
 * and read each feature by its position in its class's own feature list.
 */
package com.soldarex.uidesigner.properties.model.viewmodel.impl;

import com.soldarex.uidesigner.properties.model.viewmodel.Generate;
import com.soldarex.uidesigner.properties.model.viewmodel.LabelAlignment;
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
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelFactory;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelPackage;
import com.soldarex.uidesigner.properties.model.viewmodel.Sort;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class MLViewmodelPackageImpl extends EPackageImpl implements MLViewmodelPackage {
	/**
	 * Each classifier handle stays null until createPackageContents runs. The getters below return
	 * these fields directly, so calling them earlier yields null, and the feature getters throw a
	 * NullPointerException.
	 */
	private EClass viewEClass = null;

	private EClass viewModelElementEClass = null;

	private EClass containerEClass = null;

	private EClass horizontalLayoutEClass = null;

	private EClass verticalLayoutEClass = null;

	private EClass controlEClass = null;

	private EClass labelEClass = null;

	private EClass groupEClass = null;

	private EClass annotationEClass = null;

	private EClass generationAnnotationEClass = null;

	private EClass sortingAnnotationEClass = null;

	/**
	 * Enum handles get IDs 11 to 13, the same IDs the factory switches on in createFromString and
	 * convertToString.
	 */
	private EEnum generateEEnum = null;

	private EEnum sortEEnum = null;

	private EEnum labelAlignmentEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private MLViewmodelPackageImpl() {
		// Hands the namespace URI and the factory constant to EPackageImpl. The URI must match the
		// key init uses in the registry and the nsURI that initializePackageContents sets.
		super("com.soldarex.uidesigner.rcp.properties.viewmodel", MLViewmodelFactory.eINSTANCE);
	}

	/**
	 * This is true if the static {@link #init} method has been called.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model.
	 * <p>The package is first created and registered, then initialized in two steps:
	 * meta-model objects are created before any are initialized.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static MLViewmodelPackage init() {
		// Once the flag is set, later calls skip all building and return whatever the registry
		// holds for the URI; the first call stored the built package there.
		if (isInited) return (MLViewmodelPackage)EPackage.Registry.INSTANCE.getEPackage("com.soldarex.uidesigner.rcp.properties.viewmodel");

		// Obtain or create and register package
		Object registeredViewmodelPackage = EPackage.Registry.INSTANCE.get("com.soldarex.uidesigner.rcp.properties.viewmodel");
		// The registry entry may be a descriptor or some other object rather than a built package.
		// Only an existing MLViewmodelPackageImpl is reused; anything else leads to a new
		// instance.
		MLViewmodelPackageImpl theViewmodelPackage = (MLViewmodelPackageImpl)(registeredViewmodelPackage instanceof MLViewmodelPackageImpl ? registeredViewmodelPackage : new MLViewmodelPackageImpl());

		// The flag is set before the contents are built, so a call to init made while building
		// takes the early return instead of starting a second build.
		isInited = true;

		// Create package meta-data objects
		theViewmodelPackage.createPackageContents();

		// Initialize created meta-data
		theViewmodelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theViewmodelPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("com.soldarex.uidesigner.rcp.properties.viewmodel", theViewmodelPackage);
		return theViewmodelPackage;
	}

	@Override
	public EClass getView() {
		return viewEClass;
	}

	@Override
	public EAttribute getView_TypeId() {
		// The index is a position in viewEClass's own feature list, not a feature ID. typeId is
		// created first, so it sits at position 0 although its feature ID is 5, after the five
		// features View inherits through Container.
		return (EAttribute)viewEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getView_Inherit() {
		return (EAttribute)viewEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getViewModelElement() {
		return viewModelElementEClass;
	}

	@Override
	public EAttribute getViewModelElement_ViewId() {
		return (EAttribute)viewModelElementEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getViewModelElement_Style() {
		return (EAttribute)viewModelElementEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getContainer() {
		return containerEClass;
	}

	@Override
	public EReference getContainer_Children() {
		// children is the third reference createPackageContents adds to Container, after
		// generationAnnotation and sortingAnnotation, so it sits at index 2 while the other two
		// sit at 0 and 1. Reordering those createEReference calls would make these three getters
		// return the wrong reference.
		return (EReference)containerEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getContainer_GenerationAnnotation() {
		return (EReference)containerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getContainer_SortingAnnotation() {
		return (EReference)containerEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getHorizontalLayout() {
		return horizontalLayoutEClass;
	}

	@Override
	public EClass getVerticalLayout() {
		return verticalLayoutEClass;
	}

	@Override
	public EClass getControl() {
		return controlEClass;
	}

	@Override
	public EAttribute getControl_Id() {
		// Control inherits viewId and style from ViewModelElement, so id and labelAlignment have
		// feature IDs 2 and 3 but list positions 0 and 1.
		return (EAttribute)controlEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getControl_LabelAlignment() {
		return (EAttribute)controlEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getLabel() {
		return labelEClass;
	}

	@Override
	public EAttribute getLabel_Label() {
		return (EAttribute)labelEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGroup() {
		return groupEClass;
	}

	@Override
	public EAttribute getGroup_Label() {
		// Group's label and collapsed are at positions 0 and 1 here but carry feature IDs 5 and 6,
		// like View's two attributes.
		return (EAttribute)groupEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getGroup_Collapsed() {
		return (EAttribute)groupEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getAnnotation() {
		return annotationEClass;
	}

	@Override
	public EClass getGenerationAnnotation() {
		return generationAnnotationEClass;
	}

	@Override
	public EAttribute getGenerationAnnotation_Generate() {
		// Annotation declares no features, so generate is both at position 0 and has feature ID 0;
		// the same holds for sort below.
		return (EAttribute)generationAnnotationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSortingAnnotation() {
		return sortingAnnotationEClass;
	}

	@Override
	public EAttribute getSortingAnnotation_Sort() {
		return (EAttribute)sortingAnnotationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EEnum getGenerate() {
		return generateEEnum;
	}

	@Override
	public EEnum getSort() {
		return sortEEnum;
	}

	@Override
	public EEnum getLabelAlignment() {
		return labelAlignmentEEnum;
	}

	@Override
	public MLViewmodelFactory getViewmodelFactory() {
		// Returns the factory handed to the constructor, cast to the viewmodel type.
		return (MLViewmodelFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard for createPackageContents, unlike the static isInited that guards init.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features; feature ids of subclasses continue after inherited ones
		viewEClass = createEClass(0);
		// ViewModelElement declares IDs 0 and 1, and Container adds 2 to 4 on top of them. View,
		// which extends Container, therefore starts at 5: typeId is 5 and inherit is 6. Supertypes
		// are only attached later in initializePackageContents, so these numbers are fixed here by
		// hand and must agree with that hierarchy.
		createEAttribute(viewEClass, 5);
		createEAttribute(viewEClass, 6);

		viewModelElementEClass = createEClass(1);
		createEAttribute(viewModelElementEClass, 0);
		createEAttribute(viewModelElementEClass, 1);

		containerEClass = createEClass(2);
		// In creation order these are generationAnnotation (2), sortingAnnotation (3) and children
		// (4); the getters and the initEReference calls rely on this order.
		createEReference(containerEClass, 2);
		createEReference(containerEClass, 3);
		createEReference(containerEClass, 4);

		// HorizontalLayout and VerticalLayout add no features of their own; they inherit all five
		// from Container.
		horizontalLayoutEClass = createEClass(3);

		verticalLayoutEClass = createEClass(4);

		controlEClass = createEClass(5);
		// Control extends ViewModelElement directly, so its own attributes continue at 2 and 3,
		// not after Container's 4.
		createEAttribute(controlEClass, 2);
		createEAttribute(controlEClass, 3);

		labelEClass = createEClass(6);
		// Label also extends ViewModelElement directly, so its single attribute takes ID 2.
		createEAttribute(labelEClass, 2);

		groupEClass = createEClass(7);
		// Group extends Container just as View does, so its label and collapsed reuse IDs 5 and 6.
		createEAttribute(groupEClass, 5);
		createEAttribute(groupEClass, 6);

		// Annotation has no supertype and no features, so each of its two subclasses numbers its
		// single attribute from 0.
		annotationEClass = createEClass(8);

		generationAnnotationEClass = createEClass(9);
		createEAttribute(generationAnnotationEClass, 0);

		sortingAnnotationEClass = createEClass(10);
		createEAttribute(sortingAnnotationEClass, 0);

		// Create enums
		generateEEnum = createEEnum(11);
		sortEEnum = createEEnum(12);
		labelAlignmentEEnum = createEEnum(13);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("viewmodel");
		setNsPrefix("viewmodel");
		// This is the same URI as the constructor argument and the registry key in init.
		setNsURI("com.soldarex.uidesigner.rcp.properties.viewmodel");

		// Add supertypes to classes
		viewEClass.getESuperTypes().add(this.getContainer());
		// View, both layouts and Group extend Container, while Control and Label extend
		// ViewModelElement directly. Because Container's children reference holds
		// ViewModelElements, a container can nest other containers as well as controls and labels.
		containerEClass.getESuperTypes().add(this.getViewModelElement());
		horizontalLayoutEClass.getESuperTypes().add(this.getContainer());
		verticalLayoutEClass.getESuperTypes().add(this.getContainer());
		controlEClass.getESuperTypes().add(this.getViewModelElement());
		labelEClass.getESuperTypes().add(this.getViewModelElement());
		groupEClass.getESuperTypes().add(this.getContainer());
		generationAnnotationEClass.getESuperTypes().add(this.getAnnotation());
		sortingAnnotationEClass.getESuperTypes().add(this.getAnnotation());

		// Initialize classes, features, and operations; add parameters
		initEClass(viewEClass, MLView.class, "View", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getView_TypeId(), ecorePackage.getEString(), "typeId", null, 0, 1, MLView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// inherit gets the default literal "true", so a View that never sets it reads true. The
		// bounds 0 and 1 make it single-valued and optional.
		initEAttribute(getView_Inherit(), ecorePackage.getEBoolean(), "inherit", "true", 0, 1, MLView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// ViewModelElement is abstract, and so is Container below. That is why the factory's
		// create has no case for IDs 1 and 2.
		initEClass(viewModelElementEClass, MLViewModelElement.class, "ViewModelElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// viewId has lower bound 1, so every element is required to carry one. style has upper
		// bound -1, meaning unbounded, so it holds a list of strings.
		initEAttribute(getViewModelElement_ViewId(), ecorePackage.getEString(), "viewId", null, 1, 1, MLViewModelElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getViewModelElement_Style(), ecorePackage.getEString(), "style", null, 0, -1, MLViewModelElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(containerEClass, MLContainer.class, "Container", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// All three references are containment references that do not resolve proxies, so
		// annotations and children are owned by the container that holds them. The two annotations
		// are single and optional, while children may hold any number of elements.
		initEReference(getContainer_GenerationAnnotation(), this.getGenerationAnnotation(), null, "generationAnnotation", null, 0, 1, MLContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getContainer_SortingAnnotation(), this.getSortingAnnotation(), null, "sortingAnnotation", null, 0, 1, MLContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getContainer_Children(), this.getViewModelElement(), null, "children", null, 0, -1, MLContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(horizontalLayoutEClass, MLHorizontalLayout.class, "HorizontalLayout", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(verticalLayoutEClass, MLVerticalLayout.class, "VerticalLayout", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(controlEClass, MLControl.class, "Control", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getControl_Id(), ecorePackage.getEString(), "id", null, 0, 1, MLControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// labelAlignment is typed by the LabelAlignment enum rather than a string, so its text
		// form goes through the factory's createLabelAlignmentFromString and
		// convertLabelAlignmentToString.
		initEAttribute(getControl_LabelAlignment(), this.getLabelAlignment(), "labelAlignment", null, 0, 1, MLControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(labelEClass, MLLabel.class, "Label", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLabel_Label(), ecorePackage.getEString(), "label", null, 0, 1, MLLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(groupEClass, MLGroup.class, "Group", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGroup_Label(), ecorePackage.getEString(), "label", null, 0, 1, MLGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike View's inherit, collapsed is given no default literal.
		initEAttribute(getGroup_Collapsed(), ecorePackage.getEBoolean(), "collapsed", null, 0, 1, MLGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Annotation is both abstract and an interface. It therefore has no instances of its own
		// and, with ID 8, no case in the factory's create.
		initEClass(annotationEClass, MLAnnotation.class, "Annotation", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(generationAnnotationEClass, MLGenerationAnnotation.class, "GenerationAnnotation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// generate is typed by the Generate enum with ID 11, and sort below by the Sort enum with
		// ID 12, linking these attributes to the factory's enum parsing.
		initEAttribute(getGenerationAnnotation_Generate(), this.getGenerate(), "generate", null, 0, 1, MLGenerationAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sortingAnnotationEClass, MLSortingAnnotation.class, "SortingAnnotation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSortingAnnotation_Sort(), this.getSort(), "sort", null, 0, 1, MLSortingAnnotation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(generateEEnum, Generate.class, "Generate");
		// Literals are added in this order, which fixes their order within each EEnum.
		addEEnumLiteral(generateEEnum, Generate.ALL);
		addEEnumLiteral(generateEEnum, Generate.OWN);
		addEEnumLiteral(generateEEnum, Generate.NONE);

		initEEnum(sortEEnum, Sort.class, "Sort");
		addEEnumLiteral(sortEEnum, Sort.DEFAULT);
		addEEnumLiteral(sortEEnum, Sort.NONE);

		initEEnum(labelAlignmentEEnum, LabelAlignment.class, "LabelAlignment");
		addEEnumLiteral(labelAlignmentEEnum, LabelAlignment.DEFAULT);
		addEEnumLiteral(labelAlignmentEEnum, LabelAlignment.NONE);
		addEEnumLiteral(labelAlignmentEEnum, LabelAlignment.INLINE);

		// Create resource
		createResource("com.soldarex.uidesigner.rcp.properties.viewmodel");
	}

} //MLViewmodelPackageImpl
