/*
 * Pairs a node-type property description with the JavaFX property holding its value, which is
 * attached later through setObjectProperty. For non-compound types, each change of that property
 * is reported to the document root. An optional debug flag logs changes made off the JavaFX
 * application thread. copyTo copies a value into another property value with the same type id,
 * recursing through list items and struct members.
 */
package com.soldarex.uidesigner.rcp.document.properties;

import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.types.ICompoundType;
import com.soldarex.uidesigner.rcp.document.Activator;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.node.ModelRootNodeImpl;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.util.List;

import javafx.application.Platform;
import javafx.beans.property.ObjectProperty;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.fx.core.log.LoggerCreator;

/**
 * This class represents an actual type value.
 */

public class PropertyValue implements IPropertyValue {

	private ObjectProperty<?> property;
	private INodeTypeProperty nodeTypeProperty;
	/**
	 * Read once at class load; true only when the named system property is set to "true".
	 */
	private static boolean DEBUG_THREAD_VIOLATION = Boolean.getBoolean("ml-debug-threadsync");

	/**
	 * The constructor
	 * The object property is set after this object has been created.
	 *
	 * @param nodeTypeProperty
	 */
	public PropertyValue( INodeTypeProperty nodeTypeProperty) {
		this.nodeTypeProperty = nodeTypeProperty;
	}

	@Override
	public INodeTypeProperty getNodeTypeProperty() {
		return this.nodeTypeProperty;
	}

    /**
     * Must be called before getObjectProperty, copyTo or toString, since the field starts null.
     */
    public void setObjectProperty( ObjectProperty<Object> property ) {
	    this.property = property;
	    if (DEBUG_THREAD_VIOLATION) {
	        this.property.addListener(( obs, oldVal, newVal ) -> {
	           if (!Platform.isFxApplicationThread()) {
	               LoggerCreator.createLogger(PropertyValue.class).error("Potential threading problem cause by ", new Exception());
	           }
	        });
	    }
	    // Compound types get no forwarding listener; list properties report their own count
	    // changes to the root.
	    if (!(this.nodeTypeProperty.getType() instanceof ICompoundType)) {
            property.addListener(( obs, oldVal, newVal ) -> {
                // Finds the owning node from the changed property; with no root, no event is sent.
                ModelRootNodeImpl root = (ModelRootNodeImpl) PropertyUtils.getNode( obs ).getRoot();
                if ( root != null ) {
                    root.firePropertyChange( obs, oldVal, newVal );
                }
            } );
        }
    }

	@Override
	public ObjectProperty<Object> getObjectProperty() {
		return (ObjectProperty<Object>) property;
	}

	@Override
	public void copyTo( IPropertyValue other ) throws CoreException {
		// Type ids must match exactly; otherwise a CoreException is thrown and nothing is copied.
		if (!this.nodeTypeProperty.getType().getId().equals(other.getNodeTypeProperty().getType().getId())) {
			throw new CoreException(Activator.statusHelper.getStatus(IStatus.ERROR, "Can't copy property value to property of different type", null));
		}
		if ( property instanceof ListObjectProperty ) {

			/*
			 * Copying the item count first creates matching items in the
			 * target, then each item value is copied.
			 */
			((ObjectProperty) other.getObjectProperty()).set(property.get());

			// After the count copy above, both lists have the same length, so items pair by index.
			List<IPropertyValue> sourcePropertyValues = PropertyUtils
					.getItemPropertyValues((ListObjectProperty) property);
			List<IPropertyValue> targetPropertyValues = PropertyUtils
					.getItemPropertyValues((ListObjectProperty) other.getObjectProperty());

			try {
				for (int i = 0; i < sourcePropertyValues.size(); i++) {
					sourcePropertyValues.get(i).copyTo(targetPropertyValues.get(i));
				}
			} catch (Throwable t) {
				throw new CoreException(Activator.statusHelper.getStatus(IStatus.ERROR, "Could not copy list property values" , t));
			}
		} else if ( property instanceof StructObjectProperty ) {
			StructObjectProperty source = (StructObjectProperty) property;
			StructObjectProperty target = (StructObjectProperty) other.getObjectProperty();

			// Members are matched by id, visited in the source's declared order.
			for ( String id : source.getMemberPropertyIds() ) {
				source.getMemberProperty( id ).copyTo( target.getMemberProperty( id ) );
			}
		} else {
			((ObjectProperty) other.getObjectProperty()).set(property.get());
		}
	}

    @Override
    public String toString() {
        return property.toString();
    }

}
