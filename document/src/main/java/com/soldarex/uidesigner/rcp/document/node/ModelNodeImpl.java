/*
 * Represents one node of a design document tree: a node type fixed at construction, a property map
 * built from that type, an observable child list, event handlers, and editor data whose changes
 * are forwarded to the root. Nodes come from ModelNodeFactory. The first setParent call runs the
 * factory's initialization unless setInitialized(true) was called first, as getCopy and XML
 * loading do. Saving goes through createXMLNodeTree, which walks the subtree with accept and hangs
 * each converted XMLNode under the one already built for its parent, found by name. Loading goes
 * the other way through createNodeFromXMLNode, which builds nodes recursively, reads their
 * properties and handlers, and fires add-child events when a root is reachable.
 */
package com.soldarex.uidesigner.rcp.document.node;

import com.soldarex.uidesigner.rcp.document.Activator;
import com.soldarex.uidesigner.rcp.component.components.INodeType;
import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.model.IModelInfo;
import com.soldarex.uidesigner.rcp.document.IEventHandler;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IModelRootNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;
import com.soldarex.uidesigner.rcp.document.accessor.impl.ModelNodeAccessor;
import com.soldarex.uidesigner.rcp.document.gen.design.DesignFactory;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNode;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeHandler;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty;
import com.soldarex.uidesigner.rcp.document.handlers.EventHandler;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javafx.collections.FXCollections;
import javafx.collections.MapChangeListener;
import javafx.collections.ObservableList;
import javafx.collections.ObservableMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;

public class ModelNodeImpl implements IModelNode {

    
    
    private INodeType nodeType;
    /**
     * Keys are property ids, in the order nodeType.getProperties() returns them; getName and
     * setName require an entry with id "name".
     */
    private Map<String, IPropertyValue> propertyMap;
    private ObservableList<IModelNode> children;
    /**
     * Guards the one-time factory initialization in setParent.
     */
    private boolean initialized;
    /**
     * Null until setParent is called; getRoot and the editor-data listener climb this link.
     */
    private IModelNode parent;
    private IModelNodeAccessor accessor;
    /**
     * Each change is forwarded to the root's fireEditorDataEvents, but only while the root is a
     * ModelRootNodeImpl.
     */
    private ObservableMap<String, Object> editorData;

    /**
     * Only set and read through setOrphan and isOrphan; no logic in this class depends on it.
     */
    private boolean orphan;
	
	/**
	 * Live, mutable list returned by getHandlers; it is written to XML in list order.
	 */
	private final List<IEventHandler> handlers = new ArrayList<IEventHandler>();

    
	
    /**
     * Create model node
     */
	public ModelNodeImpl(INodeType nodeType) throws CoreException {
        // Runs before children and editorData are assigned, so createProperty receives this node
        // while those fields are still null.
        setNodeType(nodeType);
        children = FXCollections.observableArrayList();
        editorData = FXCollections.observableMap(new HashMap<String, Object>());
        editorData.addListener(new MapChangeListener<String, Object>() {
        	@Override
			public void onChanged(MapChangeListener.Change<? extends String, ? extends Object> change) {
				// The root is looked up at change time, so a node attached later still reports;
				// for a detached node getRoot is null, the instanceof test fails and the change is
				// dropped.
				IModelRootNode root = getRoot();
				if (root instanceof ModelRootNodeImpl) {
					((ModelRootNodeImpl) root).fireEditorDataEvents(ModelNodeImpl.this, change);
				}
			}
		});
	}


    protected void setNodeType(INodeType nodeType) throws CoreException {
        if (nodeType==null || nodeType.isAbstract()) {
            throw new IllegalArgumentException("Instantiation of null or abstract nodeType: " + nodeType);
        } else if (this.nodeType == null) {
            // initial creation of node
            this.nodeType = nodeType;
            createPropertyMap();
        } else {
            // not allowed to change the node type once created
            if (!this.nodeType.getId().equals(nodeType.getId())) {
                throw new IllegalArgumentException("Attempt to change the node type of a node after creation!");
            }
        }
    }

    private void createPropertyMap() throws CoreException {
        propertyMap = new LinkedHashMap<>();
        for (Map.Entry<String, INodeTypeProperty> e : nodeType.getProperties().entrySet()) {
            // Each declared property gets its own value object, created with this node as owner.
            propertyMap.put(e.getKey(), ModelNodeFactory.instance().createProperty(e.getValue(), this));
        }
    }

    
    @Override
    public INodeType getNodeType() {
        return nodeType;
    }

