package com.soldarex.uidesigner.rcp.component.gen.types.impl;

import com.soldarex.uidesigner.rcp.component.gen.types.AssetReferenceType;
import com.soldarex.uidesigner.rcp.component.gen.types.EnumerationType;
import com.soldarex.uidesigner.rcp.component.gen.types.FileType;
import com.soldarex.uidesigner.rcp.component.gen.types.ListType;
import com.soldarex.uidesigner.rcp.component.gen.types.NodeReferenceType;
import com.soldarex.uidesigner.rcp.component.gen.types.StructType;
import com.soldarex.uidesigner.rcp.component.gen.types.Types;
import com.soldarex.uidesigner.rcp.component.gen.types.TypesPackage;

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
 * An implementation of the model object '<em><b>Types</b></em>'.
 *
 * @generated
 */
public class TypesImpl extends MinimalEObjectImpl.Container implements Types {
	protected FeatureMap group;

	protected TypesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TypesPackage.Literals.TYPES;
	}

	@Override
	public FeatureMap getGroup() {
		if (group == null) {
			group = new BasicFeatureMap(this, TypesPackage.TYPES__GROUP);
		}
		return group;
	}

	@Override
	public EList<EnumerationType> getEnumerationType() {
		return getGroup().list(TypesPackage.Literals.TYPES__ENUMERATION_TYPE);
	}

	@Override
	public EList<ListType> getListType() {
		return getGroup().list(TypesPackage.Literals.TYPES__LIST_TYPE);
	}

	@Override
	public EList<StructType> getStructType() {
		return getGroup().list(TypesPackage.Literals.TYPES__STRUCT_TYPE);
	}

	@Override
	public EList<AssetReferenceType> getAssetReferenceType() {
		return getGroup().list(TypesPackage.Literals.TYPES__ASSET_REFERENCE_TYPE);
	}

	@Override
	public EList<NodeReferenceType> getNodeReferenceType() {
		return getGroup().list(TypesPackage.Literals.TYPES__NODE_REFERENCE_TYPE);
	}

	@Override
	public EList<FileType> getFileType() {
		return getGroup().list(TypesPackage.Literals.TYPES__FILE_TYPE);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TypesPackage.TYPES__GROUP:
				return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
			case TypesPackage.TYPES__ENUMERATION_TYPE:
				return ((InternalEList<?>)getEnumerationType()).basicRemove(otherEnd, msgs);
			case TypesPackage.TYPES__LIST_TYPE:
				return ((InternalEList<?>)getListType()).basicRemove(otherEnd, msgs);
			case TypesPackage.TYPES__STRUCT_TYPE:
				return ((InternalEList<?>)getStructType()).basicRemove(otherEnd, msgs);
			case TypesPackage.TYPES__ASSET_REFERENCE_TYPE:
				return ((InternalEList<?>)getAssetReferenceType()).basicRemove(otherEnd, msgs);
			case TypesPackage.TYPES__NODE_REFERENCE_TYPE:
				return ((InternalEList<?>)getNodeReferenceType()).basicRemove(otherEnd, msgs);
			case TypesPackage.TYPES__FILE_TYPE:
				return ((InternalEList<?>)getFileType()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TypesPackage.TYPES__GROUP:
				if (coreType) return getGroup();
				return ((FeatureMap.Internal)getGroup()).getWrapper();
			case TypesPackage.TYPES__ENUMERATION_TYPE:
				return getEnumerationType();
			case TypesPackage.TYPES__LIST_TYPE:
				return getListType();
			case TypesPackage.TYPES__STRUCT_TYPE:
				return getStructType();
			case TypesPackage.TYPES__ASSET_REFERENCE_TYPE:
				return getAssetReferenceType();
			case TypesPackage.TYPES__NODE_REFERENCE_TYPE:
				return getNodeReferenceType();
			case TypesPackage.TYPES__FILE_TYPE:
				return getFileType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TypesPackage.TYPES__GROUP:
				((FeatureMap.Internal)getGroup()).set(newValue);
				return;
			case TypesPackage.TYPES__ENUMERATION_TYPE:
				getEnumerationType().clear();
				getEnumerationType().addAll((Collection<? extends EnumerationType>)newValue);
				return;
			case TypesPackage.TYPES__LIST_TYPE:
				getListType().clear();
				getListType().addAll((Collection<? extends ListType>)newValue);
				return;
			case TypesPackage.TYPES__STRUCT_TYPE:
				getStructType().clear();
				getStructType().addAll((Collection<? extends StructType>)newValue);
				return;
			case TypesPackage.TYPES__ASSET_REFERENCE_TYPE:
				getAssetReferenceType().clear();
				getAssetReferenceType().addAll((Collection<? extends AssetReferenceType>)newValue);
				return;
			case TypesPackage.TYPES__NODE_REFERENCE_TYPE:
				getNodeReferenceType().clear();
				getNodeReferenceType().addAll((Collection<? extends NodeReferenceType>)newValue);
				return;
			case TypesPackage.TYPES__FILE_TYPE:
				getFileType().clear();
				getFileType().addAll((Collection<? extends FileType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TypesPackage.TYPES__GROUP:
				getGroup().clear();
				return;
			case TypesPackage.TYPES__ENUMERATION_TYPE:
				getEnumerationType().clear();
				return;
			case TypesPackage.TYPES__LIST_TYPE:
				getListType().clear();
				return;
			case TypesPackage.TYPES__STRUCT_TYPE:
				getStructType().clear();
				return;
			case TypesPackage.TYPES__ASSET_REFERENCE_TYPE:
				getAssetReferenceType().clear();
				return;
			case TypesPackage.TYPES__NODE_REFERENCE_TYPE:
				getNodeReferenceType().clear();
				return;
			case TypesPackage.TYPES__FILE_TYPE:
				getFileType().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TypesPackage.TYPES__GROUP:
				return group != null && !group.isEmpty();
			case TypesPackage.TYPES__ENUMERATION_TYPE:
				return !getEnumerationType().isEmpty();
			case TypesPackage.TYPES__LIST_TYPE:
				return !getListType().isEmpty();
			case TypesPackage.TYPES__STRUCT_TYPE:
				return !getStructType().isEmpty();
			case TypesPackage.TYPES__ASSET_REFERENCE_TYPE:
				return !getAssetReferenceType().isEmpty();
			case TypesPackage.TYPES__NODE_REFERENCE_TYPE:
				return !getNodeReferenceType().isEmpty();
			case TypesPackage.TYPES__FILE_TYPE:
				return !getFileType().isEmpty();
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

} //TypesImpl
