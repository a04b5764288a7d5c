package com.soldarex.uidesigner.rcp.component.gen.model.impl;

import com.soldarex.uidesigner.rcp.component.gen.model.ModelPackage;
import com.soldarex.uidesigner.rcp.component.gen.model.TypeFileInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.TypeFileInfos;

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
 * An implementation of the model object '<em><b>Type File Infos</b></em>'.
 *
 * @generated
 */
public class TypeFileInfosImpl extends MinimalEObjectImpl.Container implements TypeFileInfos {
	protected FeatureMap group;

	protected TypeFileInfosImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.TYPE_FILE_INFOS;
	}

	@Override
	public FeatureMap getGroup() {
		if (group == null) {
			group = new BasicFeatureMap(this, ModelPackage.TYPE_FILE_INFOS__GROUP);
		}
		return group;
	}

	@Override
	public EList<TypeFileInfo> getTypeFileInfo() {
		return getGroup().list(ModelPackage.Literals.TYPE_FILE_INFOS__TYPE_FILE_INFO);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.TYPE_FILE_INFOS__GROUP:
				return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
			case ModelPackage.TYPE_FILE_INFOS__TYPE_FILE_INFO:
				return ((InternalEList<?>)getTypeFileInfo()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.TYPE_FILE_INFOS__GROUP:
				if (coreType) return getGroup();
				return ((FeatureMap.Internal)getGroup()).getWrapper();
			case ModelPackage.TYPE_FILE_INFOS__TYPE_FILE_INFO:
				return getTypeFileInfo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.TYPE_FILE_INFOS__GROUP:
				((FeatureMap.Internal)getGroup()).set(newValue);
				return;
			case ModelPackage.TYPE_FILE_INFOS__TYPE_FILE_INFO:
				getTypeFileInfo().clear();
				getTypeFileInfo().addAll((Collection<? extends TypeFileInfo>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.TYPE_FILE_INFOS__GROUP:
				getGroup().clear();
				return;
			case ModelPackage.TYPE_FILE_INFOS__TYPE_FILE_INFO:
				getTypeFileInfo().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.TYPE_FILE_INFOS__GROUP:
				return group != null && !group.isEmpty();
			case ModelPackage.TYPE_FILE_INFOS__TYPE_FILE_INFO:
				return !getTypeFileInfo().isEmpty();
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

} //TypeFileInfosImpl
