package com.soldarex.uidesigner.rcp.document.service;

import com.soldarex.uidesigner.rcp.document.IModelNode;

import org.eclipse.fx.core.Subscription;

/**
 * Deletion service. Allows enabling/disabling deletion on the scene graph.
 */
public interface NodeDeletionService {

  /**
   * Enabled or disabled deletion for a specific tree of nodes.
   * 
   * @param node node to mark it subtree as deletion enabled/disabled
   * @param enabled the new deletion state. <code>true</code> -- is deletion is requested in the nodes, <code>false</code> otherwise.
   */
  void setDeletionEnabled(IModelNode node, boolean enabled);

  /**
   * Tell whether deletion is enabled for a specific node.
   *
   * @param node node where to check for deletion status
   * @return <code>true</code> if the node allows deletion
   */
  boolean isDeletionEnabled(IModelNode node);
  
  /**
   * Receive notifications when a node marks itself to be deleted.
   *
   * @param l listener to be notified
   * @return subscription where it can be unsubscribed if needed
   */
  Subscription onChange(DeletionEnablementListener l);

  /**
   * Listener interface to be notified about deletion enabled/disable requests
   */
  @FunctionalInterface
  interface DeletionEnablementListener {
    /**
     * Notified when a node changes its deletion availability.
     *
     * @param node node that is requesting a change
     * @param enabled new deletion value. <code>true</code> -- deletion is now allowed, <code>false</code> otherwise.
     */
    void deletionEnablementChanged(IModelNode node, boolean enabled);
  }
}
