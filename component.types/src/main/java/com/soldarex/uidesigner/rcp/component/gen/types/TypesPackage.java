package com.soldarex.uidesigner.rcp.component.gen.types;

import com.soldarex.uidesigner.rcp.component.gen.types.impl.TypesPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * eNAME, eNS_URI, eNS_PREFIX and every int id below are compile-time constants, so callers hold
 * copies inlined at their own compile time. Changing a value here means recompiling everything
 * that uses it.
 */
public interface TypesPackage extends EPackage {
    /**
     * The package name.
     */
    String eNAME = "types";

    /**
     * The package namespace URI.
     */
    String eNS_URI = "http://www.soldarex.com/uidesigner/component/types";

    /**
     * The package namespace name.
     */
    String eNS_PREFIX = "types";

    /**
     * The singleton instance of the package.
     */
    TypesPackage eINSTANCE = TypesPackageImpl.init();

    /**
     * The meta object id for the 'Asset Reference Type' class.
     */
    int ASSET_REFERENCE_TYPE = 0;

    /**
     * The feature id for the 'Asset Type' attribute.
     */
    int ASSET_REFERENCE_TYPE__ASSET_TYPE = 0;

    /**
     * The feature id for the 'Type Id' attribute.
     */
    int ASSET_REFERENCE_TYPE__TYPE_ID = 1;

    /**
     * The number of structural features of the 'Asset Reference Type' class.
     */
    int ASSET_REFERENCE_TYPE_FEATURE_COUNT = 2;

    /**
     * The number of operations of the 'Asset Reference Type' class.
     */
    int ASSET_REFERENCE_TYPE_OPERATION_COUNT = 0;

    /**
     * The meta object id for the 'Document Root' class.
     */
    int DOCUMENT_ROOT = 1;

    /**
     * The feature id for the 'Mixed' attribute list.
     */
    int DOCUMENT_ROOT__MIXED = 0;

    /**
     * The feature id for the 'XMLNS Prefix Map' map.
     */
    int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;

    /**
     * The feature id for the 'XSI Schema Location' map.
     */
    int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;

    /**
     * The feature id for the 'Types' containment reference.
     */
    int DOCUMENT_ROOT__TYPES = 3;

    /**
     * The number of structural features of the 'Document Root' class.
     */
    int DOCUMENT_ROOT_FEATURE_COUNT = 4;

    /**
     * The number of operations of the 'Document Root' class.
     */
    int DOCUMENT_ROOT_OPERATION_COUNT = 0;

    /**
     * The meta object id for the 'Enumeration Type' class.
     */
    int ENUMERATION_TYPE = 2;

    /**
     * The feature id for the 'Group' attribute list.
     */
    int ENUMERATION_TYPE__GROUP = 0;

    /**
     * The feature id for the 'Enumerator' containment reference list.
     */
    int ENUMERATION_TYPE__ENUMERATOR = 1;

    /**
     * The feature id for the 'Type Id' attribute.
     */
    int ENUMERATION_TYPE__TYPE_ID = 2;

    /**
     * The number of structural features of the 'Enumeration Type' class.
     */
    int ENUMERATION_TYPE_FEATURE_COUNT = 3;

    /**
     * The number of operations of the 'Enumeration Type' class.
     */
    int ENUMERATION_TYPE_OPERATION_COUNT = 0;

    /**
     * The meta object id for the 'Enumerator' class.
     */
    int ENUMERATOR = 3;

    /**
     * The feature id for the 'Description' attribute.
     */
    int ENUMERATOR__DESCRIPTION = 0;

    /**
     * The feature id for the 'Id' attribute.
     */
    int ENUMERATOR__ID = 1;

    /**
     * The feature id for the 'Label' attribute.
     */
    int ENUMERATOR__LABEL = 2;

    /**
     * The feature id for the 'Value' attribute.
     */
    int ENUMERATOR__VALUE = 3;

    /**
     * The number of structural features of the 'Enumerator' class.
     */
    int ENUMERATOR_FEATURE_COUNT = 4;

    /**
     * The number of operations of the 'Enumerator' class.
     */
    int ENUMERATOR_OPERATION_COUNT = 0;

    /**
     * The meta object id for the 'File Filter' class.
     */
    int FILE_FILTER = 4;

