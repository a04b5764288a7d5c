/*
 * Annotation holding one Generate value, set on a container through its generation annotation
 * slot.
 */
package com.soldarex.uidesigner.properties.model.viewmodel;

public interface MLGenerationAnnotation extends MLAnnotation
{
    Generate getGenerate();

    void setGenerate(Generate value);

}
