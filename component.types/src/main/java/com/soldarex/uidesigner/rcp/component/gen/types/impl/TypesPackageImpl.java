/*
 * Builds and registers the Ecore metadata for a component type-definition model: twelve classes
 * (type kinds such as enumeration, list, struct, asset reference, node reference and file types,
 * plus their parts and a document root), one enum and one wrapper data type. The static init()
 * runs a fixed sequence: ensure the XML type package is loaded, create empty classifiers and
 * features with numeric IDs, fill in their names, types, bounds and flags, attach XML mapping
 * annotations, then freeze and register the package under its namespace URI. Every feature getter
 * reads a feature by its position in its class's feature list, so positions must stay in step
 * between the create and initialize steps.
 */
package com.soldarex.uidesigner.rcp.component.gen.types.impl;

import com.soldarex.uidesigner.rcp.component.gen.types.AssetReferenceType;
import com.soldarex.uidesigner.rcp.component.gen.types.DocumentRoot;
import com.soldarex.uidesigner.rcp.component.gen.types.EnumerationType;
import com.soldarex.uidesigner.rcp.component.gen.types.Enumerator;
import com.soldarex.uidesigner.rcp.component.gen.types.FileDialogStyle;
import com.soldarex.uidesigner.rcp.component.gen.types.FileFilter;
import com.soldarex.uidesigner.rcp.component.gen.types.FileType;
import com.soldarex.uidesigner.rcp.component.gen.types.ListType;
import com.soldarex.uidesigner.rcp.component.gen.types.Member;
import com.soldarex.uidesigner.rcp.component.gen.types.NodeReferenceType;
import com.soldarex.uidesigner.rcp.component.gen.types.NodeTypeId;
import com.soldarex.uidesigner.rcp.component.gen.types.StructType;
import com.soldarex.uidesigner.rcp.component.gen.types.Types;
import com.soldarex.uidesigner.rcp.component.gen.types.TypesFactory;
import com.soldarex.uidesigner.rcp.component.gen.types.TypesPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * Also acts as the accessor surface: each getter returns a classifier or feature object built once
 * by the two build methods, so callers must go through init() before using them.
 */
public class TypesPackageImpl extends EPackageImpl implements TypesPackage {
    
    /**
     * Each classifier field stays null until createPackageContents assigns it; any feature getter
     * called earlier dereferences null.
     */
    private EClass assetReferenceTypeEClass = null;
    
    private EClass documentRootEClass = null;
    
    private EClass enumerationTypeEClass = null;
    
    private EClass enumeratorEClass = null;
    
    private EClass fileFilterEClass = null;
    
    private EClass fileTypeEClass = null;
    
    private EClass listTypeEClass = null;
    
    private EClass memberEClass = null;
    
    private EClass nodeReferenceTypeEClass = null;
    
    private EClass nodeTypeIdEClass = null;
    
    private EClass structTypeEClass = null;
    
    private EClass typesEClass = null;
    
    /**
     * Enum classifier whose literals are added in initializePackageContents; it is the attribute
     * type of the file dialog style feature.
     */
    private EEnum fileDialogStyleEEnum = null;
    
    /**
     * Separate data type over the same enum class, described in the annotations as the enum's
     * object form.
     */
    private EDataType fileDialogStyleObjectEDataType = null;
    
    /**
     * Private so the only route to an instance is init(); the super call binds the namespace URI
     * and the factory singleton to the package.
     */
    private TypesPackageImpl() {
        super("http://www.soldarex.com/uidesigner/component/types", TypesFactory.eINSTANCE);
    }
    
    /**
     * Static guard shared by every call to init(); it is separate from the per-instance isCreated
     * and isInitialized guards below.
     */
    private static boolean isInited = false;
    
    public static TypesPackage init() {
        // Once set, later calls return whatever the global registry holds for the URI instead of
        // building anything again.
        if (isInited) return (TypesPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.soldarex.com/uidesigner/component/types");

        // Reuses an instance already registered under the URI when it is of this class; anything
        // else there, or nothing, leads to a fresh instance, which then replaces the entry at the
        // end of this method.
        TypesPackageImpl theTypesPackage = (TypesPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.soldarex.com/uidesigner/component/types") instanceof TypesPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.soldarex.com/uidesigner/component/types") : new TypesPackageImpl());

        // Set before the build starts, so any later call to init(), including one made while the
        // steps below are still running, takes the early return instead of building a second
        // package.
        isInited = true;

        // Touching the XML type package forces it to initialize and register itself, which
        // initializePackageContents relies on when it looks that package up by URI to type the
        // string, int and boolean attributes.
        XMLTypePackage.eINSTANCE.eClass();
        // Creation must precede initialization: the initialize step fetches features by index
        // through the getters, which only works once the lists exist.
        theTypesPackage.createPackageContents();
        theTypesPackage.initializePackageContents();
    
        // Freezing comes after both build steps, so the metadata is marked fixed only when it is
        // complete.
        theTypesPackage.freeze();

        // Registration is the last step; it makes the finished package reachable by its namespace
        // URI, including through the early return above.
        EPackage.Registry.INSTANCE.put("http://www.soldarex.com/uidesigner/component/types", theTypesPackage);
        return theTypesPackage;
    }
    
