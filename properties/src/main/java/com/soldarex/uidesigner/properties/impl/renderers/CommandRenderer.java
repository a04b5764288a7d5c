/*
 * Renders a command-typed property as a single button that runs a command looked up by the ID
 * stored in the property value. The constructor creates a child context that holds the property
 * value, and createCommand resolves the CommandService from that child context. doRender binds the
 * button's text, tooltip and disabled state to the label service, the tooltip service and the
 * command. A click goes through triggerCommand, which runs the command most recently created by
 * doRender. If the ID, the service or the command is missing, an error is logged and a placeholder
 * command is used.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.properties.LabelService;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.properties.TooltipService;
import com.soldarex.uidesigner.properties.layout.FXGridCell;
import com.soldarex.uidesigner.properties.layout.FXGridDescription;
import com.soldarex.uidesigner.properties.layout.FXGridDescriptionFactory;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import javafx.scene.Node;
import javafx.scene.control.Button;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.fx.core.command.Command;
import org.eclipse.fx.core.command.CommandService;
import org.eclipse.fx.core.log.Log;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.ui.controls.image.ImageClipNode;

public class CommandRenderer extends FXRenderer {

	private Logger logger;

	/**
	 * Replaced on every doRender call; triggerCommand always acts on the command from the latest
	 * render.
	 */
	private Command<?> command;

	private IEclipseContext rendererContext;

	private LabelService labelService;

	private TooltipService tooltipService;

	@Inject
	public CommandRenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
						   IPropertyValue propertyValue,
						   LabelService labelService,
						   IEclipseContext context,
						   TooltipService tooltipService,
						   ReadOnlyService readOnlyService,
						   ProblemsService problemsService) {
		super(modelNodes, propertyValue, readOnlyService, problemsService);

		this.labelService = labelService;
		this.tooltipService = tooltipService;

		// The property value is stored under "fx.properties.input" in a child context, and
		// createCommand later looks up the CommandService from this same child context.
		this.rendererContext = context.createChild("CommandRendererContext");
		this.rendererContext.set("fx.properties.input", propertyValue);
	}

	/**
	 * Keeps its own reference to the injected logger so that createCommand can report lookup
	 * errors.
	 */
	@Inject
	@Override
	public void setLogger(@Log Logger logger) {
		super.setLogger(logger);
		this.logger = logger;
	}

	@Override
	public Node doRender(FXGridCell cell, Node node) {
		// Returns null only when both row and column are nonzero, so any cell in row 0 or in
		// column 0 gets a button.
		if( cell.getRow() != 0 && cell.getColumn() != 0 ) {
			return null;
		}

		Button button = new Button();
		ImageClipNode imageClipNode = new ImageClipNode();
		button.setGraphic(imageClipNode);

		// bind to label service
		button.textProperty().bind(labelService.getLabelProperty(propertyValue));
		// bind to tooltip service
		button.tooltipProperty().bind(tooltipService.getTooltipProperty(propertyValue));
		// create the command from the ID
		command = createCommand(propertyValue);
		// bind disable property of button to command enabled property
		button.disableProperty().bind(command.enabledProperty().not());
		// add an action handler to trigger the command 
		button.setOnAction(e -> triggerCommand());

		// Problem bindings are added after the button is fully configured, so the decoration
		// applies to the final control.
		initializeProblemBindings(button);

		return button;
	}
	
	/**
	 * The command ID is read from the property's object value. Each failure path logs the
	 * property's ID path and returns a placeholder built from lambdas that return null and false,
	 * so doRender can still bind to a command.
	 */
	private Command<?> createCommand(IPropertyValue propertyValue) {
		// The cast assumes the property holds a String; any other type throws ClassCastException
		// here.
		String id = (String)propertyValue.getObjectProperty().get();
		if( id == null ) {
			logger.error("The command ID is undefined for property: "+propertyValue.getNodeTypeProperty().getIdPath());
			return Command.createCommand( c -> null, c -> false );
		}
		CommandService service = rendererContext.get(CommandService.class);
		if (service == null) {
			logger.error("No CommandService available for property: " + propertyValue.getNodeTypeProperty().getIdPath());
			return Command.createCommand(c -> null, c -> false);
		}
		// An unknown ID yields an empty Optional, which is replaced by the same placeholder
		// command after the error is logged.
		return service.createCommand(id).orElseGet( () -> {
			logger.error(String.format("Command not found: %s. Property: %s", id, propertyValue.getNodeTypeProperty().getIdPath()));
			return Command.createCommand( c -> null, c -> false );
		});
	}

	/**
	 * evaluate runs before isEnabled is checked, so execute depends on the command's state at
	 * click time rather than on the last bound value.
	 */
	private void triggerCommand() {
		command.evaluate();
		if( command.isEnabled() ) {
			command.execute();
		}
	}

	@Override
	public FXGridDescription getGridDescription() {
		return FXGridDescriptionFactory.INSTANCE.createSimpleGrid(1, 1, this);
	}
}
