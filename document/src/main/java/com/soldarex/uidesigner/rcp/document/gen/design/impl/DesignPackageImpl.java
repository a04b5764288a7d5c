package com.soldarex.uidesigner.rcp.document.gen.design.impl;

import com.soldarex.uidesigner.rcp.document.gen.design.DesignFactory;
import com.soldarex.uidesigner.rcp.document.gen.design.DesignPackage;
import com.soldarex.uidesigner.rcp.document.gen.design.DocumentRoot;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNode;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeHandler;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * The <b>Package</b> for the model.
 * <!-- end-user-doc -->
 * @generated
 */
public class DesignPackageImpl extends EPackageImpl implements DesignPackage {
	/** Cached meta object for the '<em>Document Root</em>' class. */
	private EClass documentRootEClass = null;

	/** Cached meta object for the '<em>XML Node</em>' class. */
	private EClass xmlNodeEClass = null;

	/** Cached meta object for the '<em>XML Node Handler</em>' class. */
	private EClass xmlNodeHandlerEClass = null;

	/** Cached meta object for the '<em>XML Node Property</em>' class. */
	private EClass xmlNodePropertyEClass = null;

	/** Cached meta object for the '<em>XML Root Node</em>' class. */
	private EClass xmlRootNodeEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.DesignPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private DesignPackageImpl() {
		super("http://www.soldarex.com/uidesigner/rcp/document/design", DesignFactory.eINSTANCE);
	}

