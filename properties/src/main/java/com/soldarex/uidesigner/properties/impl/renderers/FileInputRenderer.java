/*
 * Extends the string text-field editor with a browse button that picks a file and writes the
 * file's absolute path back as the property value. The inherited text field and the new button
 * share one HBox. Pressing the button opens a file dialog over the window that holds the field,
 * seeded with the current value. Only a non-null result replaces the value.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.properties.layout.FXGridDescription;
import com.soldarex.uidesigner.properties.layout.FXGridDescriptionFactory;
import com.soldarex.uidesigner.properties.util.FileTypeDialogUtil;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.io.File;
import java.util.List;
import java.util.function.Function;

import javafx.scene.control.Button;
import javafx.scene.layout.HBox;
import javafx.stage.Window;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.fx.ui.controls.image.GraphicNode;

public class FileInputRenderer extends StringRenderer {

	@Inject
	public FileInputRenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
			IPropertyValue propertyValue, BindingService bindingService,
			ReadOnlyService readOnlyService,
			ProblemsService problemsService) {
		super(modelNodes, propertyValue, bindingService, readOnlyService, problemsService);
	}

	@Override
	protected HBox renderTextField(IPropertyValue propertyValue, Function<String, String> modelToWidget, Function<String, String> widgetToModel, String styleClass) {
		// Reuses the superclass text field and both conversion functions unchanged, so typed text
		// keeps the inherited conversion and binding.
		HBox container = super.renderTextField(propertyValue, modelToWidget, widgetToModel, styleClass);
		
		Button browseButton = new Button("...");
		// Taking the button out of focus traversal means tabbing moves between fields without
		// stopping on it.
		browseButton.setFocusTraversable(false);
		browseButton.getStyleClass().add("ml-file-input-browse-button");
		browseButton.setGraphic(new GraphicNode());
		// The window is read from the container's scene at press time, not while building, so the
		// dialog gets whichever window holds the field when clicked.
		browseButton.setOnAction(e -> openFileDialog(container.getScene().getWindow()));
		
		container.getChildren().add(browseButton);
		
		return container;
	}
	
	private void openFileDialog(Window contextWindow) {
		File result = FileTypeDialogUtil.openFileDialog(propertyValue, contextWindow, getCurrentValue());
		
		// A null result leaves the current value untouched.
		if(result != null) {
			setNewValue(result.getAbsolutePath());
		}
	}
	
	@Override
	public FXGridDescription getGridDescription() {
		return FXGridDescriptionFactory.INSTANCE.createSimpleGrid(1, 1, this);
	}

}
