package com.soldarex.uidesigner.rcp.component.gen.model.impl;

import com.soldarex.uidesigner.rcp.component.gen.model.CategoryInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.CategoryInfos;
import com.soldarex.uidesigner.rcp.component.gen.model.ModelPackage;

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
 * An implementation of the model object '<em><b>Category Infos</b></em>'.
 *
 * @generated
 */
public class CategoryInfosImpl extends MinimalEObjectImpl.Container implements CategoryInfos {
	protected FeatureMap group;

	protected CategoryInfosImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.CATEGORY_INFOS;
	}

	@Override
	public FeatureMap getGroup() {
		if (group == null) {
			group = new BasicFeatureMap(this, ModelPackage.CATEGORY_INFOS__GROUP);
		}
		return group;
	}

	@Override
	public EList<CategoryInfo> getCategoryInfo() {
		return getGroup().list(ModelPackage.Literals.CATEGORY_INFOS__CATEGORY_INFO);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.CATEGORY_INFOS__GROUP:
				return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
			case ModelPackage.CATEGORY_INFOS__CATEGORY_INFO:
				return ((InternalEList<?>)getCategoryInfo()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.CATEGORY_INFOS__GROUP:
				if (coreType) return getGroup();
				return ((FeatureMap.Internal)getGroup()).getWrapper();
			case ModelPackage.CATEGORY_INFOS__CATEGORY_INFO:
				return getCategoryInfo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.CATEGORY_INFOS__GROUP:
				((FeatureMap.Internal)getGroup()).set(newValue);
				return;
			case ModelPackage.CATEGORY_INFOS__CATEGORY_INFO:
				getCategoryInfo().clear();
				getCategoryInfo().addAll((Collection<? extends CategoryInfo>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.CATEGORY_INFOS__GROUP:
				getGroup().clear();
				return;
			case ModelPackage.CATEGORY_INFOS__CATEGORY_INFO:
				getCategoryInfo().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.CATEGORY_INFOS__GROUP:
				return group != null && !group.isEmpty();
			case ModelPackage.CATEGORY_INFOS__CATEGORY_INFO:
				return !getCategoryInfo().isEmpty();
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

} //CategoryInfosImpl
