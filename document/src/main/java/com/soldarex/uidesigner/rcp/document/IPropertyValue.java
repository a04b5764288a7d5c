package com.soldarex.uidesigner.rcp.document;

import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;

import javafx.beans.property.ObjectProperty;

import org.eclipse.core.runtime.CoreException;

/**
 * Interface that contains an observable property used by {@link IModelNode}s.
 * 
 *
 */
public interface IPropertyValue {

    /**
     * @return the type of node property this observable represents.
     */
    INodeTypeProperty getNodeTypeProperty();

    /**
     * @return the observable property whose change events are internally monitored and fired
     */
    ObjectProperty<Object> getObjectProperty();

    /**
     * Copy the node property value to target.
     * 
     * @param target
     * @throws CoreException
     */
    void copyTo(IPropertyValue target) throws CoreException;

}
