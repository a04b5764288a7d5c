package com.soldarex.uidesigner.rcp.document.service;

import com.soldarex.uidesigner.rcp.component.types.IListType;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * Holds the metadata of the copied contents
 * 
 * <p>
 * This class is used to serialize structured contents to JSON.
 */
public class ClipboardMetadata {
  /**
   * Tells a paste which path to take: LIST_ITEM metadata is checked against a target list's
   * element type, while NODE metadata carries no type id.
   */
  public static enum ElementKind {
    /** Indicate that the copied contents are list items */
    LIST_ITEM,
    /** Indicate that the copied contents are nodes */
    NODE
  }
  
  /** The id of the type of the copied items (or the type of the list items, in the case of copied list items) */
  private String typeID;
  /** The count of top-level items copied */
  private int elementsCount;
  /** The kind of content that has been copied */
  private ElementKind kind;
  /** The contents of the copy, in XML format */
  private String xml;
  
  /**
   * Gson maps JSON keys to the field names, so renaming a field changes the clipboard format and
   * stops older contents from being read.
   */
  public ClipboardMetadata() {
    // Empty constructor, needed for JSON serialization/deserialization
  }
  
  /**
   * Creates a new instance for the specified list items
   * @param modelNodes the nodes being copied
   * @param listValue the list property value that is being copied from
   * @param listItems the list items being copied
   * @param xml the list items, serialized in XML format
   */
  public ClipboardMetadata(List<IModelNode> modelNodes, IPropertyValue listValue, List<IPropertyValue> listItems, String xml) {
    // Only a list property can supply an element type; any other type is refused with
    // IllegalArgumentException.
    IType listType= listValue.getNodeTypeProperty().getType();
    if (!(listType instanceof IListType)) {
      throw new IllegalArgumentException("Invalid type for copying list items: " + listType);
    }
    try {
      // This is the element type id, not the list type id, because canPaste compares it with the
      // target list's element type.
      this.typeID= ((IListType) listType).getElementType().getId();
    } catch (CoreException ex) {
      throw new IllegalArgumentException("Unable to determine the type of items to copy", ex);
    }
    // Counts the copied items, not the nodes: two items copied from three nodes give 2.
    this.elementsCount= listItems.size();
    this.kind= ElementKind.LIST_ITEM;
    this.xml= xml;
  }
  
  /**
   * Creates a new instance for the specified nodes
   * @param modelNodes the nodes being copied
   * @param xml the nodes, serialized in XML format
   */
  public ClipboardMetadata(List<IModelNode> modelNodes, String xml) {
    // typeID stays null for node copies, so such metadata never matches a list's element type.
    this.kind= ElementKind.NODE;
    this.elementsCount= modelNodes.size();
    this.xml= xml;
  }
  
  /**
   * Returns the count of items that have been copied
   * @return the count of items that have been copied
   */
  public int getElementsCount() {
    return this.elementsCount;
  }
  
  /**
   * Sets the count of copied items
   * @param elementsCount the count of copied items
   */
  public void setElementsCount(int elementsCount) {
    this.elementsCount = elementsCount;
  }
  
  /**
   * Returns the kind of elements that have been copied
   * @return the kind of elements that have been copied
   */
  public ElementKind getKind() {
    return this.kind;
  }
  
  /**
   * Sets the kind of elements that have been copied
   * @param kind the kind of elements that have been copied
   */
  public void setKind(ElementKind kind) {
    this.kind = kind;
  }

  /**
   * Return the type id of the elements that have been copied
   * @return the type id of the elements that have been copied
   */
  public String getTypeID() {
    return this.typeID;
  }
  
  /**
   * Sets the type id of the elements that have been copied
   * @param typeID the type id of the elements that have been copied
   */
  public void setTypeID(String typeID) {
    this.typeID = typeID;
  }
  
  /**
   * Returns the copied items, in XML format
   * @return the copied items, in XML format
   */
  public String getXml() {
    return this.xml;
  }
  
  /**
   * Sets the copied items, in XML format
   * @param xml the copied items, in XML format
   */
  public void setXml(String xml) {
    this.xml = xml;
  }
}
