/*
 * Models a struct-typed property as a fixed, ordered set of member property values. The members
 * are built from the struct type's members, and each is initialised with its default. The struct's
 * own JavaFX value stays null. A shared listener on every member turns any member change into a
 * change notification on the struct itself.
 */
package com.soldarex.uidesigner.rcp.document.properties;

import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.components.impl.MNodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodetypesFactory;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.Property;
import com.soldarex.uidesigner.rcp.component.types.IStructType;
import com.soldarex.uidesigner.rcp.component.types.IStructTypeMember;
import com.soldarex.uidesigner.rcp.component.types.impl.MStructTypeMember;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.node.ModelNodeFactory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javafx.beans.property.ObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

import org.eclipse.core.runtime.CoreException;

public class StructObjectProperty extends CompoundObjectProperty {

	/**
	 * A linked map, so member ids iterate in the order the struct type declares them.
	 */
	private Map<String, IPropertyValue> memberProperties;
	private ChangeListener<Object> memberListener;

	public StructObjectProperty(INodeTypeProperty nodeTypeProperty,
			Object owner) throws CoreException {

		this.nodeTypeProperty = nodeTypeProperty;
		this.owner = owner;
		// A fresh Object never equals the current value, so set registers as a change; the value
		// then returns to null, ready for the next member change.
		memberListener = new ChangeListener<Object>() {
			@Override
			public void changed(ObservableValue<? extends Object> observable,
					Object oldValue, Object newValue) {
				// class members are not known to the events related to the
				// struct property so it needs to be reported as changed by
				// setting something different than null
				set(new Object());
				fireValueChangedEvent();
				set(null);
			}
		};

		initMemberProperties(
				((IStructType) nodeTypeProperty.getType()).getStructTypeMembers());

	}

	private void initMemberProperties(List<IStructTypeMember> members)
			throws CoreException {

		memberProperties = new LinkedHashMap<>();

		for (IStructTypeMember m : members) {
            INodeTypeProperty memberNodeTypeProperty = new MNodeTypeProperty(
				createMemberProperty(m), nodeTypeProperty.getModel(),
                        this.nodeTypeProperty);
            IPropertyValue memberPropertyValue = ModelNodeFactory.instance()
                    .createProperty(memberNodeTypeProperty, this);

			// The default is applied before the listener is added, so initialisation does not
			// notify the struct.
			Object defaultValue = m.getDefaultValue();

			if (defaultValue != null) {
				((ObjectProperty) memberPropertyValue.getObjectProperty())
						.set(defaultValue);
			}

			memberPropertyValue.getObjectProperty().addListener(memberListener);

			memberProperties.put(m.getId(), memberPropertyValue);

		}
	}

	private Property createMemberProperty(IStructTypeMember m)
			throws CoreException {
		final Property property = NodetypesFactory.eINSTANCE.createProperty();
		property.setId(m.getId());
		property.setTypeId(m.getType().getId());
		property.setLabel(m.getLabel());
		// Requires the member to be an MStructTypeMember; the default from its data is copied onto
		// the property.
		property.setDefaultValue(( (MStructTypeMember) m ).getData().getDefaultValue());
	    return property;
	}

	public Set<String> getMemberPropertyIds() {
		return memberProperties.keySet();
	}

	public IPropertyValue getMemberProperty(String id) {
		// Returns null for an unknown id.
		return memberProperties.get(id);
	}
}
