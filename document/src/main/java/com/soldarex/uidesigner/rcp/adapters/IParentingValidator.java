package com.soldarex.uidesigner.rcp.adapters;

import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;

/**
 * Two separate checks: canAddNode gets only the child's type name, so it can decide before any
 * child node exists, while canRemoveNode gets the actual child.
 */
public interface IParentingValidator {
    
    /** 
     * Report whether a particular child node can or cannot be added to this parent
     * @param parent the parent being checked
     * @param childNodeType the node type name of the child being added
     * @return true if the child/parent addition is allowed, otherwise false 
     */
    public boolean canAddNode(IModelNodeAccessor parent, String childNodeType);

    /**
     * Report whether this node can be removed from it's parent</br>
     * This check is generally not called on the node's parent (except for children limit rules), 
     * but rather on the edt and model
     * @param child the child node being removed
     * @return true if the removal is allowed, false if the editor will refuse to delete the node
     */
    public boolean canRemoveNode(IModelNodeAccessor child);
    

}
