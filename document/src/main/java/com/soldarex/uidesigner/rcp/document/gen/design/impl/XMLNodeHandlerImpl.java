package com.soldarex.uidesigner.rcp.document.gen.design.impl;

import com.soldarex.uidesigner.rcp.document.gen.design.DesignPackage;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeHandler;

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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>XML Node
 * Handler</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link XMLNodeHandlerImpl#getGroup <em>Group</em>}</li>
 * <li>{@link XMLNodeHandlerImpl#getCallbacks <em>Callbacks</em>}</li>
 * <li>{@link XMLNodeHandlerImpl#isGenerated <em>Generated</em>}</li>
 * <li>{@link XMLNodeHandlerImpl#getHandlerName <em>Handler Name</em>}</li>
 * <li>{@link XMLNodeHandlerImpl#getId <em>Id</em>}</li>
 * </ul>
 *
 * @generated
 */
public class XMLNodeHandlerImpl extends MinimalEObjectImpl.Container implements XMLNodeHandler {
	/**
	 * The cached value of the '{@link #getGroup() <em>Group</em>}' attribute list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getGroup()
	 * @generated
	 * @ordered
	 */
	protected FeatureMap group;

	/**
	 * The default value of the '{@link #isGenerated() <em>Generated</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isGenerated()
	 * @generated
	 * @ordered
	 */
	protected static final boolean GENERATED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isGenerated() <em>Generated</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isGenerated()
	 * @generated
	 * @ordered
	 */
	protected boolean generated = GENERATED_EDEFAULT;

	/**
	 * This is true if the Generated attribute has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean generatedESet;

	/**
	 * The default value of the '{@link #getHandlerName() <em>Handler Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getHandlerName()
	 * @generated
	 * @ordered
	 */
	protected static final String HANDLER_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHandlerName() <em>Handler Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getHandlerName()
	 * @generated
	 * @ordered
	 */
	protected String handlerName = HANDLER_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	protected XMLNodeHandlerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DesignPackage.Literals.XML_NODE_HANDLER;
	}

	@Override
	public FeatureMap getGroup() {
		if (group == null) {
			group = new BasicFeatureMap(this, DesignPackage.XML_NODE_HANDLER__GROUP);
		}
		return group;
	}

	@Override
	public EList<String> getCallbacks() {
		return getGroup().list(DesignPackage.Literals.XML_NODE_HANDLER__CALLBACKS);
	}

	@Override
	public boolean isGenerated() {
		return generated;
	}

	@Override
	public void setGenerated(boolean newGenerated) {
		boolean oldGenerated = generated;
		generated = newGenerated;
		boolean oldGeneratedESet = generatedESet;
		generatedESet = true;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DesignPackage.XML_NODE_HANDLER__GENERATED, oldGenerated, generated, !oldGeneratedESet));
		}
	}

	@Override
	public void unsetGenerated() {
		boolean oldGenerated = generated;
		boolean oldGeneratedESet = generatedESet;
		generated = GENERATED_EDEFAULT;
		generatedESet = false;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, DesignPackage.XML_NODE_HANDLER__GENERATED, oldGenerated, GENERATED_EDEFAULT, oldGeneratedESet));
		}
	}

	@Override
	public boolean isSetGenerated() {
		return generatedESet;
	}

	@Override
	public String getHandlerName() {
		return handlerName;
	}

	@Override
	public void setHandlerName(String newHandlerName) {
		String oldHandlerName = handlerName;
		handlerName = newHandlerName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DesignPackage.XML_NODE_HANDLER__HANDLER_NAME, oldHandlerName, handlerName));
		}
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DesignPackage.XML_NODE_HANDLER__ID, oldId, id));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DesignPackage.XML_NODE_HANDLER__GROUP:
			return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DesignPackage.XML_NODE_HANDLER__GROUP:
			if (coreType) return getGroup();
			return ((FeatureMap.Internal)getGroup()).getWrapper();
		case DesignPackage.XML_NODE_HANDLER__CALLBACKS:
			return getCallbacks();
		case DesignPackage.XML_NODE_HANDLER__GENERATED:
			return isGenerated();
		case DesignPackage.XML_NODE_HANDLER__HANDLER_NAME:
			return getHandlerName();
		case DesignPackage.XML_NODE_HANDLER__ID:
			return getId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DesignPackage.XML_NODE_HANDLER__GROUP:
			((FeatureMap.Internal)getGroup()).set(newValue);
			return;
		case DesignPackage.XML_NODE_HANDLER__CALLBACKS:
			getCallbacks().clear();
			getCallbacks().addAll((Collection<? extends String>)newValue);
			return;
		case DesignPackage.XML_NODE_HANDLER__GENERATED:
			setGenerated((Boolean)newValue);
			return;
		case DesignPackage.XML_NODE_HANDLER__HANDLER_NAME:
			setHandlerName((String)newValue);
			return;
		case DesignPackage.XML_NODE_HANDLER__ID:
			setId((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DesignPackage.XML_NODE_HANDLER__GROUP:
			getGroup().clear();
			return;
		case DesignPackage.XML_NODE_HANDLER__CALLBACKS:
			getCallbacks().clear();
			return;
		case DesignPackage.XML_NODE_HANDLER__GENERATED:
			unsetGenerated();
			return;
		case DesignPackage.XML_NODE_HANDLER__HANDLER_NAME:
			setHandlerName(HANDLER_NAME_EDEFAULT);
			return;
		case DesignPackage.XML_NODE_HANDLER__ID:
			setId(ID_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DesignPackage.XML_NODE_HANDLER__GROUP:
			return group != null && !group.isEmpty();
		case DesignPackage.XML_NODE_HANDLER__CALLBACKS:
			return !getCallbacks().isEmpty();
		case DesignPackage.XML_NODE_HANDLER__GENERATED:
			return isSetGenerated();
		case DesignPackage.XML_NODE_HANDLER__HANDLER_NAME:
			return HANDLER_NAME_EDEFAULT == null ? handlerName != null : !HANDLER_NAME_EDEFAULT.equals(handlerName);
		case DesignPackage.XML_NODE_HANDLER__ID:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (group: ");
		result.append(group);
		result.append(", generated: ");
		if (generatedESet) result.append(generated); else result.append("<unset>");
		result.append(", handlerName: ");
		result.append(handlerName);
		result.append(", id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} // XMLNodeHandlerImpl
