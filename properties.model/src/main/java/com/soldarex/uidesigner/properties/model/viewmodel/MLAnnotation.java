/*
 * Common supertype of the generation and sorting annotations; it adds no members to EObject.
 */
package com.soldarex.uidesigner.properties.model.viewmodel;

import org.eclipse.emf.ecore.EObject;

public interface MLAnnotation extends EObject
{

}
