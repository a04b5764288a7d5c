package com.soldarex.uidesigner.app;

import java.util.List;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.service.CopyPasteService;

import org.eclipse.e4.core.di.annotations.Execute;

/**
 * Design > Cut: puts the selected nodes (not the root) on the clipboard and deletes them undoably.
 */
public class CutNodesHandler {

	@Execute
	public void execute(DesignPart part, CopyPasteService copyPasteService) {
		List<IModelNode> nodes = part.getSelectedChildNodes();
		if (!nodes.isEmpty()) {
			copyPasteService.cut(nodes);
		}
	}
}
