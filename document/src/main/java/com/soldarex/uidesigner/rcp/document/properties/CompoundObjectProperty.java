/*
 * Base for JavaFX object properties that stand for a compound node-type property, reporting the
 * owner as bean and taking the name and id path from the node-type property.
 */
package com.soldarex.uidesigner.rcp.document.properties;

import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;

import java.util.List;

import javafx.beans.property.ObjectPropertyBase;

public abstract class CompoundObjectProperty extends ObjectPropertyBase<Object> {

	protected Object owner;
	/**
	 * Neither constructor sets these; subclasses must assign both before getName, getIdPath or
	 * getBean are used.
	 */
	protected INodeTypeProperty nodeTypeProperty;

	public CompoundObjectProperty() {
		super();
	}

	public CompoundObjectProperty(Object initialValue) {
		super(initialValue);
	}

	@Override
	public Object getBean() {
		return owner;
	}

	@Override
	public String getName() {
		return nodeTypeProperty.getLabel();
	}

	public List<String> getIdPath() {
		return nodeTypeProperty.getIdPath();
	}

	public INodeTypeProperty getNodeTypeProperty() {
		return nodeTypeProperty;
	}

}
