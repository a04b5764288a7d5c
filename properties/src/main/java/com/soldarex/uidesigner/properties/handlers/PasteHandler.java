/*
 * Pastes clipboard content into the list property that is the properties view's input. The service
 * decides whether pasting is possible from the selected nodes and the list alone, so no list item
 * needs to be selected.
 */
package com.soldarex.uidesigner.properties.handlers;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.service.CopyPasteService;

import java.util.List;

import javax.inject.Named;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;

public class PasteHandler {
	@CanExecute
	public boolean canExecute(@Named("fx.properties.model.selection") List<IModelNode> selectedNodes,
			@Named("fx.properties.input") IPropertyValue listValue, CopyPasteService copyPasteService) {
		return copyPasteService.canPaste(selectedNodes, listValue);		
	}
	/**
	 * The list item is optional. Without one, the content is pasted into the list as a whole. With
	 * one, the selected item's property value is also given to the service as a reference point.
	 */
	@Execute
	public void execute(@Named("fx.properties.model.selection") List<IModelNode> selectedNodes,
			@Named("fx.properties.input") IPropertyValue listValue,
			@Optional@Named("fx.properties.current-list-selection") BindingService.ListItem listItem,					
			CopyPasteService copyPasteService) {
		if (listItem == null) {
		copyPasteService.paste(selectedNodes, listValue);
		} else {
			copyPasteService.paste(selectedNodes, listValue, listItem.getPropertyValue());
		}
	}
}
