/*
 * Static helpers for the design document's property values: finding them by id path, walking them
 * recursively through struct members and list items, writing them to and reading them from the XML
 * design model, comparing them across several selected nodes, marking broken node references, and
 * firing script property listeners. An id path is a list of ids. In it, struct steps are member
 * ids and list steps are decimal item indices, and a list property holds its item count as its
 * value. Writing runs createNodeProperty, initNodePropertyValue and addNodeProperty recursively,
 * and readNodeProperty mirrors it. The only shared state is the fixed set of unique-value id
 * paths.
 */
package com.soldarex.uidesigner.rcp.document.utils;

import com.soldarex.uidesigner.rcp.adapters.IPropertyListener;
import com.soldarex.uidesigner.rcp.common.utils.Severity;
import com.soldarex.uidesigner.rcp.document.Activator;
import com.soldarex.uidesigner.rcp.component.CurrentProjectHolder;
import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.types.ICompoundType;
import com.soldarex.uidesigner.rcp.component.types.IListType;
import com.soldarex.uidesigner.rcp.component.types.INodeReferenceType;
import com.soldarex.uidesigner.rcp.component.types.IStructType;
import com.soldarex.uidesigner.rcp.component.types.IStructTypeMember;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IModelRootNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;
import com.soldarex.uidesigner.rcp.document.accessor.IScriptAdapterRegistry;
import com.soldarex.uidesigner.rcp.document.accessor.impl.ScriptingManager;
import com.soldarex.uidesigner.rcp.document.gen.design.DesignFactory;
import com.soldarex.uidesigner.rcp.document.gen.design.DocumentRoot;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLNodeProperty;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode;
import com.soldarex.uidesigner.rcp.document.gen.design.util.DesignResourceFactoryImpl;
import com.soldarex.uidesigner.rcp.document.properties.ListObjectProperty;
import com.soldarex.uidesigner.rcp.document.properties.StructObjectProperty;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyProperty;
import javafx.beans.value.ChangeListener;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.resource.Resource;

public class PropertyUtils {

    /**
     * Id paths whose values are checked for uniqueness by isUniqueValueProperty. List equality is
     * element-wise, so a property whose id path is exactly ["name"] matches and ["name","x"] does
     * not. The static block fills it once and it is only read afterwards.
     */
    private static final Set<List<String>> UNIQUE_VALUE_PROPERTY_ID_PATHS = new HashSet<>();
    static {
        UNIQUE_VALUE_PROPERTY_ID_PATHS.add(Arrays.asList("name"));
    }

    /**
     * Get model node from arbitrary object. Can return null if no result.
     */
    public static IModelNode getNode(Object object) {
        // Unwraps one layer per call: an IPropertyValue goes to its object property and a property
        // goes to its bean, recursing until a model node or an unrecognized object is reached;
        // null and any other object yield null.
        if (object instanceof IModelNode) {
            return (IModelNode) object;
        }
        if (object instanceof IPropertyValue) {
            IPropertyValue propertyValue = (IPropertyValue) object;
            return getNode(propertyValue.getObjectProperty());
        }
        if (object instanceof ReadOnlyProperty) {
            return getNode(((ReadOnlyProperty) object).getBean());
        }
        return null;
    }

    /**
     * Walks all properties for a node and all its descendants, including property groups.
     */
    public static void walkAllPropertiesUnderNode(IModelNode root, IPropertyValueVisitor visitor) {
        // The root's own properties are walked first, then every node handed to the accept visitor
        // has its full property tree walked; returning true asks the traversal to continue.
        walkAllProperties(root.getPropertyMap().values(), visitor);
        root.accept((parent,node)-> {
            walkAllProperties(node.getPropertyMap().values(), visitor);
            return true;
        });
    }

