/*
 * Base of the view, layout, group, control and label types, giving each a view id and a list of
 * style strings; the list has no setter and is edited in place.
 */
package com.soldarex.uidesigner.properties.model.viewmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MLViewModelElement extends EObject
{

    String getViewId();

    void setViewId(String value);

    EList<String> getStyle();

}
