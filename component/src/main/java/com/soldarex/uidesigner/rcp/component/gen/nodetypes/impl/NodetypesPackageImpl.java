/*
 * The package is built in three ordered passes behind init(). createPackageContents makes the four
 * EClasses and their bare features; initializePackageContents gives them names, types, bounds and
 * containment; createExtendedMetaDataAnnotations then maps them onto XML. The feature getters
 * fetch features by list position, so they work only after the first pass and only while the
 * creation order matches the feature ID constants. The static isInited flag guards init() as a
 * whole, and the per-instance isCreated and isInitialized flags each let their pass run at most
 * once.
 */
package com.soldarex.uidesigner.rcp.component.gen.nodetypes.impl;

import com.soldarex.uidesigner.rcp.component.gen.nodetypes.DocumentRoot;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodeType;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodetypesFactory;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodetypesPackage;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.Properties;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.Property;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * Ecore package of the node-type model: builds the classes, features and XML mapping once, then
 * freezes and registers them under the namespace URI.
 */
public class NodetypesPackageImpl extends EPackageImpl implements NodetypesPackage {

	/**
	 * Set by createPackageContents and null until then; the getters below read these fields
	 * directly.
	 */
	private EClass documentRootEClass = null;

	private EClass nodeTypeEClass = null;

	private EClass propertiesEClass = null;

	private EClass propertyEClass = null;

	/**
	 * Private, so init() is the only way an instance is made here; the namespace URI and the
	 * factory singleton go to the EPackageImpl base, which getNodetypesFactory reads back.
	 */
	private NodetypesPackageImpl() {
		super(eNS_URI, NodetypesFactory.eINSTANCE);
	}

	/**
	 * Static, so after the first init() every later call in the same class loader takes the
	 * early-return path.
	 */
	private static boolean isInited = false;

	public static NodetypesPackage init() {
		// Later calls return the package the registry holds under eNS_URI, which is the instance
		// stored at the end of the first call.
		if (isInited)
			return (NodetypesPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		// Reuses an instance already registered under eNS_URI, otherwise makes a new one; a
		// registry entry of any other kind is overwritten when the finished package is put back
		// below.
		NodetypesPackageImpl theNodetypesPackage = (NodetypesPackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof NodetypesPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new NodetypesPackageImpl());

		// Set before the contents are built, so an init() call reached during the build returns
		// early instead of starting a second build.
		isInited = true;

		// Touching the XML type package makes it initialize and register itself, so
		// initializePackageContents can fetch it from the registry for the boolean, int and string
		// attribute types.
		XMLTypePackage.eINSTANCE.eClass();

		// Order matters: initialization names and types features that must already exist, and
		// freezing comes last so it sees the complete package.
		theNodetypesPackage.createPackageContents();
		theNodetypesPackage.initializePackageContents();
		theNodetypesPackage.freeze();

		EPackage.Registry.INSTANCE.put(eNS_URI, theNodetypesPackage);
		return theNodetypesPackage;
	}

	@Override
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	@Override
	public EReference getDocumentRoot_NodeType() {
		// Looks the feature up by position in the class's feature list; before
		// createPackageContents the class field is null and this throws NullPointerException. The
		// other feature getters work the same way.
		return (EReference) documentRootEClass.getEStructuralFeatures().get(DOCUMENT_ROOT__NODE_TYPE);
	}

	@Override
	public EClass getNodeType() {
		return nodeTypeEClass;
	}

	@Override
	public EReference getNodeType_Properties() {
		return (EReference) nodeTypeEClass.getEStructuralFeatures().get(NODE_TYPE__PROPERTIES);
	}

	@Override
	public EAttribute getNodeType_Abstract() {
		return (EAttribute) nodeTypeEClass.getEStructuralFeatures().get(NODE_TYPE__ABSTRACT);
	}

	@Override
	public EAttribute getNodeType_BaseNodeTypeId() {
		return (EAttribute) nodeTypeEClass.getEStructuralFeatures().get(NODE_TYPE__BASE_NODE_TYPE_ID);
	}

	@Override
	public EAttribute getNodeType_ChildLimit() {
		return (EAttribute) nodeTypeEClass.getEStructuralFeatures().get(NODE_TYPE__CHILD_LIMIT);
	}

	@Override
	public EAttribute getNodeType_Id() {
		return (EAttribute) nodeTypeEClass.getEStructuralFeatures().get(NODE_TYPE__ID);
	}

	@Override
	public EAttribute getNodeType_NodeNamePrefix() {
		return (EAttribute) nodeTypeEClass.getEStructuralFeatures().get(NODE_TYPE__NODE_NAME_PREFIX);
	}

	@Override
	public EClass getProperties() {
		return propertiesEClass;
	}

	@Override
	public EReference getProperties_Property() {
		return (EReference) propertiesEClass.getEStructuralFeatures().get(PROPERTIES__PROPERTY);
	}

	@Override
	public EClass getProperty() {
		return propertyEClass;
	}

	@Override
	public EAttribute getProperty_Description() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(PROPERTY__DESCRIPTION);
	}