    /**
     * Walks all properties and descendants, including property groups.
     */
    public static void walkAllProperties(Collection<IPropertyValue> propertyValues, IPropertyValueVisitor visitor) {
        // Depth-first pre-order: each value is visited before its struct members or list items. A
        // false from the visitor returns from this level only, so an enclosing call over the
        // parent collection carries on with its next sibling.
        for (final IPropertyValue propertyValue : propertyValues) {
            if(!visitor.visit(propertyValue))
                return;
            ObjectProperty<Object> objectProperty = propertyValue.getObjectProperty();
            // Struct members are gathered in the order of getMemberPropertyIds and walked as one
            // nested collection.
            if(objectProperty instanceof StructObjectProperty) {
                StructObjectProperty structProperty = (StructObjectProperty) objectProperty;
                List<IPropertyValue> memberPropertyValues = structProperty.getMemberPropertyIds().stream()
                        .map( id -> structProperty.getMemberProperty(id) )
                        .collect(Collectors.toList());
                walkAllProperties(memberPropertyValues, visitor);
            } else if(objectProperty instanceof ListObjectProperty) {
                ListObjectProperty listProperty = (ListObjectProperty) objectProperty;
                // walk the items again if the list value changes during this walk.
                ChangeListener<Object> listChangeListener = (observable, oldValue, newValue) -> {
                    List<IPropertyValue> itemValues = getItemPropertyValues(listProperty);
                    walkAllProperties(itemValues,visitor);
                };
                // The listener is attached only while the items are walked and removed right
                // after, so list changes outside this walk do not start further walks with this
                // visitor.
                listProperty.addListener(listChangeListener);
                walkAllProperties(getItemPropertyValues(listProperty), visitor);
                listProperty.removeListener(listChangeListener);
            }
        }
    }

    /**
     * Copies the current item array into a new mutable list, giving the caller a snapshot of the
     * items at call time.
     */
    public static List<IPropertyValue> getItemPropertyValues(ListObjectProperty listProperty) {
        return new ArrayList<>(Arrays.asList(listProperty.getItems()));
    }

    /**
     * Finds the property value that owns this object property by searching its node, then reads
     * the id path from that value's node type property.
     */
    public static List<String> getIdPath(ObjectProperty<?> objectProperty) {
        return findPropertyValue(objectProperty).getNodeTypeProperty().getIdPath();
    }

    public static IPropertyValue findPropertyValue(ObjectProperty<?> objectProperty){
        // One-element array is a mutable holder the anonymous visitor can write into, since a
        // captured local must be effectively final; it stays null when nothing matches, and that
        // null is returned.
        IPropertyValue[] value = new IPropertyValue[1];
        IModelNode node = getModelNode(objectProperty);
        walkAllProperties(node.getPropertyMap().values(), new IPropertyValueVisitor() {
            @Override
            public boolean visit(IPropertyValue property) {
                // Matching uses equals on the object property; returning false stops the walk of
                // the current collection once the match is stored.
                if(objectProperty.equals(property.getObjectProperty())) {
                    value[0]= property;
                    return false;
                }
                return true;
            }
        });
        return value[0];
    }

    public static IModelNode getModelNode(ObjectProperty<?> objectProperty){
        Object bean = objectProperty.getBean();
        // A nested property can have another ObjectProperty as its bean, so beans are followed
        // upward until one is not an ObjectProperty; if that bean is not a model node an exception
        // is thrown, whereas getNode returns null.
        while(bean instanceof ObjectProperty) {
            bean = ((ObjectProperty<?>)bean).getBean();
        }
        if(bean instanceof IModelNode) {
            return (IModelNode) bean;
        }
        throw new IllegalArgumentException("Could not get model node from property: " + objectProperty.getName());
    }

    /**
     * Get property value by property id array. Id array is the path of ids to the
     * property under the selected node.
     */
    public static IPropertyValue getPropertyValueByIdPath(IModelNode modelNode, List<String> idPath) {
        // Converts the list to an array and delegates to the varargs overload.
        return getPropertyValueByIdPath(modelNode, idPath.toArray(new String[idPath.size()]));
    }