    /**
     * The feature id for the 'File Pattern' attribute.
     */
    int FILE_FILTER__FILE_PATTERN = 0;

    /**
     * The feature id for the 'Filter Label' attribute.
     */
    int FILE_FILTER__FILTER_LABEL = 1;

    /**
     * The number of structural features of the 'File Filter' class.
     */
    int FILE_FILTER_FEATURE_COUNT = 2;

    /**
     * The number of operations of the 'File Filter' class.
     */
    int FILE_FILTER_OPERATION_COUNT = 0;

    /**
     * The meta object id for the 'File Type' class.
     */
    int FILE_TYPE = 5;

    /**
     * The feature id for the 'Group' attribute list.
     */
    int FILE_TYPE__GROUP = 0;

    /**
     * The feature id for the 'Filter' containment reference list.
     */
    int FILE_TYPE__FILTER = 1;

    /**
     * The feature id for the 'File Dialog Style' attribute.
     */
    int FILE_TYPE__FILE_DIALOG_STYLE = 2;

    /**
     * The feature id for the 'Type Id' attribute.
     */
    int FILE_TYPE__TYPE_ID = 3;

    /**
     * The number of structural features of the 'File Type' class.
     */
    int FILE_TYPE_FEATURE_COUNT = 4;

    /**
     * The number of operations of the 'File Type' class.
     */
    int FILE_TYPE_OPERATION_COUNT = 0;

    /**
     * The meta object id for the 'List Type' class.
     */
    int LIST_TYPE = 6;

    /**
     * The feature id for the 'Element Label' attribute.
     */
    int LIST_TYPE__ELEMENT_LABEL = 0;

    /**
     * The feature id for the 'Element Type Id' attribute.
     */
    int LIST_TYPE__ELEMENT_TYPE_ID = 1;

    /**
     * The feature id for the 'Max Elements' attribute.
     */
    int LIST_TYPE__MAX_ELEMENTS = 2;

    /**
     * The feature id for the 'Min Elements' attribute.
     */
    int LIST_TYPE__MIN_ELEMENTS = 3;

    /**
     * The feature id for the 'Type Id' attribute.
     */
    int LIST_TYPE__TYPE_ID = 4;

    /**
     * The number of structural features of the 'List Type' class.
     */
    int LIST_TYPE_FEATURE_COUNT = 5;

    /**
     * The number of operations of the 'List Type' class.
     */
    int LIST_TYPE_OPERATION_COUNT = 0;

    /**
     * The meta object id for the 'Member' class.
     */
    int MEMBER = 7;

    /**
     * The feature id for the 'Description' attribute.
     */
    int MEMBER__DESCRIPTION = 0;

    /**
     * The feature id for the 'Default Value' attribute.
     */
    int MEMBER__DEFAULT_VALUE = 1;

    /**
     * The feature id for the 'Id' attribute.
     */
    int MEMBER__ID = 2;

    /**
     * The feature id for the 'Label' attribute.
     */
    int MEMBER__LABEL = 3;

    /**
     * The feature id for the 'Type Id' attribute.
     */
    int MEMBER__TYPE_ID = 4;

    /**
     * The number of structural features of the 'Member' class.
     */
    int MEMBER_FEATURE_COUNT = 5;

    /**
     * The number of operations of the 'Member' class.
     */
    int MEMBER_OPERATION_COUNT = 0;

    /**
     * The meta object id for the 'Node Reference Type' class.
     */
    int NODE_REFERENCE_TYPE = 8;

    /**
     * The feature id for the 'Group' attribute list.
     */
    int NODE_REFERENCE_TYPE__GROUP = 0;

    /**
     * The feature id for the 'Node Type Id' containment reference list.
     */
    int NODE_REFERENCE_TYPE__NODE_TYPE_ID = 1;

    /**
     * The feature id for the 'Type Id' attribute.
     */
    int NODE_REFERENCE_TYPE__TYPE_ID = 2;

    /**
     * The number of structural features of the 'Node Reference Type' class.
     */
    int NODE_REFERENCE_TYPE_FEATURE_COUNT = 3;

    /**
     * The number of operations of the 'Node Reference Type' class.
     */
    int NODE_REFERENCE_TYPE_OPERATION_COUNT = 0;

