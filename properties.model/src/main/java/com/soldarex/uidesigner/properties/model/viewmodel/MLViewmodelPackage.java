/*
 * Describes the view model's metamodel in EMF terms. Each class and enum has a fixed classifier
 * id, each feature a fixed id within its class, and the getters return the matching EClass,
 * EAttribute, EReference or EEnum. A subtype repeats its parent's feature ids and numbers its own
 * features from the parent's feature count onward, so an inherited feature keeps one id down the
 * hierarchy. The int ids are compile-time constants, while eINSTANCE and the Literals fields are
 * filled at class initialization.
 */
package com.soldarex.uidesigner.properties.model.viewmodel;

import com.soldarex.uidesigner.properties.model.viewmodel.impl.MLViewmodelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface MLViewmodelPackage extends EPackage
{
    /**
     * EMF identifies a package by its namespace URI, so changing eNS_URI changes the identity that
     * stored models refer to.
     */
    String eNAME = "viewmodel";

    String eNS_URI = "com.soldarex.uidesigner.rcp.properties.viewmodel";

    String eNS_PREFIX = "viewmodel";

    /**
     * Built by MLViewmodelPackageImpl.init() when this interface is first initialized; Literals
     * reads every value through it.
     */
    MLViewmodelPackage eINSTANCE = MLViewmodelPackageImpl.init();

    /**
     * Classifier ids run from 0 to 13 over eleven classes and three enums; VIEW is 0 although its
     * supertypes are 1 and 2, so the numbering does not follow inheritance.
     */
    int VIEW_MODEL_ELEMENT = 1;

    /**
     * Every subtype of the base element maps its view id to 0 and its style to 1.
     */
    int VIEW_MODEL_ELEMENT__VIEW_ID = 0;

    int VIEW_MODEL_ELEMENT__STYLE = 1;

    /**
     * The feature count is also the first free id for direct subclasses: CONTAINER, CONTROL and
     * LABEL all start their own features at 2.
     */
    int VIEW_MODEL_ELEMENT_FEATURE_COUNT = 2;

    /**
     * Every OPERATION_COUNT in this package comes out as zero, so no class declares operations.
     */
    int VIEW_MODEL_ELEMENT_OPERATION_COUNT = 0;

    int CONTAINER = 2;

    int CONTAINER__VIEW_ID = VIEW_MODEL_ELEMENT__VIEW_ID;

    int CONTAINER__STYLE = VIEW_MODEL_ELEMENT__STYLE;

    /**
     * Container features are 2 generation annotation, 3 sorting annotation and 4 children, giving
     * a count of 5; this differs from the getter order in MLContainer, so code that switches on
     * ids must use these constants.
     */
    int CONTAINER__GENERATION_ANNOTATION = VIEW_MODEL_ELEMENT_FEATURE_COUNT + 0;

    int CONTAINER__SORTING_ANNOTATION = VIEW_MODEL_ELEMENT_FEATURE_COUNT + 1;

    int CONTAINER__CHILDREN = VIEW_MODEL_ELEMENT_FEATURE_COUNT + 2;

    int CONTAINER_FEATURE_COUNT = VIEW_MODEL_ELEMENT_FEATURE_COUNT + 3;

    int CONTAINER_OPERATION_COUNT = VIEW_MODEL_ELEMENT_OPERATION_COUNT + 0;

    int VIEW = 0;

    int VIEW__VIEW_ID = CONTAINER__VIEW_ID;

    int VIEW__STYLE = CONTAINER__STYLE;

    int VIEW__GENERATION_ANNOTATION = CONTAINER__GENERATION_ANNOTATION;

    int VIEW__SORTING_ANNOTATION = CONTAINER__SORTING_ANNOTATION;

    int VIEW__CHILDREN = CONTAINER__CHILDREN;

    /**
     * VIEW keeps the five container ids and adds type id 5 and inherit 6, for a count of 7.
     */
    int VIEW__TYPE_ID = CONTAINER_FEATURE_COUNT + 0;

    int VIEW__INHERIT = CONTAINER_FEATURE_COUNT + 1;

    int VIEW_FEATURE_COUNT = CONTAINER_FEATURE_COUNT + 2;

    int VIEW_OPERATION_COUNT = CONTAINER_OPERATION_COUNT + 0;

	/**
	 * Both layouts only restate the container ids; with a count of 5 + 0 they add no features and
	 * differ only by classifier id, 3 versus 4.
	 */
	int HORIZONTAL_LAYOUT = 3;

	int HORIZONTAL_LAYOUT__VIEW_ID = CONTAINER__VIEW_ID;

	int HORIZONTAL_LAYOUT__STYLE = CONTAINER__STYLE;

	int HORIZONTAL_LAYOUT__GENERATION_ANNOTATION = CONTAINER__GENERATION_ANNOTATION;

	int HORIZONTAL_LAYOUT__SORTING_ANNOTATION = CONTAINER__SORTING_ANNOTATION;

	int HORIZONTAL_LAYOUT__CHILDREN = CONTAINER__CHILDREN;

    int HORIZONTAL_LAYOUT_FEATURE_COUNT = CONTAINER_FEATURE_COUNT + 0;

    int HORIZONTAL_LAYOUT_OPERATION_COUNT = CONTAINER_OPERATION_COUNT + 0;

	int VERTICAL_LAYOUT = 4;

	int VERTICAL_LAYOUT__VIEW_ID = CONTAINER__VIEW_ID;

	int VERTICAL_LAYOUT__STYLE = CONTAINER__STYLE;

	int VERTICAL_LAYOUT__GENERATION_ANNOTATION = CONTAINER__GENERATION_ANNOTATION;

	int VERTICAL_LAYOUT__SORTING_ANNOTATION = CONTAINER__SORTING_ANNOTATION;

	int VERTICAL_LAYOUT__CHILDREN = CONTAINER__CHILDREN;

    int VERTICAL_LAYOUT_FEATURE_COUNT = CONTAINER_FEATURE_COUNT + 0;

    int VERTICAL_LAYOUT_OPERATION_COUNT = CONTAINER_OPERATION_COUNT + 0;

    /**
     * CONTROL extends the base element, not the container, so it has no child or annotation ids;
     * its id is 2, label alignment 3, count 4.
     */
    int CONTROL = 5;

    int CONTROL__VIEW_ID = VIEW_MODEL_ELEMENT__VIEW_ID;

    int CONTROL__STYLE = VIEW_MODEL_ELEMENT__STYLE;

    int CONTROL__ID = VIEW_MODEL_ELEMENT_FEATURE_COUNT + 0;

    int CONTROL__LABEL_ALIGNMENT = VIEW_MODEL_ELEMENT_FEATURE_COUNT + 1;

    int CONTROL_FEATURE_COUNT = VIEW_MODEL_ELEMENT_FEATURE_COUNT + 2;

    int CONTROL_OPERATION_COUNT = VIEW_MODEL_ELEMENT_OPERATION_COUNT + 0;

    int LABEL = 6;

    int LABEL__VIEW_ID = VIEW_MODEL_ELEMENT__VIEW_ID;

    int LABEL__STYLE = VIEW_MODEL_ELEMENT__STYLE;

    /**
     * This label is id 2 while GROUP's label is 5; they are separate features of separate classes
     * despite sharing a name.
     */
    int LABEL__LABEL = VIEW_MODEL_ELEMENT_FEATURE_COUNT + 0;

    int LABEL_FEATURE_COUNT = VIEW_MODEL_ELEMENT_FEATURE_COUNT + 1;

    int LABEL_OPERATION_COUNT = VIEW_MODEL_ELEMENT_OPERATION_COUNT + 0;

    int GROUP = 7;

    int GROUP__VIEW_ID = CONTAINER__VIEW_ID;

    int GROUP__STYLE = CONTAINER__STYLE;

    int GROUP__GENERATION_ANNOTATION = CONTAINER__GENERATION_ANNOTATION;

    int GROUP__SORTING_ANNOTATION = CONTAINER__SORTING_ANNOTATION;

    int GROUP__CHILDREN = CONTAINER__CHILDREN;

    /**
     * Group label 5 and collapsed 6 reuse the numbers of VIEW's type id and inherit; feature ids
     * only identify a feature within one class, so the overlap is harmless.
     */
    int GROUP__LABEL = CONTAINER_FEATURE_COUNT + 0;

    int GROUP__COLLAPSED = CONTAINER_FEATURE_COUNT + 1;

    int GROUP_FEATURE_COUNT = CONTAINER_FEATURE_COUNT + 2;

    int GROUP_OPERATION_COUNT = CONTAINER_OPERATION_COUNT + 0;

    /**
     * The annotation base has no features, so both annotation subtypes number their single
     * attribute from 0 and have a count of 1.
     */
    int ANNOTATION = 8;

    int ANNOTATION_FEATURE_COUNT = 0;

    int ANNOTATION_OPERATION_COUNT = 0;

    int GENERATION_ANNOTATION = 9;

    int GENERATION_ANNOTATION__GENERATE = ANNOTATION_FEATURE_COUNT + 0;

    int GENERATION_ANNOTATION_FEATURE_COUNT = ANNOTATION_FEATURE_COUNT + 1;

    int GENERATION_ANNOTATION_OPERATION_COUNT = ANNOTATION_OPERATION_COUNT + 0;

    int SORTING_ANNOTATION = 10;

    int SORTING_ANNOTATION__SORT = ANNOTATION_FEATURE_COUNT + 0;

    int SORTING_ANNOTATION_FEATURE_COUNT = ANNOTATION_FEATURE_COUNT + 1;

    int SORTING_ANNOTATION_OPERATION_COUNT = ANNOTATION_OPERATION_COUNT + 0;

    /**
     * Enum classifier ids 11 to 13 come after all eleven class ids.
     */
    int GENERATE = 11;

    int SORT = 12;

    int LABEL_ALIGNMENT = 13;

    /**
     * A feature getter exists only on the class that declares the feature, so a view's view id is
     * reached through getViewModelElement_ViewId, not a getView_ methods.
     */
    EClass getView();

    EAttribute getView_TypeId();

    EAttribute getView_Inherit();

    EClass getViewModelElement();

    EAttribute getViewModelElement_ViewId();

    EAttribute getViewModelElement_Style();

    EClass getContainer();

    /**
     * Only the three container features are references; every other feature, the style list
     * included, is an attribute.
     */
    EReference getContainer_Children();

    EReference getContainer_GenerationAnnotation();

    EReference getContainer_SortingAnnotation();

	EClass getHorizontalLayout();

	EClass getVerticalLayout();

    EClass getControl();

    EAttribute getControl_Id();

    EAttribute getControl_LabelAlignment();

	EClass getLabel();

	EAttribute getLabel_Label();

	EClass getGroup();

	EAttribute getGroup_Label();

	EAttribute getGroup_Collapsed();

    EClass getAnnotation();

    EClass getGenerationAnnotation();

    EAttribute getGenerationAnnotation_Generate();

    EClass getSortingAnnotation();

    EAttribute getSortingAnnotation_Sort();

    EEnum getGenerate();

    EEnum getSort();

    EEnum getLabelAlignment();

    MLViewmodelFactory getViewmodelFactory();

    /**
     * Constant copies of the metadata getters, each read once from eINSTANCE when Literals is
     * first initialized; like the getters, it lists only features a class declares, so there is no
     * VIEW__VIEW_ID.
     */
    interface Literals
    {
        EClass VIEW = MLViewmodelPackage.eINSTANCE.getView();

        EAttribute VIEW__TYPE_ID = MLViewmodelPackage.eINSTANCE.getView_TypeId();

        EAttribute VIEW__INHERIT = MLViewmodelPackage.eINSTANCE.getView_Inherit();

        EClass VIEW_MODEL_ELEMENT = MLViewmodelPackage.eINSTANCE.getViewModelElement();

        EAttribute VIEW_MODEL_ELEMENT__VIEW_ID = MLViewmodelPackage.eINSTANCE.getViewModelElement_ViewId();

        EAttribute VIEW_MODEL_ELEMENT__STYLE = MLViewmodelPackage.eINSTANCE.getViewModelElement_Style();

        EClass CONTAINER = MLViewmodelPackage.eINSTANCE.getContainer();

        /**
         * Here children comes first, following the getter order; a field's position in Literals
         * has no bearing on its feature id.
         */
        EReference CONTAINER__CHILDREN = MLViewmodelPackage.eINSTANCE.getContainer_Children();

        EReference CONTAINER__GENERATION_ANNOTATION = MLViewmodelPackage.eINSTANCE.getContainer_GenerationAnnotation();

        EReference CONTAINER__SORTING_ANNOTATION = MLViewmodelPackage.eINSTANCE.getContainer_SortingAnnotation();

		EClass HORIZONTAL_LAYOUT = MLViewmodelPackage.eINSTANCE.getHorizontalLayout();

		EClass VERTICAL_LAYOUT = MLViewmodelPackage.eINSTANCE.getVerticalLayout();

        EClass CONTROL = MLViewmodelPackage.eINSTANCE.getControl();

        EAttribute CONTROL__ID = MLViewmodelPackage.eINSTANCE.getControl_Id();

        EAttribute CONTROL__LABEL_ALIGNMENT = MLViewmodelPackage.eINSTANCE.getControl_LabelAlignment();

        EClass LABEL = MLViewmodelPackage.eINSTANCE.getLabel();

        EAttribute LABEL__LABEL = MLViewmodelPackage.eINSTANCE.getLabel_Label();

        EClass GROUP = MLViewmodelPackage.eINSTANCE.getGroup();

        EAttribute GROUP__LABEL = MLViewmodelPackage.eINSTANCE.getGroup_Label();

        EAttribute GROUP__COLLAPSED = MLViewmodelPackage.eINSTANCE.getGroup_Collapsed();

        EClass ANNOTATION = MLViewmodelPackage.eINSTANCE.getAnnotation();

        EClass GENERATION_ANNOTATION = MLViewmodelPackage.eINSTANCE.getGenerationAnnotation();

        EAttribute GENERATION_ANNOTATION__GENERATE = MLViewmodelPackage.eINSTANCE.getGenerationAnnotation_Generate();

        EClass SORTING_ANNOTATION = MLViewmodelPackage.eINSTANCE.getSortingAnnotation();

        EAttribute SORTING_ANNOTATION__SORT = MLViewmodelPackage.eINSTANCE.getSortingAnnotation_Sort();

        EEnum GENERATE = MLViewmodelPackage.eINSTANCE.getGenerate();

        EEnum SORT = MLViewmodelPackage.eINSTANCE.getSort();

        EEnum LABEL_ALIGNMENT = MLViewmodelPackage.eINSTANCE.getLabelAlignment();
    }
}
