package com.soldarex.uidesigner.rcp.component.gen.model.impl;

import com.soldarex.uidesigner.rcp.component.gen.model.ModelPackage;
import com.soldarex.uidesigner.rcp.component.gen.model.NodeTypeInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.NodeTypeInfos;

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
 * An implementation of the model object '<em><b>Node Type Infos</b></em>'.
 *
 * @generated
 */
public class NodeTypeInfosImpl extends MinimalEObjectImpl.Container implements NodeTypeInfos {
	protected FeatureMap group;

	protected NodeTypeInfosImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.NODE_TYPE_INFOS;
	}

	@Override
	public FeatureMap getGroup() {
		if (group == null) {
			group = new BasicFeatureMap(this, ModelPackage.NODE_TYPE_INFOS__GROUP);
		}
		return group;
	}

	@Override
	public EList<NodeTypeInfo> getNodeTypeInfo() {
		return getGroup().list(ModelPackage.Literals.NODE_TYPE_INFOS__NODE_TYPE_INFO);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.NODE_TYPE_INFOS__GROUP:
				return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
			case ModelPackage.NODE_TYPE_INFOS__NODE_TYPE_INFO:
				return ((InternalEList<?>)getNodeTypeInfo()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.NODE_TYPE_INFOS__GROUP:
				if (coreType) return getGroup();
				return ((FeatureMap.Internal)getGroup()).getWrapper();
			case ModelPackage.NODE_TYPE_INFOS__NODE_TYPE_INFO:
				return getNodeTypeInfo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.NODE_TYPE_INFOS__GROUP:
				((FeatureMap.Internal)getGroup()).set(newValue);
				return;
			case ModelPackage.NODE_TYPE_INFOS__NODE_TYPE_INFO:
				getNodeTypeInfo().clear();
				getNodeTypeInfo().addAll((Collection<? extends NodeTypeInfo>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.NODE_TYPE_INFOS__GROUP:
				getGroup().clear();
				return;
			case ModelPackage.NODE_TYPE_INFOS__NODE_TYPE_INFO:
				getNodeTypeInfo().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.NODE_TYPE_INFOS__GROUP:
				return group != null && !group.isEmpty();
			case ModelPackage.NODE_TYPE_INFOS__NODE_TYPE_INFO:
				return !getNodeTypeInfo().isEmpty();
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

} //NodeTypeInfosImpl