    public EClass getAssetReferenceType() {
        return assetReferenceTypeEClass;
    }
    
    /**
     * Index 0 matches the first createEAttribute call on this class; initializePackageContents
     * names it assetType. Reordering the create calls without changing these indices would return
     * the wrong feature.
     */
    public EAttribute getAssetReferenceType_AssetType() {
        return (EAttribute)assetReferenceTypeEClass.getEStructuralFeatures().get(0);
    }
    
    public EAttribute getAssetReferenceType_TypeId() {
        return (EAttribute)assetReferenceTypeEClass.getEStructuralFeatures().get(1);
    }
    
    public EClass getDocumentRoot() {
        return documentRootEClass;
    }
    
    /**
     * DocumentRoot features sit at positions 0 to 3: the mixed feature map, the two namespace map
     * references and the types reference.
     */
    public EAttribute getDocumentRoot_Mixed() {
        return (EAttribute)documentRootEClass.getEStructuralFeatures().get(0);
    }
    
    public EReference getDocumentRoot_XMLNSPrefixMap() {
        return (EReference)documentRootEClass.getEStructuralFeatures().get(1);
    }
    
    public EReference getDocumentRoot_XSISchemaLocation() {
        return (EReference)documentRootEClass.getEStructuralFeatures().get(2);
    }
    
    /**
     * Position 3 is the only document root feature typed with this package's own Types class.
     */
    public EReference getDocumentRoot_Types() {
        return (EReference)documentRootEClass.getEStructuralFeatures().get(3);
    }
    
    public EClass getEnumerationType() {
        return enumerationTypeEClass;
    }
    
    /**
     * For the classes with a group feature it is always at position 0, with the element references
     * that it holds following it.
     */
    public EAttribute getEnumerationType_Group() {
        return (EAttribute)enumerationTypeEClass.getEStructuralFeatures().get(0);
    }
    
    /**
     * Cast to EReference because position 1 was created with createEReference; the casts in these
     * getters must follow the create call kind used at each position.
     */
    public EReference getEnumerationType_Enumerator() {
        return (EReference)enumerationTypeEClass.getEStructuralFeatures().get(1);
    }
    
    public EAttribute getEnumerationType_TypeId() {
        return (EAttribute)enumerationTypeEClass.getEStructuralFeatures().get(2);
    }
    
    public EClass getEnumerator() {
        return enumeratorEClass;
    }
    
    public EAttribute getEnumerator_Description() {
        return (EAttribute)enumeratorEClass.getEStructuralFeatures().get(0);
    }
    
    public EAttribute getEnumerator_Id() {
        return (EAttribute)enumeratorEClass.getEStructuralFeatures().get(1);
    }
    
    public EAttribute getEnumerator_Label() {
        return (EAttribute)enumeratorEClass.getEStructuralFeatures().get(2);
    }
    
    /**
     * Example of the index rule: get(3) is the fourth feature created for the enumerator class,
     * and the initialize step names that one value.
     */
    public EAttribute getEnumerator_Value() {
        return (EAttribute)enumeratorEClass.getEStructuralFeatures().get(3);
    }
    
    public EClass getFileFilter() {
        return fileFilterEClass;
    }
    
    public EAttribute getFileFilter_FilePattern() {
        return (EAttribute)fileFilterEClass.getEStructuralFeatures().get(0);
    }
    
    public EAttribute getFileFilter_FilterLabel() {
        return (EAttribute)fileFilterEClass.getEStructuralFeatures().get(1);
    }
    
    public EClass getFileType() {
        return fileTypeEClass;
    }
    
    public EAttribute getFileType_Group() {
        return (EAttribute)fileTypeEClass.getEStructuralFeatures().get(0);
    }
    
    public EReference getFileType_Filter() {
        return (EReference)fileTypeEClass.getEStructuralFeatures().get(1);
    }
    
    public EAttribute getFileType_FileDialogStyle() {
        return (EAttribute)fileTypeEClass.getEStructuralFeatures().get(2);
    }
    
    public EAttribute getFileType_TypeId() {
        return (EAttribute)fileTypeEClass.getEStructuralFeatures().get(3);
    }
    
    public EClass getListType() {
        return listTypeEClass;
    }
    
    public EAttribute getListType_ElementLabel() {
        return (EAttribute)listTypeEClass.getEStructuralFeatures().get(0);
    }
    
    public EAttribute getListType_ElementTypeId() {
        return (EAttribute)listTypeEClass.getEStructuralFeatures().get(1);
    }
    
    /**
     * Position 2 of five list type attributes; its default is the literal -1 set during
     * initialization.
     */
    public EAttribute getListType_MaxElements() {
        return (EAttribute)listTypeEClass.getEStructuralFeatures().get(2);
    }
    
