/*
 * Clears and regenerates the problems the current project records against model nodes and their
 * property values. Each entry point fetches the project from CurrentProjectHolder and walks nodes
 * with accept, whose callbacks return true to keep walking. Property scans run script-registered
 * property checkers, then let AssetUtils report asset-reference problems. Parenting scans run the
 * checkers registered for the parent's node type against each child. A target is cleared before
 * checkers run on it.
 */
package com.soldarex.uidesigner.rcp.document.utils;

import com.soldarex.uidesigner.rcp.adapters.IParentingProblemChecker;
import com.soldarex.uidesigner.rcp.adapters.IPropertyProblemChecker;
import com.soldarex.uidesigner.rcp.component.CurrentProjectHolder;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.accessor.IScriptAdapterRegistry;
import com.soldarex.uidesigner.rcp.document.accessor.impl.ScriptingManager;
import com.soldarex.uidesigner.rcp.project.IAsset;
import com.soldarex.uidesigner.rcp.project.IAssetReference;
import com.soldarex.uidesigner.rcp.project.IProject;
import com.soldarex.uidesigner.rcp.project.PipelineNodeInfo;

import java.util.Collection;
import java.util.List;

import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;

/**********************************************************************
 * Process custom problem checkers for node properties
 ***********************************************************************/
public class ProblemUtils {

    static Logger logger = LoggerCreator.createLogger(ProblemUtils.class);

    public static void scanForProblems(IModelNode rootNode, String designName) {
        //clear current problems in target node (root)
        CurrentProjectHolder.getInstance().getCurrentProject().clearProblemsForTarget(rootNode);
        //scan root properties for problems
        final IScriptAdapterRegistry[] registry = new IScriptAdapterRegistry[1];
        // The registry is looked up from the document root rather than rootNode itself, so a
        // subtree scan uses the same checkers as the whole document. The one-element array lets
        // the lambda below read it.
        registry[0] = ScriptingManager.instance().getScriptRegistry(rootNode.getRoot());
        // The root's own properties are scanned before the walk, which passes nodes to the
        // callback as children.
        scanPropertiesForProblems(rootNode.getPropertyMap().values(), designName, registry[0]);
        //walk all children
        rootNode.accept((parent, child) -> {
            //clear activeDesign problems in node
            CurrentProjectHolder.getInstance().getCurrentProject().clearProblemsForTarget(child);
            //rescan problems in properties
            scanPropertiesForProblems(child.getPropertyMap().values(), designName, registry[0]);
            //continue walking nodes
            return true;
        });
    }

    /**
     * For each property: clears its problems, then, if a registry is given, runs the checkers
     * found by the owning node's type id and the property's id path on the node's accessor. A null
     * registry skips only this step; asset-reference values are still checked.
     */
    public static void scanPropertiesForProblems(Collection<IPropertyValue> properties, String designName,
                                                 IScriptAdapterRegistry scriptAdapterRegistry)
    {
        IProject project = CurrentProjectHolder.getInstance().getCurrentProject();
        properties.forEach(v -> {
            //clear problems
            project.clearProblemsForTarget(v);
            if (scriptAdapterRegistry != null) {
                IModelNode node = PropertyUtils.getNode(v);
                List<String> idPath = v.getNodeTypeProperty().getIdPath();
                // The id path is copied to an array once, and that array is used for the lookup
                // and for every checker call; an id path of two entries gives a two-element array
                // to both.
                String[] ids = idPath.toArray(new String[idPath.size()]);
                Collection<IPropertyProblemChecker> checkers = scriptAdapterRegistry.getPropertyProblemCheckers(node.getNodeType().getId(), ids);
                for (IPropertyProblemChecker checker : checkers) {
                    checker.checkForProblems(node.getAccessor(), ids);
                }
            }
            //scan for new problems
            Object obj = v.getObjectProperty().get();
            // Only asset-reference values get asset problems; any other value, including null,
            // fails the instanceof test.
            if (obj instanceof IAssetReference) {
                IAssetReference assetReference = (IAssetReference) obj;
                AssetUtils.generateProblems(project, v, assetReference, designName);
            }
        });
    }

    /**
     * Checks the given pair first, then each parent/child pair the walk under parent reports,
     * using one project lookup for all of them.
     */
    public static void scanForParentingProblems(IModelNode parent, IModelNode rootNode, IScriptAdapterRegistry scriptAdapterRegistry) {
        IProject project = CurrentProjectHolder.getInstance().getCurrentProject();
        scanForParentingProblems(parent, rootNode, scriptAdapterRegistry, project);
        //walk all children of the parent
        parent.accept((pparent, child) -> {
            scanForParentingProblems(pparent, child, scriptAdapterRegistry, project);
            //continue walking nodes
            return true;
        });
    }

    private static void scanForParentingProblems(IModelNode parent, IModelNode rootNode,
                                                 IScriptAdapterRegistry scriptAdapterRegistry, IProject project)
    {
        //clear activeDesign problems in child
        project.clearProblemsForTarget(rootNode);
        if (scriptAdapterRegistry != null) {
            // Checkers are chosen by the parent's node type, not the child's, and each gets the
            // child's accessor. With no registry, the child is only cleared.
            Collection<IParentingProblemChecker> checkers = scriptAdapterRegistry.getParentingProblemCheckers(parent.getNodeType().getId());
            for (IParentingProblemChecker checker : checkers) {
                checker.checkForProblems(rootNode.getAccessor());
            }
        }
    }

    /**
     * Removes problems from every property and node reached, root included, without rescanning.
     * Each node's properties are cleared before the node itself.
     */
    public static void clearAllProblems(IModelNode rootNode) {
        IProject project = CurrentProjectHolder.getInstance().getCurrentProject();
        rootNode.getPropertyMap().values().forEach(v -> project.clearProblemsForTarget(v));
        project.clearProblemsForTarget(rootNode);
        rootNode.accept((parent, child) -> {
            child.getPropertyMap().values().forEach(v -> project.clearProblemsForTarget(v));
            project.clearProblemsForTarget(child);
            return true;
        });
    }

    /**
     * For each entry with a root node, walks every property under it and regenerates problems for
     * asset-reference values against the entry's design path. Entries with a null root node are
     * skipped.
     */
    public static void scanForReferenceAndUpdateProblems(IProject project, Collection<NodeReferenceData> nodeReferenceDatas, Collection<PipelineNodeInfo> existingPipelineNodes) {
        for (NodeReferenceData referenceData : nodeReferenceDatas) {
            if (referenceData.rootNode != null) {
                PropertyUtils.walkAllPropertiesUnderNode(referenceData.rootNode, (v) -> {
                    final Object obj = v.getObjectProperty().get();
                    if(obj instanceof IAssetReference)
                    {
                        // lookup this asset in our list of existing nodes
                        final IAssetReference assetReference = (IAssetReference) obj;
                        final IAsset asset = assetReference.getAsset();
                        boolean setProblem = true;
                        //find id in pipeline store
                        if(asset!= null)
                        {
                            for(PipelineNodeInfo nodeInfo : existingPipelineNodes)
                            {
                                if(nodeInfo.id.equals(asset.getId()))
                                {
                                    setProblem = true;
                                    break;
                                }
                            }
                        }
                        if(setProblem)
                        {
                            // The property's old problems are cleared before AssetUtils generates
                            // new ones for it.
                            project.clearProblemsForTarget(v);
                            AssetUtils.generateProblems(project, v, assetReference, referenceData.designPath);
                        }
                    }
                    return true;
                });
            }
        }
    }
}
