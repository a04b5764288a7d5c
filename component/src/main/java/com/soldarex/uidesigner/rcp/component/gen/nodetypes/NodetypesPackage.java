/*
 * Describes the node-type metamodel. It has four classes numbered 0 to 3, and each class has
 * feature ids counting from 0 plus a feature count. It also declares accessors for the EClass,
 * EReference and EAttribute objects. NodetypesFactoryImpl.create switches on the classifier ids,
 * and the implementation classes reach their values through the Literals objects.
 */
package com.soldarex.uidesigner.rcp.component.gen.nodetypes;

import com.soldarex.uidesigner.rcp.component.gen.nodetypes.impl.NodetypesPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The node-type model: one node type per file. Class IDs, feature IDs, accessors and Literals must
 * stay consistent with one another.
 */
public interface NodetypesPackage extends EPackage {

	/**
	 * eNAME, eNS_URI, eNS_PREFIX and the int ids are compile-time constants, so reading them does
	 * not initialize the interface and does not run NodetypesPackageImpl.init.
	 */
	String eNAME = "nodetypes";

	/**
	 * Namespace under which NodetypesFactoryImpl.init looks up a registered factory.
	 */
	String eNS_URI = "http://www.soldarex.com/uidesigner/component/nodetypes";

	String eNS_PREFIX = "nodetypes";

	/**
	 * Not a constant, so it is set when the interface is first initialized, by the first access to
	 * a field like this one.
	 */
	NodetypesPackage eINSTANCE = NodetypesPackageImpl.init();

	/**
	 * Classifier id; NodetypesFactoryImpl.create maps 0 to a DocumentRootImpl.
	 */
	int DOCUMENT_ROOT = 0;

	int DOCUMENT_ROOT__NODE_TYPE = 0;

	int DOCUMENT_ROOT_FEATURE_COUNT = 1;

	int NODE_TYPE = 1;

	int NODE_TYPE__PROPERTIES = 0;

	int NODE_TYPE__ABSTRACT = 1;

	int NODE_TYPE__BASE_NODE_TYPE_ID = 2;

	int NODE_TYPE__CHILD_LIMIT = 3;

	int NODE_TYPE__ID = 4;

	int NODE_TYPE__NODE_NAME_PREFIX = 5;

	/**
	 * One past the last NODE_TYPE feature id, which is 5, giving six features.
	 */
	int NODE_TYPE_FEATURE_COUNT = 6;

	int PROPERTIES = 2;

	int PROPERTIES__PROPERTY = 0;

	int PROPERTIES_FEATURE_COUNT = 1;

	int PROPERTY = 3;

	int PROPERTY__DESCRIPTION = 0;

	int PROPERTY__DEFAULT_VALUE = 1;

	int PROPERTY__HIDDEN = 2;

	int PROPERTY__ID = 3;

	int PROPERTY__LABEL = 4;

	int PROPERTY__READ_ONLY = 5;

	int PROPERTY__TRANSIENT = 6;

	int PROPERTY__TYPE_ID = 7;

	/**
	 * One past the last PROPERTY feature id, which is 7, giving eight features.
	 */
	int PROPERTY_FEATURE_COUNT = 8;

	EClass getDocumentRoot();

	EReference getDocumentRoot_NodeType();

	EClass getNodeType();

	EReference getNodeType_Properties();

	EAttribute getNodeType_Abstract();

	EAttribute getNodeType_BaseNodeTypeId();

	EAttribute getNodeType_ChildLimit();

	EAttribute getNodeType_Id();

	EAttribute getNodeType_NodeNamePrefix();

	EClass getProperties();

	EReference getProperties_Property();

	EClass getProperty();

	EAttribute getProperty_Description();

	EAttribute getProperty_DefaultValue();

	EAttribute getProperty_Hidden();

	EAttribute getProperty_Id();

	EAttribute getProperty_Label();

	EAttribute getProperty_ReadOnly();

	EAttribute getProperty_Transient();

	EAttribute getProperty_TypeId();

	NodetypesFactory getNodetypesFactory();

	/**
	 * Every field is read from eINSTANCE when Literals is first used, so using any literal also
	 * initializes the package.
	 */
	interface Literals {

		EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();

		EReference DOCUMENT_ROOT__NODE_TYPE = eINSTANCE.getDocumentRoot_NodeType();

		EClass NODE_TYPE = eINSTANCE.getNodeType();

		EReference NODE_TYPE__PROPERTIES = eINSTANCE.getNodeType_Properties();

		EAttribute NODE_TYPE__ABSTRACT = eINSTANCE.getNodeType_Abstract();

		EAttribute NODE_TYPE__BASE_NODE_TYPE_ID = eINSTANCE.getNodeType_BaseNodeTypeId();

		EAttribute NODE_TYPE__CHILD_LIMIT = eINSTANCE.getNodeType_ChildLimit();

		EAttribute NODE_TYPE__ID = eINSTANCE.getNodeType_Id();

		EAttribute NODE_TYPE__NODE_NAME_PREFIX = eINSTANCE.getNodeType_NodeNamePrefix();

		EClass PROPERTIES = eINSTANCE.getProperties();

		EReference PROPERTIES__PROPERTY = eINSTANCE.getProperties_Property();

		EClass PROPERTY = eINSTANCE.getProperty();

		EAttribute PROPERTY__DESCRIPTION = eINSTANCE.getProperty_Description();

		EAttribute PROPERTY__DEFAULT_VALUE = eINSTANCE.getProperty_DefaultValue();

		EAttribute PROPERTY__HIDDEN = eINSTANCE.getProperty_Hidden();

		EAttribute PROPERTY__ID = eINSTANCE.getProperty_Id();

		EAttribute PROPERTY__LABEL = eINSTANCE.getProperty_Label();

		EAttribute PROPERTY__READ_ONLY = eINSTANCE.getProperty_ReadOnly();

		EAttribute PROPERTY__TRANSIENT = eINSTANCE.getProperty_Transient();

		EAttribute PROPERTY__TYPE_ID = eINSTANCE.getProperty_TypeId();
	}
}