    @Override
    public String getName() {
        // The stored object is cast to String.
        return (String) (propertyMap.get("name").getObjectProperty().get());
    }

    @Override
    public void setName(String name) {
    	propertyMap.get("name").getObjectProperty().set(name);
    }

    @Override
    public URL getIcon() {
        return getIcon(null);
    }

    @Override
    public URL getIcon(String tag) {
        // The no-argument getIcon passes a null tag. The path is resolved against the node type's
        // model and then turned into a file URL; each failing step throws IllegalStateException.
        String iconPathString = nodeType.getIconPath(tag);
        if (iconPathString == null) {
            throw new IllegalStateException("Creating a node with no icon: " + nodeType.getId());
        }
        IPath iconPath = nodeType.getModel().resolvePath(iconPathString);
        if (iconPath == null) {
            throw new IllegalStateException("Unable to resolve icon path: " + iconPathString);
        }
        try {
            return new File(iconPath.toOSString()).toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalStateException("Unable to convert file to URL", e);
        }
    }

    @Override
    public Map<String, IPropertyValue> getPropertyMap() {
        return propertyMap;
    }
    
    @Override
    public IModelNode getParent() {
        return parent;
    }
    
    @Override
    public IModelRootNode getRoot() {
    	IModelNode curNode = this;
    	// A root returns itself; a chain that ends without reaching an IModelRootNode, as for an
    	// unattached node, yields null.
    	while(!(curNode instanceof IModelRootNode)) {
    		curNode = curNode.getParent();
    		if(curNode == null) {
    			return null;
    		}
    	}
    	return (IModelRootNode)curNode;

    }
    
    @Override
    public ObservableList<IModelNode> getChildren() {
        return children;
    }

    /**
     * Finds the lowest suffix from 1 upward that is neither in usedNames nor already used in
     * rootNode's tree. Example: prefix "button", usedNames {"button1"}, tree holding "button2"
     * gives "button3". Each candidate costs one walk of the whole tree, and rootNode must not be
     * null.
     */
    public String createUniqueName(String prefix, IModelRootNode rootNode, String... usedNames) {

        // get node name prefix; default to the node type's prefix, then to "node"
        if (prefix == null) {
        	prefix = nodeType.getNodeNamePrefix();
        } 
        
        if (prefix == null) {
        	prefix = "node";
        } 
        
        // add usedNames to set to know which node names aren't available for use
        Set<String> otherNames = new HashSet<>(Arrays.asList(usedNames));

        // find an unused node name by incrementing a counter
        int suffix = 1;
        while (otherNames.contains(prefix + suffix) || ModelNodeUtils.existsName(rootNode, prefix + suffix)) {
            suffix++;
        }

        // return unique name id for new node
        return prefix + suffix;
    }
    
    @Override
	public IModelNode findChildNode(String name) {

        // A one-slot array lets the lambda hand back its result. The null check keeps the first
        // match even if the walk continues elsewhere after a false return.
        final IModelNode[] nodes = new IModelNode[1];
		accept((parent, obj) -> {
			if (nodes[0] == null && Objects.equals(obj.getName(), name)) {
				nodes[0] = obj;
				return false;
			}

			return true;
		});

        return nodes[0];
	}

    @Override
    public IModelNode getCopy() throws CoreException {

        // create new MLNode
        INodeType nodeType = getNodeType();
        // setInitialized(true) is called before setParent so the factory's initialization is
        // skipped and the copied values below are not preceded by it.
        IModelNode copy = ModelNodeFactory.instance().createModelNode(nodeType.getModel(), nodeType.getId());

        ((ModelNodeImpl) copy).setInitialized(true);

        // set the parent/root before setting the props/children
        copy.setParent(parent);

        // copy properties to new MLNode
        for (Map.Entry<String, IPropertyValue> entry : propertyMap.entrySet()) {
            String id = entry.getKey();

            // skip the name property
            if ("name".equals(id)) {
                // The copy keeps whatever name the factory gave it.
                continue;
            }
            entry.getValue().copyTo(copy.getPropertyMap().get(id));
        }

        // copy child nodes
        for (IModelNode child : this.children) {
            // Copies the subtree depth-first; each child copy also skips initialization, because
            // getCopy marks it initialized. The top copy points at the same parent but is not
            // added to that parent's children.
            IModelNode c = child.getCopy();
            c.setParent(copy);
            copy.getChildren().add(c);
        }

        return copy;
    }

    

