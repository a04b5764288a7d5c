/*
 * Describes the design model's metadata as numeric IDs for each class and its features, accessors
 * for their Ecore descriptions, and a Literals view of the same objects. Classifier IDs 0 to 4 are
 * the values DesignFactoryImpl.create switches on, so renumbering them changes which object it
 * builds. Feature IDs count from 0 within each class, and each *_FEATURE_COUNT is one past the
 * last ID.
 */
package com.soldarex.uidesigner.rcp.document.gen.design;

import com.soldarex.uidesigner.rcp.document.gen.design.impl.DesignPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DesignPackage extends EPackage
{
	String eNAME = "design";
	/**
	 * DesignFactoryImpl.init looks up this same URI text in the package registry, so the two
	 * strings must stay equal or a registered factory is never found.
	 */
	String eNS_URI = "http://www.soldarex.com/uidesigner/rcp/document/design";
	String eNS_PREFIX = "design";
	/**
	 * Resolved by DesignPackageImpl.init on first use of this interface; every Literals field
	 * below reads from it.
	 */
	DesignPackage eINSTANCE = DesignPackageImpl.init();
	/**
	 * Classifier ID for DocumentRoot; its features take IDs 0 to 3, so DOCUMENT_ROOT_FEATURE_COUNT
	 * is 4.
	 */
	int DOCUMENT_ROOT = 0;
	int DOCUMENT_ROOT__MIXED = 0;
	int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;
	int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;
	int DOCUMENT_ROOT__ROOT_NODE = 3;
	int DOCUMENT_ROOT_FEATURE_COUNT = 4;
	/**
	 * No class here declares operations, so every *_OPERATION_COUNT is 0.
	 */
	int DOCUMENT_ROOT_OPERATION_COUNT = 0;
	/**
	 * Classifier ID 1; features 0 to 5 are the group, the child property, handler and node lists,
	 * and then name and node type id.
	 */
	int XML_NODE = 1;
	int XML_NODE__GROUP = 0;
	int XML_NODE__PROPERTY = 1;
	int XML_NODE__HANDLER = 2;
	int XML_NODE__NODE = 3;
	int XML_NODE__NAME = 4;
	int XML_NODE__NODE_TYPE_ID = 5;
	int XML_NODE_FEATURE_COUNT = 6;
	int XML_NODE_OPERATION_COUNT = 0;
	/**
	 * Classifier ID 2; CALLBACKS is an attribute holding a list of strings, as
	 * XMLNodeHandler.getCallbacks shows, not a reference.
	 */
	int XML_NODE_HANDLER = 2;
	int XML_NODE_HANDLER__GROUP = 0;
	int XML_NODE_HANDLER__CALLBACKS = 1;
	int XML_NODE_HANDLER__GENERATED = 2;
	int XML_NODE_HANDLER__HANDLER_NAME = 3;
	int XML_NODE_HANDLER__ID = 4;
	int XML_NODE_HANDLER_FEATURE_COUNT = 5;
	int XML_NODE_HANDLER_OPERATION_COUNT = 0;
	/**
	 * Classifier ID 3; XML_NODE_PROPERTY__PROPERTY lets a property hold nested properties of its
	 * own type.
	 */
	int XML_NODE_PROPERTY = 3;
	int XML_NODE_PROPERTY__GROUP = 0;
	int XML_NODE_PROPERTY__PROPERTY = 1;
	int XML_NODE_PROPERTY__ID = 2;
	int XML_NODE_PROPERTY__VALUE = 3;
	int XML_NODE_PROPERTY_FEATURE_COUNT = 4;
	int XML_NODE_PROPERTY_OPERATION_COUNT = 0;
	/**
	 * Classifier ID 4; IDs 0 to 5 match XML_NODE's in the same order because XMLRootNode extends
	 * XMLNode, and MODEL_ID 6 and VERSION 7 follow them, giving a count of 8.
	 */
	int XML_ROOT_NODE = 4;
	int XML_ROOT_NODE__GROUP = 0;
	int XML_ROOT_NODE__PROPERTY = 1;
	int XML_ROOT_NODE__HANDLER = 2;
	int XML_ROOT_NODE__NODE = 3;
	int XML_ROOT_NODE__NAME = 4;
	int XML_ROOT_NODE__NODE_TYPE_ID = 5;
	int XML_ROOT_NODE__MODEL_ID = 6;
	int XML_ROOT_NODE__VERSION = 7;
	int XML_ROOT_NODE_FEATURE_COUNT = 8;
	int XML_ROOT_NODE_OPERATION_COUNT = 0;

	EClass getDocumentRoot();

	EAttribute getDocumentRoot_Mixed();

	EReference getDocumentRoot_XMLNSPrefixMap();

	EReference getDocumentRoot_XSISchemaLocation();

	EReference getDocumentRoot_RootNode();

	EClass getXMLNode();

	EAttribute getXMLNode_Group();

	EReference getXMLNode_Property();

	EReference getXMLNode_Handler();

	EReference getXMLNode_Node();

	EAttribute getXMLNode_Name();

	EAttribute getXMLNode_NodeTypeId();

	EClass getXMLNodeHandler();

	EAttribute getXMLNodeHandler_Group();

	EAttribute getXMLNodeHandler_Callbacks();

	EAttribute getXMLNodeHandler_Generated();

	EAttribute getXMLNodeHandler_HandlerName();

	EAttribute getXMLNodeHandler_Id();

	EClass getXMLNodeProperty();

	EAttribute getXMLNodeProperty_Group();

	EReference getXMLNodeProperty_Property();

	EAttribute getXMLNodeProperty_Id();

	EAttribute getXMLNodeProperty_Value();

	EClass getXMLRootNode();

	/**
	 * Only the two attributes XMLRootNode adds have their own accessors; inherited ones are
	 * reached through the getXMLNode_* methods.
	 */
	EAttribute getXMLRootNode_ModelId();

	EAttribute getXMLRootNode_Version();

	DesignFactory getDesignFactory();

	/**
	 * Each field's initializer calls a DesignPackage.eINSTANCE getter, so the first access to any
	 * field forces the package instance to exist.
	 */
	public interface Literals {
		EClass DOCUMENT_ROOT = DesignPackage.eINSTANCE.getDocumentRoot();
		EAttribute DOCUMENT_ROOT__MIXED = DesignPackage.eINSTANCE.getDocumentRoot_Mixed();
		EReference DOCUMENT_ROOT__XMLNS_PREFIX_MAP = DesignPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap();
		EReference DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = DesignPackage.eINSTANCE.getDocumentRoot_XSISchemaLocation();
		EReference DOCUMENT_ROOT__ROOT_NODE = DesignPackage.eINSTANCE.getDocumentRoot_RootNode();
		EClass XML_NODE = DesignPackage.eINSTANCE.getXMLNode();
		EAttribute XML_NODE__GROUP = DesignPackage.eINSTANCE.getXMLNode_Group();
		EReference XML_NODE__PROPERTY = DesignPackage.eINSTANCE.getXMLNode_Property();
		EReference XML_NODE__HANDLER = DesignPackage.eINSTANCE.getXMLNode_Handler();
		EReference XML_NODE__NODE = DesignPackage.eINSTANCE.getXMLNode_Node();
		EAttribute XML_NODE__NAME = DesignPackage.eINSTANCE.getXMLNode_Name();
		EAttribute XML_NODE__NODE_TYPE_ID = DesignPackage.eINSTANCE.getXMLNode_NodeTypeId();
		EClass XML_NODE_HANDLER = DesignPackage.eINSTANCE.getXMLNodeHandler();
		EAttribute XML_NODE_HANDLER__GROUP = DesignPackage.eINSTANCE.getXMLNodeHandler_Group();
		EAttribute XML_NODE_HANDLER__CALLBACKS = DesignPackage.eINSTANCE.getXMLNodeHandler_Callbacks();
		EAttribute XML_NODE_HANDLER__GENERATED = DesignPackage.eINSTANCE.getXMLNodeHandler_Generated();
		EAttribute XML_NODE_HANDLER__HANDLER_NAME = DesignPackage.eINSTANCE.getXMLNodeHandler_HandlerName();
		EAttribute XML_NODE_HANDLER__ID = DesignPackage.eINSTANCE.getXMLNodeHandler_Id();
		EClass XML_NODE_PROPERTY = DesignPackage.eINSTANCE.getXMLNodeProperty();
		EAttribute XML_NODE_PROPERTY__GROUP = DesignPackage.eINSTANCE.getXMLNodeProperty_Group();
		EReference XML_NODE_PROPERTY__PROPERTY = DesignPackage.eINSTANCE.getXMLNodeProperty_Property();
		EAttribute XML_NODE_PROPERTY__ID = DesignPackage.eINSTANCE.getXMLNodeProperty_Id();
		EAttribute XML_NODE_PROPERTY__VALUE = DesignPackage.eINSTANCE.getXMLNodeProperty_Value();
		/**
		 * As with the accessors, only MODEL_ID and VERSION appear for XML_ROOT_NODE; use the
		 * XML_NODE__* literals for the inherited features.
		 */
		EClass XML_ROOT_NODE = DesignPackage.eINSTANCE.getXMLRootNode();
		EAttribute XML_ROOT_NODE__MODEL_ID = DesignPackage.eINSTANCE.getXMLRootNode_ModelId();
		EAttribute XML_ROOT_NODE__VERSION = DesignPackage.eINSTANCE.getXMLRootNode_Version();
	}
}
