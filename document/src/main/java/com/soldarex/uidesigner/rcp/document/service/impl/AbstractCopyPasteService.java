package com.soldarex.uidesigner.rcp.document.service.impl;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.soldarex.uidesigner.rcp.adapters.IParentingValidator;
import com.soldarex.uidesigner.rcp.component.model.IModelInfo;
import com.soldarex.uidesigner.rcp.component.types.IListType;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IModelRootNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.accessor.IScriptAdapterRegistry;
import com.soldarex.uidesigner.rcp.document.accessor.impl.ScriptingManager;
import com.soldarex.uidesigner.rcp.document.gen.design.DesignFactory;
import com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode;
import com.soldarex.uidesigner.rcp.document.node.ModelNodeImpl;
import com.soldarex.uidesigner.rcp.document.node.ModelNodeUtils;
import com.soldarex.uidesigner.rcp.document.operations.AddNodesOperation;
import com.soldarex.uidesigner.rcp.document.operations.DeleteItemsOperation;
import com.soldarex.uidesigner.rcp.document.operations.DeleteNodesOperation;
import com.soldarex.uidesigner.rcp.document.operations.PasteOperation;
import com.soldarex.uidesigner.rcp.document.properties.ListObjectProperty;
import com.soldarex.uidesigner.rcp.document.service.ClipboardMetadata;
import com.soldarex.uidesigner.rcp.document.service.CopyPasteService;
import com.soldarex.uidesigner.rcp.document.service.XMLNodeUtil;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.fx.core.log.Logger;

/**
 * Abstract implementation of the copy/paste service. 
 * 
 * <p>
 * The actual clipboard access is implemented by subclasses, through the abstract methods
 *
 */
public abstract class AbstractCopyPasteService implements CopyPasteService {
  /** The undo context the operations are added to */
  protected IUndoContext undoContext;
  /** The operation history */
  protected IOperationHistory operationHistory;
  /** Used to serialize copied data as JSON */
  protected Gson gson= new Gson();
  /** Used for logging */
  protected Logger logger;
  
  /**
   * Creates a new instance
   * @param undoContext the undo context the operations are added to
   * @param operationHistory the history in which the operations are executed
   * @param logger the logger used to report errors
   */
  public AbstractCopyPasteService(IUndoContext undoContext, IOperationHistory operationHistory, Logger logger) {
    this.undoContext= undoContext;
    this.operationHistory= operationHistory;
    this.logger= logger;
  }
  
  @Override
  public String copy(List<IModelNode> modelNodes) {
    // Nothing is written to the clipboard for a null or empty selection.
    if (modelNodes == null || modelNodes.isEmpty()) {
      return null;
    }
    // Keep only top-level nodes of the selection
    List<IModelNode> toCopy= ModelNodeUtils.filterTopLevelNodes(modelNodes);
    // Create a dummy root
    XMLRootNode fakeRoot= DesignFactory.eINSTANCE.createXMLRootNode();
    fakeRoot.getNode().addAll(
        toCopy
          .stream()
          .map(node -> {
            try {
              return ((ModelNodeImpl) node).createXMLNodeTree();
            } catch (CoreException e) {
              logger.error("Unable to copy the selected node: " + node.getName(), e);
              // A node that fails to serialize is skipped and the remaining nodes are still
              // copied.
              return null;
            }
          })
          .filter(node -> node != null)
          .collect(Collectors.toList())
        );
    // The text is null if writing fails, and it is still passed on and returned.
    String text= XMLNodeUtil.toXMLString(fakeRoot);
    setNodesClipboardContents(text, fakeRoot);
    return text;
  }

