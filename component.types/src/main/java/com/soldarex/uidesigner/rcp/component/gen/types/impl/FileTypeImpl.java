package com.soldarex.uidesigner.rcp.component.gen.types.impl;

import com.soldarex.uidesigner.rcp.component.gen.types.FileDialogStyle;
import com.soldarex.uidesigner.rcp.component.gen.types.FileFilter;
import com.soldarex.uidesigner.rcp.component.gen.types.FileType;
import com.soldarex.uidesigner.rcp.component.gen.types.TypesPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>File Type</b></em>'.
 *
 * @generated
 */
public class FileTypeImpl extends MinimalEObjectImpl.Container implements FileType {
	protected FeatureMap group;

	protected static final FileDialogStyle FILE_DIALOG_STYLE_EDEFAULT = FileDialogStyle.SAVE;

	protected FileDialogStyle fileDialogStyle = FILE_DIALOG_STYLE_EDEFAULT;

	protected boolean fileDialogStyleESet;

	protected static final String TYPE_ID_EDEFAULT = null;

	protected String typeId = TYPE_ID_EDEFAULT;

	protected FileTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TypesPackage.Literals.FILE_TYPE;
	}

	@Override
	public FeatureMap getGroup() {
		if (group == null) {
			group = new BasicFeatureMap(this, TypesPackage.FILE_TYPE__GROUP);
		}
		return group;
	}

	@Override
	public EList<FileFilter> getFilter() {
		return getGroup().list(TypesPackage.Literals.FILE_TYPE__FILTER);
	}

	@Override
	public FileDialogStyle getFileDialogStyle() {
		return fileDialogStyle;
	}

	@Override
	public void setFileDialogStyle(FileDialogStyle newFileDialogStyle) {
		FileDialogStyle oldFileDialogStyle = fileDialogStyle;
		fileDialogStyle = newFileDialogStyle == null ? FILE_DIALOG_STYLE_EDEFAULT : newFileDialogStyle;
		boolean oldFileDialogStyleESet = fileDialogStyleESet;
		fileDialogStyleESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypesPackage.FILE_TYPE__FILE_DIALOG_STYLE, oldFileDialogStyle, fileDialogStyle, !oldFileDialogStyleESet));
	}

	@Override
	public void unsetFileDialogStyle() {
		FileDialogStyle oldFileDialogStyle = fileDialogStyle;
		boolean oldFileDialogStyleESet = fileDialogStyleESet;
		fileDialogStyle = FILE_DIALOG_STYLE_EDEFAULT;
		fileDialogStyleESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, TypesPackage.FILE_TYPE__FILE_DIALOG_STYLE, oldFileDialogStyle, FILE_DIALOG_STYLE_EDEFAULT, oldFileDialogStyleESet));
	}

	@Override
	public boolean isSetFileDialogStyle() {
		return fileDialogStyleESet;
	}

	@Override
	public String getTypeId() {
		return typeId;
	}

	@Override
	public void setTypeId(String newTypeId) {
		String oldTypeId = typeId;
		typeId = newTypeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypesPackage.FILE_TYPE__TYPE_ID, oldTypeId, typeId));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TypesPackage.FILE_TYPE__GROUP:
				return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
			case TypesPackage.FILE_TYPE__FILTER:
				return ((InternalEList<?>)getFilter()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TypesPackage.FILE_TYPE__GROUP:
				if (coreType) return getGroup();
				return ((FeatureMap.Internal)getGroup()).getWrapper();
			case TypesPackage.FILE_TYPE__FILTER:
				return getFilter();
			case TypesPackage.FILE_TYPE__FILE_DIALOG_STYLE:
				return getFileDialogStyle();
			case TypesPackage.FILE_TYPE__TYPE_ID:
				return getTypeId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TypesPackage.FILE_TYPE__GROUP:
				((FeatureMap.Internal)getGroup()).set(newValue);
				return;
			case TypesPackage.FILE_TYPE__FILTER:
				getFilter().clear();
				getFilter().addAll((Collection<? extends FileFilter>)newValue);
				return;
			case TypesPackage.FILE_TYPE__FILE_DIALOG_STYLE:
				setFileDialogStyle((FileDialogStyle)newValue);
				return;
			case TypesPackage.FILE_TYPE__TYPE_ID:
				setTypeId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TypesPackage.FILE_TYPE__GROUP:
				getGroup().clear();
				return;
			case TypesPackage.FILE_TYPE__FILTER:
				getFilter().clear();
				return;
			case TypesPackage.FILE_TYPE__FILE_DIALOG_STYLE:
				unsetFileDialogStyle();
				return;
			case TypesPackage.FILE_TYPE__TYPE_ID:
				setTypeId(TYPE_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TypesPackage.FILE_TYPE__GROUP:
				return group != null && !group.isEmpty();
			case TypesPackage.FILE_TYPE__FILTER:
				return !getFilter().isEmpty();
			case TypesPackage.FILE_TYPE__FILE_DIALOG_STYLE:
				return isSetFileDialogStyle();
			case TypesPackage.FILE_TYPE__TYPE_ID:
				return TYPE_ID_EDEFAULT == null ? typeId != null : !TYPE_ID_EDEFAULT.equals(typeId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (group: ");
		result.append(group);
		result.append(", fileDialogStyle: ");
		if (fileDialogStyleESet) result.append(fileDialogStyle); else result.append("<unset>");
		result.append(", typeId: ");
		result.append(typeId);
		result.append(')');
		return result.toString();
	}

} //FileTypeImpl
