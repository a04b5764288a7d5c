/*
 * Copies the list item currently selected in the properties view through the copy-paste service.
 * The command is enabled only when an item is selected and the service reports that it can be
 * copied for the selected model nodes.
 */
package com.soldarex.uidesigner.properties.handlers;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.service.CopyPasteService;

import java.util.Collections;
import java.util.List;

import javax.inject.Named;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;

public class CopyHandler {
	@CanExecute
	public boolean canExecute(@Named("fx.properties.model.selection") List<IModelNode> selectedNodes,
			@Named("fx.properties.current-list-selection") BindingService.ListItem listItem,
			CopyPasteService copyPasteService) {
		if ((listItem!= null)&&
			(copyPasteService.canCopy(selectedNodes, Collections.singletonList(listItem.getPropertyValue())))) {
			return true;
		}
		return false;
	}
	/**
	 * Relies on canExecute having rejected a null list item; a null item here would fail when
	 * getPropertyValue is called.
	 */
	@Execute
	public void execute(@Named("fx.properties.model.selection") List<IModelNode> selectedNodes,
			@Named("fx.properties.current-list-selection") BindingService.ListItem listItem,					
			CopyPasteService copyPasteService) {
		copyPasteService.copy(selectedNodes, Collections.singletonList(listItem.getPropertyValue()));
	}
}