    /**
     * The meta object id for the 'Node Type Id' class.
     */
    int NODE_TYPE_ID = 9;

    /**
     * The feature id for the 'Id' attribute.
     */
    int NODE_TYPE_ID__ID = 0;

    /**
     * The number of structural features of the 'Node Type Id' class.
     */
    int NODE_TYPE_ID_FEATURE_COUNT = 1;

    /**
     * The number of operations of the 'Node Type Id' class.
     */
    int NODE_TYPE_ID_OPERATION_COUNT = 0;

    /**
     * The meta object id for the 'Struct Type' class.
     */
    int STRUCT_TYPE = 10;

    /**
     * The feature id for the 'Group' attribute list.
     */
    int STRUCT_TYPE__GROUP = 0;

    /**
     * The feature id for the 'Member' containment reference list.
     */
    int STRUCT_TYPE__MEMBER = 1;

    /**
     * The feature id for the 'Flatten On Export' attribute.
     */
    int STRUCT_TYPE__FLATTEN_ON_EXPORT = 2;

    /**
     * The feature id for the 'Type Id' attribute.
     */
    int STRUCT_TYPE__TYPE_ID = 3;

    /**
     * The number of structural features of the 'Struct Type' class.
     */
    int STRUCT_TYPE_FEATURE_COUNT = 4;

    /**
     * The number of operations of the 'Struct Type' class.
     */
    int STRUCT_TYPE_OPERATION_COUNT = 0;

    /**
     * The meta object id for the 'Types' class.
     */
    int TYPES = 11;

    /**
     * The feature id for the 'Group' attribute list.
     */
    int TYPES__GROUP = 0;

    /**
     * The feature id for the 'Enumeration Type' containment reference list.
     */
    int TYPES__ENUMERATION_TYPE = 1;

    /**
     * The feature id for the 'List Type' containment reference list.
     */
    int TYPES__LIST_TYPE = 2;

    /**
     * The feature id for the 'Struct Type' containment reference list.
     */
    int TYPES__STRUCT_TYPE = 3;

    /**
     * The feature id for the 'Asset Reference Type' containment reference list.
     */
    int TYPES__ASSET_REFERENCE_TYPE = 4;

    /**
     * The feature id for the 'Node Reference Type' containment reference list.
     */
    int TYPES__NODE_REFERENCE_TYPE = 5;

    /**
     * The feature id for the 'File Type' containment reference list.
     */
    int TYPES__FILE_TYPE = 6;

    /**
     * The number of structural features of the 'Types' class.
     */
    int TYPES_FEATURE_COUNT = 7;

    /**
     * The number of operations of the 'Types' class.
     */
    int TYPES_OPERATION_COUNT = 0;

    /**
     * The meta object id for the 'File Dialog Style' enum.
     */
    int FILE_DIALOG_STYLE = 12;

    /**
     * The meta object id for the 'File Dialog Style Object' data type.
     */
    int FILE_DIALOG_STYLE_OBJECT = 13;

    /**
     * @return the meta object for class '{@link AssetReferenceType <em>Asset Reference Type</em>}'
     */
    EClass getAssetReferenceType();

    /**
     * @return the meta object for the 'Asset Type' attribute on class '{@link AssetReferenceType#getAssetType <em>Asset Type</em>}'
     */
    EAttribute getAssetReferenceType_AssetType();

    /**
     * @return the meta object for the 'Type Id' attribute on class '{@link AssetReferenceType#getTypeId <em>Type Id</em>}'
     */
    EAttribute getAssetReferenceType_TypeId();

    /**
     * @return the meta object for class '{@link DocumentRoot <em>Document Root</em>}'
     */
    EClass getDocumentRoot();

    /**
     * @return the meta object for the 'Mixed' attribute list on class '{@link DocumentRoot#getMixed <em>Mixed</em>}'
     */
    EAttribute getDocumentRoot_Mixed();

    /**
     * @return the meta object for the map 'XMLNS Prefix Map' reference on class '{@link DocumentRoot#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}'
     */
    EReference getDocumentRoot_XMLNSPrefixMap();

