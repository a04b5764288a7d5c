/*
 * An OSGi context function registered for the BorderPane key with ranking 1. When a context is
 * asked for a BorderPane, it creates an FX canvas inside that context's Composite and returns the
 * canvas's new BorderPane root.
 */
package com.soldarex.uidesigner.theme;

import javafx.scene.layout.BorderPane;

import org.eclipse.e4.core.contexts.ContextFunction;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.swt.widgets.Composite;
import org.osgi.service.component.annotations.Component;

@Component(property = { "service.ranking:Integer=1", "service.context.key=javafx.scene.layout.BorderPane" })
public class MLFXInteropt extends ContextFunction implements IContextFunction {

	@Override
	public Object compute(IEclipseContext context) {
		// Expects the context to hold the Composite; the canvas is created inside it.
		Composite composite = context.get(Composite.class);

		FXCanvasData<BorderPane> canvasData = FXCanvasFactory.create(composite, () -> new BorderPane());
		return canvasData.getRootNode();
	}

}