    @Override
    public void setParent(IModelNode parent) {
    	this.parent= parent;
        // On the first call the parent must be non-null and its root must be a ModelRootNodeImpl.
        // Property listeners are muted during initialization and turned back on in finally, even
        // when it fails. The flag is set only after success, so a later setParent retries after a
        // CoreException, which is rethrown as IllegalStateException.
        if (!initialized) {
            try {
                ((ModelRootNodeImpl) parent.getRoot()).setNotifyPropertyListeners(false);
                ModelNodeFactory.instance().initialize(this);
            } catch (CoreException e) {
                throw new IllegalStateException(e);
            } finally {
                ((ModelRootNodeImpl) parent.getRoot()).setNotifyPropertyListeners(true);
            }
            initialized = true;
        }
    }


	
	
	public void initXMLNode(XMLNode node) throws CoreException  {

        // Appends to the XMLNode's existing property and handler lists rather than replacing them.
        node.setNodeTypeId(nodeType.getId());
        node.setName(getName());
        node.getProperty().addAll(createNodeProperties());
        node.getHandler().addAll(createNodeHandlers());
    }

    
	public void addChildrenToXMLNode(Map<String, XMLNode> createdNodesMap, IModelNode parent) throws CoreException {
		
        XMLNode node = createXMLNode();
        // The parent's XMLNode must already be in the map under the parent's name, so the walk
        // must visit parents before children, and names must be unique for each child to land
        // under its own parent.
        createdNodesMap.get(parent.getName()).getNode().add(node);
        //Put new node in our map
        createdNodesMap.put(node.getName(), node);

	}
	
	
	public XMLNode createXMLNodeTree() throws CoreException {
		// This node becomes the top XMLNode; its descendants are attached by the walk in the
		// overload below.
		XMLNode xmlNode = createXMLNode();
		createXMLNodeTree(xmlNode);
		return xmlNode;
	}
	
	
	protected void createXMLNodeTree(XMLNode parentNode) throws CoreException {

        final Map<String, XMLNode> createdNodes = new HashMap<>();
        // Seeded with this node's XMLNode so its direct children find their parent.
        createdNodes.put(parentNode.getName(), parentNode);
		
		// The first node that cannot be converted ends the walk below it, and its error is thrown.
		CoreException[] error = new CoreException[1];
		accept(new IVisitor() {
			@Override
			public boolean visit(IModelNode parent, IModelNode modelNode) {
				try {
					((ModelNodeImpl) modelNode).addChildrenToXMLNode(createdNodes, parent);
					return true;
				} catch (CoreException e) {
					error[0] = e;
					return false;
				}
			}
		});
		if (error[0] != null) {
			throw error[0];
		}
	}
    
	
	protected XMLNode createXMLNode() throws CoreException {

		XMLNode node = DesignFactory.eINSTANCE.createXMLNode();
		
        String name = getName();
		if (name == null || name.isEmpty()) {
			// A node with a null or empty name gets a random numeric name from 0 to
			// Integer.MAX_VALUE - 1, because the name is the key used to attach children; the
			// model node itself is renamed.
			setName(Integer.toString((int) (Math.random() * Integer.MAX_VALUE)));
        }

		
		initXMLNode(node);

		return node;

	}
	
	protected List<XMLNodeProperty> createNodeProperties() throws CoreException {
		// Sorting by property id without regard to case makes the written order independent of the
		// map's order: ids "Width", "align" and "text" come out as align, text, Width.
		List<IPropertyValue> sortedPropertyValues = getPropertyMap().values().stream()
				.sorted(new Comparator<IPropertyValue>() {
					@Override
					public int compare(IPropertyValue o1, IPropertyValue o2) {
						return PropertyUtils.getPropertyId(o1.getNodeTypeProperty())
								.compareToIgnoreCase(PropertyUtils.getPropertyId(o2.getNodeTypeProperty()));
					}

				}).collect(Collectors.toList());

		List<XMLNodeProperty> nodeProperties = new ArrayList<>();

		for (IPropertyValue propertyValue : sortedPropertyValues) {
			PropertyUtils.addNodeProperty(nodeProperties, propertyValue, false);
		}

		return nodeProperties;

	}
	
	private List<XMLNodeHandler> createNodeHandlers() {
		return handlers.stream()
				.map(this::toXMLHandler)
				.collect(Collectors.toList());
	}
	
