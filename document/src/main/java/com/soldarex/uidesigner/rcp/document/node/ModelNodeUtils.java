/*
 * Static helpers for model trees: loading a design file into a new initialized root, creating such
 * a root for a model id, checking whether a name is already used in a tree, and ancestor tests
 * that reduce a selection to its topmost nodes.
 */
package com.soldarex.uidesigner.rcp.document.node;

import com.soldarex.uidesigner.rcp.common.utils.DesignPeeker;
import com.soldarex.uidesigner.rcp.component.NodeTypeManager;
import com.soldarex.uidesigner.rcp.component.model.IModelInfo;
import com.soldarex.uidesigner.rcp.document.Activator;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IModelRootNode;
import com.soldarex.uidesigner.rcp.document.accessor.impl.ScriptingManager;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;

public class ModelNodeUtils {


    /**
     * Load a model file.
     */
    public static IModelRootNode loadModel(IPath path) throws CoreException {
        // Only the model id is read first, to choose the model whose node types the full load
        // needs; an IOException from the load is wrapped in a CoreException.
        String modelId = DesignPeeker.peek(path).getModelId();
        IModelRootNode rootNode = createInitializedRootNode(modelId);
        try {
            rootNode.load(path.toFile());
        } catch (IOException e) {
            throw new CoreException(Activator.statusHelper.getStatus(IStatus.ERROR, "Could not load model file", e));
        }
        return rootNode;
    }

	
    /**
     * Create empty model
     */

	public static IModelRootNode createInitializedRootNode(String modelId) throws CoreException {
		IModelInfo model = NodeTypeManager.instance().getLoadedModelInfo(modelId);
        // create and init rootNode
        IModelRootNode rootNode = ModelNodeFactory.instance().createModelRootNode(model);
        // Adapters are registered on the root before the factory initializes it.
        ScriptingManager.instance().registerAdapters(rootNode);
        ModelNodeFactory.instance().initialize(rootNode);
        return rootNode;
	}
	

	
    public static boolean existsName(IModelRootNode rootNode, String name) {

        final boolean[] exists = new boolean[1];
		rootNode.accept((parent, obj) -> {
			// Objects.equals lets a null name match nodes whose name is null; the walk stops at
			// the first match.
			if (Objects.equals(obj.getName(), name)) {
				exists[0] = true;
				return false;
			}

			return true;
		});

        return exists[0];
    }

	
	public static List<IModelNode> filterTopLevelNodes(List<IModelNode> modelNodes) {
		// Keeps, in input order, each node that has no other listed node as an ancestor. Example:
		// [A, B (child of A), C] gives [A, C]. Every pair is checked, so cost grows with the
		// square of the list size.
		return modelNodes.stream()
                .filter((IModelNode node) -> {
                    return modelNodes.stream().filter((IModelNode ancestor) -> {
                    	// Needed because isAncestor counts a node as its own ancestor; otherwise
                    	// no node would survive.
                    	return ancestor != node;
                    }).noneMatch((IModelNode ancestor) -> {
                    	return isAncestor(ancestor, node);
                    });
                }).collect(Collectors.toList());
	}


	public static boolean isAncestor(IModelNode ancestor, IModelNode child) {

		if(child == null || ancestor == null) {
			return false;
		}

		// Starting at the child itself makes a node its own ancestor; null inputs give false.
		IModelNode parent = child;
		while(parent != null) {
			if(ancestor == parent) {
				return true;
			}
			parent = parent.getParent();
		}
		
		return false;
	}

}