	/** Whether {@link #init()} has already run. */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 *
	 * <p>This method is used to initialize {@link DesignPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package instance,
	 * and thereby ensure that its initialization and registration is performed lazily as necessary.</p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the singleton instance of the model package
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.DesignPackage#eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static DesignPackage init() {
		if (isInited) return (DesignPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.soldarex.com/uidesigner/rcp/document/design");

		// Obtain or create and register package
		Object registeredDesignPackage = EPackage.Registry.INSTANCE.get("http://www.soldarex.com/uidesigner/rcp/document/design");
		DesignPackageImpl theDesignPackage = registeredDesignPackage instanceof DesignPackageImpl ? (DesignPackageImpl)registeredDesignPackage : new DesignPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDesignPackage.createPackageContents();

		// Initialize created meta-data
		theDesignPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDesignPackage.freeze();


		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.soldarex.com/uidesigner/rcp/document/design", theDesignPackage);
		return theDesignPackage;
	}


	/**
	 * Returns the meta object for class '{@link com.soldarex.uidesigner.rcp.document.gen.design.DocumentRoot <em>Document Root</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Document Root</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.DocumentRoot
	 * @generated
	 */
	@Override
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.soldarex.uidesigner.rcp.document.gen.design.DocumentRoot#getMixed <em>Mixed</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Mixed</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.DocumentRoot#getMixed()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	@Override
	public EAttribute getDocumentRoot_Mixed() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the map '{@link com.soldarex.uidesigner.rcp.document.gen.design.DocumentRoot#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '<em>XMLNS Prefix Map</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.DocumentRoot#getXMLNSPrefixMap()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the map '{@link com.soldarex.uidesigner.rcp.document.gen.design.DocumentRoot#getXSISchemaLocation <em>XSI Schema Location</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the map '<em>XSI Schema Location</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.DocumentRoot#getXSISchemaLocation()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.soldarex.uidesigner.rcp.document.gen.design.DocumentRoot#getRootNode <em>Root Node</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Root Node</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.DocumentRoot#getRootNode()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	@Override
	public EReference getDocumentRoot_RootNode() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNode <em>XML Node</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>XML Node</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNode
	 * @generated
	 */
	@Override
	public EClass getXMLNode() {
		return xmlNodeEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNode#getGroup <em>Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Group</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNode#getGroup()
	 * @see #getXMLNode()
	 * @generated
	 */
	@Override
	public EAttribute getXMLNode_Group() {
		return (EAttribute)xmlNodeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNode#getProperty <em>Property</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Property</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNode#getProperty()
	 * @see #getXMLNode()
	 * @generated
	 */
	@Override
	public EReference getXMLNode_Property() {
		return (EReference)xmlNodeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNode#getHandler <em>Handler</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Handler</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNode#getHandler()
	 * @see #getXMLNode()
	 * @generated
	 */
	@Override
	public EReference getXMLNode_Handler() {
		return (EReference)xmlNodeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNode#getNode <em>Node</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Node</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNode#getNode()
	 * @see #getXMLNode()
	 * @generated
	 */
	@Override
	public EReference getXMLNode_Node() {
		return (EReference)xmlNodeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNode#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNode#getName()
	 * @see #getXMLNode()
	 * @generated
	 */
	@Override
	public EAttribute getXMLNode_Name() {
		return (EAttribute)xmlNodeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNode#getNodeTypeId <em>Node Type Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Node Type Id</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNode#getNodeTypeId()
	 * @see #getXMLNode()
	 * @generated
	 */
	@Override
	public EAttribute getXMLNode_NodeTypeId() {
		return (EAttribute)xmlNodeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for class '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeHandler <em>XML Node Handler</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>XML Node Handler</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeHandler
	 * @generated
	 */
	@Override
	public EClass getXMLNodeHandler() {
		return xmlNodeHandlerEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeHandler#getGroup <em>Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Group</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeHandler#getGroup()
	 * @see #getXMLNodeHandler()
	 * @generated
	 */
	@Override
	public EAttribute getXMLNodeHandler_Group() {
		return (EAttribute)xmlNodeHandlerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeHandler#getCallbacks <em>Callbacks</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Callbacks</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeHandler#getCallbacks()
	 * @see #getXMLNodeHandler()
	 * @generated
	 */
	@Override
	public EAttribute getXMLNodeHandler_Callbacks() {
		return (EAttribute)xmlNodeHandlerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeHandler#isGenerated <em>Generated</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Generated</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeHandler#isGenerated()
	 * @see #getXMLNodeHandler()
	 * @generated
	 */
	@Override
	public EAttribute getXMLNodeHandler_Generated() {
		return (EAttribute)xmlNodeHandlerEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeHandler#getHandlerName <em>Handler Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Handler Name</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeHandler#getHandlerName()
	 * @see #getXMLNodeHandler()
	 * @generated
	 */
	@Override
	public EAttribute getXMLNodeHandler_HandlerName() {
		return (EAttribute)xmlNodeHandlerEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeHandler#getId <em>Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeHandler#getId()
	 * @see #getXMLNodeHandler()
	 * @generated
	 */
	@Override
	public EAttribute getXMLNodeHandler_Id() {
		return (EAttribute)xmlNodeHandlerEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty <em>XML Node Property</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>XML Node Property</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty
	 * @generated
	 */
	@Override
	public EClass getXMLNodeProperty() {
		return xmlNodePropertyEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty#getGroup <em>Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Group</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty#getGroup()
	 * @see #getXMLNodeProperty()
	 * @generated
	 */
	@Override
	public EAttribute getXMLNodeProperty_Group() {
		return (EAttribute)xmlNodePropertyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty#getProperty <em>Property</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Property</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty#getProperty()
	 * @see #getXMLNodeProperty()
	 * @generated
	 */
	@Override
	public EReference getXMLNodeProperty_Property() {
		return (EReference)xmlNodePropertyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty#getId <em>Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty#getId()
	 * @see #getXMLNodeProperty()
	 * @generated
	 */
	@Override
	public EAttribute getXMLNodeProperty_Id() {
		return (EAttribute)xmlNodePropertyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty#getValue()
	 * @see #getXMLNodeProperty()
	 * @generated
	 */
	@Override
	public EAttribute getXMLNodeProperty_Value() {
		return (EAttribute)xmlNodePropertyEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode <em>XML Root Node</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>XML Root Node</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode
	 * @generated
	 */
	@Override
	public EClass getXMLRootNode() {
		return xmlRootNodeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode#getModelId <em>Model Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Model Id</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode#getModelId()
	 * @see #getXMLRootNode()
	 * @generated
	 */
	@Override
	public EAttribute getXMLRootNode_ModelId() {
		return (EAttribute)xmlRootNodeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode#getVersion()
	 * @see #getXMLRootNode()
	 * @generated
	 */
	@Override
	public EAttribute getXMLRootNode_Version() {
		return (EAttribute)xmlRootNodeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	@Override
	public DesignFactory getDesignFactory() {
		return (DesignFactory)getEFactoryInstance();
	}

	/**
	 * <b>Init</b> for the model.
	 * This method is guarded to have no affect on any invocation but its first.
	 * It defines the package for the model.  It should only be called once.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		documentRootEClass = createEClass(0);
		createEAttribute(documentRootEClass, 0);
		createEReference(documentRootEClass, 1);
		createEReference(documentRootEClass, 2);
		createEReference(documentRootEClass, 3);

		xmlNodeEClass = createEClass(1);
		createEAttribute(xmlNodeEClass, 0);
		createEReference(xmlNodeEClass, 1);
		createEReference(xmlNodeEClass, 2);
		createEReference(xmlNodeEClass, 3);
		createEAttribute(xmlNodeEClass, 4);
		createEAttribute(xmlNodeEClass, 5);

		xmlNodeHandlerEClass = createEClass(2);
		createEAttribute(xmlNodeHandlerEClass, 0);
		createEAttribute(xmlNodeHandlerEClass, 1);
		createEAttribute(xmlNodeHandlerEClass, 2);
		createEAttribute(xmlNodeHandlerEClass, 3);
		createEAttribute(xmlNodeHandlerEClass, 4);

		xmlNodePropertyEClass = createEClass(3);
		createEAttribute(xmlNodePropertyEClass, 0);
		createEReference(xmlNodePropertyEClass, 1);
		createEAttribute(xmlNodePropertyEClass, 2);
		createEAttribute(xmlNodePropertyEClass, 3);

		xmlRootNodeEClass = createEClass(4);
		createEAttribute(xmlRootNodeEClass, 6);
		createEAttribute(xmlRootNodeEClass, 7);
	}

	/**
	 * <b>Init</b> for the model.
	 * This method is guarded to have no affect on any invocation but its first.
	 * It initializes the package for the model.  It should only be called once.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("design");
		setNsPrefix("design");
		setNsURI("http://www.soldarex.com/uidesigner/rcp/document/design");

		// Obtain other dependent packages
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

		// Add supertypes to classes
		xmlRootNodeEClass.getESuperTypes().add(this.getXMLNode());

		// Initialize classes, features, and operations; add parameters
		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_RootNode(), this.getXMLRootNode(), null, "rootNode", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(xmlNodeEClass, XMLNode.class, "XMLNode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLNode_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, XMLNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLNode_Property(), this.getXMLNodeProperty(), null, "property", null, 0, -1, XMLNode.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getXMLNode_Handler(), this.getXMLNodeHandler(), null, "handler", null, 0, -1, XMLNode.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getXMLNode_Node(), this.getXMLNode(), null, "node", null, 0, -1, XMLNode.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLNode_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, XMLNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLNode_NodeTypeId(), theXMLTypePackage.getString(), "nodeTypeId", null, 1, 1, XMLNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlNodeHandlerEClass, XMLNodeHandler.class, "XMLNodeHandler", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLNodeHandler_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, XMLNodeHandler.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLNodeHandler_Callbacks(), theXMLTypePackage.getString(), "callbacks", null, 1, -1, XMLNodeHandler.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLNodeHandler_Generated(), theXMLTypePackage.getBoolean(), "generated", "false", 0, 1, XMLNodeHandler.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLNodeHandler_HandlerName(), theXMLTypePackage.getString(), "handlerName", null, 0, 1, XMLNodeHandler.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLNodeHandler_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, XMLNodeHandler.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlNodePropertyEClass, XMLNodeProperty.class, "XMLNodeProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLNodeProperty_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, XMLNodeProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getXMLNodeProperty_Property(), this.getXMLNodeProperty(), null, "property", null, 0, -1, XMLNodeProperty.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLNodeProperty_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, XMLNodeProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLNodeProperty_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, XMLNodeProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlRootNodeEClass, XMLRootNode.class, "XMLRootNode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getXMLRootNode_ModelId(), theXMLTypePackage.getString(), "modelId", null, 1, 1, XMLRootNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getXMLRootNode_Version(), theXMLTypePackage.getString(), "version", null, 1, 1, XMLRootNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://www.soldarex.com/uidesigner/rcp/document/design");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		addAnnotation
		  (documentRootEClass,
		   source,
		   new String[] {
			"name", "",
			"kind", "mixed"
		   });
		addAnnotation
		  (getDocumentRoot_Mixed(),
		   source,
		   new String[] {
			"kind", "elementWildcard",
			"name", ":mixed"
		   });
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
		addAnnotation
		  (getDocumentRoot_RootNode(),
		   source,
		   new String[] {
			"kind", "element",
			"name", "rootNode",
			"namespace", "##targetNamespace"
		   });
		addAnnotation
		  (xmlNodeEClass,
		   source,
		   new String[] {
			"name", "XMLNode",
			"kind", "elementOnly"
		   });
		addAnnotation
		  (getXMLNode_Group(),
		   source,
		   new String[] {
			"kind", "group",
			"name", "group:0"
		   });
		addAnnotation
		  (getXMLNode_Property(),
		   source,
		   new String[] {
			"kind", "element",
			"name", "property",
			"group", "#group:0"
		   });
		addAnnotation
		  (getXMLNode_Handler(),
		   source,
		   new String[] {
			"kind", "element",
			"name", "handler",
			"group", "#group:0"
		   });
		addAnnotation
		  (getXMLNode_Node(),
		   source,
		   new String[] {
			"kind", "element",
			"name", "node",
			"group", "#group:0"
		   });
		addAnnotation
		  (getXMLNode_Name(),
		   source,
		   new String[] {
			"kind", "attribute",
			"name", "name"
		   });
		addAnnotation
		  (getXMLNode_NodeTypeId(),
		   source,
		   new String[] {
			"kind", "attribute",
			"name", "nodeTypeId"
		   });
		addAnnotation
		  (xmlNodeHandlerEClass,
		   source,
		   new String[] {
			"name", "XMLNodeHandler",
			"kind", "elementOnly"
		   });
		addAnnotation
		  (getXMLNodeHandler_Group(),
		   source,
		   new String[] {
			"kind", "group",
			"name", "group:0"
		   });
		addAnnotation
		  (getXMLNodeHandler_Callbacks(),
		   source,
		   new String[] {
			"kind", "element",
			"name", "callbacks",
			"group", "#group:0"
		   });
		addAnnotation
		  (getXMLNodeHandler_Generated(),
		   source,
		   new String[] {
			"kind", "attribute",
			"name", "generated"
		   });
		addAnnotation
		  (getXMLNodeHandler_HandlerName(),
		   source,
		   new String[] {
			"kind", "attribute",
			"name", "handlerName"
		   });
		addAnnotation
		  (getXMLNodeHandler_Id(),
		   source,
		   new String[] {
			"kind", "attribute",
			"name", "id"
		   });
		addAnnotation
		  (xmlNodePropertyEClass,
		   source,
		   new String[] {
			"name", "XMLNodeProperty",
			"kind", "elementOnly"
		   });
		addAnnotation
		  (getXMLNodeProperty_Group(),
		   source,
		   new String[] {
			"kind", "group",
			"name", "group:0"
		   });
		addAnnotation
		  (getXMLNodeProperty_Property(),
		   source,
		   new String[] {
			"kind", "element",
			"name", "property",
			"group", "#group:0"
		   });
		addAnnotation
		  (getXMLNodeProperty_Id(),
		   source,
		   new String[] {
			"kind", "attribute",
			"name", "id"
		   });
		addAnnotation
		  (getXMLNodeProperty_Value(),
		   source,
		   new String[] {
			"kind", "attribute",
			"name", "value"
		   });
		addAnnotation
		  (xmlRootNodeEClass,
		   source,
		   new String[] {
			"name", "XMLRootNode",
			"kind", "elementOnly"
		   });
		addAnnotation
		  (getXMLRootNode_ModelId(),
		   source,
		   new String[] {
			"kind", "attribute",
			"name", "modelId"
		   });
		addAnnotation
		  (getXMLRootNode_Version(),
		   source,
		   new String[] {
			"kind", "attribute",
			"name", "version"
		   });
	}

} //DesignPackageImpl