    /**
     * Get property value by property id array. Id array is the path of ids to the
     * property under the selected node.
     */
    public static IPropertyValue getPropertyValueByIdPath(IModelNode modelNode, String... idPath) {
        // Splits the path into a first id, looked up in the node's own property map, and the rest,
        // resolved beneath that value. For ["padding","top"], "padding" comes from the map and
        // ["top"] is passed on. A first id absent from the map gives null, which the next overload
        // rejects as an invalid path.
        if(idPath.length == 0) {
            throw new IllegalArgumentException("Property id path can not be empty.");
        }
        String nextId = idPath[0];
        if(nextId == null || nextId.isEmpty()) {
            throw new IllegalArgumentException(MessageFormat.format("Property id path can not be contain null or empty entries: {0}", Arrays.asList(idPath)));
        }
        IPropertyValue propertyValue = modelNode.getPropertyMap().get(idPath[0]);
        // copyOfRange with from equal to length yields an empty array, so a one-id path returns
        // the top-level value itself.
        return getPropertyValueByIdPath(propertyValue, Arrays.copyOfRange(idPath, 1, idPath.length));
    }

    /**
     * Get property value by id path under an incoming property value.
     */
    public static IPropertyValue getPropertyValueByIdPath(IPropertyValue propertyValue, String... idPath) {
        // Each id descends one level from the given value: struct members by member id and list
        // items by decimal index. Under a list value, "2" selects getItems()[2], while "abc", or
        // "7" on a three-item list, raises IllegalArgumentException. An id applied to a value that
        // is neither struct nor list means the path is longer than the property nesting.
        IPropertyValue current = propertyValue;
        if(current == null) {
            throw new IllegalArgumentException(MessageFormat.format("Path not valid: {0}", Arrays.asList(idPath)));
        }
        for(int i=0; i<idPath.length; i++) {
            String nextId = idPath[i];
            if(nextId == null || nextId.isEmpty()) {
                throw new IllegalArgumentException(MessageFormat.format("Property id path can not be contain null or empty entries: {0}", Arrays.asList(idPath)));
            }
            ObjectProperty<Object> op = current.getObjectProperty();
            if(op instanceof StructObjectProperty) {
                current = ((StructObjectProperty) op).getMemberProperty(nextId);
                if(current == null) {
                    throw new IllegalArgumentException(MessageFormat.format("Property id path: {0} not valid at id: {1}", Arrays.asList(idPath), nextId));
                }
            } else if(op instanceof ListObjectProperty) {
                try {
                    int index = Integer.parseInt(nextId);
                    // An out-of-range or negative index raises ArrayIndexOutOfBoundsException, a
                    // subclass of IndexOutOfBoundsException, so it lands in the catch below
                    // together with ids that do not parse.
                    current = ((ListObjectProperty)op).getItems()[index];
                } catch(NumberFormatException | IndexOutOfBoundsException e) {
                    throw new IllegalArgumentException(MessageFormat.format("Property id path: {0} not valid at id: {1}", Arrays.asList(idPath), nextId));
                }
            } else {
                throw new IllegalArgumentException(MessageFormat.format("Property id path has too many ids: {0}", Arrays.asList(idPath)));
            }
        }
        return current;
    }

    /**
     * True only when the property's full id path equals a registered path, which the static block
     * fills with the single path ["name"].
     */
    public static boolean isUniqueValueProperty(INodeTypeProperty property) {
        return UNIQUE_VALUE_PROPERTY_ID_PATHS.contains(property.getIdPath());
    }

