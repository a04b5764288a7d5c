package com.soldarex.uidesigner.rcp.component.gen.model.impl;

import com.soldarex.uidesigner.rcp.component.gen.model.ModelPackage;
import com.soldarex.uidesigner.rcp.component.gen.model.ScriptFile;
import com.soldarex.uidesigner.rcp.component.gen.model.ScriptFiles;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Script Files</b></em>'.
 *
 * @generated
 */
public class ScriptFilesImpl extends MinimalEObjectImpl.Container implements ScriptFiles {
	protected FeatureMap group;

	protected ScriptFilesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.SCRIPT_FILES;
	}

	@Override
	public FeatureMap getGroup() {
		if (group == null) {
			group = new BasicFeatureMap(this, ModelPackage.SCRIPT_FILES__GROUP);
		}
		return group;
	}

	@Override
	public EList<ScriptFile> getScriptFile() {
		return getGroup().list(ModelPackage.Literals.SCRIPT_FILES__SCRIPT_FILE);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.SCRIPT_FILES__GROUP:
				return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
			case ModelPackage.SCRIPT_FILES__SCRIPT_FILE:
				return ((InternalEList<?>)getScriptFile()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.SCRIPT_FILES__GROUP:
				if (coreType) return getGroup();
				return ((FeatureMap.Internal)getGroup()).getWrapper();
			case ModelPackage.SCRIPT_FILES__SCRIPT_FILE:
				return getScriptFile();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.SCRIPT_FILES__GROUP:
				((FeatureMap.Internal)getGroup()).set(newValue);
				return;
			case ModelPackage.SCRIPT_FILES__SCRIPT_FILE:
				getScriptFile().clear();
				getScriptFile().addAll((Collection<? extends ScriptFile>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.SCRIPT_FILES__GROUP:
				getGroup().clear();
				return;
			case ModelPackage.SCRIPT_FILES__SCRIPT_FILE:
				getScriptFile().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.SCRIPT_FILES__GROUP:
				return group != null && !group.isEmpty();
			case ModelPackage.SCRIPT_FILES__SCRIPT_FILE:
				return !getScriptFile().isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (group: ");
		result.append(group);
		result.append(')');
		return result.toString();
	}

} //ScriptFilesImpl
