/*
 * Describes the metamodel behind the component model interfaces: its name, namespace URI and
 * prefix, a shared package instance, integer IDs for each of its eleven classes and their
 * features, and getters returning the EClass, EAttribute and EReference objects. Classes are
 * numbered 0 to 10 in alphabetical order, and each class numbers its own features from 0. The
 * nested Literals interface holds the same metadata objects as constants read from eINSTANCE, so
 * callers can use them without calling the getters.
 */
package com.soldarex.uidesigner.rcp.component.gen.model;

import com.soldarex.uidesigner.rcp.component.gen.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ModelPackage extends EPackage {

	/**
	 * Short package name, the same as eNS_PREFIX; the namespace URI below identifies the package
	 * in XML and in the package registry.
	 */
	String eNAME = "model";

	String eNS_URI = "http://www.soldarex.com/uidesigner/component/model";

	String eNS_PREFIX = "model";

	/**
	 * Built by ModelPackageImpl.init; every Literals constant is read from this instance.
	 */
	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * Class ID 0; the constants after it give CategoryInfo's feature IDs 0 to 3, in the same order
	 * as its getters below.
	 */
	int CATEGORY_INFO = 0;

	int CATEGORY_INFO__DESCRIPTION = 0;

	int CATEGORY_INFO__ICON_INFO = 1;

	int CATEGORY_INFO__ID = 2;

	int CATEGORY_INFO__LABEL = 3;

	/**
	 * Equals the number of feature IDs just above: IDs 0 to 3 give a count of 4.
	 */
	int CATEGORY_INFO_FEATURE_COUNT = 4;

	/**
	 * No class here declares operations, so every OPERATION_COUNT is 0.
	 */
	int CATEGORY_INFO_OPERATION_COUNT = 0;

	int CATEGORY_INFOS = 1;

	/**
	 * Feature IDs restart at 0 in each class, so one number names different features in different
	 * classes.
	 */
	int CATEGORY_INFOS__GROUP = 0;

	int CATEGORY_INFOS__CATEGORY_INFO = 1;

	int CATEGORY_INFOS_FEATURE_COUNT = 2;

	int CATEGORY_INFOS_OPERATION_COUNT = 0;

	/**
	 * Mixed content, namespace prefixes and schema locations take IDs 0 to 2, ahead of the model
	 * element at 3.
	 */
	int DOCUMENT_ROOT = 2;

	int DOCUMENT_ROOT__MIXED = 0;

	int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;

	int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;

	int DOCUMENT_ROOT__MODEL_INFO = 3;

	int DOCUMENT_ROOT_FEATURE_COUNT = 4;

	int DOCUMENT_ROOT_OPERATION_COUNT = 0;

	int ICON_INFO = 3;

	int ICON_INFO__PATH = 0;

	int ICON_INFO__TAG = 1;

	int ICON_INFO_FEATURE_COUNT = 2;

	int ICON_INFO_OPERATION_COUNT = 0;

	/**
	 * Four section references take IDs 0 to 3 and three string attributes take 4 to 6, giving a
	 * count of 7.
	 */
	int MODEL_INFO = 4;

	int MODEL_INFO__TYPE_FILE_INFOS = 0;

	int MODEL_INFO__SCRIPT_FILES = 1;

	int MODEL_INFO__CATEGORY_INFOS = 2;

	int MODEL_INFO__NODE_TYPE_INFOS = 3;

	int MODEL_INFO__ID = 4;

	int MODEL_INFO__ROOT_NODE_TYPE_ID = 5;

	int MODEL_INFO__VERSION = 6;

	int MODEL_INFO_FEATURE_COUNT = 7;

	int MODEL_INFO_OPERATION_COUNT = 0;

	/**
	 * Description and icons reuse IDs 0 and 1 as in CategoryInfo; five more features follow, up to
	 * user creatable at 6.
	 */
	int NODE_TYPE_INFO = 5;

	int NODE_TYPE_INFO__DESCRIPTION = 0;

	int NODE_TYPE_INFO__ICON_INFO = 1;

	int NODE_TYPE_INFO__CATEGORY_ID = 2;

	int NODE_TYPE_INFO__FILE_PATH = 3;

	int NODE_TYPE_INFO__LABEL = 4;

	int NODE_TYPE_INFO__NODE_TYPE_ID = 5;

	int NODE_TYPE_INFO__USER_CREATABLE = 6;

	int NODE_TYPE_INFO_FEATURE_COUNT = 7;

	int NODE_TYPE_INFO_OPERATION_COUNT = 0;

	int NODE_TYPE_INFOS = 6;

	int NODE_TYPE_INFOS__GROUP = 0;

	int NODE_TYPE_INFOS__NODE_TYPE_INFO = 1;

	int NODE_TYPE_INFOS_FEATURE_COUNT = 2;

	int NODE_TYPE_INFOS_OPERATION_COUNT = 0;

	/**
	 * A single feature, so the file path is ID 0 and the count is 1.
	 */
	int SCRIPT_FILE = 7;

	int SCRIPT_FILE__FILE_PATH = 0;

	int SCRIPT_FILE_FEATURE_COUNT = 1;

	int SCRIPT_FILE_OPERATION_COUNT = 0;

	/**
	 * All four container classes share one layout: group at 0, element list at 1, count 2.
	 */
	int SCRIPT_FILES = 8;

	int SCRIPT_FILES__GROUP = 0;

	int SCRIPT_FILES__SCRIPT_FILE = 1;

	int SCRIPT_FILES_FEATURE_COUNT = 2;

	int SCRIPT_FILES_OPERATION_COUNT = 0;

	int TYPE_FILE_INFO = 9;

	int TYPE_FILE_INFO__FILE_PATH = 0;

	int TYPE_FILE_INFO__TYPE_ID = 1;

	int TYPE_FILE_INFO_FEATURE_COUNT = 2;

	int TYPE_FILE_INFO_OPERATION_COUNT = 0;

	int TYPE_FILE_INFOS = 10;

	int TYPE_FILE_INFOS__GROUP = 0;

	int TYPE_FILE_INFOS__TYPE_FILE_INFO = 1;

	int TYPE_FILE_INFOS_FEATURE_COUNT = 2;

	int TYPE_FILE_INFOS_OPERATION_COUNT = 0;

	/**
	 * Attributes come back as EAttribute, and links to other model objects as EReference.
	 */
	EClass getCategoryInfo();

	EAttribute getCategoryInfo_Description();

	EReference getCategoryInfo_IconInfo();

	EAttribute getCategoryInfo_Id();

	EAttribute getCategoryInfo_Label();

	EClass getCategoryInfos();

	/**
	 * Group is an attribute although it holds child entries, because its value is a feature map.
	 */
	EAttribute getCategoryInfos_Group();

	EReference getCategoryInfos_CategoryInfo();

	EClass getDocumentRoot();

	EAttribute getDocumentRoot_Mixed();

	EReference getDocumentRoot_XMLNSPrefixMap();

	EReference getDocumentRoot_XSISchemaLocation();

	EReference getDocumentRoot_ModelInfo();

	EClass getIconInfo();

	EAttribute getIconInfo_Path();

	EAttribute getIconInfo_Tag();

	EClass getModelInfo();

	EReference getModelInfo_TypeFileInfos();

	EReference getModelInfo_ScriptFiles();

	EReference getModelInfo_CategoryInfos();

	EReference getModelInfo_NodeTypeInfos();

	EAttribute getModelInfo_Id();

	EAttribute getModelInfo_RootNodeTypeId();

	EAttribute getModelInfo_Version();

	EClass getNodeTypeInfo();

	EAttribute getNodeTypeInfo_Description();

	EReference getNodeTypeInfo_IconInfo();

	EAttribute getNodeTypeInfo_CategoryId();

	EAttribute getNodeTypeInfo_FilePath();

	EAttribute getNodeTypeInfo_Label();

	EAttribute getNodeTypeInfo_NodeTypeId();

	/**
	 * The only boolean attribute in the package.
	 */
	EAttribute getNodeTypeInfo_UserCreatable();

	EClass getNodeTypeInfos();

	EAttribute getNodeTypeInfos_Group();

	EReference getNodeTypeInfos_NodeTypeInfo();

	EClass getScriptFile();

	EAttribute getScriptFile_FilePath();

	EClass getScriptFiles();

	EAttribute getScriptFiles_Group();

	EReference getScriptFiles_ScriptFile();

	EClass getTypeFileInfo();

	EAttribute getTypeFileInfo_FilePath();

	EAttribute getTypeFileInfo_TypeId();

	EClass getTypeFileInfos();

	EAttribute getTypeFileInfos_Group();

	EReference getTypeFileInfos_TypeFileInfo();

	ModelFactory getModelFactory();

	/**
	 * Each constant mirrors a getter above and shares its name with the matching integer ID
	 * constant.
	 */
	public interface Literals {

		EClass CATEGORY_INFO = eINSTANCE.getCategoryInfo();

		EAttribute CATEGORY_INFO__DESCRIPTION = eINSTANCE.getCategoryInfo_Description();

		EReference CATEGORY_INFO__ICON_INFO = eINSTANCE.getCategoryInfo_IconInfo();

		EAttribute CATEGORY_INFO__ID = eINSTANCE.getCategoryInfo_Id();

		EAttribute CATEGORY_INFO__LABEL = eINSTANCE.getCategoryInfo_Label();

		EClass CATEGORY_INFOS = eINSTANCE.getCategoryInfos();

		EAttribute CATEGORY_INFOS__GROUP = eINSTANCE.getCategoryInfos_Group();

		EReference CATEGORY_INFOS__CATEGORY_INFO = eINSTANCE.getCategoryInfos_CategoryInfo();

		EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();

		EAttribute DOCUMENT_ROOT__MIXED = eINSTANCE.getDocumentRoot_Mixed();

		EReference DOCUMENT_ROOT__XMLNS_PREFIX_MAP = eINSTANCE.getDocumentRoot_XMLNSPrefixMap();

		EReference DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = eINSTANCE.getDocumentRoot_XSISchemaLocation();

		EReference DOCUMENT_ROOT__MODEL_INFO = eINSTANCE.getDocumentRoot_ModelInfo();

		EClass ICON_INFO = eINSTANCE.getIconInfo();

		EAttribute ICON_INFO__PATH = eINSTANCE.getIconInfo_Path();

		EAttribute ICON_INFO__TAG = eINSTANCE.getIconInfo_Tag();

		EClass MODEL_INFO = eINSTANCE.getModelInfo();

		EReference MODEL_INFO__TYPE_FILE_INFOS = eINSTANCE.getModelInfo_TypeFileInfos();

		EReference MODEL_INFO__SCRIPT_FILES = eINSTANCE.getModelInfo_ScriptFiles();

		EReference MODEL_INFO__CATEGORY_INFOS = eINSTANCE.getModelInfo_CategoryInfos();

		EReference MODEL_INFO__NODE_TYPE_INFOS = eINSTANCE.getModelInfo_NodeTypeInfos();

		EAttribute MODEL_INFO__ID = eINSTANCE.getModelInfo_Id();

		EAttribute MODEL_INFO__ROOT_NODE_TYPE_ID = eINSTANCE.getModelInfo_RootNodeTypeId();

		EAttribute MODEL_INFO__VERSION = eINSTANCE.getModelInfo_Version();

		EClass NODE_TYPE_INFO = eINSTANCE.getNodeTypeInfo();

		EAttribute NODE_TYPE_INFO__DESCRIPTION = eINSTANCE.getNodeTypeInfo_Description();

		EReference NODE_TYPE_INFO__ICON_INFO = eINSTANCE.getNodeTypeInfo_IconInfo();

		EAttribute NODE_TYPE_INFO__CATEGORY_ID = eINSTANCE.getNodeTypeInfo_CategoryId();

		EAttribute NODE_TYPE_INFO__FILE_PATH = eINSTANCE.getNodeTypeInfo_FilePath();

		EAttribute NODE_TYPE_INFO__LABEL = eINSTANCE.getNodeTypeInfo_Label();

		EAttribute NODE_TYPE_INFO__NODE_TYPE_ID = eINSTANCE.getNodeTypeInfo_NodeTypeId();

		EAttribute NODE_TYPE_INFO__USER_CREATABLE = eINSTANCE.getNodeTypeInfo_UserCreatable();

		EClass NODE_TYPE_INFOS = eINSTANCE.getNodeTypeInfos();

		EAttribute NODE_TYPE_INFOS__GROUP = eINSTANCE.getNodeTypeInfos_Group();

		EReference NODE_TYPE_INFOS__NODE_TYPE_INFO = eINSTANCE.getNodeTypeInfos_NodeTypeInfo();

		EClass SCRIPT_FILE = eINSTANCE.getScriptFile();

		EAttribute SCRIPT_FILE__FILE_PATH = eINSTANCE.getScriptFile_FilePath();

		EClass SCRIPT_FILES = eINSTANCE.getScriptFiles();

		EAttribute SCRIPT_FILES__GROUP = eINSTANCE.getScriptFiles_Group();

		EReference SCRIPT_FILES__SCRIPT_FILE = eINSTANCE.getScriptFiles_ScriptFile();

		EClass TYPE_FILE_INFO = eINSTANCE.getTypeFileInfo();

		EAttribute TYPE_FILE_INFO__FILE_PATH = eINSTANCE.getTypeFileInfo_FilePath();

		EAttribute TYPE_FILE_INFO__TYPE_ID = eINSTANCE.getTypeFileInfo_TypeId();

		EClass TYPE_FILE_INFOS = eINSTANCE.getTypeFileInfos();

		EAttribute TYPE_FILE_INFOS__GROUP = eINSTANCE.getTypeFileInfos_Group();

		/**
		 * Adding a class or feature needs an integer ID, a getter and a constant here.
		 */
		EReference TYPE_FILE_INFOS__TYPE_FILE_INFO = eINSTANCE.getTypeFileInfos_TypeFileInfo();

	}

}