    /**
     * @return the meta object for the map 'XSI Schema Location' reference on class '{@link DocumentRoot#getXSISchemaLocation <em>XSI Schema Location</em>}'
     */
    EReference getDocumentRoot_XSISchemaLocation();

    /**
     * @return the meta object for the containment reference 'Types' on class '{@link DocumentRoot#getTypes <em>Types</em>}'
     */
    EReference getDocumentRoot_Types();

    /**
     * @return the meta object for class '{@link EnumerationType <em>Enumeration Type</em>}'
     */
    EClass getEnumerationType();

    /**
     * @return the meta object for the 'Group' attribute list on class '{@link EnumerationType#getGroup <em>Group</em>}'
     */
    EAttribute getEnumerationType_Group();

    /**
     * @return the meta object for the containment reference list 'Enumerator' on class '{@link EnumerationType#getEnumerator <em>Enumerator</em>}'
     */
    EReference getEnumerationType_Enumerator();

    /**
     * @return the meta object for the 'Type Id' attribute on class '{@link EnumerationType#getTypeId <em>Type Id</em>}'
     */
    EAttribute getEnumerationType_TypeId();

    /**
     * @return the meta object for class '{@link Enumerator <em>Enumerator</em>}'
     */
    EClass getEnumerator();

    /**
     * @return the meta object for the 'Description' attribute on class '{@link Enumerator#getDescription <em>Description</em>}'
     */
    EAttribute getEnumerator_Description();

    /**
     * @return the meta object for the 'Id' attribute on class '{@link Enumerator#getId <em>Id</em>}'
     */
    EAttribute getEnumerator_Id();

    /**
     * @return the meta object for the 'Label' attribute on class '{@link Enumerator#getLabel <em>Label</em>}'
     */
    EAttribute getEnumerator_Label();

    /**
     * @return the meta object for the 'Value' attribute on class '{@link Enumerator#getValue <em>Value</em>}'
     */
    EAttribute getEnumerator_Value();

    /**
     * @return the meta object for class '{@link FileFilter <em>File Filter</em>}'
     */
    EClass getFileFilter();

    /**
     * @return the meta object for the 'File Pattern' attribute on class '{@link FileFilter#getFilePattern <em>File Pattern</em>}'
     */
    EAttribute getFileFilter_FilePattern();

    /**
     * @return the meta object for the 'Filter Label' attribute on class '{@link FileFilter#getFilterLabel <em>Filter Label</em>}'
     */
    EAttribute getFileFilter_FilterLabel();

    /**
     * @return the meta object for class '{@link FileType <em>File Type</em>}'
     */
    EClass getFileType();

    /**
     * @return the meta object for the 'Group' attribute list on class '{@link FileType#getGroup <em>Group</em>}'
     */
    EAttribute getFileType_Group();

    /**
     * @return the meta object for the containment reference list 'Filter' on class '{@link FileType#getFilter <em>Filter</em>}'
     */
    EReference getFileType_Filter();

    /**
     * @return the meta object for the 'File Dialog Style' attribute on class '{@link FileType#getFileDialogStyle <em>File Dialog Style</em>}'
     */
    EAttribute getFileType_FileDialogStyle();

    /**
     * @return the meta object for the 'Type Id' attribute on class '{@link FileType#getTypeId <em>Type Id</em>}'
     */
    EAttribute getFileType_TypeId();

    /**
     * @return the meta object for class '{@link ListType <em>List Type</em>}'
     */
    EClass getListType();

    /**
     * @return the meta object for the 'Element Label' attribute on class '{@link ListType#getElementLabel <em>Element Label</em>}'
     */
    EAttribute getListType_ElementLabel();

    /**
     * @return the meta object for the 'Element Type Id' attribute on class '{@link ListType#getElementTypeId <em>Element Type Id</em>}'
     */
    EAttribute getListType_ElementTypeId();

    /**
     * @return the meta object for the 'Max Elements' attribute on class '{@link ListType#getMaxElements <em>Max Elements</em>}'
     */
    EAttribute getListType_MaxElements();

    /**
     * @return the meta object for the 'Min Elements' attribute on class '{@link ListType#getMinElements <em>Min Elements</em>}'
     */
    EAttribute getListType_MinElements();

