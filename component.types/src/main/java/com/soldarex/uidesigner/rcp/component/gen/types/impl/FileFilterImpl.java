package com.soldarex.uidesigner.rcp.component.gen.types.impl;

import com.soldarex.uidesigner.rcp.component.gen.types.FileFilter;
import com.soldarex.uidesigner.rcp.component.gen.types.TypesPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>File Filter</b></em>'.
 *
 * @generated
 */
public class FileFilterImpl extends MinimalEObjectImpl.Container implements FileFilter {
	protected static final String FILE_PATTERN_EDEFAULT = null;

	protected String filePattern = FILE_PATTERN_EDEFAULT;

	protected static final String FILTER_LABEL_EDEFAULT = null;

	protected String filterLabel = FILTER_LABEL_EDEFAULT;

	protected FileFilterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TypesPackage.Literals.FILE_FILTER;
	}

	@Override
	public String getFilePattern() {
		return filePattern;
	}

	@Override
	public void setFilePattern(String newFilePattern) {
		String oldFilePattern = filePattern;
		filePattern = newFilePattern;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypesPackage.FILE_FILTER__FILE_PATTERN, oldFilePattern, filePattern));
	}

	@Override
	public String getFilterLabel() {
		return filterLabel;
	}

	@Override
	public void setFilterLabel(String newFilterLabel) {
		String oldFilterLabel = filterLabel;
		filterLabel = newFilterLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TypesPackage.FILE_FILTER__FILTER_LABEL, oldFilterLabel, filterLabel));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TypesPackage.FILE_FILTER__FILE_PATTERN:
				return getFilePattern();
			case TypesPackage.FILE_FILTER__FILTER_LABEL:
				return getFilterLabel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TypesPackage.FILE_FILTER__FILE_PATTERN:
				setFilePattern((String)newValue);
				return;
			case TypesPackage.FILE_FILTER__FILTER_LABEL:
				setFilterLabel((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TypesPackage.FILE_FILTER__FILE_PATTERN:
				setFilePattern(FILE_PATTERN_EDEFAULT);
				return;
			case TypesPackage.FILE_FILTER__FILTER_LABEL:
				setFilterLabel(FILTER_LABEL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TypesPackage.FILE_FILTER__FILE_PATTERN:
				return FILE_PATTERN_EDEFAULT == null ? filePattern != null : !FILE_PATTERN_EDEFAULT.equals(filePattern);
			case TypesPackage.FILE_FILTER__FILTER_LABEL:
				return FILTER_LABEL_EDEFAULT == null ? filterLabel != null : !FILTER_LABEL_EDEFAULT.equals(filterLabel);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (filePattern: ");
		result.append(filePattern);
		result.append(", filterLabel: ");
		result.append(filterLabel);
		result.append(')');
		return result.toString();
	}

} //FileFilterImpl