    public EAttribute getListType_MinElements() {
        return (EAttribute)listTypeEClass.getEStructuralFeatures().get(3);
    }
    
    public EAttribute getListType_TypeId() {
        return (EAttribute)listTypeEClass.getEStructuralFeatures().get(4);
    }
    
    public EClass getMember() {
        return memberEClass;
    }
    
    public EAttribute getMember_Description() {
        return (EAttribute)memberEClass.getEStructuralFeatures().get(0);
    }
    
    public EAttribute getMember_DefaultValue() {
        return (EAttribute)memberEClass.getEStructuralFeatures().get(1);
    }
    
    public EAttribute getMember_Id() {
        return (EAttribute)memberEClass.getEStructuralFeatures().get(2);
    }
    
    public EAttribute getMember_Label() {
        return (EAttribute)memberEClass.getEStructuralFeatures().get(3);
    }
    
    public EAttribute getMember_TypeId() {
        return (EAttribute)memberEClass.getEStructuralFeatures().get(4);
    }
    
    public EClass getNodeReferenceType() {
        return nodeReferenceTypeEClass;
    }
    
    public EAttribute getNodeReferenceType_Group() {
        return (EAttribute)nodeReferenceTypeEClass.getEStructuralFeatures().get(0);
    }
    
    /**
     * Unlike the other node reference features this one is a reference, holding contained node
     * type id objects.
     */
    public EReference getNodeReferenceType_NodeTypeId() {
        return (EReference)nodeReferenceTypeEClass.getEStructuralFeatures().get(1);
    }
    
    public EAttribute getNodeReferenceType_TypeId() {
        return (EAttribute)nodeReferenceTypeEClass.getEStructuralFeatures().get(2);
    }
    
    public EClass getNodeTypeId() {
        return nodeTypeIdEClass;
    }
    
    public EAttribute getNodeTypeId_Id() {
        return (EAttribute)nodeTypeIdEClass.getEStructuralFeatures().get(0);
    }
    
    public EClass getStructType() {
        return structTypeEClass;
    }
    
    public EAttribute getStructType_Group() {
        return (EAttribute)structTypeEClass.getEStructuralFeatures().get(0);
    }
    
    public EReference getStructType_Member() {
        return (EReference)structTypeEClass.getEStructuralFeatures().get(1);
    }
    
    /**
     * Position 2 comes after the group and member features; it is the boolean attribute
     * flattenOnExport.
     */
    public EAttribute getStructType_FlattenOnExport() {
        return (EAttribute)structTypeEClass.getEStructuralFeatures().get(2);
    }
    
    public EAttribute getStructType_TypeId() {
        return (EAttribute)structTypeEClass.getEStructuralFeatures().get(3);
    }
    
    public EClass getTypes() {
        return typesEClass;
    }
    
    /**
     * The Types class has seven features: the group map at position 0 and six references, one per
     * type kind, at positions 1 to 6.
     */
    public EAttribute getTypes_Group() {
        return (EAttribute)typesEClass.getEStructuralFeatures().get(0);
    }
    
    public EReference getTypes_EnumerationType() {
        return (EReference)typesEClass.getEStructuralFeatures().get(1);
    }
    
    public EReference getTypes_ListType() {
        return (EReference)typesEClass.getEStructuralFeatures().get(2);
    }
    
    public EReference getTypes_StructType() {
        return (EReference)typesEClass.getEStructuralFeatures().get(3);
    }
    
    public EReference getTypes_AssetReferenceType() {
        return (EReference)typesEClass.getEStructuralFeatures().get(4);
    }
    
    public EReference getTypes_NodeReferenceType() {
        return (EReference)typesEClass.getEStructuralFeatures().get(5);
    }
    
    public EReference getTypes_FileType() {
        return (EReference)typesEClass.getEStructuralFeatures().get(6);
    }
    
    public EEnum getFileDialogStyle() {
        return fileDialogStyleEEnum;
    }
    
    public EDataType getFileDialogStyleObject() {
        return fileDialogStyleObjectEDataType;
    }
    
    /**
     * Returns the factory handed to the superclass constructor, cast to the model's own factory
     * interface.
     */
    public TypesFactory getTypesFactory() {
        return (TypesFactory)getEFactoryInstance();
    }
    
    /**
     * Per-instance guard that makes createPackageContents run its body at most once for this
     * instance.
     */
    private boolean isCreated = false;
    