    /**
     * @return the meta object for the 'Type Id' attribute on class '{@link ListType#getTypeId <em>Type Id</em>}'
     */
    EAttribute getListType_TypeId();

    /**
     * @return the meta object for class '{@link Member <em>Member</em>}'
     */
    EClass getMember();

    /**
     * @return the meta object for the 'Description' attribute on class '{@link Member#getDescription <em>Description</em>}'
     */
    EAttribute getMember_Description();

    /**
     * @return the meta object for the 'Default Value' attribute on class '{@link Member#getDefaultValue <em>Default Value</em>}'
     */
    EAttribute getMember_DefaultValue();

    /**
     * @return the meta object for the 'Id' attribute on class '{@link Member#getId <em>Id</em>}'
     */
    EAttribute getMember_Id();

    /**
     * @return the meta object for the 'Label' attribute on class '{@link Member#getLabel <em>Label</em>}'
     */
    EAttribute getMember_Label();

    /**
     * @return the meta object for the 'Type Id' attribute on class '{@link Member#getTypeId <em>Type Id</em>}'
     */
    EAttribute getMember_TypeId();

    /**
     * @return the meta object for class '{@link NodeReferenceType <em>Node Reference Type</em>}'
     */
    EClass getNodeReferenceType();

    /**
     * @return the meta object for the 'Group' attribute list on class '{@link NodeReferenceType#getGroup <em>Group</em>}'
     */
    EAttribute getNodeReferenceType_Group();

    /**
     * @return the meta object for the containment reference list 'Node Type Id' on class '{@link NodeReferenceType#getNodeTypeId <em>Node Type Id</em>}'
     */
    EReference getNodeReferenceType_NodeTypeId();

    /**
     * @return the meta object for the 'Type Id' attribute on class '{@link NodeReferenceType#getTypeId <em>Type Id</em>}'
     */
    EAttribute getNodeReferenceType_TypeId();

    /**
     * @return the meta object for class '{@link NodeTypeId <em>Node Type Id</em>}'
     */
    EClass getNodeTypeId();

    /**
     * @return the meta object for the 'Id' attribute on class '{@link NodeTypeId#getId <em>Id</em>}'
     */
    EAttribute getNodeTypeId_Id();

    /**
     * @return the meta object for class '{@link StructType <em>Struct Type</em>}'
     */
    EClass getStructType();

    /**
     * @return the meta object for the 'Group' attribute list on class '{@link StructType#getGroup <em>Group</em>}'
     */
    EAttribute getStructType_Group();

    /**
     * @return the meta object for the containment reference list 'Member' on class '{@link StructType#getMember <em>Member</em>}'
     */
    EReference getStructType_Member();

    /**
     * @return the meta object for the 'Flatten On Export' attribute on class '{@link StructType#isFlattenOnExport <em>Flatten On Export</em>}'
     */
    EAttribute getStructType_FlattenOnExport();

    /**
     * @return the meta object for the 'Type Id' attribute on class '{@link StructType#getTypeId <em>Type Id</em>}'
     */
    EAttribute getStructType_TypeId();

    /**
     * @return the meta object for class '{@link Types <em>Types</em>}'
     */
    EClass getTypes();

    /**
     * @return the meta object for the 'Group' attribute list on class '{@link Types#getGroup <em>Group</em>}'
     */
    EAttribute getTypes_Group();

    /**
     * @return the meta object for the containment reference list 'Enumeration Type' on class '{@link Types#getEnumerationType <em>Enumeration Type</em>}'
     */
    EReference getTypes_EnumerationType();

    /**
     * @return the meta object for the containment reference list 'List Type' on class '{@link Types#getListType <em>List Type</em>}'
     */
    EReference getTypes_ListType();

    /**
     * @return the meta object for the containment reference list 'Struct Type' on class '{@link Types#getStructType <em>Struct Type</em>}'
     */
    EReference getTypes_StructType();

    /**
     * @return the meta object for the containment reference list 'Asset Reference Type' on class '{@link Types#getAssetReferenceType <em>Asset Reference Type</em>}'
     */
    EReference getTypes_AssetReferenceType();

    /**
     * @return the meta object for the containment reference list 'Node Reference Type' on class '{@link Types#getNodeReferenceType <em>Node Reference Type</em>}'
     */
    EReference getTypes_NodeReferenceType();

