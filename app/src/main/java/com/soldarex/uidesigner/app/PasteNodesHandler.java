package com.soldarex.uidesigner.app;

import java.util.Collections;
import java.util.List;

import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.service.CopyPasteService;

import org.eclipse.e4.core.di.annotations.Execute;

/**
 * Design > Paste: pastes the clipboard's nodes, undoably, under the target node (the selected
 * container, else the root), as far as its parenting validators allow.
 */
public class PasteNodesHandler {

	@Execute
	public void execute(DesignPart part, CopyPasteService copyPasteService) {
		List<IModelNode> targets = Collections.singletonList(part.getTargetNode());
		if (targets.get(0) != null && copyPasteService.canPaste(targets)) {
			copyPasteService.paste(targets);
		}
	}
}
