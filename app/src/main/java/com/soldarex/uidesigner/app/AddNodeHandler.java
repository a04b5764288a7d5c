/*
 * Builds the candidate map, lets the user pick one when there is more than one, and then appends a
 * node of the chosen type as the last child through the parent's accessor. The map key is the
 * type's label and the value is its id, so the dialog shows labels and the id is looked up
 * afterwards.
 */
package com.soldarex.uidesigner.app;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javafx.collections.FXCollections;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ChoiceBox;

import javax.script.ScriptException;

import com.soldarex.controls.DialogFactory;
import com.soldarex.controls.MessageDialogFactory.DialogKind;
import com.soldarex.controls.dialogs.FXAlertDialogHelper;
import com.soldarex.controls.dialogs.FXOkNoCancelDialog;
import com.soldarex.uidesigner.rcp.adapters.IParentingValidator;
import com.soldarex.uidesigner.rcp.component.components.INodeType;
import com.soldarex.uidesigner.rcp.component.components.impl.MNodeType;
import com.soldarex.uidesigner.rcp.component.gen.model.NodeTypeInfo;
import com.soldarex.uidesigner.rcp.component.model.IModelInfo;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.accessor.impl.ScriptingManager;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.e4.core.di.annotations.Execute;

/**
 * Design > Add Node: adds, undoably, a node under the target node (the selected container, else
 * the root). The candidates are the concrete node types the model info marks user-creatable and
 * the parenting validators allow there; of several, the user picks one by its label.
 */
public class AddNodeHandler {

	@Execute
	public void execute(DesignPart part, DialogFactory dialogs) throws CoreException, ScriptException {
		// getTargetNode falls back to the root, so this is null only when no design is open.
		IModelNode parent = part.getTargetNode();
		if (parent == null) {
			return;
		}
		IModelInfo model = parent.getRoot().getModel();
		// These are the validators for the parent's node type. A type is offered only if every one
		// of them accepts it, and an empty collection accepts every type, since allMatch on an
		// empty stream is true.
		Collection<IParentingValidator> validators = ScriptingManager.instance().getScriptRegistry(parent.getRoot())
				.getParentingValidators(parent.getNodeType().getId());
		// Insertion order follows getAllNodeTypeIds, so the first type that passes becomes the
		// preselected label. Because the map is keyed by label, two types with the same label
		// leave only the later id.
		Map<String, String> candidates = new LinkedHashMap<>();
		for (String nodeTypeId : model.getAllNodeTypeIds()) {
			INodeType nodeType = model.getNodeType(nodeTypeId);
			// The cast to MNodeType gives access to NodeTypeInfo. A node type of any other class
			// would throw ClassCastException here.
			NodeTypeInfo info = ((MNodeType) nodeType).getInfo();
			if (!nodeType.isAbstract() && info.isUserCreatable()
					&& validators.stream().allMatch(validator -> validator.canAddNode(parent.getAccessor(), nodeTypeId))) {
				candidates.put(info.getLabel(), nodeTypeId);
			}
		}
		if (candidates.isEmpty()) {
			return;
		}
		// With a single candidate this label is used directly and no dialog is shown.
		String label = candidates.keySet().iterator().next();
		if (candidates.size() > 1) {
			ChoiceBox<String> choice = new ChoiceBox<>(FXCollections.observableArrayList(candidates.keySet()));
			choice.setValue(label);
			FXOkNoCancelDialog<ButtonType> dialog = FXAlertDialogHelper.createFXAlertDialog(DialogKind.CONFIRMATION, "Add Node", null, null); //$NON-NLS-1$
			dialog.getDialogPane().setContent(choice);
			// openBlocking returns only after the dialog closes, so getResult below holds the
			// user's answer. No, Cancel or closing the dialog all add nothing.
			dialogs.createOkNoCancel(dialog).openBlocking();
			if (dialog.getResult() != ButtonType.OK) {
				return;
			}
			label = choice.getValue();
		}
		// Passing the current child count as the index appends the node. For example, with 3
		// children the new node goes to index 3, after all of them.
		parent.getAccessor().createChild(true, candidates.get(label), parent.getChildren().size());
	}
}
