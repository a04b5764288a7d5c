/*
 * Annotation holding one Sort value, set on a container through its sorting annotation slot.
 */
package com.soldarex.uidesigner.properties.model.viewmodel;

public interface MLSortingAnnotation extends MLAnnotation
{
    Sort getSort();

    void setSort(Sort value);

}
