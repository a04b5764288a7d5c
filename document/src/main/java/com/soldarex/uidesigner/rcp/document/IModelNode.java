package com.soldarex.uidesigner.rcp.document;

import com.soldarex.uidesigner.rcp.component.components.AnnotationUtils;
import com.soldarex.uidesigner.rcp.component.components.INodeType;
import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;

import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javafx.collections.ObservableList;
import javafx.collections.ObservableMap;

import org.eclipse.core.runtime.CoreException;

/**
 * Basic interface for every node that is found in the Model tree.
 * 
 *
 */
public interface IModelNode {
  /**
   * Property key for a node's name.
   */
  public static final String NAME_PROPERTY = "name";

	/** @return this node's corresponding node type */
	public INodeType getNodeType();

	/** @return the name of this node */
	public String getName();

	public void setName(String name);
  
	/** @return the represented icon */
	public URL getIcon();

	/** @return the represented icon */
	public default URL getIcon(String tag) {
		// By default the tag is ignored and the untagged icon is returned.
		return getIcon();
	}

  /** @return the map containing this node's properties */
  public Map<String, IPropertyValue> getPropertyMap();

  /** @return the parent node */
  public IModelNode getParent();

  /** @return the root node */
  public IModelRootNode getRoot();

  /** @return the observable list of children */
  public ObservableList<IModelNode> getChildren();

  /**
   * Accepts a visitor
   * 
   * @param visitor
   */
  default void accept(IVisitor visitor) {
    // Only the children are passed to the visitor; this node itself is never visited. A false
    // result from one child's subtree does not stop its siblings here, because forEach ignores it.
    getChildren().forEach(child -> visit(this, child, visitor));

  }

  /**
   * Visits the node
   * 
   * @param parent
   * @param node
   * @param visitor
   * @return whether or not the visitor should continue or not. True == continue.
   */
  default boolean visit(IModelNode parent, IModelNode node, IVisitor visitor) {
    // If the visitor returns false for this node, its children are skipped but true is still
    // returned, so siblings continue.
    boolean proceed = true;
    if (visitor.visit(parent, node)) {
      // visit children
      for (IModelNode child : node.getChildren()) {
        // A false result from a descendant breaks this loop and travels back up, ending the walk
        // inside that top-level subtree.
        proceed = visit(node, child, visitor);
        if (proceed == false) {
          break;
        }
      }
    }
    return proceed;
  }

  /**
   * Interface to visit a node
   */
  interface IVisitor {
    /**
     * Visit the node... return false to not continue traversing down the tree
     * 
     * @param parent
     * @param node
     * @return false to stop continuing down the tree
     */
    boolean visit(IModelNode parent, IModelNode node);
  }

  /** @return the node with the given name if it is a child or null if none was found */
  public IModelNode findChildNode(String name);

  /** @return an unattached copy of this node and all of its children and properties */
  public IModelNode getCopy() throws CoreException;
	
  /**
	 * @return a newly-constructed accessor object tied to this node which will be valid until this node is
	 * deleted. Do not keep multiple accessors for a single node,
	 */
  public IModelNodeAccessor getAccessor();

  public ObservableMap<String, Object> getEditorData();
	
	/** @return checks if the node can have children (if children during runtime exceed the limit this
	 * will return false as well) */
  default boolean canAcceptChildren() {
    // For example, with a child limit of 3, a node holding 3 children returns false. The limit
    // Number is truncated by intValue().
    return getChildren().size() < AnnotationUtils.getChildLimit(getNodeType()).intValue();
  }

	/** set the parent */
  public void setParent(IModelNode parent);

	/** @return the list of handlers defined under this node's property map */
	public default List<IEventHandler> getHandlers() {
		return Collections.emptyList();
	}

}