	private XMLNodeHandler toXMLHandler(IEventHandler handler) {
		// Carries the handler name, event ids as callbacks, and the generated flag; fromXMLHandler
		// performs the reverse mapping.
		XMLNodeHandler result = DesignFactory.eINSTANCE.createXMLNodeHandler();
		result.setHandlerName(handler.getName());
		result.getCallbacks().addAll(handler.getEventIDs());
		result.setGenerated(handler.isGenerated());
		return result;
	}

	
	public static void addChildModelNodes(IModelInfo model, IModelNode parent, XMLNode node) throws CoreException {
		for (XMLNode childNode : node.getNode()) {
			createNodeFromXMLNode(model, parent, childNode);
		}
	}

	public static IModelNode createNodeFromXMLNode(IModelInfo model, IModelNode parent, XMLNode xmlNode)
			throws CoreException {
		
        // Marked initialized so setParent skips factory initialization; the values come from the
        // XML instead. With a parent, the node is attached before its properties are read.
        IModelNode modelNode = ModelNodeFactory.instance().createModelNode(model, xmlNode.getNodeTypeId());
        ((ModelNodeImpl) modelNode).setInitialized(true);
        if(parent != null) {
        	modelNode.setParent(parent);
        	parent.getChildren().add(modelNode);
        }

        setModelNodeProperties(modelNode, xmlNode);
        setModelNodeHandlers(modelNode, xmlNode);
        
        // The event fires after properties and handlers are set but before any child exists, so
        // listeners see the node without children; each child fires its own event during the
        // recursion below.
        if (parent != null && parent.getRoot() != null) {
        	fireAddChildEvent(parent, modelNode);
        }
        
        addChildModelNodes(model, modelNode, xmlNode);
        return modelNode;
	}

	private static void fireAddChildEvent(IModelNode parent, IModelNode child) {
		IModelRootNode.ChildEvent childEvent = new IModelRootNode.ChildEvent(IModelRootNode.ChildEvent.Type.ADD, child, parent);
		((ModelRootNodeImpl) parent.getRoot()).fireChildEvents(Collections.singletonList(childEvent));
	}

	public static IModelNode createNodeFromXMLNode(IModelInfo model, XMLNode xmlNode)
			throws CoreException {

        // With no parent there is no setParent and no event for the top node; its children's
        // events also need a root, which exists only if the top node is itself an IModelRootNode.
        return createNodeFromXMLNode(model, null, xmlNode);

    }
	
	
	
	
    protected static void setModelNodeProperties(IModelNode modelNode, XMLNode node) throws CoreException {
        
        // set model node properties
		for (XMLNodeProperty p : node.getProperty()) {
			String propertyId = p.getId();
			// Properties absent from the XML keep the values they were created with; an id the
			// node type lacks makes setProperty throw, ending the load at that property.
			IPropertyValue propertyValue = modelNode.getPropertyMap().get(propertyId);
			setProperty(propertyValue, modelNode, p);
		}
	}
    
    
    private static void setModelNodeHandlers(IModelNode modelNode, XMLNode node) {
		for (XMLNodeHandler xmlHandler : node.getHandler()) {
			modelNode.getHandlers().add(fromXMLHandler(xmlHandler));
		}
	}
    
    private static IEventHandler fromXMLHandler(XMLNodeHandler xmlHandler) {
		// Builds the handler from the XML's name, generated flag and callback list.
		return new EventHandler(xmlHandler.getHandlerName(), xmlHandler.isGenerated(), xmlHandler.getCallbacks());
	}



	private static void setProperty(IPropertyValue propertyValue, IModelNode modelNode, XMLNodeProperty nodeProperty) throws CoreException {
		if (propertyValue == null) {
			String propertyId = nodeProperty.getId();
			String message = MessageFormat.format("Property with id {0} does not exist in component {1}", propertyId, modelNode.getNodeType().getId());
			throw new CoreException(Activator.statusHelper.getStatus(IStatus.ERROR, message, null));
		}
		PropertyUtils.readNodeProperty(propertyValue, nodeProperty);
	}


	@Override
	public IModelNodeAccessor getAccessor() {
		// Created on first request and reused afterward.
		if (accessor == null) {
			accessor = new ModelNodeAccessor(this);
		}
		return accessor;
	}
	
	
	/**
	 * getCopy and createNodeFromXMLNode set this to true so that setParent does not run the
	 * factory's initialization.
	 */
	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}


	@Override
	public ObservableMap<String, Object> getEditorData() {
		return editorData;
	}


	public void setOrphan(boolean orphan) {
		this.orphan = orphan;
	}
	
	public boolean isOrphan() {
		return orphan;
	}


	@Override
	public List<IEventHandler> getHandlers() {
		// The live list, not a copy; XML loading adds handlers through it.
		return this.handlers;
	}
	

    
    
}