    /**
     * Reports whether any inspected node that is not excluded holds a value equal to the given one
     * at idPath. Value must be non-null because equals is called on it, and every inspected node
     * must resolve idPath, since a lookup on a missing path throws.
     */
    public static boolean valueExists(IModelNode rootNode, Set<IModelNode> excludedNodes, Object value, List<String> idPath) {
        // The root is compared here unless it is in the excluded set.
        if(!excludedNodes.contains(rootNode))
            if(value.equals(PropertyUtils.getValue(rootNode, idPath)))
                return true;
        // Array holder lets the lambda record a hit; the visitor returns false on the first match
        // to stop the traversal, and returns true for excluded nodes so traversal carries on past
        // them.
        final boolean[] exists = new boolean[1];
        rootNode.accept((p,n)->{
            if(excludedNodes.contains(n))
                return true;
            Object nodeValue = getValue(n, idPath);
            if(value.equals(nodeValue)) {
                exists[0] = true;
                return false;
            }
            return true;
        });
        return exists[0];
    }

    /**
     * Resolves the property and returns its raw current value, which for a list property is its
     * item count.
     */
    public static Object getValue(IModelNode node, List<String> idPath) {
        IPropertyValue propertyValue = getPropertyValueByIdPath(node, idPath);
        if(propertyValue == null) {
            return null;
        }
        ObjectProperty<Object> op = propertyValue.getObjectProperty();
        return op.get();
    }

    /**
     * Get parent property value for a property.
     */
    public static IPropertyValue getParentPropertyValue(IPropertyValue propertyValue) {
        // Drops the last id to get the parent path, so ["padding","top"] becomes ["padding"] and
        // is resolved on the owning node. A top-level property has a one-id path and gets null.
        List<String> idPath = new ArrayList<>(propertyValue.getNodeTypeProperty().getIdPath());
        if(idPath.size()>1) {
            List<String> parentIdPath = new ArrayList<>(idPath);
            parentIdPath.remove(idPath.size()-1);
            return getPropertyValueByIdPath(getNode(propertyValue), parentIdPath);
        }
        return null;
    }

    // problems
    // -----------------------------------------------

    /**
     * Scans the scene graph for broken NodeReferenceTypes.
     */
    public static void scanForNodeReferenceProblems(IModelRootNode rootNode, String designName) {
        // Node names are collected once up front, then each non-null node reference is checked
        // against them. A name that is not found gets an error problem recorded against the
        // property, and a name that is found has that property's problems cleared, so repeated
        // scans keep the markers current.
        Set<String> currentNodeNames = getSceneNodeNames(rootNode);
        for(IPropertyValue nodeReference : getSceneNodeReferences(rootNode)) {
            // Node reference values are stored as node names, hence the String cast; only non-null
            // references reach this loop.
            String nodeName = (String) nodeReference.getObjectProperty().get();
            if(!currentNodeNames.contains(nodeName)) {
                createNodeReferenceProblem(nodeReference, designName);
            } else {
                clearNodeReferenceProblem(nodeReference);
            }
        }
    }

    private static Set<String> getSceneNodeNames(IModelRootNode rootNode){
        Set<String> result = new HashSet<>();
        rootNode.accept((parent,node)->{
            result.add(node.getName());
            return true;
        });
        return result;
    }

    private static Collection<IPropertyValue> getSceneNodeReferences(IModelRootNode rootNode){
        List<IPropertyValue> result = new ArrayList<>();
        walkAllPropertiesUnderNode(rootNode, (propertyValue)->{
            // Only properties whose declared type is a node reference and that currently hold a
            // value are collected; null references are neither flagged nor cleared.
            if(propertyValue.getNodeTypeProperty().getType() instanceof INodeReferenceType && propertyValue.getObjectProperty().get() != null) {
                result.add(propertyValue);
            }
            return true;
        });
        return result;
    }

    private static void createNodeReferenceProblem(IPropertyValue propertyValue, String designName) {
        IModelNode node = getNode(propertyValue);
        String label = propertyValue.getNodeTypeProperty().getLabel();
        // Doubled single quotes are MessageFormat's escape for a literal quote, so the node and
        // design names appear in single quotes.
        String description = MessageFormat.format("Missing node for property {0} for node ''{1}'' in design ''{2}''.", label, node.getName(), designName);

        // The problem is attached to the property value itself, the same target
        // clearNodeReferenceProblem clears.
        CurrentProjectHolder.getInstance().getCurrentProject().createProblem(Severity.ERROR, description, propertyValue);
    }
    private static void clearNodeReferenceProblem(IPropertyValue nodeReference) {
        CurrentProjectHolder.getInstance().getCurrentProject().clearProblemsForTarget(nodeReference);
    }

