package com.soldarex.uidesigner.app;

import java.util.List;

import javafx.scene.layout.BorderPane;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import com.soldarex.uidesigner.properties.PropertiesViewEngine;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IModelRootNode;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.services.IServiceConstants;

/**
 * The Properties part: shows and edits the properties of the nodes selected in the Design part.
 */
public class PropertiesPart {

	@Inject
	PropertiesViewEngine engine;

	private boolean created;

	@PostConstruct
	void create(BorderPane pane) {
		pane.setCenter(engine.createRoot());
		created = true;
	}

	/**
	 * Another part's selection of model nodes is shown; other selections (and none, when this part
	 * itself is active) keep what is shown.
	 */
	@Inject
	@Optional
	void show(@Named(IServiceConstants.ACTIVE_SELECTION) List<IModelNode> selection) {
		if (created && selection != null && !selection.isEmpty() && selection.get(0) instanceof IModelNode) {
			engine.display(selection);
		}
	}

	/**
	 * Closing or opening a design (the window's IModelRootNode) clears what is shown.
	 */
	@Inject
	void designChanged(@Optional IModelRootNode root) {
		if (created) {
			engine.display(List.of());
		}
	}
}
