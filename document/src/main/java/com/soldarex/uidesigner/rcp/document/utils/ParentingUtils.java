/*
 * Tells the parenting listeners registered for a node's type, in the script registry of that
 * node's root, that the subtree under the node changed, passing each listener the node's accessor.
 */
package com.soldarex.uidesigner.rcp.document.utils;

import com.soldarex.uidesigner.rcp.adapters.IParentingListener;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.accessor.IScriptAdapterRegistry;
import com.soldarex.uidesigner.rcp.document.accessor.impl.ScriptingManager;

import java.util.Collection;

public class ParentingUtils {

	public static void callParentingListeners(IModelNode parentNode) {

		IScriptAdapterRegistry scriptRegistry = ScriptingManager.instance().getScriptRegistry(parentNode.getRoot());
		Collection<IParentingListener> listeners = scriptRegistry.getParentingListeners(parentNode.getNodeType().getId());
		
		listeners.forEach(listener -> listener.subtreeChanged(parentNode.getAccessor()));
	}

}
