package com.soldarex.uidesigner.rcp.component.gen.model.impl;

import com.soldarex.uidesigner.rcp.component.gen.model.IconInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.ModelPackage;
import com.soldarex.uidesigner.rcp.component.gen.model.NodeTypeInfo;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Node Type Info</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.soldarex.uidesigner.rcp.component.gen.model.impl.NodeTypeInfoImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.soldarex.uidesigner.rcp.component.gen.model.impl.NodeTypeInfoImpl#getIconInfo <em>Icon Info</em>}</li>
 *   <li>{@link com.soldarex.uidesigner.rcp.component.gen.model.impl.NodeTypeInfoImpl#getCategoryId <em>Category Id</em>}</li>
 *   <li>{@link com.soldarex.uidesigner.rcp.component.gen.model.impl.NodeTypeInfoImpl#getFilePath <em>File Path</em>}</li>
 *   <li>{@link com.soldarex.uidesigner.rcp.component.gen.model.impl.NodeTypeInfoImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link com.soldarex.uidesigner.rcp.component.gen.model.impl.NodeTypeInfoImpl#getNodeTypeId <em>Node Type Id</em>}</li>
 *   <li>{@link com.soldarex.uidesigner.rcp.component.gen.model.impl.NodeTypeInfoImpl#isUserCreatable <em>User Creatable</em>}</li>
 * </ul>
 *
 * @generated
 */
public class NodeTypeInfoImpl extends MinimalEObjectImpl.Container implements NodeTypeInfo {
	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getIconInfo() <em>Icon Info</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIconInfo()
	 * @generated
	 * @ordered
	 */
	protected EList<IconInfo> iconInfo;

	/**
	 * The default value of the '{@link #getCategoryId() <em>Category Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategoryId()
	 * @generated
	 * @ordered
	 */
	protected static final String CATEGORY_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCategoryId() <em>Category Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategoryId()
	 * @generated
	 * @ordered
	 */
	protected String categoryId = CATEGORY_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getFilePath() <em>File Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFilePath()
	 * @generated
	 * @ordered
	 */
	protected static final String FILE_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFilePath() <em>File Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFilePath()
	 * @generated
	 * @ordered
	 */
	protected String filePath = FILE_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabel()
	 * @generated
	 * @ordered
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabel()
	 * @generated
	 * @ordered
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getNodeTypeId() <em>Node Type Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNodeTypeId()
	 * @generated
	 * @ordered
	 */
	protected static final String NODE_TYPE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNodeTypeId() <em>Node Type Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNodeTypeId()
	 * @generated
	 * @ordered
	 */
	protected String nodeTypeId = NODE_TYPE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #isUserCreatable() <em>User Creatable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUserCreatable()
	 * @generated
	 * @ordered
	 */
	protected static final boolean USER_CREATABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUserCreatable() <em>User Creatable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUserCreatable()
	 * @generated
	 * @ordered
	 */
	protected boolean userCreatable = USER_CREATABLE_EDEFAULT;

	/**
	 * This is true if the User Creatable attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean userCreatableESet;

	protected NodeTypeInfoImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.NODE_TYPE_INFO;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.NODE_TYPE_INFO__DESCRIPTION, oldDescription,
					description));
	}

	public EList<IconInfo> getIconInfo() {
		if (iconInfo == null) {
			iconInfo = new EObjectContainmentEList<IconInfo>(IconInfo.class,
					this, ModelPackage.NODE_TYPE_INFO__ICON_INFO);
		}
		return iconInfo;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String newCategoryId) {
		String oldCategoryId = categoryId;
		categoryId = newCategoryId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.NODE_TYPE_INFO__CATEGORY_ID, oldCategoryId,
					categoryId));
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String newFilePath) {
		String oldFilePath = filePath;
		filePath = newFilePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.NODE_TYPE_INFO__FILE_PATH, oldFilePath,
					filePath));
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.NODE_TYPE_INFO__LABEL, oldLabel, label));
	}

	public String getNodeTypeId() {
		return nodeTypeId;
	}

	public void setNodeTypeId(String newNodeTypeId) {
		String oldNodeTypeId = nodeTypeId;
		nodeTypeId = newNodeTypeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.NODE_TYPE_INFO__NODE_TYPE_ID, oldNodeTypeId,
					nodeTypeId));
	}

	public boolean isUserCreatable() {
		return userCreatable;
	}

	public void setUserCreatable(boolean newUserCreatable) {
		boolean oldUserCreatable = userCreatable;
		userCreatable = newUserCreatable;
		boolean oldUserCreatableESet = userCreatableESet;
		userCreatableESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.NODE_TYPE_INFO__USER_CREATABLE,
					oldUserCreatable, userCreatable, !oldUserCreatableESet));
	}

	public void unsetUserCreatable() {
		boolean oldUserCreatable = userCreatable;
		boolean oldUserCreatableESet = userCreatableESet;
		userCreatable = USER_CREATABLE_EDEFAULT;
		userCreatableESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					ModelPackage.NODE_TYPE_INFO__USER_CREATABLE,
					oldUserCreatable, USER_CREATABLE_EDEFAULT,
					oldUserCreatableESet));
	}

	public boolean isSetUserCreatable() {
		return userCreatableESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ModelPackage.NODE_TYPE_INFO__ICON_INFO:
			return ((InternalEList<?>) getIconInfo()).basicRemove(otherEnd,
					msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ModelPackage.NODE_TYPE_INFO__DESCRIPTION:
			return getDescription();
		case ModelPackage.NODE_TYPE_INFO__ICON_INFO:
			return getIconInfo();
		case ModelPackage.NODE_TYPE_INFO__CATEGORY_ID:
			return getCategoryId();
		case ModelPackage.NODE_TYPE_INFO__FILE_PATH:
			return getFilePath();
		case ModelPackage.NODE_TYPE_INFO__LABEL:
			return getLabel();
		case ModelPackage.NODE_TYPE_INFO__NODE_TYPE_ID:
			return getNodeTypeId();
		case ModelPackage.NODE_TYPE_INFO__USER_CREATABLE:
			return isUserCreatable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ModelPackage.NODE_TYPE_INFO__DESCRIPTION:
			setDescription((String) newValue);
			return;
		case ModelPackage.NODE_TYPE_INFO__ICON_INFO:
			getIconInfo().clear();
			getIconInfo().addAll((Collection<? extends IconInfo>) newValue);
			return;
		case ModelPackage.NODE_TYPE_INFO__CATEGORY_ID:
			setCategoryId((String) newValue);
			return;
		case ModelPackage.NODE_TYPE_INFO__FILE_PATH:
			setFilePath((String) newValue);
			return;
		case ModelPackage.NODE_TYPE_INFO__LABEL:
			setLabel((String) newValue);
			return;
		case ModelPackage.NODE_TYPE_INFO__NODE_TYPE_ID:
			setNodeTypeId((String) newValue);
			return;
		case ModelPackage.NODE_TYPE_INFO__USER_CREATABLE:
			setUserCreatable((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ModelPackage.NODE_TYPE_INFO__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case ModelPackage.NODE_TYPE_INFO__ICON_INFO:
			getIconInfo().clear();
			return;
		case ModelPackage.NODE_TYPE_INFO__CATEGORY_ID:
			setCategoryId(CATEGORY_ID_EDEFAULT);
			return;
		case ModelPackage.NODE_TYPE_INFO__FILE_PATH:
			setFilePath(FILE_PATH_EDEFAULT);
			return;
		case ModelPackage.NODE_TYPE_INFO__LABEL:
			setLabel(LABEL_EDEFAULT);
			return;
		case ModelPackage.NODE_TYPE_INFO__NODE_TYPE_ID:
			setNodeTypeId(NODE_TYPE_ID_EDEFAULT);
			return;
		case ModelPackage.NODE_TYPE_INFO__USER_CREATABLE:
			unsetUserCreatable();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ModelPackage.NODE_TYPE_INFO__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case ModelPackage.NODE_TYPE_INFO__ICON_INFO:
			return iconInfo != null && !iconInfo.isEmpty();
		case ModelPackage.NODE_TYPE_INFO__CATEGORY_ID:
			return CATEGORY_ID_EDEFAULT == null ? categoryId != null : !CATEGORY_ID_EDEFAULT.equals(categoryId);
		case ModelPackage.NODE_TYPE_INFO__FILE_PATH:
			return FILE_PATH_EDEFAULT == null ? filePath != null : !FILE_PATH_EDEFAULT.equals(filePath);
		case ModelPackage.NODE_TYPE_INFO__LABEL:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		case ModelPackage.NODE_TYPE_INFO__NODE_TYPE_ID:
			return NODE_TYPE_ID_EDEFAULT == null ? nodeTypeId != null : !NODE_TYPE_ID_EDEFAULT.equals(nodeTypeId);
		case ModelPackage.NODE_TYPE_INFO__USER_CREATABLE:
			return isSetUserCreatable();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(", categoryId: ");
		result.append(categoryId);
		result.append(", filePath: ");
		result.append(filePath);
		result.append(", label: ");
		result.append(label);
		result.append(", nodeTypeId: ");
		result.append(nodeTypeId);
		result.append(", userCreatable: ");
		if (userCreatableESet)
			result.append(userCreatable);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //NodeTypeInfoImpl