	@Override
	public EAttribute getProperty_DefaultValue() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(PROPERTY__DEFAULT_VALUE);
	}

	@Override
	public EAttribute getProperty_Hidden() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(PROPERTY__HIDDEN);
	}

	@Override
	public EAttribute getProperty_Id() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(PROPERTY__ID);
	}

	@Override
	public EAttribute getProperty_Label() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(PROPERTY__LABEL);
	}

	@Override
	public EAttribute getProperty_ReadOnly() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(PROPERTY__READ_ONLY);
	}

	@Override
	public EAttribute getProperty_Transient() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(PROPERTY__TRANSIENT);
	}

	@Override
	public EAttribute getProperty_TypeId() {
		return (EAttribute) propertyEClass.getEStructuralFeatures().get(PROPERTY__TYPE_ID);
	}

	@Override
	public NodetypesFactory getNodetypesFactory() {
		// Returns the factory passed to the base constructor, cast back to the package's own
		// factory interface.
		return (NodetypesFactory) getEFactoryInstance();
	}

	/**
	 * Guards against a second call, which would otherwise create a second set of classes and
	 * overwrite the fields.
	 */
	private boolean isCreated = false;

	/**
	 * The numbers given here are the class and feature IDs of NodetypesPackage; the getters above
	 * index by them.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		documentRootEClass = createEClass(DOCUMENT_ROOT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__NODE_TYPE);

		nodeTypeEClass = createEClass(NODE_TYPE);
		// Features are added in the order of their ID constants, because each getter reads its
		// feature at the list index equal to its ID; moving a line here shifts which feature a
		// getter returns.
		createEReference(nodeTypeEClass, NODE_TYPE__PROPERTIES);
		createEAttribute(nodeTypeEClass, NODE_TYPE__ABSTRACT);
		createEAttribute(nodeTypeEClass, NODE_TYPE__BASE_NODE_TYPE_ID);
		createEAttribute(nodeTypeEClass, NODE_TYPE__CHILD_LIMIT);
		createEAttribute(nodeTypeEClass, NODE_TYPE__ID);
		createEAttribute(nodeTypeEClass, NODE_TYPE__NODE_NAME_PREFIX);

		propertiesEClass = createEClass(PROPERTIES);
		createEReference(propertiesEClass, PROPERTIES__PROPERTY);

		propertyEClass = createEClass(PROPERTY);
		// Property has only attributes, so one loop creates them all, one per ID from 0 up to
		// PROPERTY_FEATURE_COUNT - 1; this holds only while every PROPERTY__ constant lies in that
		// range and each is used once.
		for (int id = 0; id < PROPERTY_FEATURE_COUNT; id++) {
			createEAttribute(propertyEClass, id);
		}
	}

	/**
	 * Kept separate from isCreated, so the two passes can run as distinct calls; each still runs
	 * at most once per instance.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Found in the registry because init() touched XMLTypePackage first; a null here would
		// fail at the first attribute type lookup below.
		XMLTypePackage theXMLTypePackage = (XMLTypePackage) EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A containment reference to at most one NodeType, so a loaded document holds a single
		// node type owned by its root.
		initEReference(getDocumentRoot_NodeType(), this.getNodeType(), null, "nodeType", null, 0, 1, DocumentRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nodeTypeEClass, NodeType.class, "NodeType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNodeType_Properties(), this.getProperties(), null, "properties", null, 0, 1, NodeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Boolean attributes get no default literal, so an unset flag reads as the data type's own
		// default.
		initEAttribute(getNodeType_Abstract(), theXMLTypePackage.getBoolean(), "abstract", null, 0, 1, NodeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNodeType_BaseNodeTypeId(), theXMLTypePackage.getString(), "baseNodeTypeId", null, 0, 1, NodeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// -1 (the default) means no limit on the number of children.
		initEAttribute(getNodeType_ChildLimit(), theXMLTypePackage.getInt(), "childLimit", "-1", 0, 1, NodeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Lower bound 1 marks id as required, unlike the other NodeType attributes, which are
		// optional (0..1).
		initEAttribute(getNodeType_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, NodeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNodeType_NodeNamePrefix(), theXMLTypePackage.getString(), "nodeNamePrefix", null, 0, 1, NodeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(propertiesEClass, Properties.class, "Properties", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Upper bound -1 means unbounded: Properties owns an ordered list of Property children,
		// which PropertiesImpl.getProperty returns.
		initEReference(getProperties_Property(), this.getProperty(), null, "property", null, 0, -1, Properties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(propertyEClass, Property.class, "Property", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProperty_Description(), theXMLTypePackage.getString(), "description", null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_DefaultValue(), theXMLTypePackage.getString(), "defaultValue", null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_Hidden(), theXMLTypePackage.getBoolean(), "hidden", null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// id and typeId, below, are the only required Property attributes.
		initEAttribute(getProperty_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_Label(), theXMLTypePackage.getString(), "label", null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_ReadOnly(), theXMLTypePackage.getBoolean(), "readOnly", null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_Transient(), theXMLTypePackage.getBoolean(), "transient", null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_TypeId(), theXMLTypePackage.getString(), "typeId", null, 1, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Places the package in a resource named by its namespace URI.
		createResource(eNS_URI);

		// Runs last because the annotation code reads feature names and each class's attribute
		// list, which the init calls above set.
		createExtendedMetaDataAnnotations();
	}

	/**
	 * XML mapping: the document root (name "") holds the qualified nodeType element; properties,
	 * property and description are qualified child elements; every other attribute of the model
	 * is an unqualified XML attribute of the same name.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// This is the annotation source EMF's ExtendedMetaData reads when a resource loads or
		// saves with the extended-metadata option, which the resource factory turns on.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		// Kind mixed lets the document root accept text alongside its element; the other three
		// classes take elements only.
		addAnnotation(documentRootEClass, source, new String[] { "name", "", "kind", "mixed" });
		addAnnotation(nodeTypeEClass, source, new String[] { "name", "NodeType", "kind", "elementOnly" });
		addAnnotation(propertiesEClass, source, new String[] { "name", "Properties", "kind", "elementOnly" });
		addAnnotation(propertyEClass, source, new String[] { "name", "Property", "kind", "elementOnly" });
		for (EStructuralFeature feature : new EStructuralFeature[] { getDocumentRoot_NodeType(), getNodeType_Properties(),
				getProperties_Property(), getProperty_Description() }) {
			// feature.getName() is already set by initializePackageContents, so each element name
			// matches its feature name, for example properties.
			addAnnotation(feature, source, new String[] { "kind", "element", "name", feature.getName(), "namespace", "##targetNamespace" });
		}
		// Only NodeType and Property own attributes; the document root and Properties hold
		// references only, so they are left out.
		for (EClass eClass : new EClass[] { nodeTypeEClass, propertyEClass }) {
			for (EAttribute attribute : eClass.getEAttributes()) {
				// Description already received an element annotation above; skipping it here keeps
				// it mapped as a child element.
				if (attribute != getProperty_Description()) {
					addAnnotation(attribute, source, new String[] { "kind", "attribute", "name", attribute.getName() });
				}
			}
		}
	}
}
