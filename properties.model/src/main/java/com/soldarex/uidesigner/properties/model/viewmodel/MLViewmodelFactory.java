/*
 * Creates instances of the view model types, but only the eight concrete ones; the base element,
 * container and annotation types have no create method.
 */
package com.soldarex.uidesigner.properties.model.viewmodel;

import com.soldarex.uidesigner.properties.model.viewmodel.impl.MLViewmodelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface MLViewmodelFactory extends EFactory
{
    /**
     * A constant, so every caller shares the one object returned by MLViewmodelFactoryImpl.init()
     * when this interface is initialized.
     */
    MLViewmodelFactory eINSTANCE = MLViewmodelFactoryImpl.init();

    MLView createView();

	MLHorizontalLayout createHorizontalLayout();

	MLVerticalLayout createVerticalLayout();

    MLControl createControl();

	MLLabel createLabel();

	MLGroup createGroup();

    MLGenerationAnnotation createGenerationAnnotation();

    MLSortingAnnotation createSortingAnnotation();

    MLViewmodelPackage getViewmodelPackage();

}
