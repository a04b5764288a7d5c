/*
 * Resolves a project's design files by path, either one path or a whole map of model roots to
 * paths.
 */
package com.soldarex.uidesigner.rcp.document.utils;

import com.soldarex.uidesigner.rcp.document.IModelRootNode;
import com.soldarex.uidesigner.rcp.project.IDesign;
import com.soldarex.uidesigner.rcp.project.IProject;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.eclipse.core.runtime.IPath;

public class ProjectUtils {
    public static IDesign findDesign(IProject project, IPath path) {
        // Objects.equals lets a null path match a design whose path is null. If several designs
        // share a path, any one of them may be returned.
        Optional<IDesign> first = project.getDesignFiles().stream().filter(design -> Objects.equals(path, design.getPath())).findAny();
        return first.orElse(null);
    }

    public static Map<IModelRootNode, IDesign> getDesignsMap(IProject project, Map<IModelRootNode, IPath> modelRootToPath) {
        Map<IModelRootNode, IDesign> modelRootToDesign = new HashMap<>();
        for(Map.Entry<IModelRootNode, IPath> entry : modelRootToPath.entrySet()) {
            IDesign design = findDesign(project, entry.getValue());
            // Roots whose path matches no design are left out, so the result can be smaller than
            // the input map.
            if(design != null) {
                modelRootToDesign.put(entry.getKey(), design);
            }
        }
        return modelRootToDesign;
    }
}