    /**
     * Returns null when the property is skipped because it is transient or equal to its default;
     * forceEmit overrides both checks. The XML id is only the last id of the path, since nesting
     * is carried by the XML element hierarchy.
     */
    public static XMLNodeProperty createNodeProperty(IPropertyValue propertyValue, boolean forceEmit) throws CoreException {
        XMLNodeProperty nodeProperty = null;
        INodeTypeProperty nodeTypeProperty = propertyValue.getNodeTypeProperty();
        if(forceEmit || (!nodeTypeProperty.isTransient() && !isValueDefault(propertyValue))) {
            nodeProperty = DesignFactory.eINSTANCE.createXMLNodeProperty();
            nodeProperty.setId(getPropertyId(nodeTypeProperty));
            IType type = nodeTypeProperty.getType();
            ObjectProperty<Object> objectProperty = propertyValue.getObjectProperty();
            initNodePropertyValue(nodeProperty, type, objectProperty);
        }
        return nodeProperty;
    }

    /**
     * Fills an XMLNodeProperty object from a property value recursively, writing all the values to their string representation.
     * </p>
     * For simple types, the value is written to the XMLNodeProperty.
     * For structs, each of its non-default members is recursively written.
     * For Lists, each of the current items is recursively written.
     * @param nodeProperty the xml node property
     * @param type the property type
     * @param objectProperty the object property
     * @throws CoreException
     */
    private static void initNodePropertyValue(XMLNodeProperty nodeProperty, IType type, ObjectProperty<Object> objectProperty)
            throws CoreException {
        // List items are written with forceEmit so none are dropped: readNodeProperty rebuilds a
        // list by appending one item per child element, so an omitted default item would shorten
        // the list and shift later indices. Struct members are matched by id when read, so default
        // members can be left out.
        if(objectProperty instanceof ListObjectProperty) {
            ListObjectProperty listObjectProperty = (ListObjectProperty) objectProperty;
            // A list property's value is its item count, so only the first numItems entries of
            // getItems are written.
            int numItems = (int) listObjectProperty.get();
            for(int i = 0; i < numItems; i++) {
                addNodeProperty(nodeProperty.getProperty(), listObjectProperty.getItems()[i], true);
            }
        } else if(objectProperty instanceof StructObjectProperty) {
            StructObjectProperty structObjectProperty = (StructObjectProperty) objectProperty;
            for(String memberId : structObjectProperty.getMemberPropertyIds()) {
                addNodeProperty(nodeProperty.getProperty(), structObjectProperty.getMemberProperty(memberId), false);
            }
        } else {
            Object value = objectProperty.get();
            // Leaf values become text through the type's converter; readNodeProperty reverses this
            // with fromStorageString.
            nodeProperty.setValue(type.getTypeConverter().toStorageString(value));
        }
    }

    public static void addNodeProperty(List<XMLNodeProperty> nodeProperties, IPropertyValue propertyValue, boolean forceEmit) throws CoreException {
        XMLNodeProperty nodeProperty = createNodeProperty(propertyValue, forceEmit);
        if(nodeProperty != null) {
            nodeProperties.add(nodeProperty);
        }
    }

    public static boolean isValueDefault(IPropertyValue propertyValue) {
        INodeTypeProperty nodeTypeProperty = propertyValue.getNodeTypeProperty();
        IType type = nodeTypeProperty.getType();
        if(type instanceof ICompoundType) {
            return false; // TODO: what are default values of compound types? At the moment all are emitted
        }
        // deepEquals also compares arrays element by element and treats two nulls as equal.
        Object defVal = propertyValue.getNodeTypeProperty().getDefaultValue();
        Object value = propertyValue.getObjectProperty().get();
        return Objects.deepEquals(defVal, value);
    }