  @Override
  public boolean canCopy(List<IModelNode> modelNodes, List<IPropertyValue> listItems) {
    if (listItems == null || listItems.isEmpty()) {
      return false;
    } else if (modelNodes.size() == 1) {
      // For one node, the list items can be copied no matter what
      return true;
    }
    for (IPropertyValue listItem : listItems) {
      if (PropertyUtils.hasIndeterminateValues(modelNodes, listItem)) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public String copy(List<IModelNode> modelNodes, List<IPropertyValue> listItems) {
    if (!canCopy(modelNodes, listItems)) {
      return null;
    }
    try {
      // Get the list property value of the first item
      IPropertyValue listValue= PropertyUtils.getParentPropertyValue(listItems.get(0));
      String xmlContents= PropertyUtils.toString(toArray(listItems));
      ClipboardMetadata metadata= new ClipboardMetadata(modelNodes, listValue, listItems, xmlContents);
      String clipboardContents= gson.toJson(metadata);
      // Both the plain XML and the JSON metadata are handed over; list pastes read the metadata
      // back through getClipboardMetadataContents.
      setListItemsClipboardContents(metadata.getXml(), clipboardContents);
      return clipboardContents;
    } catch (CoreException ex) {
      logger.error("An error occurred when trying to copy the selected list items", ex);
      return null;
    }
  }
  
  @Override
  public boolean canCut(List<IModelNode> modelNodes, List<IPropertyValue> listItems) {
    if (listItems == null || listItems.isEmpty()) {
      return false;
    }
    // Get the list property value of the first item
    IPropertyValue listValue= PropertyUtils.getParentPropertyValue(listItems.get(0));
    IType type= listValue.getNodeTypeProperty().getType();
    // Check the type of the property being cut
    if (!(type instanceof IListType)) {
      return false;
    }
    int minElements= ((IListType) type).getMinElements();
    // Each node must keep at least the minimum after the cut: minimum 2 and 3 items cut require a
    // current size of at least 5.
    int limit= minElements + listItems.size();
    // Check that the selected nodes keep at least the minimum number of items
    for (IModelNode modelNode : modelNodes) {
      List<String> listIdPath= listValue.getNodeTypeProperty().getIdPath();
      IPropertyValue nodeListValue= PropertyUtils.getPropertyValueByIdPath(modelNode, listIdPath);
      // The object property of a list value holds its item count as an Integer.
      int currentSize= ((Integer) nodeListValue.getObjectProperty().get()).intValue();
      if (currentSize < limit) {
        return false;
      }
    }
    // Check that nothing is indeterminate
    for (IPropertyValue listItem : listItems) {
      if (PropertyUtils.hasIndeterminateValues(modelNodes, listItem)) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public String cut(List<IModelNode> modelNodes) {
    List<IModelNode> toCut= ModelNodeUtils.filterTopLevelNodes(modelNodes);
    // Copies before deleting so the clipboard holds the nodes they had before removal.
    String clipboardContents= copy(toCut);
    // Nodes that could not be placed in the clipboard are kept in the document.
    toCut= toCut.stream().filter(this::isSerializable).collect(Collectors.toList());
      
    // Deletes only the top-level nodes; their descendants go with them.
    DeleteNodesOperation operation= new DeleteNodesOperation("Cut items", toCut);
    operation.addContext(undoContext);
    try {
      operationHistory.execute(operation, null, null);
    } catch (ExecutionException ex) {
      logger.error("An error occurred when trying to cut the selected nodes", ex);
    }
    return clipboardContents;
  }
  
  @Override
  public String cut(List<IModelNode> modelNodes, List<IPropertyValue> listItems) {
    if (!canCut(modelNodes, listItems)) {
      return null;
    }
    
    // Get the list property value of the first item
    IPropertyValue listValue= PropertyUtils.getParentPropertyValue(listItems.get(0));
    // Put the string representation of the items in the clipboard
    String clipboardContents;
    try {
      String xmlContents= PropertyUtils.toString(toArray(listItems));
      ClipboardMetadata metadata= new ClipboardMetadata(modelNodes, listValue, listItems, xmlContents);
      clipboardContents= gson.toJson(metadata);
      // The clipboard is filled before the delete runs, so it keeps the items even if the delete
      // fails and null is returned.
      setListItemsClipboardContents(metadata.getXml(), clipboardContents);
    } catch (CoreException ex) {
      logger.error("An error occurred when trying to cut the selected list items", ex);
      return null;
    }

    IUndoableOperation operation= new DeleteItemsOperation("Cut item", modelNodes, listValue, listItems);
    operation.addContext(undoContext);
    try {
      operationHistory.execute(operation, null, null);
    } catch (ExecutionException ex) {
      logger.error("An error occurred when trying to cut the selected list items", ex);
      return null;
    }
    return clipboardContents;
  }
  
  /**
   * Converts the specified list to an array
   * @param items the items to convert
   * @return an array holding the items
   */
  private static final IPropertyValue[] toArray(List<IPropertyValue> items) {
    return items.toArray(new IPropertyValue[items.size()]);
  }

  private boolean isSerializable(IModelNode node) {
    try {
      ((ModelNodeImpl) node).createXMLNodeTree();
      return true;
    } catch (CoreException e) {
      return false;
    }
  }
  
  @Override
  public boolean canPaste(List<IModelNode> containers) {
    IModelNode pasteTarget= getPasteTarget(containers);
    if (pasteTarget == null) {
      return false;
    }
    IModelInfo info= pasteTarget.getRoot().getModel();
    IModelNode[] xmlClipboard= getXMLClipboard(info);
    // The clipboard is deserialized against the model of the first target only; other containers
    // are not checked here.
    if (xmlClipboard != null && xmlClipboard.length > 0) {
      return true;
    }
    return false;
  }
  
  /**
   * Returns the node in which the application will try to paste copied data
   * @param pasteTargets the candidate nodes
   * @return the first node if it accepts children, null otherwise
   */
  protected IModelNode getPasteTarget(List<IModelNode> pasteTargets) {
    if (pasteTargets == null || pasteTargets.isEmpty()) {
      return null;
    }
    IModelNode primary= pasteTargets.get(0);
    // Only the first node is tested for accepting children.
    if (!primary.canAcceptChildren()) {
      return null;
    }
    return primary;
  }
  
  @Override
  public boolean canPaste(List<IModelNode> modelNodes, IPropertyValue listValue) {
    if (modelNodes == null || modelNodes.isEmpty() || listValue == null) {
      return false;
    }
    IType propertyType= listValue.getNodeTypeProperty().getType();
    if (!(propertyType instanceof IListType)) {
      return false;
    }
    ClipboardMetadata metadata= getClipboardMetadata();
    if (metadata == null) {
      // Nothing in the clipboard
      return false;
    }
    // Check validity
    
    // 1. Size
    int elementsCount= metadata.getElementsCount();
    List<String> listIdPath= listValue.getNodeTypeProperty().getIdPath();
    int maxElements= ((IListType) propertyType).getMaxElements();
    // Maximum 10 and 3 items in the clipboard give a limit of 7, so a node whose list already has
    // 8 items rejects the paste.
    int limit= maxElements - elementsCount;
    if (maxElements >= 0 && elementsCount > maxElements) {
      return false;
    }
    // The size is only checked when the limit is not negative
    if (limit >= 0) {
      for (IModelNode modelNode : modelNodes) {
        IPropertyValue nodeListValue= PropertyUtils.getPropertyValueByIdPath(modelNode, listIdPath);
        int currentSize= ((Integer) nodeListValue.getObjectProperty().get()).intValue();
        if (currentSize > limit) {
          return false;
        }
      }
    }
    
    // 2. Type, each item in the clipboard should have the same type as the list
    String pastedType= metadata.getTypeID();
    IListType listType= (IListType) propertyType;
    IType itemType;
    try {
      itemType= listType.getElementType();
    } catch (CoreException ex) {
      logger.error("An error occurred when trying to paste list items: unable to determine the type of the target list", ex);
      return false;
    }
    // A null type id, as in node metadata, never equals a target element type id.
    if (!Objects.equals(pastedType, itemType.getId())) {
      return false;
    }
    return true;
  }
  
  @Override
  public void paste(List<IModelNode> containers) {
    doPaste(containers);
  }
  
  /**
   * Pastes the clipboard contents into the specified node
   * @param containers nodes where to paste
   * @return A map where the keys are the containers and the values the nodes pasted into them
   */
  protected Map<IModelNode, List<IModelNode>> doPaste(List<IModelNode> containers) {
    if (containers == null || containers.isEmpty()) {
      return Collections.emptyMap();
    }
    
    Map<IModelNode, List<IModelNode>> nodesToCreate= new HashMap<>();
    // For each container, we get the clipboard contents marshalled as XML.
    containers.stream().forEach(parentNode -> {
      // Deserialized once per container, so each container receives its own new node instances.
      IModelNode[] contents= getXMLClipboard(parentNode.getRoot().getModel());
      if (contents == null) {
        return;
      }
      List<IModelNode> nodes= Arrays.asList(contents);
      // A container refused by a validator is left out, while the other containers are still
      // pasted into.
      if (isValidAdd(parentNode, nodes)) {
        nodesToCreate.put(parentNode, nodes);
      }
    });
    // Shared across all containers so pasted nodes also get names unique among each other.
    List<String> usedNames= new ArrayList<>();
    IUndoableOperation op= getAddNodesOperation(nodesToCreate, usedNames);
    if (op == null) {
      return Collections.emptyMap();
    }
    
    op.addContext(undoContext);
    try {
      operationHistory.execute(op, null, null);
      // The map holds only the containers that passed isValidAdd.
      return nodesToCreate;
    } catch (ExecutionException ex) {
      logger.error("Could not paste nodes", ex);
      return Collections.emptyMap();
    }
  }
  
  /**
   * Creates an operation of pasted nodes.
   * @param nodesToCreate map of parent node as key and child nodes as values
   * @param usedNames list of names used by the nodes
   * @return the operation adding the nodes, or null if there is nothing to add
   */
  private IUndoableOperation getAddNodesOperation(Map<IModelNode, List<IModelNode>> nodesToCreate, List<String> usedNames) {
    if (nodesToCreate.isEmpty()) {
      return null;
    }
    // Name clashes are checked against the root of the first container for every pasted node.
    IModelRootNode rootNode= nodesToCreate.keySet().iterator().next().getRoot();

    nodesToCreate.keySet()
      .stream()
      .map(container -> nodesToCreate.get(container))
      .flatMap(Collection::stream)
      .forEach(pastedNode -> {
        setUniqueName(pastedNode, usedNames, rootNode);
        // Returning true continues the visit into deeper descendants, so every nested node is
        // renamed as well.
        pastedNode.accept((parent, child) -> {
          setUniqueName(child, usedNames, rootNode);
          return true;
        });
      });
    return new AddNodesOperation("Paste nodes", nodesToCreate);
  }
  
  private void setUniqueName(IModelNode node, List<String> usedNames, IModelRootNode rootNode) {
    String name= node.getName();
    // A node is renamed when its name is missing or empty, already taken in this paste, or already
    // present in the document.
    if (name == null || name.isEmpty() || usedNames.contains(name) || ModelNodeUtils
        .existsName(rootNode, name)) {
      // Modify the name to make it unique
      name= ((ModelNodeImpl) node).createUniqueName(node.getNodeType().getNodeNamePrefix(), rootNode, usedNames.toArray(new String[usedNames.size()]));
      node.setName(name);
    }
    // Names kept unchanged are recorded too, so later nodes cannot reuse them.
    usedNames.add(name);
  }
  
  protected boolean isValidAdd(IModelNode parentNode, List<IModelNode> nodes) {
    // A null parent places no restriction on the nodes.
    if (parentNode == null) {
      return true;
    }
    if (!parentNode.canAcceptChildren()) {
      return false;
    }
    for (IModelNode node : nodes) {
      String nodeTypeId= node.getNodeType().getId();
      IScriptAdapterRegistry scriptRegistry= ScriptingManager.instance().getScriptRegistry(parentNode.getRoot());
      Collection<IParentingValidator> validators= scriptRegistry
          .getParentingValidators(parentNode.getNodeType().getId());

      for (IParentingValidator validator : validators) {
        // One validator refusing one node rejects the whole container.
        if (!validator.canAddNode(parentNode.getAccessor(), nodeTypeId)) {
          return false;
        }
      }
    }

    return true;
  }
  
  @Override
  public void paste(List<IModelNode> modelNodes, IPropertyValue listValue) {
    // A null pasteAfter makes the items append at the end.
    paste(modelNodes, listValue, null);
  }
  
  @Override
  public void paste(List<IModelNode> modelNodes, IPropertyValue listValue, IPropertyValue pasteAfter) {
    if (!canPaste(modelNodes, listValue)) {
      throw new IllegalArgumentException("The clipboard contents cannot be pasted in this list");
    }
    ClipboardMetadata metadata= getClipboardMetadata();
    int pasteIndex;
    if (pasteAfter == null) {
      // Paste at the end of the list
      int minSize= Integer.MAX_VALUE;
      for (IModelNode modelNode : modelNodes) {
        IPropertyValue nodeListValue= PropertyUtils.getMatchingPropertyValue(modelNode, listValue);
        if (nodeListValue == null) {
          // The paste is dropped without an error when any node lacks the matching list.
          return;
        }
        Object value= nodeListValue.getObjectProperty().get();
        if (value instanceof Integer) {
          minSize= Math.min(minSize, ((Integer) value).intValue());
        } else {
          throw new IllegalArgumentException("All selected nodes should have a similar listValue");
        }
      }
      pasteIndex= minSize;
    } else {
      // Paste after the specified item
      // TODO all the nodes could have a different listValue contents, place with the index of pasteAfter
      pasteIndex= PropertyUtils.getItemPropertyValues((ListObjectProperty) (Object) listValue.getObjectProperty()).indexOf(pasteAfter) + 1;
    }
    IUndoableOperation operation= new PasteOperation("Paste list item", modelNodes, listValue, metadata, pasteIndex);
    operation.addContext(undoContext);
    try {
      // A failing operation is only logged; callers receive no error.
      operationHistory.execute(operation, null, null); 
    } catch (ExecutionException ex) {
      logger.error("An error occurred when trying to paste list items", ex);
    }
  }
  
  /**
   * Receives the plain XML and the JSON metadata; the JSON must be what
   * getClipboardMetadataContents returns later.
   */
  protected abstract void setListItemsClipboardContents(String xmlContents, String clipboardContents);
  protected abstract void setNodesClipboardContents(String text, XMLRootNode fakeRoot);
  protected abstract String getClipboardContents();
  /**
   * Should return the JSON written by a list copy, or null when there is none.
   */
  protected abstract String getClipboardMetadataContents();
  
  /**
   * Returns the deserialized metadata contents
   * @return the clipboard metadata, or null if there is none or it cannot be read
   */
  protected ClipboardMetadata getClipboardMetadata() {
    // Null means no list items are on the clipboard.
    String contents= getClipboardMetadataContents();
    if (contents == null) {
      return null;
    }
    try {
      // Malformed JSON is logged and treated as an empty clipboard.
      return gson.fromJson(contents, ClipboardMetadata.class);
    } catch (JsonSyntaxException ex) {
      logger.error("Unable to retrieve the clipboard contents: Invalid format", ex);
      return null;
    }
  }

  
  /**
   * Reads xml content from clipboard
   * @param modelInfo from which to read the nodes
   * @return clipboard model node
   */
  protected IModelNode[] getXMLClipboard(IModelInfo modelInfo) {
    String xmlClipboard= getXMLClipboardContents();
    if (xmlClipboard != null && !xmlClipboard.isEmpty()) {
      return XMLNodeUtil.fromXMLString(xmlClipboard, modelInfo);
    }
    return null;
  }

  /**
   * Should return the XML of copied nodes; null or empty means nothing to paste.
   */
  protected abstract String getXMLClipboardContents();
}
