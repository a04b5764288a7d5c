package com.soldarex.uidesigner.rcp.component.gen.model.impl;

import com.soldarex.uidesigner.rcp.component.gen.model.CategoryInfos;
import com.soldarex.uidesigner.rcp.component.gen.model.ModelInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.ModelPackage;
import com.soldarex.uidesigner.rcp.component.gen.model.NodeTypeInfos;
import com.soldarex.uidesigner.rcp.component.gen.model.ScriptFiles;
import com.soldarex.uidesigner.rcp.component.gen.model.TypeFileInfos;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Model Info</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.soldarex.uidesigner.rcp.component.gen.model.impl.ModelInfoImpl#getTypeFileInfos <em>Type File Infos</em>}</li>
 *   <li>{@link com.soldarex.uidesigner.rcp.component.gen.model.impl.ModelInfoImpl#getScriptFiles <em>Script Files</em>}</li>
 *   <li>{@link com.soldarex.uidesigner.rcp.component.gen.model.impl.ModelInfoImpl#getCategoryInfos <em>Category Infos</em>}</li>
 *   <li>{@link com.soldarex.uidesigner.rcp.component.gen.model.impl.ModelInfoImpl#getNodeTypeInfos <em>Node Type Infos</em>}</li>
 *   <li>{@link com.soldarex.uidesigner.rcp.component.gen.model.impl.ModelInfoImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.soldarex.uidesigner.rcp.component.gen.model.impl.ModelInfoImpl#getRootNodeTypeId <em>Root Node Type Id</em>}</li>
 *   <li>{@link com.soldarex.uidesigner.rcp.component.gen.model.impl.ModelInfoImpl#getVersion <em>Version</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ModelInfoImpl extends MinimalEObjectImpl.Container implements ModelInfo {
	/**
	 * The cached value of the '{@link #getTypeFileInfos() <em>Type File Infos</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypeFileInfos()
	 * @generated
	 * @ordered
	 */
	protected TypeFileInfos typeFileInfos;

	/**
	 * The cached value of the '{@link #getScriptFiles() <em>Script Files</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getScriptFiles()
	 * @generated
	 * @ordered
	 */
	protected ScriptFiles scriptFiles;

	/**
	 * The cached value of the '{@link #getCategoryInfos() <em>Category Infos</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategoryInfos()
	 * @generated
	 * @ordered
	 */
	protected CategoryInfos categoryInfos;

	/**
	 * The cached value of the '{@link #getNodeTypeInfos() <em>Node Type Infos</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNodeTypeInfos()
	 * @generated
	 * @ordered
	 */
	protected NodeTypeInfos nodeTypeInfos;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getRootNodeTypeId() <em>Root Node Type Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRootNodeTypeId()
	 * @generated
	 * @ordered
	 */
	protected static final String ROOT_NODE_TYPE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRootNodeTypeId() <em>Root Node Type Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRootNodeTypeId()
	 * @generated
	 * @ordered
	 */
	protected String rootNodeTypeId = ROOT_NODE_TYPE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected String version = VERSION_EDEFAULT;

	protected ModelInfoImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.MODEL_INFO;
	}

	public TypeFileInfos getTypeFileInfos() {
		return typeFileInfos;
	}

	public NotificationChain basicSetTypeFileInfos(TypeFileInfos newTypeFileInfos, NotificationChain msgs) {
		TypeFileInfos oldTypeFileInfos = typeFileInfos;
		typeFileInfos = newTypeFileInfos;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(
					this, Notification.SET,
					ModelPackage.MODEL_INFO__TYPE_FILE_INFOS, oldTypeFileInfos,
					newTypeFileInfos);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void setTypeFileInfos(TypeFileInfos newTypeFileInfos) {
		if (newTypeFileInfos != typeFileInfos) {
			NotificationChain msgs = null;
			if (typeFileInfos != null) {
				msgs = ((InternalEObject) typeFileInfos).eInverseRemove(
						this, EOPPOSITE_FEATURE_BASE
								- ModelPackage.MODEL_INFO__TYPE_FILE_INFOS,
						null, msgs);
			}
			if (newTypeFileInfos != null) {
				msgs = ((InternalEObject) newTypeFileInfos).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- ModelPackage.MODEL_INFO__TYPE_FILE_INFOS,
						null, msgs);
			}
			msgs = basicSetTypeFileInfos(newTypeFileInfos, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.MODEL_INFO__TYPE_FILE_INFOS, newTypeFileInfos,
					newTypeFileInfos));
		}
	}

	public ScriptFiles getScriptFiles() {
		return scriptFiles;
	}

	public NotificationChain basicSetScriptFiles(
			ScriptFiles newScriptFiles, NotificationChain msgs) {
		ScriptFiles oldScriptFiles = scriptFiles;
		scriptFiles = newScriptFiles;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(
					this, Notification.SET,
					ModelPackage.MODEL_INFO__SCRIPT_FILES, oldScriptFiles,
					newScriptFiles);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void setScriptFiles(ScriptFiles newScriptFiles) {
		if (newScriptFiles != scriptFiles) {
			NotificationChain msgs = null;
			if (scriptFiles != null) {
				msgs = ((InternalEObject) scriptFiles).eInverseRemove(
						this, EOPPOSITE_FEATURE_BASE
								- ModelPackage.MODEL_INFO__SCRIPT_FILES, null,
						msgs);
			}
			if (newScriptFiles != null) {
				msgs = ((InternalEObject) newScriptFiles).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- ModelPackage.MODEL_INFO__SCRIPT_FILES, null,
						msgs);
			}
			msgs = basicSetScriptFiles(newScriptFiles, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.MODEL_INFO__SCRIPT_FILES, newScriptFiles,
					newScriptFiles));
		}
	}

	public CategoryInfos getCategoryInfos() {
		return categoryInfos;
	}

	public NotificationChain basicSetCategoryInfos(
			CategoryInfos newCategoryInfos, NotificationChain msgs) {
		CategoryInfos oldCategoryInfos = categoryInfos;
		categoryInfos = newCategoryInfos;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(
					this, Notification.SET,
					ModelPackage.MODEL_INFO__CATEGORY_INFOS, oldCategoryInfos,
					newCategoryInfos);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void setCategoryInfos(CategoryInfos newCategoryInfos) {
		if (newCategoryInfos != categoryInfos) {
			NotificationChain msgs = null;
			if (categoryInfos != null) {
				msgs = ((InternalEObject) categoryInfos).eInverseRemove(
						this, EOPPOSITE_FEATURE_BASE
								- ModelPackage.MODEL_INFO__CATEGORY_INFOS,
						null, msgs);
			}
			if (newCategoryInfos != null) {
				msgs = ((InternalEObject) newCategoryInfos).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- ModelPackage.MODEL_INFO__CATEGORY_INFOS,
						null, msgs);
			}
			msgs = basicSetCategoryInfos(newCategoryInfos, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.MODEL_INFO__CATEGORY_INFOS, newCategoryInfos,
					newCategoryInfos));
		}
	}

	public NodeTypeInfos getNodeTypeInfos() {
		return nodeTypeInfos;
	}

	public NotificationChain basicSetNodeTypeInfos(
			NodeTypeInfos newNodeTypeInfos, NotificationChain msgs) {
		NodeTypeInfos oldNodeTypeInfos = nodeTypeInfos;
		nodeTypeInfos = newNodeTypeInfos;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(
					this, Notification.SET,
					ModelPackage.MODEL_INFO__NODE_TYPE_INFOS, oldNodeTypeInfos,
					newNodeTypeInfos);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void setNodeTypeInfos(NodeTypeInfos newNodeTypeInfos) {
		if (newNodeTypeInfos != nodeTypeInfos) {
			NotificationChain msgs = null;
			if (nodeTypeInfos != null) {
				msgs = ((InternalEObject) nodeTypeInfos).eInverseRemove(
						this, EOPPOSITE_FEATURE_BASE
								- ModelPackage.MODEL_INFO__NODE_TYPE_INFOS,
						null, msgs);
			}
			if (newNodeTypeInfos != null) {
				msgs = ((InternalEObject) newNodeTypeInfos).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- ModelPackage.MODEL_INFO__NODE_TYPE_INFOS,
						null, msgs);
			}
			msgs = basicSetNodeTypeInfos(newNodeTypeInfos, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.MODEL_INFO__NODE_TYPE_INFOS, newNodeTypeInfos,
					newNodeTypeInfos));
		}
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.MODEL_INFO__ID, oldId, id));
	}

	public String getRootNodeTypeId() {
		return rootNodeTypeId;
	}

	public void setRootNodeTypeId(String newRootNodeTypeId) {
		String oldRootNodeTypeId = rootNodeTypeId;
		rootNodeTypeId = newRootNodeTypeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.MODEL_INFO__ROOT_NODE_TYPE_ID, oldRootNodeTypeId,
					rootNodeTypeId));
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.MODEL_INFO__VERSION, oldVersion, version));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ModelPackage.MODEL_INFO__TYPE_FILE_INFOS:
			return basicSetTypeFileInfos(null, msgs);
		case ModelPackage.MODEL_INFO__SCRIPT_FILES:
			return basicSetScriptFiles(null, msgs);
		case ModelPackage.MODEL_INFO__CATEGORY_INFOS:
			return basicSetCategoryInfos(null, msgs);
		case ModelPackage.MODEL_INFO__NODE_TYPE_INFOS:
			return basicSetNodeTypeInfos(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ModelPackage.MODEL_INFO__TYPE_FILE_INFOS:
			return getTypeFileInfos();
		case ModelPackage.MODEL_INFO__SCRIPT_FILES:
			return getScriptFiles();
		case ModelPackage.MODEL_INFO__CATEGORY_INFOS:
			return getCategoryInfos();
		case ModelPackage.MODEL_INFO__NODE_TYPE_INFOS:
			return getNodeTypeInfos();
		case ModelPackage.MODEL_INFO__ID:
			return getId();
		case ModelPackage.MODEL_INFO__ROOT_NODE_TYPE_ID:
			return getRootNodeTypeId();
		case ModelPackage.MODEL_INFO__VERSION:
			return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ModelPackage.MODEL_INFO__TYPE_FILE_INFOS:
			setTypeFileInfos((TypeFileInfos) newValue);
			return;
		case ModelPackage.MODEL_INFO__SCRIPT_FILES:
			setScriptFiles((ScriptFiles) newValue);
			return;
		case ModelPackage.MODEL_INFO__CATEGORY_INFOS:
			setCategoryInfos((CategoryInfos) newValue);
			return;
		case ModelPackage.MODEL_INFO__NODE_TYPE_INFOS:
			setNodeTypeInfos((NodeTypeInfos) newValue);
			return;
		case ModelPackage.MODEL_INFO__ID:
			setId((String) newValue);
			return;
		case ModelPackage.MODEL_INFO__ROOT_NODE_TYPE_ID:
			setRootNodeTypeId((String) newValue);
			return;
		case ModelPackage.MODEL_INFO__VERSION:
			setVersion((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ModelPackage.MODEL_INFO__TYPE_FILE_INFOS:
			setTypeFileInfos((TypeFileInfos) null);
			return;
		case ModelPackage.MODEL_INFO__SCRIPT_FILES:
			setScriptFiles((ScriptFiles) null);
			return;
		case ModelPackage.MODEL_INFO__CATEGORY_INFOS:
			setCategoryInfos((CategoryInfos) null);
			return;
		case ModelPackage.MODEL_INFO__NODE_TYPE_INFOS:
			setNodeTypeInfos((NodeTypeInfos) null);
			return;
		case ModelPackage.MODEL_INFO__ID:
			setId(ID_EDEFAULT);
			return;
		case ModelPackage.MODEL_INFO__ROOT_NODE_TYPE_ID:
			setRootNodeTypeId(ROOT_NODE_TYPE_ID_EDEFAULT);
			return;
		case ModelPackage.MODEL_INFO__VERSION:
			setVersion(VERSION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ModelPackage.MODEL_INFO__TYPE_FILE_INFOS:
			return typeFileInfos != null;
		case ModelPackage.MODEL_INFO__SCRIPT_FILES:
			return scriptFiles != null;
		case ModelPackage.MODEL_INFO__CATEGORY_INFOS:
			return categoryInfos != null;
		case ModelPackage.MODEL_INFO__NODE_TYPE_INFOS:
			return nodeTypeInfos != null;
		case ModelPackage.MODEL_INFO__ID:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case ModelPackage.MODEL_INFO__ROOT_NODE_TYPE_ID:
			return ROOT_NODE_TYPE_ID_EDEFAULT == null ? rootNodeTypeId != null : !ROOT_NODE_TYPE_ID_EDEFAULT.equals(rootNodeTypeId);
		case ModelPackage.MODEL_INFO__VERSION:
			return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", rootNodeTypeId: ");
		result.append(rootNodeTypeId);
		result.append(", version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

} //ModelInfoImpl
