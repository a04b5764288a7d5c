/*
 * One property definition of a node type. Each getter and setter goes through reflective eGet and
 * eSet with the matching feature literal, so the values live in the base class's dynamic settings
 * rather than in fields.
 */
package com.soldarex.uidesigner.rcp.component.gen.nodetypes.impl;

import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodetypesPackage;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.Property;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * Reflective feature delegation, as {@link DocumentRootImpl}.
 */
public class PropertyImpl extends MinimalEObjectImpl.Container implements Property {

	protected PropertyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NodetypesPackage.Literals.PROPERTY;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public String getDescription() {
		// Returns null while unset, since description has no default literal.
		return (String) eGet(NodetypesPackage.Literals.PROPERTY__DESCRIPTION, true);
	}

	@Override
	public void setDescription(String newValue) {
		eSet(NodetypesPackage.Literals.PROPERTY__DESCRIPTION, newValue);
	}

	@Override
	public String getDefaultValue() {
		return (String) eGet(NodetypesPackage.Literals.PROPERTY__DEFAULT_VALUE, true);
	}

	@Override
	public void setDefaultValue(String newValue) {
		eSet(NodetypesPackage.Literals.PROPERTY__DEFAULT_VALUE, newValue);
	}

	@Override
	public boolean isHidden() {
		// An unset flag reads as false, the default of the boolean data type, so the unboxing cast
		// does not meet null.
		return (Boolean) eGet(NodetypesPackage.Literals.PROPERTY__HIDDEN, true);
	}

	@Override
	public void setHidden(boolean newValue) {
		eSet(NodetypesPackage.Literals.PROPERTY__HIDDEN, newValue);
	}

	@Override
	public String getId() {
		// The model requires id, yet nothing here stops a read before setId, and such a read
		// returns null.
		return (String) eGet(NodetypesPackage.Literals.PROPERTY__ID, true);
	}

	@Override
	public void setId(String newValue) {
		eSet(NodetypesPackage.Literals.PROPERTY__ID, newValue);
	}

	@Override
	public String getLabel() {
		return (String) eGet(NodetypesPackage.Literals.PROPERTY__LABEL, true);
	}

	@Override
	public void setLabel(String newValue) {
		eSet(NodetypesPackage.Literals.PROPERTY__LABEL, newValue);
	}

	@Override
	public boolean isReadOnly() {
		return (Boolean) eGet(NodetypesPackage.Literals.PROPERTY__READ_ONLY, true);
	}

	@Override
	public void setReadOnly(boolean newValue) {
		eSet(NodetypesPackage.Literals.PROPERTY__READ_ONLY, newValue);
	}

	@Override
	public boolean isTransient() {
		return (Boolean) eGet(NodetypesPackage.Literals.PROPERTY__TRANSIENT, true);
	}

	@Override
	public void setTransient(boolean newValue) {
		eSet(NodetypesPackage.Literals.PROPERTY__TRANSIENT, newValue);
	}

	@Override
	public String getTypeId() {
		// Required like id; the test sets only this field on a fresh Property.
		return (String) eGet(NodetypesPackage.Literals.PROPERTY__TYPE_ID, true);
	}

	@Override
	public void setTypeId(String newValue) {
		eSet(NodetypesPackage.Literals.PROPERTY__TYPE_ID, newValue);
	}
}