    /**
     * Creates bare classifiers and features by ID only; names, types and multiplicities are filled
     * in later by initializePackageContents.
     */
    public void createPackageContents() {
        if (isCreated) return;
        isCreated = true;

        // Classifier IDs run from 0 to 13 in the order of these calls, and each class's feature
        // IDs start again at 0, matching the indices the getters use.
        assetReferenceTypeEClass = createEClass(0);
        createEAttribute(assetReferenceTypeEClass, 0);
        createEAttribute(assetReferenceTypeEClass, 1);

        // One attribute then three references, matching the attribute and reference casts in the
        // document root getters.
        documentRootEClass = createEClass(1);
        createEAttribute(documentRootEClass, 0);
        createEReference(documentRootEClass, 1);
        createEReference(documentRootEClass, 2);
        createEReference(documentRootEClass, 3);

        // Group map first, then the enumerator reference, then the typeId attribute.
        enumerationTypeEClass = createEClass(2);
        createEAttribute(enumerationTypeEClass, 0);
        createEReference(enumerationTypeEClass, 1);
        createEAttribute(enumerationTypeEClass, 2);

        enumeratorEClass = createEClass(3);
        createEAttribute(enumeratorEClass, 0);
        createEAttribute(enumeratorEClass, 1);
        createEAttribute(enumeratorEClass, 2);
        createEAttribute(enumeratorEClass, 3);

        fileFilterEClass = createEClass(4);
        createEAttribute(fileFilterEClass, 0);
        createEAttribute(fileFilterEClass, 1);

        // Attribute, reference, attribute, attribute: the filter list is the only reference, at
        // position 1.
        fileTypeEClass = createEClass(5);
        createEAttribute(fileTypeEClass, 0);
        createEReference(fileTypeEClass, 1);
        createEAttribute(fileTypeEClass, 2);
        createEAttribute(fileTypeEClass, 3);

        // All five list type features are attributes, at positions 0 to 4.
        listTypeEClass = createEClass(6);
        createEAttribute(listTypeEClass, 0);
        createEAttribute(listTypeEClass, 1);
        createEAttribute(listTypeEClass, 2);
        createEAttribute(listTypeEClass, 3);
        createEAttribute(listTypeEClass, 4);

        // Member has five attributes, with typeId at position 4.
        memberEClass = createEClass(7);
        createEAttribute(memberEClass, 0);
        createEAttribute(memberEClass, 1);
        createEAttribute(memberEClass, 2);
        createEAttribute(memberEClass, 3);
        createEAttribute(memberEClass, 4);

        nodeReferenceTypeEClass = createEClass(8);
        createEAttribute(nodeReferenceTypeEClass, 0);
        createEReference(nodeReferenceTypeEClass, 1);
        createEAttribute(nodeReferenceTypeEClass, 2);

        nodeTypeIdEClass = createEClass(9);
        createEAttribute(nodeTypeIdEClass, 0);

        // Same shape as the enumeration type: group, a contained list reference, then attributes.
        structTypeEClass = createEClass(10);
        createEAttribute(structTypeEClass, 0);
        createEReference(structTypeEClass, 1);
        createEAttribute(structTypeEClass, 2);
        createEAttribute(structTypeEClass, 3);

        // The group map is followed by six references, one for each type-kind list; their order
        // sets the indices used by the Types getters.
        typesEClass = createEClass(11);
        createEAttribute(typesEClass, 0);
        createEReference(typesEClass, 1);
        createEReference(typesEClass, 2);
        createEReference(typesEClass, 3);
        createEReference(typesEClass, 4);
        createEReference(typesEClass, 5);
        createEReference(typesEClass, 6);

        // The enum and its object data type take the last two classifier IDs, 12 and 13, after the
        // twelve classes.
        fileDialogStyleEEnum = createEEnum(12);
        fileDialogStyleObjectEDataType = createEDataType(13);
    }
    
    /**
     * Per-instance guard so the metadata is filled in only once even if this method is called
     * again.
     */
    private boolean isInitialized = false;
    
    /**
     * Must run after createPackageContents, since every init call below fetches its target through
     * an index-based getter.
     */
    public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;

        // Name, prefix and URI give the package its identity for serialization; the URI equals the
        // one used for registry lookups in init().
        setName("types");
        setNsPrefix("types");
        setNsURI("http://www.soldarex.com/uidesigner/component/types");

        // Looked up from the registry rather than referenced directly, so it depends on the XML
        // type package having been initialized earlier in init().
        XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

        // The three flags mark the class as neither abstract nor an interface, plus the final
        // flag; each class below uses the same pattern.
        initEClass(assetReferenceTypeEClass, AssetReferenceType.class, "AssetReferenceType", false, false, true);
        // Reading the flags in order: lower and upper bound 1 make the attribute required and
        // single-valued, it is not transient or volatile, it is changeable, not unsettable, not an
        // ID, unique, not derived and ordered.
        initEAttribute(getAssetReferenceType_AssetType(), theXMLTypePackage.getString(), "assetType", null, 1, 1, AssetReferenceType.class, false, false, true, false, false, true, false, true);
        initEAttribute(getAssetReferenceType_TypeId(), theXMLTypePackage.getString(), "typeId", null, 1, 1, AssetReferenceType.class, false, false, true, false, false, true, false, true);

        initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", false, false, true);
        // A feature map of upper bound -1 (unbounded) that records mixed content; the container
        // class argument is null for all four document root features.
        initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, false, false, true, false, false, false, false, true);
        // Both namespace features are contained, unbounded lists of string-to-string map entries,
        // the usual Ecore way to model a map.
        initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, true, false, true, true, false, false, true, false, true);
        initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, true, false, true, true, false, false, true, false, true);
        // Upper bound -2 marks the multiplicity as unspecified; the reference is transient,
        // volatile and derived, so its value is not stored in a field of its own.
        initEReference(getDocumentRoot_Types(), this.getTypes(), null, "types", null, 0, -2, null, true, true, true, true, false, false, true, true, true);

        initEClass(enumerationTypeEClass, EnumerationType.class, "EnumerationType", false, false, true);
        // Feature map that stores the element children of this class; the derived references of
        // the class, tied to it by their annotations, are views over its entries.
        initEAttribute(getEnumerationType_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, EnumerationType.class, false, false, true, false, false, false, false, true);
        // Lower bound 1 requires at least one enumerator; the reference is a containment,
        // transient, volatile and derived, because its entries live in the group feature map.
        initEReference(getEnumerationType_Enumerator(), this.getEnumerator(), null, "enumerator", null, 1, -1, EnumerationType.class, true, true, true, true, false, false, true, true, true);
        initEAttribute(getEnumerationType_TypeId(), theXMLTypePackage.getString(), "typeId", null, 1, 1, EnumerationType.class, false, false, true, false, false, true, false, true);

        initEClass(enumeratorEClass, Enumerator.class, "Enumerator", false, false, true);
        initEAttribute(getEnumerator_Description(), theXMLTypePackage.getString(), "description", null, 0, 1, Enumerator.class, false, false, true, false, false, true, false, true);
        // Enumerator id and label are required (lower bound 1), while description and value may be
        // absent (lower bound 0).
        initEAttribute(getEnumerator_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, Enumerator.class, false, false, true, false, false, true, false, true);
        initEAttribute(getEnumerator_Label(), theXMLTypePackage.getString(), "label", null, 1, 1, Enumerator.class, false, false, true, false, false, true, false, true);
        initEAttribute(getEnumerator_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, Enumerator.class, false, false, true, false, false, true, false, true);

        initEClass(fileFilterEClass, FileFilter.class, "FileFilter", false, false, true);
        // The file pattern is required and the label optional.
        initEAttribute(getFileFilter_FilePattern(), theXMLTypePackage.getString(), "filePattern", null, 1, 1, FileFilter.class, false, false, true, false, false, true, false, true);
        initEAttribute(getFileFilter_FilterLabel(), theXMLTypePackage.getString(), "filterLabel", null, 0, 1, FileFilter.class, false, false, true, false, false, true, false, true);

        initEClass(fileTypeEClass, FileType.class, "FileType", false, false, true);
        initEAttribute(getFileType_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, FileType.class, false, false, true, false, false, false, false, true);
        // Filters are optional (lower bound 0, unbounded) contained children stored through the
        // group map.
        initEReference(getFileType_Filter(), this.getFileFilter(), null, "filter", null, 0, -1, FileType.class, true, true, true, true, false, false, true, true, true);
        // Typed by the enum, with default literal Save; the unsettable flag lets a model tell an
        // explicit value apart from the default.
        initEAttribute(getFileType_FileDialogStyle(), this.getFileDialogStyle(), "fileDialogStyle", "Save", 0, 1, FileType.class, false, false, true, true, false, true, false, true);
        initEAttribute(getFileType_TypeId(), theXMLTypePackage.getString(), "typeId", null, 1, 1, FileType.class, false, false, true, false, false, true, false, true);

        initEClass(listTypeEClass, ListType.class, "ListType", false, false, true);
        initEAttribute(getListType_ElementLabel(), theXMLTypePackage.getString(), "elementLabel", null, 0, 1, ListType.class, false, false, true, false, false, true, false, true);
        initEAttribute(getListType_ElementTypeId(), theXMLTypePackage.getString(), "elementTypeId", null, 1, 1, ListType.class, false, false, true, false, false, true, false, true);
        // Int attribute with default literal -1 and the unsettable flag, so an unset value reads
        // as -1 yet is still known to be unset.
        initEAttribute(getListType_MaxElements(), theXMLTypePackage.getInt(), "maxElements", "-1", 0, 1, ListType.class, false, false, true, true, false, true, false, true);
        // Also unsettable, but with no default literal, so when unset it reads as the int type's
        // own default.
        initEAttribute(getListType_MinElements(), theXMLTypePackage.getInt(), "minElements", null, 0, 1, ListType.class, false, false, true, true, false, true, false, true);
        initEAttribute(getListType_TypeId(), theXMLTypePackage.getString(), "typeId", null, 1, 1, ListType.class, false, false, true, false, false, true, false, true);

        initEClass(memberEClass, Member.class, "Member", false, false, true);
        initEAttribute(getMember_Description(), theXMLTypePackage.getString(), "description", null, 0, 1, Member.class, false, false, true, false, false, true, false, true);
        // Member defaultValue is a plain optional string; nothing here checks it against the
        // member's typeId.
        initEAttribute(getMember_DefaultValue(), theXMLTypePackage.getString(), "defaultValue", null, 0, 1, Member.class, false, false, true, false, false, true, false, true);
        initEAttribute(getMember_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, Member.class, false, false, true, false, false, true, false, true);
        initEAttribute(getMember_Label(), theXMLTypePackage.getString(), "label", null, 0, 1, Member.class, false, false, true, false, false, true, false, true);
        initEAttribute(getMember_TypeId(), theXMLTypePackage.getString(), "typeId", null, 1, 1, Member.class, false, false, true, false, false, true, false, true);

        initEClass(nodeReferenceTypeEClass, NodeReferenceType.class, "NodeReferenceType", false, false, true);
        initEAttribute(getNodeReferenceType_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, NodeReferenceType.class, false, false, true, false, false, false, false, true);
        // Zero or more contained node type id children, again stored through the class's group
        // map.
        initEReference(getNodeReferenceType_NodeTypeId(), this.getNodeTypeId(), null, "nodeTypeId", null, 0, -1, NodeReferenceType.class, true, true, true, true, false, false, true, true, true);
        initEAttribute(getNodeReferenceType_TypeId(), theXMLTypePackage.getString(), "typeId", null, 1, 1, NodeReferenceType.class, false, false, true, false, false, true, false, true);

        initEClass(nodeTypeIdEClass, NodeTypeId.class, "NodeTypeId", false, false, true);
        // The node type id class has a single required string attribute.
        initEAttribute(getNodeTypeId_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, NodeTypeId.class, false, false, true, false, false, true, false, true);

        initEClass(structTypeEClass, StructType.class, "StructType", false, false, true);
        initEAttribute(getStructType_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, StructType.class, false, false, true, false, false, false, false, true);
        // A struct type requires at least one member (lower bound 1); members are contained and
        // reached through the group map.
        initEReference(getStructType_Member(), this.getMember(), null, "member", null, 1, -1, StructType.class, true, true, true, true, false, false, true, true, true);
        // Boolean attribute, optional and unsettable, with no default literal.
        initEAttribute(getStructType_FlattenOnExport(), theXMLTypePackage.getBoolean(), "flattenOnExport", null, 0, 1, StructType.class, false, false, true, true, false, true, false, true);
        initEAttribute(getStructType_TypeId(), theXMLTypePackage.getString(), "typeId", null, 1, 1, StructType.class, false, false, true, false, false, true, false, true);

        // Root content class: it holds each kind of type definition in its own list.
        initEClass(typesEClass, Types.class, "Types", false, false, true);
        initEAttribute(getTypes_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, Types.class, false, false, true, false, false, false, false, true);
        // Each of the six type-kind references is optional, unbounded, contained and derived from
        // the group map, so their combined entries keep the order in which they appear in that
        // map.
        initEReference(getTypes_EnumerationType(), this.getEnumerationType(), null, "enumerationType", null, 0, -1, Types.class, true, true, true, true, false, false, true, true, true);
        initEReference(getTypes_ListType(), this.getListType(), null, "listType", null, 0, -1, Types.class, true, true, true, true, false, false, true, true, true);
        initEReference(getTypes_StructType(), this.getStructType(), null, "structType", null, 0, -1, Types.class, true, true, true, true, false, false, true, true, true);
        initEReference(getTypes_AssetReferenceType(), this.getAssetReferenceType(), null, "assetReferenceType", null, 0, -1, Types.class, true, true, true, true, false, false, true, true, true);
        initEReference(getTypes_NodeReferenceType(), this.getNodeReferenceType(), null, "nodeReferenceType", null, 0, -1, Types.class, true, true, true, true, false, false, true, true, true);
        initEReference(getTypes_FileType(), this.getFileType(), null, "fileType", null, 0, -1, Types.class, true, true, true, true, false, false, true, true, true);

        // Literals are added in the order open, save, folder; the enum class supplies each literal
        // object.
        initEEnum(fileDialogStyleEEnum, FileDialogStyle.class, "FileDialogStyle");
        addEEnumLiteral(fileDialogStyleEEnum, FileDialogStyle.OPEN);
        addEEnumLiteral(fileDialogStyleEEnum, FileDialogStyle.SAVE);
        addEEnumLiteral(fileDialogStyleEEnum, FileDialogStyle.FOLDER);

        // Same instance class as the enum; the first flag marks it serializable, so values convert
        // to and from strings.
        initEDataType(fileDialogStyleObjectEDataType, FileDialogStyle.class, "FileDialogStyleObject", true, true);

        // Create resource
        createResource("http://www.soldarex.com/uidesigner/component/types");

        // Create annotations
        // http:///org/eclipse/emf/ecore/util/ExtendedMetaData
        createExtendedMetaDataAnnotations();
    }
    
    /**
     * Attaches XML mapping annotations that tell the XML persistence layer which element or
     * attribute name each class and feature uses, and how each class's content is laid out.
     */
    protected void createExtendedMetaDataAnnotations() {
        // Every annotation below uses this one source key.
        String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
        // Kind empty means the element carries attributes only; both asset reference features are
        // mapped as attributes.
        addAnnotation
          (assetReferenceTypeEClass, 
           source, 
           new String[] {
           "name", "AssetReferenceType",
           "kind", "empty"
           });
        addAnnotation
          (getAssetReferenceType_AssetType(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "assetType"
           });
        addAnnotation
          (getAssetReferenceType_TypeId(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "typeId"
           });
        // Kind mixed lets the document root hold text alongside elements, recorded through the
        // mixed feature map annotated next.
        addAnnotation
          (documentRootEClass, 
           source, 
           new String[] {
           "name", "",
           "kind", "mixed"
           });
        // Marks the mixed feature map as an element wildcard under the name :mixed.
        addAnnotation
          (getDocumentRoot_Mixed(), 
           source, 
           new String[] {
           "kind", "elementWildcard",
           "name", ":mixed"
           });
        // Maps the prefix map and schema location features to the xmlns and xsi schemaLocation
        // attributes.
        addAnnotation
          (getDocumentRoot_XMLNSPrefixMap(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "xmlns:prefix"
           });
        addAnnotation
          (getDocumentRoot_XSISchemaLocation(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "xsi:schemaLocation"
           });
        // The types element is qualified with the package's own namespace; it is the root element
        // that carries a Types object.
        addAnnotation
          (getDocumentRoot_Types(), 
           source, 
           new String[] {
           "kind", "element",
           "name", "types",
           "namespace", "##targetNamespace"
           });
        // Kind elementOnly: child elements with no text between them, plus attributes.
        addAnnotation
          (enumerationTypeEClass, 
           source, 
           new String[] {
           "name", "EnumerationType",
           "kind", "elementOnly"
           });
        // Names the group feature group:0, which the element annotations of this class point back
        // to.
        addAnnotation
          (getEnumerationType_Group(), 
           source, 
           new String[] {
           "kind", "group",
           "name", "group:0"
           });
        // The group key #group:0 ties the enumerator element to the class's group feature map,
        // which is why the reference was declared derived.
        addAnnotation
          (getEnumerationType_Enumerator(), 
           source, 
           new String[] {
           "kind", "element",
           "name", "enumerator",
           "namespace", "##targetNamespace",
           "group", "#group:0"
           });
        addAnnotation
          (getEnumerationType_TypeId(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "typeId"
           });
        addAnnotation
          (enumeratorEClass, 
           source, 
           new String[] {
           "name", "Enumerator",
           "kind", "elementOnly"
           });
        // Description is mapped as a child element in the package namespace, which is why this
        // class uses elementOnly rather than empty; id, label and value are attributes.
        addAnnotation
          (getEnumerator_Description(), 
           source, 
           new String[] {
           "kind", "element",
           "name", "description",
           "namespace", "##targetNamespace"
           });
        addAnnotation
          (getEnumerator_Id(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "id"
           });
        addAnnotation
          (getEnumerator_Label(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "label"
           });
        addAnnotation
          (getEnumerator_Value(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "value"
           });
        // The enum takes its XML name directly.
        addAnnotation
          (fileDialogStyleEEnum, 
           source, 
           new String[] {
           "name", "FileDialogStyle"
           });
        // The object form is named with an :Object suffix and points at the enum as its base type.
        addAnnotation
          (fileDialogStyleObjectEDataType, 
           source, 
           new String[] {
           "name", "FileDialogStyle:Object",
           "baseType", "FileDialogStyle"
           });
        // File filters are attribute-only elements.
        addAnnotation
          (fileFilterEClass, 
           source, 
           new String[] {
           "name", "FileFilter",
           "kind", "empty"
           });
        addAnnotation
          (getFileFilter_FilePattern(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "filePattern"
           });
        addAnnotation
          (getFileFilter_FilterLabel(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "filterLabel"
           });
        // File types hold filter child elements plus attributes.
        addAnnotation
          (fileTypeEClass, 
           source, 
           new String[] {
           "name", "FileType",
           "kind", "elementOnly"
           });
        addAnnotation
          (getFileType_Group(), 
           source, 
           new String[] {
           "kind", "group",
           "name", "group:0"
           });
        // Filter elements belong to the same group:0 map declared for this class.
        addAnnotation
          (getFileType_Filter(), 
           source, 
           new String[] {
           "kind", "element",
           "name", "filter",
           "namespace", "##targetNamespace",
           "group", "#group:0"
           });
        // The dialog style is written as an attribute whose value is one of the enum's literals.
        addAnnotation
          (getFileType_FileDialogStyle(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "fileDialogStyle"
           });
        addAnnotation
          (getFileType_TypeId(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "typeId"
           });
        // List types are attribute-only; the element type is named by elementTypeId.
        addAnnotation
          (listTypeEClass, 
           source, 
           new String[] {
           "name", "ListType",
           "kind", "empty"
           });
        addAnnotation
          (getListType_ElementLabel(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "elementLabel"
           });
        addAnnotation
          (getListType_ElementTypeId(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "elementTypeId"
           });
        // Both bounds are mapped as plain attributes; nothing here relates maxElements to
        // minElements.
        addAnnotation
          (getListType_MaxElements(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "maxElements"
           });
        addAnnotation
          (getListType_MinElements(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "minElements"
           });
        addAnnotation
          (getListType_TypeId(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "typeId"
           });
        // Member is elementOnly because its description is a child element.
        addAnnotation
          (memberEClass, 
           source, 
           new String[] {
           "name", "Member",
           "kind", "elementOnly"
           });
        // Mapped as a namespace-qualified element, like the enumerator description.
        addAnnotation
          (getMember_Description(), 
           source, 
           new String[] {
           "kind", "element",
           "name", "description",
           "namespace", "##targetNamespace"
           });
        addAnnotation
          (getMember_DefaultValue(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "defaultValue"
           });
        addAnnotation
          (getMember_Id(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "id"
           });
        addAnnotation
          (getMember_Label(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "label"
           });
        addAnnotation
          (getMember_TypeId(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "typeId"
           });
        // Node reference types contain nodeTypeId child elements through their group map.
        addAnnotation
          (nodeReferenceTypeEClass, 
           source, 
           new String[] {
           "name", "NodeReferenceType",
           "kind", "elementOnly"
           });
        addAnnotation
          (getNodeReferenceType_Group(), 
           source, 
           new String[] {
           "kind", "group",
           "name", "group:0"
           });
        addAnnotation
          (getNodeReferenceType_NodeTypeId(), 
           source, 
           new String[] {
           "kind", "element",
           "name", "nodeTypeId",
           "namespace", "##targetNamespace",
           "group", "#group:0"
           });
        addAnnotation
          (getNodeReferenceType_TypeId(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "typeId"
           });
        // Node type ids are empty elements whose only content is the id attribute.
        addAnnotation
          (nodeTypeIdEClass, 
           source, 
           new String[] {
           "name", "NodeTypeId",
           "kind", "empty"
           });
        addAnnotation
          (getNodeTypeId_Id(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "id"
           });
        // Struct types hold member child elements plus attributes.
        addAnnotation
          (structTypeEClass, 
           source, 
           new String[] {
           "name", "StructType",
           "kind", "elementOnly"
           });
        addAnnotation
          (getStructType_Group(), 
           source, 
           new String[] {
           "kind", "group",
           "name", "group:0"
           });
        addAnnotation
          (getStructType_Member(), 
           source, 
           new String[] {
           "kind", "element",
           "name", "member",
           "namespace", "##targetNamespace",
           "group", "#group:0"
           });
        // The boolean flag is written as an attribute.
        addAnnotation
          (getStructType_FlattenOnExport(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "flattenOnExport"
           });
        addAnnotation
          (getStructType_TypeId(), 
           source, 
           new String[] {
           "kind", "attribute",
           "name", "typeId"
           });
        // The Types element holds only child elements, one per defined type.
        addAnnotation
          (typesEClass, 
           source, 
           new String[] {
           "name", "Types",
           "kind", "elementOnly"
           });
        // Group map for the Types class; all six type-kind elements below name it as their group.
        addAnnotation
          (getTypes_Group(), 
           source, 
           new String[] {
           "kind", "group",
           "name", "group:0"
           });
        addAnnotation
          (getTypes_EnumerationType(), 
           source, 
           new String[] {
           "kind", "element",
           "name", "enumerationType",
           "namespace", "##targetNamespace",
           "group", "#group:0"
           });
        // Each type-kind element uses the package namespace and the shared #group:0 group.
        addAnnotation
          (getTypes_ListType(), 
           source, 
           new String[] {
           "kind", "element",
           "name", "listType",
           "namespace", "##targetNamespace",
           "group", "#group:0"
           });
        addAnnotation
          (getTypes_StructType(), 
           source, 
           new String[] {
           "kind", "element",
           "name", "structType",
           "namespace", "##targetNamespace",
           "group", "#group:0"
           });
        addAnnotation
          (getTypes_AssetReferenceType(), 
           source, 
           new String[] {
           "kind", "element",
           "name", "assetReferenceType",
           "namespace", "##targetNamespace",
           "group", "#group:0"
           });
        addAnnotation
          (getTypes_NodeReferenceType(), 
           source, 
           new String[] {
           "kind", "element",
           "name", "nodeReferenceType",
           "namespace", "##targetNamespace",
           "group", "#group:0"
           });
        // The last mapping covers the file type list, at reference position 6 in the Types class.
        addAnnotation
          (getTypes_FileType(), 
           source, 
           new String[] {
           "kind", "element",
           "name", "fileType",
           "namespace", "##targetNamespace",
           "group", "#group:0"
           });
    }

}
