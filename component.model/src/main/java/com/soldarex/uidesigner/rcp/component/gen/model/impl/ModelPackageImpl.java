/*
 * Builds and registers the Ecore metadata for an XML-based component model description: a
 * ModelInfo root that holds type files, script files, categories and node types, each with
 * attributes and optional icon entries. The static init() finds or constructs the package instance
 * and calls createPackageContents() to allocate every class and feature by numeric ID. It then
 * calls initializePackageContents() to give them names, types, multiplicities and flags, freezes
 * the package and stores it in the global EPackage registry under the namespace URI. The
 * per-feature getters read features back by position from each EClass's feature list, so they work
 * only after createPackageContents() has run and depend on its call order. The closing
 * ExtendedMetaData annotations tell EMF's XML support which features are XML elements, attributes
 * or feature-map groups.
 */
package com.soldarex.uidesigner.rcp.component.gen.model.impl;

import com.soldarex.uidesigner.rcp.component.gen.model.CategoryInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.CategoryInfos;
import com.soldarex.uidesigner.rcp.component.gen.model.DocumentRoot;
import com.soldarex.uidesigner.rcp.component.gen.model.IconInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.ModelFactory;
import com.soldarex.uidesigner.rcp.component.gen.model.ModelInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.ModelPackage;
import com.soldarex.uidesigner.rcp.component.gen.model.NodeTypeInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.NodeTypeInfos;
import com.soldarex.uidesigner.rcp.component.gen.model.ScriptFile;
import com.soldarex.uidesigner.rcp.component.gen.model.ScriptFiles;
import com.soldarex.uidesigner.rcp.component.gen.model.TypeFileInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.TypeFileInfos;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * Implements the ModelPackage accessor interface on top of EPackageImpl; instances come only
 * through init(), because the constructor is private.
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {

	/**
	 * Each EClass field stays null until createPackageContents() fills it; an indexed getter
	 * called before then throws a NullPointerException when it dereferences the field.
	 */
	private EClass categoryInfoEClass = null;

	private EClass categoryInfosEClass = null;

	private EClass documentRootEClass = null;

	private EClass iconInfoEClass = null;

	private EClass modelInfoEClass = null;

	private EClass nodeTypeInfoEClass = null;

	private EClass nodeTypeInfosEClass = null;

	private EClass scriptFileEClass = null;

	private EClass scriptFilesEClass = null;

	private EClass typeFileInfoEClass = null;

	private EClass typeFileInfosEClass = null;

	/**
	 * Private so that init() controls creation; passes the namespace URI and
	 * ModelFactory.eINSTANCE to EPackageImpl, which keeps that factory as the package's EFactory.
	 */
	private ModelPackageImpl() {
		super("http://www.soldarex.com/uidesigner/component/model", ModelFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by every caller of init(): once set, init() skips building and returns
	 * whatever the global registry holds for the namespace URI.
	 */
	private static boolean isInited = false;

	public static ModelPackage init() {
		// Second and later calls take this path, so init() creates and initializes the contents at
		// most once per loaded class.
		if (isInited)
			return (ModelPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.soldarex.com/uidesigner/component/model");

		// Reuses an instance already registered under the namespace URI if it is a
		// ModelPackageImpl, otherwise constructs a new one; a registry entry of any other type is
		// not used and is overwritten by the put at the end.
		ModelPackageImpl theModelPackage = (ModelPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://www.soldarex.com/uidesigner/component/model") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE
				.get("http://www.soldarex.com/uidesigner/component/model") : new ModelPackageImpl());

		// Set before the build steps so that a nested call to init() made while building takes the
		// early-return path instead of starting a second build.
		isInited = true;

		// Forces the XML type package to initialize and register, because
		// initializePackageContents() fetches it from the registry to type the string and boolean
		// attributes.
		XMLTypePackage.eINSTANCE.eClass();

		// Every EClass and feature object must exist before the next phase, which cross-links
		// them, for example typing a CategoryInfo reference with the IconInfo class.
		theModelPackage.createPackageContents();

		theModelPackage.initializePackageContents();

		// Marks the package and its contents as frozen, which EMF takes as a sign that this
		// metadata will not change any more.
		theModelPackage.freeze();

		// Registration comes last, so code looking up this URI finds a fully initialized package;
		// later init() calls return this same instance through the early path.
		EPackage.Registry.INSTANCE.put("http://www.soldarex.com/uidesigner/component/model", theModelPackage);
		return theModelPackage;
	}

	@Override
	public EClass getCategoryInfo() {
		return categoryInfoEClass;
	}

	/**
	 * Index 0 matches the first create call for categoryInfoEClass; every feature getter relies on
	 * this positional match, so reordering or inserting features in createPackageContents() means
	 * updating these indices.
	 */
	@Override
	public EAttribute getCategoryInfo_Description() {
		return (EAttribute) categoryInfoEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getCategoryInfo_IconInfo() {
		return (EReference) categoryInfoEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getCategoryInfo_Id() {
		return (EAttribute) categoryInfoEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getCategoryInfo_Label() {
		return (EAttribute) categoryInfoEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getCategoryInfos() {
		return categoryInfosEClass;
	}

	/**
	 * Group is the feature map holding the child elements in document order; the categoryInfo
	 * reference at index 1 is a derived view over it, as set up in initializePackageContents().
	 */
	@Override
	public EAttribute getCategoryInfos_Group() {
		return (EAttribute) categoryInfosEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getCategoryInfos_CategoryInfo() {
		return (EReference) categoryInfosEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	/**
	 * Mixed feature-map attribute through which the document root keeps its document-level
	 * content.
	 */
	@Override
	public EAttribute getDocumentRoot_Mixed() {
		return (EAttribute) documentRootEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getDocumentRoot_ModelInfo() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getIconInfo() {
		return iconInfoEClass;
	}

	@Override
	public EAttribute getIconInfo_Path() {
		return (EAttribute) iconInfoEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getIconInfo_Tag() {
		return (EAttribute) iconInfoEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getModelInfo() {
		return modelInfoEClass;
	}

	@Override
	public EReference getModelInfo_TypeFileInfos() {
		return (EReference) modelInfoEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getModelInfo_ScriptFiles() {
		return (EReference) modelInfoEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getModelInfo_CategoryInfos() {
		return (EReference) modelInfoEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getModelInfo_NodeTypeInfos() {
		return (EReference) modelInfoEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * ModelInfo lists its four references before its three attributes, so the attributes start at
	 * index 4; Version, the last, is at 6.
	 */
	@Override
	public EAttribute getModelInfo_Id() {
		return (EAttribute) modelInfoEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getModelInfo_RootNodeTypeId() {
		return (EAttribute) modelInfoEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getModelInfo_Version() {
		return (EAttribute) modelInfoEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getNodeTypeInfo() {
		return nodeTypeInfoEClass;
	}

	@Override
	public EAttribute getNodeTypeInfo_Description() {
		return (EAttribute) nodeTypeInfoEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getNodeTypeInfo_IconInfo() {
		return (EReference) nodeTypeInfoEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getNodeTypeInfo_CategoryId() {
		return (EAttribute) nodeTypeInfoEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getNodeTypeInfo_FilePath() {
		return (EAttribute) nodeTypeInfoEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getNodeTypeInfo_Label() {
		return (EAttribute) nodeTypeInfoEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getNodeTypeInfo_NodeTypeId() {
		return (EAttribute) nodeTypeInfoEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getNodeTypeInfo_UserCreatable() {
		// Last of NodeTypeInfo's seven features (indices 0 to 6); it is the one attribute of this
		// class typed as boolean, the others being strings.
		return (EAttribute) nodeTypeInfoEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getNodeTypeInfos() {
		return nodeTypeInfosEClass;
	}

	@Override
	public EAttribute getNodeTypeInfos_Group() {
		return (EAttribute) nodeTypeInfosEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getNodeTypeInfos_NodeTypeInfo() {
		return (EReference) nodeTypeInfosEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getScriptFile() {
		return scriptFileEClass;
	}

	@Override
	public EAttribute getScriptFile_FilePath() {
		return (EAttribute) scriptFileEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getScriptFiles() {
		return scriptFilesEClass;
	}

	@Override
	public EAttribute getScriptFiles_Group() {
		return (EAttribute) scriptFilesEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getScriptFiles_ScriptFile() {
		return (EReference) scriptFilesEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getTypeFileInfo() {
		return typeFileInfoEClass;
	}

	@Override
	public EAttribute getTypeFileInfo_FilePath() {
		return (EAttribute) typeFileInfoEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTypeFileInfo_TypeId() {
		return (EAttribute) typeFileInfoEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getTypeFileInfos() {
		return typeFileInfosEClass;
	}

	@Override
	public EAttribute getTypeFileInfos_Group() {
		return (EAttribute) typeFileInfosEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTypeFileInfos_TypeFileInfo() {
		return (EReference) typeFileInfosEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public ModelFactory getModelFactory() {
		// Casts the package's EFactory to ModelFactory; the constructor supplies
		// ModelFactory.eINSTANCE as that factory.
		return (ModelFactory) getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents() so a second call does not allocate new EClass objects and
	 * repoint the fields away from the ones already handed out.
	 */
	private boolean isCreated = false;

	/**
	 * Allocates each EClass with its classifier ID (0 to 10) and each feature with its feature ID,
	 * without names or types; EPackageImpl adds them in call order, which is the order the getters
	 * index into. The kind of each call, attribute or reference, must match the cast in the
	 * matching getter or that getter fails with a ClassCastException.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		categoryInfoEClass = createEClass(0);
		createEAttribute(categoryInfoEClass, 0);
		createEReference(categoryInfoEClass, 1);
		createEAttribute(categoryInfoEClass, 2);
		createEAttribute(categoryInfoEClass, 3);

		categoryInfosEClass = createEClass(1);
		createEAttribute(categoryInfosEClass, 0);
		createEReference(categoryInfosEClass, 1);

		// Document root features model document-level XML content: mixed content, the xmlns prefix
		// map, the xsi:schemaLocation map and the modelInfo top-level element.
		documentRootEClass = createEClass(2);
		createEAttribute(documentRootEClass, 0);
		createEReference(documentRootEClass, 1);
		createEReference(documentRootEClass, 2);
		createEReference(documentRootEClass, 3);

		iconInfoEClass = createEClass(3);
		createEAttribute(iconInfoEClass, 0);
		createEAttribute(iconInfoEClass, 1);

		// ModelInfo creates its four references before its three attributes; the getters use the
		// same numbering.
		modelInfoEClass = createEClass(4);
		createEReference(modelInfoEClass, 0);
		createEReference(modelInfoEClass, 1);
		createEReference(modelInfoEClass, 2);
		createEReference(modelInfoEClass, 3);
		createEAttribute(modelInfoEClass, 4);
		createEAttribute(modelInfoEClass, 5);
		createEAttribute(modelInfoEClass, 6);

		nodeTypeInfoEClass = createEClass(5);
		createEAttribute(nodeTypeInfoEClass, 0);
		createEReference(nodeTypeInfoEClass, 1);
		createEAttribute(nodeTypeInfoEClass, 2);
		createEAttribute(nodeTypeInfoEClass, 3);
		createEAttribute(nodeTypeInfoEClass, 4);
		createEAttribute(nodeTypeInfoEClass, 5);
		createEAttribute(nodeTypeInfoEClass, 6);

		nodeTypeInfosEClass = createEClass(6);
		createEAttribute(nodeTypeInfosEClass, 0);
		createEReference(nodeTypeInfosEClass, 1);

		scriptFileEClass = createEClass(7);
		createEAttribute(scriptFileEClass, 0);

		scriptFilesEClass = createEClass(8);
		createEAttribute(scriptFilesEClass, 0);
		createEReference(scriptFilesEClass, 1);

		typeFileInfoEClass = createEClass(9);
		createEAttribute(typeFileInfoEClass, 0);
		createEAttribute(typeFileInfoEClass, 1);

		typeFileInfosEClass = createEClass(10);
		createEAttribute(typeFileInfosEClass, 0);
		createEReference(typeFileInfosEClass, 1);
	}

	/**
	 * Separate guard for the second phase, so a repeated call to initializePackageContents()
	 * returns immediately.
	 */
	private boolean isInitialized = false;

	/**
	 * Requires createPackageContents() to have run first, since the getter calls below dereference
	 * the EClass fields. Each initEAttribute passes feature, type, name, default, lower bound,
	 * upper bound, owning class, then the transient, volatile, changeable, unsettable, id, unique,
	 * derived and ordered flags; initEReference adds the opposite reference (null throughout, so
	 * no reference here is bidirectional), a containment flag and a resolve-proxies flag.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// The namespace URI set here must equal the key used in init() and in createResource()
		// below, since registry lookups and XML namespaces go through it.
		setName("model");
		setNsPrefix("model");
		setNsURI("http://www.soldarex.com/uidesigner/component/model");

		// Relies on init() having touched XMLTypePackage.eINSTANCE, so the registry already holds
		// the XML type package when it is looked up here.
		XMLTypePackage theXMLTypePackage = (XMLTypePackage) EPackage.Registry.INSTANCE
				.getEPackage(XMLTypePackage.eNS_URI);

		initEClass(categoryInfoEClass, CategoryInfo.class, "CategoryInfo",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Optional element with bounds 0 to 1 and no default value.
		initEAttribute(
				getCategoryInfo_Description(),
				theXMLTypePackage.getString(),
				"description",
				null,
				0,
				1,
				CategoryInfo.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Upper bound -1 means unbounded and lower bound 0 allows none, so a category may carry
		// any number of icon entries; IS_COMPOSITE makes them contained children of the category.
		initEReference(getCategoryInfo_IconInfo(), this.getIconInfo(), null,
				"iconInfo", null, 0, -1, CategoryInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Lower bound 1 marks id as required, which EMF's multiplicity validation checks; label
		// below is required the same way.
		initEAttribute(
				getCategoryInfo_Id(),
				theXMLTypePackage.getString(),
				"id",
				null,
				1,
				1,
				CategoryInfo.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getCategoryInfo_Label(),
				theXMLTypePackage.getString(),
				"label",
				null,
				1,
				1,
				CategoryInfo.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(categoryInfosEClass, CategoryInfos.class, "CategoryInfos",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The group feature map is non-unique so repeated entries are kept, and unbounded so it
		// can hold every child element in order.
		initEAttribute(getCategoryInfos_Group(), ecorePackage
				.getEFeatureMapEntry(), "group", null, 0, -1,
				CategoryInfos.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Transient, volatile and derived: the categoryInfo list keeps no storage of its own and
		// is computed from the group feature map, so only the group is stored. Lower bound 1
		// requires at least one categoryInfo element.
		initEReference(getCategoryInfos_CategoryInfo(),
				this.getCategoryInfo(), null, "categoryInfo", null, 1, -1,
				CategoryInfos.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				IS_DERIVED, IS_ORDERED);

		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Mixed is an unbounded, non-unique feature map, and the owning class argument is null for
		// all four document root features.
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage
				.getEFeatureMapEntry(), "mixed", null, 0, -1, null,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both maps use Ecore's string-to-string map entry class, are contained and are transient,
		// holding namespace declarations and schema locations for an in-memory document without
		// storing them as ordinary features.
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage
				.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null,
				0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage
				.getEStringToStringMapEntry(), null, "xSISchemaLocation", null,
				0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Upper bound -2 is EMF's unspecified multiplicity; like the other list views over feature
		// maps, modelInfo is transient, volatile and derived, so it keeps no storage of its own.
		initEReference(getDocumentRoot_ModelInfo(), this.getModelInfo(), null,
				"modelInfo", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		// IconInfo, ScriptFile and TypeFileInfo hold only attributes, matching their 'empty'
		// content kind in the annotations.
		initEClass(iconInfoEClass, IconInfo.class, "IconInfo", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getIconInfo_Path(),
				theXMLTypePackage.getString(),
				"path",
				null,
				0,
				1,
				IconInfo.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getIconInfo_Tag(),
				theXMLTypePackage.getString(),
				"tag",
				null,
				0,
				1,
				IconInfo.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(modelInfoEClass, ModelInfo.class, "ModelInfo",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ModelInfo's four child sections are single contained objects (upper bound 1); only
		// nodeTypeInfos has lower bound 1, so it is the one required section.
		initEReference(getModelInfo_TypeFileInfos(),
				this.getTypeFileInfos(), null, "typeFileInfos", null, 0, 1,
				ModelInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getModelInfo_ScriptFiles(), this.getScriptFiles(),
				null, "scriptFiles", null, 0, 1, ModelInfo.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getModelInfo_CategoryInfos(), this
				.getCategoryInfos(), null, "categoryInfos", null, 0, 1,
				ModelInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getModelInfo_NodeTypeInfos(), this.getNodeTypeInfos(),
				null, "nodeTypeInfos", null, 1, 1, ModelInfo.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// id and version are required attributes, while rootNodeTypeId below has lower bound 0 and
		// may be omitted.
		initEAttribute(
				getModelInfo_Id(),
				theXMLTypePackage.getString(),
				"id",
				null,
				1,
				1,
				ModelInfo.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getModelInfo_RootNodeTypeId(),
				theXMLTypePackage.getString(),
				"rootNodeTypeId",
				null,
				0,
				1,
				ModelInfo.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getModelInfo_Version(),
				theXMLTypePackage.getString(),
				"version",
				null,
				1,
				1,
				ModelInfo.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(nodeTypeInfoEClass, NodeTypeInfo.class, "NodeTypeInfo",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getNodeTypeInfo_Description(),
				theXMLTypePackage.getString(),
				"description",
				null,
				0,
				1,
				NodeTypeInfo.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(getNodeTypeInfo_IconInfo(), this.getIconInfo(), null,
				"iconInfo", null, 0, -1, NodeTypeInfo.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getNodeTypeInfo_CategoryId(),
				theXMLTypePackage.getString(),
				"categoryId",
				null,
				0,
				1,
				NodeTypeInfo.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getNodeTypeInfo_FilePath(),
				theXMLTypePackage.getString(),
				"filePath",
				null,
				1,
				1,
				NodeTypeInfo.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getNodeTypeInfo_Label(),
				theXMLTypePackage.getString(),
				"label",
				null,
				0,
				1,
				NodeTypeInfo.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getNodeTypeInfo_NodeTypeId(),
				theXMLTypePackage.getString(),
				"nodeTypeId",
				null,
				1,
				1,
				NodeTypeInfo.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Typed as XML boolean and, unlike every other attribute here, unsettable, so an absent
		// userCreatable attribute can be told apart from an explicit false.
		initEAttribute(
				getNodeTypeInfo_UserCreatable(),
				theXMLTypePackage.getBoolean(),
				"userCreatable",
				null,
				0,
				1,
				NodeTypeInfo.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(nodeTypeInfosEClass, NodeTypeInfos.class, "NodeTypeInfos",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNodeTypeInfos_Group(), ecorePackage
				.getEFeatureMapEntry(), "group", null, 0, -1,
				NodeTypeInfos.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Same derived-view pattern as categoryInfo, but with lower bound 0, so an empty node type
		// list is valid.
		initEReference(getNodeTypeInfos_NodeTypeInfo(), this
				.getNodeTypeInfo(), null, "nodeTypeInfo", null, 0, -1,
				NodeTypeInfos.class, IS_TRANSIENT, IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(scriptFileEClass, ScriptFile.class, "ScriptFile",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getScriptFile_FilePath(),
				theXMLTypePackage.getString(),
				"filePath",
				null,
				1,
				1,
				ScriptFile.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(scriptFilesEClass, ScriptFiles.class, "ScriptFiles",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getScriptFiles_Group(), ecorePackage
				.getEFeatureMapEntry(), "group", null, 0, -1,
				ScriptFiles.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Derived view over the group map; lower bound 1 requires at least one scriptFile entry in
		// each ScriptFiles container.
		initEReference(getScriptFiles_ScriptFile(),
				this.getScriptFile(), null, "scriptFile", null, 1, -1,
				ScriptFiles.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				IS_DERIVED, IS_ORDERED);

		initEClass(typeFileInfoEClass, TypeFileInfo.class, "TypeFileInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTypeFileInfo_FilePath(), theXMLTypePackage.getString(), "filePath", null, 1, 1, TypeFileInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTypeFileInfo_TypeId(), theXMLTypePackage.getString(), "typeId", null, 1, 1, TypeFileInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(typeFileInfosEClass, TypeFileInfos.class, "TypeFileInfos", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTypeFileInfos_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, TypeFileInfos.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Derived view over the group map with lower bound 0, so a TypeFileInfos container may
		// hold no entries.
		initEReference(getTypeFileInfos_TypeFileInfo(), this.getTypeFileInfo(), null, "typeFileInfo", null, 0, -1, TypeFileInfos.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		// Places the package in a resource whose URI is the namespace URI, so the package's
		// classes and features get URIs based on it.
		createResource("http://www.soldarex.com/uidesigner/component/model");

		// Annotations come last because they attach to classes and features that must already
		// exist and be named.
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Each addAnnotation call attaches alternating key/value pairs under the ExtendedMetaData
	 * source; EMF's XML loading and saving read them to map classes and features to XML names and
	 * kinds: elementOnly, empty or mixed for classes; element, attribute, group or elementWildcard
	 * for features.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// This is the source key EMF's ExtendedMetaData looks for; annotations under any other
		// source are not read as XML mapping.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		addAnnotation(
				categoryInfoEClass,
				source,
				new String[] { "name", "CategoryInfo", "kind", "elementOnly" });
		// Namespace '##targetNamespace' puts these child elements in the package's own namespace.
		addAnnotation(getCategoryInfo_Description(), source, new String[] {
				"kind", "element", "name", "description", "namespace",
				"##targetNamespace" });
		addAnnotation(getCategoryInfo_IconInfo(), source, new String[] {
				"kind", "element", "name", "iconInfo", "namespace",
				"##targetNamespace" });
		// id and label map to XML attributes of the CategoryInfo element, while description and
		// iconInfo map to child elements.
		addAnnotation(getCategoryInfo_Id(), source, new String[] { "kind",
				"attribute", "name", "id" });
		addAnnotation(getCategoryInfo_Label(), source, new String[] { "kind",
				"attribute", "name", "label" });
		addAnnotation(categoryInfosEClass, source, new String[] { "name",
				"CategoryInfos", "kind", "elementOnly" });
		// Names the feature map 'group:0'; the element annotation below refers to it as
		// '#group:0', so each categoryInfo element is stored as an entry of that map, which backs
		// the derived list set up in initializePackageContents().
		addAnnotation(getCategoryInfos_Group(), source, new String[] { "kind",
				"group", "name", "group:0" });
		addAnnotation(getCategoryInfos_CategoryInfo(), source, new String[] {
				"kind", "element", "name", "categoryInfo", "namespace",
				"##targetNamespace", "group", "#group:0" });
		// The empty class name marks the document root, the class that wraps top-level XML
		// content, and gives it mixed content.
		addAnnotation(documentRootEClass, source, new String[] { "name", "",
				"kind", "mixed" });
		// An elementWildcard named ':mixed' lets the document root take both elements and text
		// into its mixed feature map.
		addAnnotation(getDocumentRoot_Mixed(), source, new String[] { "kind",
				"elementWildcard", "name", ":mixed" });
		addAnnotation(getDocumentRoot_XMLNSPrefixMap(), source, new String[] {
				"kind", "attribute", "name", "xmlns:prefix" });
		addAnnotation(getDocumentRoot_XSISchemaLocation(), source,
				new String[] { "kind", "attribute", "name",
						"xsi:schemaLocation" });
		addAnnotation(getDocumentRoot_ModelInfo(), source, new String[] {
				"kind", "element", "name", "modelInfo", "namespace",
				"##targetNamespace" });
		// Content kind 'empty': the IconInfo element carries attributes only, with no child
		// elements or text.
		addAnnotation(iconInfoEClass, source, new String[] { "name",
				"IconInfo", "kind", "empty" });
		addAnnotation(getIconInfo_Path(), source, new String[] { "kind",
				"attribute", "name", "path" });
		addAnnotation(getIconInfo_Tag(), source, new String[] { "kind",
				"attribute", "name", "tag" });
		addAnnotation(modelInfoEClass, source, new String[] { "name",
				"ModelInfo", "kind", "elementOnly" });
		addAnnotation(getModelInfo_TypeFileInfos(), source, new String[] {
				"kind", "element", "name", "typeFileInfos", "namespace",
				"##targetNamespace" });
		addAnnotation(getModelInfo_ScriptFiles(), source, new String[] {
				"kind", "element", "name", "scriptFiles", "namespace",
				"##targetNamespace" });
		addAnnotation(getModelInfo_CategoryInfos(), source, new String[] {
				"kind", "element", "name", "categoryInfos", "namespace",
				"##targetNamespace" });
		addAnnotation(getModelInfo_NodeTypeInfos(), source, new String[] {
				"kind", "element", "name", "nodeTypeInfos", "namespace",
				"##targetNamespace" });
		addAnnotation(getModelInfo_Id(), source, new String[] { "kind",
				"attribute", "name", "id" });
		addAnnotation(getModelInfo_RootNodeTypeId(), source, new String[] {
				"kind", "attribute", "name", "rootNodeTypeId" });
		addAnnotation(getModelInfo_Version(), source, new String[] { "kind",
				"attribute", "name", "version" });
		addAnnotation(nodeTypeInfoEClass, source, new String[] { "name",
				"NodeTypeInfo", "kind", "elementOnly" });
		addAnnotation(getNodeTypeInfo_Description(), source, new String[] {
				"kind", "element", "name", "description", "namespace",
				"##targetNamespace" });
		addAnnotation(getNodeTypeInfo_IconInfo(), source, new String[] {
				"kind", "element", "name", "iconInfo", "namespace",
				"##targetNamespace" });
		addAnnotation(getNodeTypeInfo_CategoryId(), source, new String[] {
				"kind", "attribute", "name", "categoryId" });
		addAnnotation(getNodeTypeInfo_FilePath(), source, new String[] {
				"kind", "attribute", "name", "filePath" });
		addAnnotation(getNodeTypeInfo_Label(), source, new String[] { "kind",
				"attribute", "name", "label" });
		addAnnotation(getNodeTypeInfo_NodeTypeId(), source, new String[] {
				"kind", "attribute", "name", "nodeTypeId" });
		addAnnotation(getNodeTypeInfo_UserCreatable(), source, new String[] {
				"kind", "attribute", "name", "userCreatable" });
		addAnnotation(nodeTypeInfosEClass, source, new String[] { "name",
				"NodeTypeInfos", "kind", "elementOnly" });
		addAnnotation(getNodeTypeInfos_Group(), source, new String[] { "kind",
				"group", "name", "group:0" });
		addAnnotation(getNodeTypeInfos_NodeTypeInfo(), source, new String[] {
				"kind", "element", "name", "nodeTypeInfo", "namespace",
				"##targetNamespace", "group", "#group:0" });
		addAnnotation(scriptFileEClass, source, new String[] { "name",
				"ScriptFile", "kind", "empty" });
		addAnnotation(getScriptFile_FilePath(), source, new String[] { "kind",
				"attribute", "name", "filePath" });
		addAnnotation(scriptFilesEClass, source, new String[] { "name",
				"ScriptFiles", "kind", "elementOnly" });
		addAnnotation(getScriptFiles_Group(), source, new String[] { "kind",
				"group", "name", "group:0" });
		addAnnotation(getScriptFiles_ScriptFile(), source, new String[] {
				"kind", "element", "name", "scriptFile", "namespace",
				"##targetNamespace", "group", "#group:0" });
		// TypeFileInfo and TypeFileInfos follow the same attribute-only and group-backed list
		// patterns as ScriptFile and ScriptFiles above.
		addAnnotation(typeFileInfoEClass, source, new String[] {"name", "TypeFileInfo", "kind", "empty"});
		addAnnotation(getTypeFileInfo_FilePath(), source, new String[] {"kind", "attribute", "name", "filePath"});
		addAnnotation(getTypeFileInfo_TypeId(), source, new String[] {"kind", "attribute", "name", "typeId"});
		addAnnotation(typeFileInfosEClass, source, new String[] {"name", "TypeFileInfos", "kind", "elementOnly"});
		addAnnotation(getTypeFileInfos_Group(), source, new String[] {"kind", "group", "name", "group:0"});
		addAnnotation(getTypeFileInfos_TypeFileInfo(), source, new String[] {"kind", "element", "name", "typeFileInfo", "namespace", "##targetNamespace", "group", "#group:0"});
	}

}
