package com.soldarex.uidesigner.rcp.document.service.impl;

import com.soldarex.uidesigner.rcp.document.gen.design.XMLRootNode;

import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DataFormat;

import javax.inject.Inject;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.fx.core.log.LoggerCreator;

/**
 * Copy/paste service over the JavaFX system clipboard (JavaFX runs on the UI thread here). The text
 * is put as plain string for other programs; the node XML and the list-item JSON metadata go under
 * formats of their own, so only this service's contents are read back.
 */
public class ClipboardCopyPasteService extends AbstractCopyPasteService {
	private static final DataFormat NODES_FORMAT = new DataFormat("application/x-uidesigner-nodes");
	private static final DataFormat METADATA_FORMAT = new DataFormat("application/x-uidesigner-list-items");

	@Inject
	public ClipboardCopyPasteService(IUndoContext undoContext, IOperationHistory operationHistory) {
		super(undoContext, operationHistory, LoggerCreator.createLogger(ClipboardCopyPasteService.class));
	}

	@Override
	protected void setListItemsClipboardContents(String xmlContents, String clipboardContents) {
		ClipboardContent content = new ClipboardContent();
		content.putString(xmlContents);
		content.put(METADATA_FORMAT, clipboardContents);
		Clipboard.getSystemClipboard().setContent(content);
	}

	@Override
	protected void setNodesClipboardContents(String text, XMLRootNode fakeRoot) {
		ClipboardContent content = new ClipboardContent();
		content.putString(text);
		content.put(NODES_FORMAT, text);
		Clipboard.getSystemClipboard().setContent(content);
	}

	@Override
	protected String getClipboardContents() {
		return Clipboard.getSystemClipboard().getString();
	}

	@Override
	protected String getClipboardMetadataContents() {
		return (String) Clipboard.getSystemClipboard().getContent(METADATA_FORMAT);
	}

	@Override
	protected String getXMLClipboardContents() {
		return (String) Clipboard.getSystemClipboard().getContent(NODES_FORMAT);
	}
}
