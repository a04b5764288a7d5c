package com.soldarex.uidesigner.rcp.document;

import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.model.IModelInfo;

import org.eclipse.core.runtime.CoreException;

/**
 * Interface that visits the model XML and maps it to the IModelNode tree
 * 
 *
 */
public interface IModelNodeFactory {

  /**
   * Creates a new ModelRootNode
   * 
   * @param type
   * @return the new root node
   */
  IModelRootNode createModelRootNode(IModelInfo type) throws CoreException;

  /**
   * Creates a new model node of the given type that isn't attached to the model hierarchy (you
   * could jam a root in there, but this is really intended for console nodes and widgets)
   * 
   * @param type
   * @return the new node
   */
  IModelNode createModelNode(IModelInfo type, String variation) throws CoreException;

  /**
   * @return creates a new {@link IPropertyValue} for the given property and whose observable
   *         property is set to the given value
   */
  IPropertyValue createProperty(INodeTypeProperty property, Object value) throws CoreException;

	/**
	 * Initialize a node by adding all input, output, and panel properties
	 * @param node
	 * @throws CoreException
	 */
  public void initialize(IModelNode node) throws CoreException;

}