    /**
     * @return the meta object for the containment reference list 'File Type' on class '{@link Types#getFileType <em>File Type</em>}'
     */
    EReference getTypes_FileType();

    /**
     * @return the meta object for enum 'File Dialog Style'
     */
    EEnum getFileDialogStyle();

    /**
     * @return the meta object for data type 'File Dialog Style Object'
     */
    EDataType getFileDialogStyleObject();

    /**
     * @return the factory that creates the instances of the model
     */
    TypesFactory getTypesFactory();

    /**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * each class, feature, enum, and data type contained by this package.
     * <!-- end-user-doc -->
     */
    interface Literals {
        /**
         * The meta object literal for the '{@link AssetReferenceType <em>Asset Reference Type</em>}' class.
         */
        EClass ASSET_REFERENCE_TYPE = TypesPackage.eINSTANCE.getAssetReferenceType();

        /**
         * The meta object literal for the 'Asset Type' attribute feature.
         */
        EAttribute ASSET_REFERENCE_TYPE__ASSET_TYPE = TypesPackage.eINSTANCE.getAssetReferenceType_AssetType();

        /**
         * The meta object literal for the 'Type Id' attribute feature.
         */
        EAttribute ASSET_REFERENCE_TYPE__TYPE_ID = TypesPackage.eINSTANCE.getAssetReferenceType_TypeId();

        /**
         * The meta object literal for the '{@link DocumentRoot <em>Document Root</em>}' class.
         */
        EClass DOCUMENT_ROOT = TypesPackage.eINSTANCE.getDocumentRoot();

        /**
         * The meta object literal for the 'Mixed' attribute list feature.
         */
        EAttribute DOCUMENT_ROOT__MIXED = TypesPackage.eINSTANCE.getDocumentRoot_Mixed();

        /**
         * The meta object literal for the 'XMLNS Prefix Map' map feature.
         */
        EReference DOCUMENT_ROOT__XMLNS_PREFIX_MAP = TypesPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap();

        /**
         * The meta object literal for the 'XSI Schema Location' map feature.
         */
        EReference DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = TypesPackage.eINSTANCE.getDocumentRoot_XSISchemaLocation();

        /**
         * The meta object literal for the 'Types' containment reference feature.
         */
        EReference DOCUMENT_ROOT__TYPES = TypesPackage.eINSTANCE.getDocumentRoot_Types();

        /**
         * The meta object literal for the '{@link EnumerationType <em>Enumeration Type</em>}' class.
         */
        EClass ENUMERATION_TYPE = TypesPackage.eINSTANCE.getEnumerationType();

        /**
         * The meta object literal for the 'Group' attribute list feature.
         */
        EAttribute ENUMERATION_TYPE__GROUP = TypesPackage.eINSTANCE.getEnumerationType_Group();

        /**
         * The meta object literal for the 'Enumerator' containment reference list feature.
         */
        EReference ENUMERATION_TYPE__ENUMERATOR = TypesPackage.eINSTANCE.getEnumerationType_Enumerator();

        /**
         * The meta object literal for the 'Type Id' attribute feature.
         */
        EAttribute ENUMERATION_TYPE__TYPE_ID = TypesPackage.eINSTANCE.getEnumerationType_TypeId();

        /**
         * The meta object literal for the '{@link Enumerator <em>Enumerator</em>}' class.
         */
        EClass ENUMERATOR = TypesPackage.eINSTANCE.getEnumerator();

        /**
         * The meta object literal for the 'Description' attribute feature.
         */
        EAttribute ENUMERATOR__DESCRIPTION = TypesPackage.eINSTANCE.getEnumerator_Description();

        /**
         * The meta object literal for the 'Id' attribute feature.
         */
        EAttribute ENUMERATOR__ID = TypesPackage.eINSTANCE.getEnumerator_Id();

        /**
         * The meta object literal for the 'Label' attribute feature.
         */
        EAttribute ENUMERATOR__LABEL = TypesPackage.eINSTANCE.getEnumerator_Label();

        /**
         * The meta object literal for the 'Value' attribute feature.
         */
        EAttribute ENUMERATOR__VALUE = TypesPackage.eINSTANCE.getEnumerator_Value();

