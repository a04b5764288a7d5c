/*
 * Holds the ordered list of Property children under a NodeType; the list lives in the base class's
 * dynamic settings and is reached through eGet.
 */
package com.soldarex.uidesigner.rcp.component.gen.nodetypes.impl;

import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodetypesPackage;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.Properties;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.Property;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * Reflective feature delegation, as {@link DocumentRootImpl}.
 */
public class PropertiesImpl extends MinimalEObjectImpl.Container implements Properties {

	protected PropertiesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NodetypesPackage.Literals.PROPERTIES;
	}

	@Override
	protected int eStaticFeatureCount() {
		// Zero means no feature is backed by a field here, so every value is kept in dynamic
		// settings.
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<Property> getProperty() {
		return (EList<Property>) eGet(NodetypesPackage.Literals.PROPERTIES__PROPERTY, true);
	}
}
