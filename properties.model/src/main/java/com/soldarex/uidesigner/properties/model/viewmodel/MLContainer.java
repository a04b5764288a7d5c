/*
 * A view model element that holds an ordered list of child elements and at most one generation
 * annotation and one sorting annotation, each replaced through its setter.
 */
package com.soldarex.uidesigner.properties.model.viewmodel;

import org.eclipse.emf.common.util.EList;

public interface MLContainer extends MLViewModelElement
{
    EList<MLViewModelElement> getChildren();

    MLGenerationAnnotation getGenerationAnnotation();

    void setGenerationAnnotation(MLGenerationAnnotation value);

    MLSortingAnnotation getSortingAnnotation();

    void setSortingAnnotation(MLSortingAnnotation value);

}