    /**
     * Last id of the path, e.g. "top" for ["padding","top"]; the path must not be empty.
     */
    public static String getPropertyId(INodeTypeProperty property) {
        List<String> idPath = property.getIdPath();
        return idPath.get(idPath.size() - 1);
    }

    /**
     * Every value is forced out, so createNodeProperty returns non-null here, and all values
     * become top-level properties of one root node in a standalone design document. The resource
     * is created without a URI because it is only saved to memory.
     */
    public static String toString(IPropertyValue... propertyValues) throws CoreException {
        List<XMLNodeProperty> xmlNodeProperties = new ArrayList<>();
        for (IPropertyValue propertyValue : propertyValues) {
            xmlNodeProperties.add(createNodeProperty(propertyValue, true));
        }

        DocumentRoot documentRoot = DesignFactory.eINSTANCE.createDocumentRoot();
        XMLRootNode rootNode = DesignFactory.eINSTANCE.createXMLRootNode();
        rootNode.getProperty().addAll(xmlNodeProperties);
        documentRoot.setRootNode(rootNode);

        Resource resource = new DesignResourceFactoryImpl().createResource(null);
        resource.getContents().add(documentRoot);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            resource.save(os, null);
        } catch (IOException e) {
            throw new CoreException(Activator.statusHelper.getStatus(IStatus.ERROR, "Could not write output stream", e));
        }

