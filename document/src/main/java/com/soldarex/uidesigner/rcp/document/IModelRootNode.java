package com.soldarex.uidesigner.rcp.document;

import com.soldarex.uidesigner.rcp.component.model.IModelInfo;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.collections.MapChangeListener;

import org.eclipse.core.runtime.CoreException;

/**
 * Interface definition for the root node in an membership model.
 * 
 *
 */
public interface IModelRootNode extends IModelNode {
  /**
   * Property key for the scene name, in addition to NAME_PROPERTY inherited from IModelNode.
   */
  public static final String SCENE_NAME_PROPERTY = "sceneName";

	/**
	 * Opens a model from disk
	 * @param file
	 * @throws CoreException 
	 * @throws IOException 
	 */
	public void load(File file) throws IOException, CoreException;

	/**
	 * Saves the model to disk
	 * @param file
	 * @throws CoreException 
	 * @throws IOException 
	 */
	public void store(File file) throws IOException, CoreException;

  /** @return the modelType */
  IModelInfo getModel();
  
  /** Adds a listener to the child events once the {@link #load(File)} method is invoked. */
  public void addChildListener(ChildListener listener);

  /** Removes a listener to the child events once the {@link #load(File)} method is invoked. */
  public void removeChildListener(ChildListener listener);

  /** Adds a listener to the property events once the {@link #load(File)} method is invoked. */
  public void addPropertyChangeListener(ChangeListener<Object> listener);

  /** Removes a listener to the property events once the {@link #load(File)} method is invoked. */
  public void removePropertyChangeListener(ChangeListener<Object> listener);

  /** Adds a listener to the editor data events once the {@link #load(File)} method is invoked. */
  public void addEditorDataChangedListener(EditorDataListener listener);

  /** Removes a listener to the editor data events once the {@link #load(File)} method is invoked. */
  public void removeEditorDataChangedListener(EditorDataListener listener);

  /**
   * Interface that is notified when the editor data of an IModelNode changes.
   */
  interface EditorDataListener {
    /**
     * Whenever data is put in the editorData property, this method is invoked.
     * 
     * @param node where the editor data event occured
     * @param change modification to the map
     */
    void editorDataEventOccured(IModelNode node, MapChangeListener.Change<? extends String, ? extends Object> change);
  }

  /**
   * Interface that is set when a child IModelNode is added or removed.
   */
  interface ChildListener {
    /**
     * A method invoked when many child events occur all at the same time.
     * 
     * @param events will be unmodifiable
     */
    void childEventsOccurred(List<ChildEvent> events);
  }

  /**
   * A class to encapsulate a particular child event. Immutable.
   */
  class ChildEvent {
    /**
     * REPARENT is the only type whose oldParent may be filled in. For the other types the
     * constructor without oldParent leaves it null.
     */
    public enum Type {
      ADD, REMOVE, REORDER, REPARENT;
    }

    /**
     * These fields are assigned only in the constructor and have no setters, which keeps the event
     * immutable.
     */
    private Type type;
    private IModelNode child;
    private IModelNode parent;
    private IModelNode oldParent;

    public ChildEvent(Type type, IModelNode child, IModelNode parent) {
      // A null oldParent means the previous parent is unknown, as getOldParent reports.
      this(type, child, parent, null);
    }

    public ChildEvent(Type type, IModelNode child, IModelNode parent, IModelNode oldParent) {
      this.type = type;
      this.child = child;
      this.parent = parent;
      this.oldParent = oldParent;
    }

    /** @return the type of child event that occurred */
    public Type getType() {
      return type;
    }

    /** @return the IModelNode that was added or removed */
    public IModelNode getChild() {
      return child;
    }

    /** @return the IModelNode that the child is a part of */
    public IModelNode getParent() {
      return parent;
    }

    /**
     * This will return the old parent of the child in the case of a reparent. If no user data is
     * passed, the old parent is unknown.
     * 
     * @return the old parent, or null (which means unknown)
     */
    public IModelNode getOldParent() {
      return oldParent;
    }

    @Override
    public String toString() {
      // Only oldParent is null-checked. If child or parent is null, toString throws
      // NullPointerException.
      return MessageFormat.format("ChildEvent {0} child {1} parent {2} oldParent {3}", type,
          child.getName(), parent.getName(),
          (oldParent == null) ? "unknown" : oldParent.getName());
    }
  }

}
