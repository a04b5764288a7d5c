/*
 * A JavaFX list property that mirrors the items of a model ListObjectProperty. It starts with the
 * current items and replaces its whole contents each time the model property reports a change.
 * dispose detaches that listener.
 */
package com.soldarex.uidesigner.rcp.document.operations;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.properties.ListObjectProperty;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.SimpleListProperty;
import javafx.beans.value.ChangeListener;
import javafx.collections.FXCollections;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;

public class ModelBoundListProperty extends SimpleListProperty<IPropertyValue> {
	private final IPropertyValue propertyValue;
	private final ListObjectProperty modelProperty;
	/**
	 * Actions run once by dispose, which detaches this list from the model property.
	 */
	private final List<Runnable> cleanupList = new ArrayList<>();
	private final IModelNode node;
	private static Logger logger = LoggerCreator.createLogger(ModelBoundListProperty.class);
	
	public ModelBoundListProperty(IModelNode modelNode,IPropertyValue listPropertyValue) {
		super(FXCollections.observableArrayList());
		this.node = modelNode;
		// The type is checked before any field is set, so an invalid value fails without
		// registering a listener.
		if(!(listPropertyValue.getObjectProperty() instanceof ListObjectProperty)) {
			throw new IllegalArgumentException("The property value must be a list property value");
		}
		
		this.propertyValue = listPropertyValue;
		this.modelProperty = (ListObjectProperty) listPropertyValue.getObjectProperty();
		// Each model change replaces the whole contents rather than applying a diff, so observers
		// of this list see the full list replaced.
		ChangeListener<? super Object> modelListener = (obs,oldV,newV) -> {
			setAll(modelProperty.getItems());
		};
		setAll(modelProperty.getItems());
		
		modelProperty.addListener(modelListener);
		
		cleanupList.add(() -> modelProperty.removeListener(modelListener));
	}

	/**
	 * Creates a new item as the list specification defines.
	 * This method does NOT add the created item to the list.
	 * @return the new item, or null if it could not be created
	 */
	public IPropertyValue createNewValue() {
		try {
			IPropertyValue value = modelProperty.createNewItem();
			return value;
		}catch(CoreException e) {
			logger.error("Property Value could not be created", e);
			return null;
		}
	}
	
	/**
	 * Cleanup actions are cleared after they run, so a second call does nothing.
	 */
	public void dispose() {
		cleanupList.forEach(Runnable::run);
		cleanupList.clear();
	}

	public IModelNode getNode() {
		return node;
	}

	public IPropertyValue getPropertyValue() {
		return propertyValue;
	}
}
