package com.soldarex.uidesigner.app;

import com.soldarex.uidesigner.rcp.document.service.CopyPasteService;

import org.eclipse.e4.core.di.annotations.Execute;

/**
 * Design > Copy: puts the selected nodes (not the root) on the clipboard.
 */
public class CopyNodesHandler {

	@Execute
	public void execute(DesignPart part, CopyPasteService copyPasteService) {
		copyPasteService.copy(part.getSelectedChildNodes());
	}
}