        /**
         * The meta object literal for the '{@link FileFilter <em>File Filter</em>}' class.
         */
        EClass FILE_FILTER = TypesPackage.eINSTANCE.getFileFilter();

        /**
         * The meta object literal for the 'File Pattern' attribute feature.
         */
        EAttribute FILE_FILTER__FILE_PATTERN = TypesPackage.eINSTANCE.getFileFilter_FilePattern();

        /**
         * The meta object literal for the 'Filter Label' attribute feature.
         */
        EAttribute FILE_FILTER__FILTER_LABEL = TypesPackage.eINSTANCE.getFileFilter_FilterLabel();

        /**
         * The meta object literal for the '{@link FileType <em>File Type</em>}' class.
         */
        EClass FILE_TYPE = TypesPackage.eINSTANCE.getFileType();

        /**
         * The meta object literal for the 'Group' attribute list feature.
         */
        EAttribute FILE_TYPE__GROUP = TypesPackage.eINSTANCE.getFileType_Group();

        /**
         * The meta object literal for the 'Filter' containment reference list feature.
         */
        EReference FILE_TYPE__FILTER = TypesPackage.eINSTANCE.getFileType_Filter();

        /**
         * The meta object literal for the 'File Dialog Style' attribute feature.
         */
        EAttribute FILE_TYPE__FILE_DIALOG_STYLE = TypesPackage.eINSTANCE.getFileType_FileDialogStyle();

        /**
         * The meta object literal for the 'Type Id' attribute feature.
         */
        EAttribute FILE_TYPE__TYPE_ID = TypesPackage.eINSTANCE.getFileType_TypeId();

        /**
         * The meta object literal for the '{@link ListType <em>List Type</em>}' class.
         */
        EClass LIST_TYPE = TypesPackage.eINSTANCE.getListType();

        /**
         * The meta object literal for the 'Element Label' attribute feature.
         */
        EAttribute LIST_TYPE__ELEMENT_LABEL = TypesPackage.eINSTANCE.getListType_ElementLabel();

        /**
         * The meta object literal for the 'Element Type Id' attribute feature.
         */
        EAttribute LIST_TYPE__ELEMENT_TYPE_ID = TypesPackage.eINSTANCE.getListType_ElementTypeId();

        /**
         * The meta object literal for the 'Max Elements' attribute feature.
         */
        EAttribute LIST_TYPE__MAX_ELEMENTS = TypesPackage.eINSTANCE.getListType_MaxElements();

        /**
         * The meta object literal for the 'Min Elements' attribute feature.
         */
        EAttribute LIST_TYPE__MIN_ELEMENTS = TypesPackage.eINSTANCE.getListType_MinElements();

        /**
         * The meta object literal for the 'Type Id' attribute feature.
         */
        EAttribute LIST_TYPE__TYPE_ID = TypesPackage.eINSTANCE.getListType_TypeId();

        /**
         * The meta object literal for the '{@link Member <em>Member</em>}' class.
         */
        EClass MEMBER = TypesPackage.eINSTANCE.getMember();

        /**
         * The meta object literal for the 'Description' attribute feature.
         */
        EAttribute MEMBER__DESCRIPTION = TypesPackage.eINSTANCE.getMember_Description();

        /**
         * The meta object literal for the 'Default Value' attribute feature.
         */
        EAttribute MEMBER__DEFAULT_VALUE = TypesPackage.eINSTANCE.getMember_DefaultValue();

        /**
         * The meta object literal for the 'Id' attribute feature.
         */
        EAttribute MEMBER__ID = TypesPackage.eINSTANCE.getMember_Id();

        /**
         * The meta object literal for the 'Label' attribute feature.
         */
        EAttribute MEMBER__LABEL = TypesPackage.eINSTANCE.getMember_Label();

        /**
         * The meta object literal for the 'Type Id' attribute feature.
         */
        EAttribute MEMBER__TYPE_ID = TypesPackage.eINSTANCE.getMember_TypeId();

        /**
         * The meta object literal for the '{@link NodeReferenceType <em>Node Reference Type</em>}' class.
         */
        EClass NODE_REFERENCE_TYPE = TypesPackage.eINSTANCE.getNodeReferenceType();

