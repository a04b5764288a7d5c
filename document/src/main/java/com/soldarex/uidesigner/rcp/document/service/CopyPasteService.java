package com.soldarex.uidesigner.rcp.document.service;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

/**
 * Copy and paste operations
 */
public interface CopyPasteService {
  /**
   * Copies the specified nodes to the clipboard
   * @param modelNodes nodes to copy
   * @return copied data
   */
  String copy(List<IModelNode> modelNodes);
  
  /**
   * Indicate whether it is possible to copy the specified list items to the clipboard. This mostly checks whether any of the properties
   * has indeterminate values
   * @param modelNodes nodes to copy from
   * @param listItems the list items to copy
   * @return true if the list items can be copied, false otherwise
   */
  boolean canCopy(List<IModelNode> modelNodes, List<IPropertyValue> listItems);
  
  /**
   * Copies the specified list items to the clipboard
   * @param modelNodes nodes to copy from
   * @param listItems list of items to copy
   * @return copied data
   */
  String copy(List<IModelNode> modelNodes, List<IPropertyValue> listItems);
  
  /**
   * Indicate whether it is possible to cut the specified list items to the clipboard. This mostly checks whether any of the properties
   * has indeterminate values, but also whether any of the nodes have not enough items left
   * @param modelNodes nodes to copy from
   * @param listItems the list items to copy
   * @return true if the list items can be copied, false otherwise
   */
  boolean canCut(List<IModelNode> modelNodes, List<IPropertyValue> listItems);
  
  /**
   * Cuts the specified nodes
   * @param modelNodes nodes to cut
   * @return copied data
   */
  String cut(List<IModelNode> modelNodes);
  
  /**
   * Cuts the specified list items
   * @param modelNodes nodes to copy from
   * @param listItems list of items to cut
   * @return copied data
   */
  String cut(List<IModelNode> modelNodes, List<IPropertyValue> listItems);
  
  /**
   * Indicate whether the contents of the clipboard can be pasted under the specified model nodes
   * @param containers the nodes under which the clipboard contents are to be pasted
   * @return true if the clipboard contents can be pasted into the specified nodes, false otherwise
   */
  boolean canPaste(List<IModelNode> containers);
  
  /**
   * Indicate whether the contents of the clipboard can be pasted in the specified nodes
   * @param modelNodes the nodes under which the clipboard contents are to be pasted
   * @param listValue the list property value in which the clipboard contents are to be pasted
   * @return true if the clipboard contents can be pasted into the specified nodes, false otherwise
   */
  boolean canPaste(List<IModelNode> modelNodes, IPropertyValue listValue);
  
  /**
   * Paste all nodes and children.
   * @param containers nodes where to paste
   */
  void paste(List<IModelNode> containers);
  
  /**
   * Paste the items in the specified list
   * @param modelNodes the nodes under which the clipboard contents are to be pasted
   * @param listValue the list property value into which the clipboard contents are to be pasted
   * @throws IllegalArgumentException if this "paste" operation is not possible
   */
  void paste(List<IModelNode> modelNodes, IPropertyValue listValue);
  
  /**
   * Paste the items in the specified list
   * @param modelNodes the nodes under which the clipboard contents are to be pasted
   * @param listValue the list property value into which the clipboard contents are to be pasted
   * @param pasteAfter paste the items after this list item
   * @throws IllegalArgumentException if this "paste" operation is not possible
   */
  void paste(List<IModelNode> modelNodes, IPropertyValue listValue, IPropertyValue pasteAfter);
}