        // Bytes are decoded with the platform default charset, the same one String.getBytes uses
        // in fromString, so a string produced here loads back on the same JVM.
        return os.toString();
    }

    /**
     * Recursively walks the XMLNodeProperty's child hierarchy and sets the value of the IPropertyValues.
     * </p>
     * For structs, properties recursively set on the member properties.<br/>
     * For lists, the size property is reset, and for each item nodeProperty, a new item is added and properties recursively written.
     * @param propertyValue processing property value
     * @param nodeProperty the xml node property to read from
     * @throws CoreException
     */
    public static void readNodeProperty(IPropertyValue propertyValue, XMLNodeProperty nodeProperty) throws CoreException {

        IType type = propertyValue.getNodeTypeProperty().getType();
        ObjectProperty<Object> objectProperty = propertyValue.getObjectProperty();

        if(objectProperty instanceof ListObjectProperty) {
            ListObjectProperty listObjectProperty = (ListObjectProperty) objectProperty;

            // Setting the count to zero discards the current items before rebuilding. Each child
            // element then appends a default-valued item at an index equal to the current count
            // and fills it recursively, so three child elements give items 0, 1 and 2.
            listObjectProperty.set(0);

            IType elementType = ((IListType) type).getElementType();
            for(XMLNodeProperty itemNodeProperty : nodeProperty.getProperty()) {
                int index = (int) listObjectProperty.get();
                listObjectProperty.addItem(index, elementType.getDefaultValue());
                IPropertyValue itemPropertyValue = listObjectProperty.getItems()[index];
                readNodeProperty(itemPropertyValue, itemNodeProperty);
            }
        } else if(objectProperty instanceof StructObjectProperty) {
            StructObjectProperty structObjectProperty = (StructObjectProperty) objectProperty;
            for(XMLNodeProperty memberNodeProperty : nodeProperty.getProperty()) {
                // Members are found by the XML id; members absent from the XML keep their current
                // values.
                IPropertyValue memberPropertyValue = structObjectProperty.getMemberProperty(memberNodeProperty.getId());
                readNodeProperty(memberPropertyValue, memberNodeProperty);
            }
        } else {
            objectProperty.set(type.getTypeConverter().fromStorageString(nodeProperty.getValue()));
        }
    }

    /**
     * Set property values on an existing list of IPropertyValues from an xml string. The number of properties must match the number of property
     * values or else an error is thrown.
     * @param propertyValues
     * @param string
     * @throws CoreException
     */
    public static void fromString(List<IPropertyValue> propertyValues, String string) throws CoreException {

        Resource resource = new DesignResourceFactoryImpl().createResource(null);
        InputStream is = new ByteArrayInputStream(string.getBytes());
        try {
            resource.load(is, null);
        } catch (IOException e) {
            throw new CoreException(Activator.statusHelper.getStatus(IStatus.ERROR, "Could not read input stream", e));
        }

        // The first content object of the loaded resource is taken as the document root. Its
        // top-level properties are paired with propertyValues by position, so the order must match
        // the one toString wrote.
        XMLRootNode rootNode = ((DocumentRoot) resource.getContents().get(0)).getRootNode();
        List<XMLNodeProperty> properties = rootNode.getProperty();
        if(properties.size() != propertyValues.size()) {
            throw new CoreException(Activator.statusHelper.getStatus(IStatus.ERROR, "The number of property values does not match the number of properties", null));
        }

        for(int i=0; i<properties.size(); i++) {
            XMLNodeProperty xmlNodeProperty = properties.get(i);
            IPropertyValue propertyValue = propertyValues.get(i);
            readNodeProperty(propertyValue, xmlNodeProperty);
        }
    }

    /**
     * A property is indeterminate when the selected nodes disagree on its value anywhere in its
     * tree, and with fewer than two nodes there is nothing to compare. A struct recurses per
     * member, using the first node only to obtain the member's property value, whose id path and
     * type drive the comparison.
     */
    public static boolean hasIndeterminateValues(List<IModelNode> selectedNodes, IPropertyValue propertyValue) {
        if (selectedNodes.size() < 2) {
            return false;
        }

        List<String> currentPath = propertyValue.getNodeTypeProperty().getIdPath();
        IType type = propertyValue.getNodeTypeProperty().getType();
        if (type instanceof IStructType) {
            IStructType structType = (IStructType) type;
            for (IStructTypeMember member : structType.getStructTypeMembers()) {
                List<String> memberPath = new ArrayList<>(currentPath);
                memberPath.add(member.getId());
                IPropertyValue memberPropertyValue = getPropertyValueByIdPath(selectedNodes.get(0), memberPath);
                if (hasIndeterminateValues(selectedNodes, memberPropertyValue)) {
                    return true;
                }
            }
        } else {
            // The first node's value is the reference and every later node is compared with
            // Objects.equals. For lists this compares item counts, so counts 2, 2 and 3 make the
            // property indeterminate at the third node.
            boolean isRefNode = true;
            Object refValue = null;
            for (IModelNode node : selectedNodes) {
                IPropertyValue nodeValue = getPropertyValueByIdPath(node, currentPath);
                ObjectProperty<Object> objectProperty = nodeValue.getObjectProperty();
                if (isRefNode) {
                    refValue = objectProperty.get();
                    isRefNode = false;
                } else {
                    Object currentValue = objectProperty.get();
                    if (!Objects.equals(refValue, currentValue)) {
                        return true;
                    }
                }
            }

            // Reaching here means all nodes share one item count, so each index from 0 to count -
            // 1 is checked recursively with a path such as ["items","0"].
            if (type instanceof IListType) {
                if (refValue instanceof Integer == false) {
                    throw new IllegalStateException("List types should have an integer value");
                } else {
                    for (int i = 0; i < ((int) refValue); i++) {
                        List<String> itemPath = new ArrayList<>(currentPath);
                        itemPath.add(Integer.toString(i));
                        IPropertyValue itemPropertyValue = getPropertyValueByIdPath(selectedNodes.get(0), itemPath);
                        if (hasIndeterminateValues(selectedNodes, itemPropertyValue)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Get matching property value for an arbitrary matching model node.
     * @param modelNode the node to look the property value up in
     * @param propertyValue the property value whose id path is matched
     */
    public static IPropertyValue getMatchingPropertyValue(IModelNode modelNode, IPropertyValue propertyValue) {
        // The lookup uses only the id path, so a value from one node finds the corresponding value
        // on another node with the same property layout.
        List<String> idPath = propertyValue.getNodeTypeProperty().getIdPath();
        return PropertyUtils.getPropertyValueByIdPath(modelNode, idPath);
    }

    public static String[] getIdPath(IPropertyValue propertyValue) {
        List<String> idPath = propertyValue.getNodeTypeProperty().getIdPath();
        return idPath.toArray(new String[idPath.size()]);
    }

    /**
     * Joins ids with dots, e.g. ["padding","top"] gives "padding.top"; a one-id path gives the id
     * alone.
     */
    public static String getIdPathAsString(INodeTypeProperty nodeTypeProperty) {
        List<String> idPath = nodeTypeProperty.getIdPath();
        return String.join(".", idPath);
    }

    /**
     * Calls all property listeners found for a given property value.
     */
    public static void callPropertyListeners(IPropertyValue propertyValue) {
        IModelNode modelNode = getNode(propertyValue);
        IModelRootNode root = modelNode.getRoot();
        if (root == null) {
            return; // Detached nodes do not call callbacks
        }
        // The script registry is kept per root node; without one for this root no listeners are
        // called.
        IScriptAdapterRegistry registry = ScriptingManager.instance().getScriptRegistry(root);
        if (registry != null) {
            callPropertyListeners(propertyValue, modelNode, registry);
        }
    }

    private static void callPropertyListeners(IPropertyValue propertyValue, IModelNode modelNode, IScriptAdapterRegistry registry) {
        IModelNodeAccessor accessor = modelNode.getAccessor();
        List<String> idPathList = propertyValue.getNodeTypeProperty().getIdPath();
        String[] idPath = idPathList.toArray(new String[idPathList.size()]);
        // Listeners are registered per node type id and property id path, and each one is told the
        // accessor and path that changed.
        Collection<IPropertyListener> listeners = registry.getPropertyListeners(accessor.getNodeTypeId(), idPath);
        listeners.forEach((l) -> l.propertyChanged(accessor, idPath));
    }

    public static void callPropertyListeners(IModelNode modelNode, IScriptAdapterRegistry registry) {
        // Only non-default values fire listeners. Compound types never count as default, so every
        // struct and list value fires, along with any members and items that differ from their
        // defaults.
        PropertyUtils.walkAllProperties(modelNode.getPropertyMap().values(), propertyValue -> {
            if (!PropertyUtils.isValueDefault(propertyValue)) {
                callPropertyListeners(propertyValue, modelNode, registry);
            }
            return true;
        });
    }

    /**
     * Sets the property values on a struct from a list of values. The ordering of the struct members is used to assign values.
     * @param structProp the property to write
     * @param valuesToSet
     * @throws IllegalStateException if the size of the value list does not match the number of struct members.
     */
    public static void setStructMembers(StructObjectProperty structProp, List<?> valuesToSet) throws IllegalStateException {
        // Member order comes from the struct type's member list and values are assigned by
        // position: for members [x, y] and values [10, 20], x gets 10 and y gets 20. The size
        // check runs before any write, so a mismatched list changes nothing.
        IStructType structType = (IStructType) structProp.getNodeTypeProperty().getType();
        List<String> structIds = structType.getStructTypeMembers().stream().map(member -> member.getId()).collect(Collectors.toList());
        if(structIds.size() != valuesToSet.size()) {
            throw new IllegalStateException(MessageFormat.format("Failed to write values for StructObject property with id ''{0}''. " +
                    "Value list ''{1}'' must have the same size as member list.", structProp.getIdPath(), valuesToSet));
        }

        for(int i=0; i < valuesToSet.size(); i++) {
            structProp.getMemberProperty(structIds.get(i)).<Object>getObjectProperty().setValue(valuesToSet.get(i));
        }
    }

}