        /**
         * The meta object literal for the 'Group' attribute list feature.
         */
        EAttribute NODE_REFERENCE_TYPE__GROUP = TypesPackage.eINSTANCE.getNodeReferenceType_Group();

        /**
         * The meta object literal for the 'Node Type Id' containment reference list feature.
         */
        EReference NODE_REFERENCE_TYPE__NODE_TYPE_ID = TypesPackage.eINSTANCE.getNodeReferenceType_NodeTypeId();

        /**
         * The meta object literal for the 'Type Id' attribute feature.
         */
        EAttribute NODE_REFERENCE_TYPE__TYPE_ID = TypesPackage.eINSTANCE.getNodeReferenceType_TypeId();

        /**
         * The meta object literal for the '{@link NodeTypeId <em>Node Type Id</em>}' class.
         */
        EClass NODE_TYPE_ID = TypesPackage.eINSTANCE.getNodeTypeId();

        /**
         * The meta object literal for the 'Id' attribute feature.
         */
        EAttribute NODE_TYPE_ID__ID = TypesPackage.eINSTANCE.getNodeTypeId_Id();

        /**
         * The meta object literal for the '{@link StructType <em>Struct Type</em>}' class.
         */
        EClass STRUCT_TYPE = TypesPackage.eINSTANCE.getStructType();

        /**
         * The meta object literal for the 'Group' attribute list feature.
         */
        EAttribute STRUCT_TYPE__GROUP = TypesPackage.eINSTANCE.getStructType_Group();

        /**
         * The meta object literal for the 'Member' containment reference list feature.
         */
        EReference STRUCT_TYPE__MEMBER = TypesPackage.eINSTANCE.getStructType_Member();

        /**
         * The meta object literal for the 'Flatten On Export' attribute feature.
         */
        EAttribute STRUCT_TYPE__FLATTEN_ON_EXPORT = TypesPackage.eINSTANCE.getStructType_FlattenOnExport();

        /**
         * The meta object literal for the 'Type Id' attribute feature.
         */
        EAttribute STRUCT_TYPE__TYPE_ID = TypesPackage.eINSTANCE.getStructType_TypeId();

        /**
         * The meta object literal for the '{@link Types <em>Types</em>}' class.
         */
        EClass TYPES = TypesPackage.eINSTANCE.getTypes();

        /**
         * The meta object literal for the 'Group' attribute list feature.
         */
        EAttribute TYPES__GROUP = TypesPackage.eINSTANCE.getTypes_Group();

        /**
         * The meta object literal for the 'Enumeration Type' containment reference list feature.
         */
        EReference TYPES__ENUMERATION_TYPE = TypesPackage.eINSTANCE.getTypes_EnumerationType();

        /**
         * The meta object literal for the 'List Type' containment reference list feature.
         */
        EReference TYPES__LIST_TYPE = TypesPackage.eINSTANCE.getTypes_ListType();

        /**
         * The meta object literal for the 'Struct Type' containment reference list feature.
         */
        EReference TYPES__STRUCT_TYPE = TypesPackage.eINSTANCE.getTypes_StructType();

        /**
         * The meta object literal for the 'Asset Reference Type' containment reference list feature.
         */
        EReference TYPES__ASSET_REFERENCE_TYPE = TypesPackage.eINSTANCE.getTypes_AssetReferenceType();

        /**
         * The meta object literal for the 'Node Reference Type' containment reference list feature.
         */
        EReference TYPES__NODE_REFERENCE_TYPE = TypesPackage.eINSTANCE.getTypes_NodeReferenceType();

        /**
         * The meta object literal for the 'File Type' containment reference list feature.
         */
        EReference TYPES__FILE_TYPE = TypesPackage.eINSTANCE.getTypes_FileType();

        /**
         * The meta object literal for the '{@link FileDialogStyle <em>File Dialog Style</em>}' enum.
         */
        EEnum FILE_DIALOG_STYLE = TypesPackage.eINSTANCE.getFileDialogStyle();

        /**
         * The meta object literal for the 'File Dialog Style Object' data type.
         */
        EDataType FILE_DIALOG_STYLE_OBJECT = TypesPackage.eINSTANCE.getFileDialogStyleObject();

    }

} //TypesPackage
