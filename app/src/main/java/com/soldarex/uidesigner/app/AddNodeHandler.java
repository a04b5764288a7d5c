package com.soldarex.uidesigner.app;

import javax.script.ScriptException;

import com.soldarex.uidesigner.rcp.component.components.INodeType;
import com.soldarex.uidesigner.rcp.component.model.IModelInfo;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.accessor.impl.ScriptingManager;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.e4.core.di.annotations.Execute;

/**
 * Design > Add Node: adds, undoably, a node of the first concrete node type the parenting
 * validators allow under the target node (the selected container, else the root).
 */
public class AddNodeHandler {

	@Execute
	public void execute(DesignPart part) throws CoreException, ScriptException {
		IModelNode parent = part.getTargetNode();
		if (parent == null) {
			return;
		}
		IModelInfo model = parent.getRoot().getModel();
		for (String nodeTypeId : model.getAllNodeTypeIds()) {
			INodeType nodeType = model.getNodeType(nodeTypeId);
			if (!nodeType.isAbstract() && !nodeTypeId.equals(model.getRootNodeTypeId())
					&& ScriptingManager.instance().getScriptRegistry(parent.getRoot()).getParentingValidators(parent.getNodeType().getId())
							.stream().allMatch(validator -> validator.canAddNode(parent.getAccessor(), nodeTypeId))) {
				parent.getAccessor().createChild(true, nodeTypeId, parent.getChildren().size());
				return;
			}
		}
	}
}
