/*
 * Inserts a new item into a list property at a given index as an undoable operation run through
 * the operation history. The command is enabled only for list-typed properties that are below
 * their maximum element count.
 */
package com.soldarex.uidesigner.properties.handlers;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.rcp.component.types.IListType;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.operations.CreateListItemOperation;

import java.util.List;

import javax.inject.Named;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;

public class CreateHandler {
	@CanExecute
	public boolean canExecute(@Named("fx.properties.model.selection") List<IModelNode> selectedNodes,
			@Named("fx.properties.input") IPropertyValue listValue,
			@Named("fx.properties.current-list-selection") BindingService.ListItem listItemValue) {
		// Any input whose type is not an IListType disables the command.
		IType type = listValue.getNodeTypeProperty().getType();
		if (!(type instanceof IListType)) {
			return false;
		}
		int maxElements = ((IListType) type).getMaxElements();
		// a negative maximum means the list is unbounded
		if (maxElements >= 0) {
			// The object property's value is read as an Integer and must be strictly below the
			// maximum. For example, with a maximum of 3, a value of 2 enables creation and 3
			// disables it. A maximum of 0 always disables it.
			return ((Integer) listValue.getObjectProperty().get()) < maxElements;
		}
		return true;
	}
	/**
	 * The index arrives as a string command parameter. A missing one is rejected explicitly, and a
	 * non-numeric one makes parseInt throw NumberFormatException.
	 */
	@Execute
	public void execute(@Named("fx.properties.model.selection") List<IModelNode> selectedNodes,
			@Named("fx.properties.input") IPropertyValue listValue,
			@Named("index") String indexP,
			IUndoContext undoContext, 
			IOperationHistory history) throws ExecutionException {
		if (indexP == null) {
			throw new IllegalArgumentException("Index is not specified");
		}
		int index = Integer.parseInt(indexP);
		IUndoableOperation operation = new CreateListItemOperation("Create item", selectedNodes, listValue, index);
		// Adding the undo context before execution ties the operation to that context's undo and
		// redo history.
		operation.addContext(undoContext);
		history.execute(operation, null, null);
	}
}
