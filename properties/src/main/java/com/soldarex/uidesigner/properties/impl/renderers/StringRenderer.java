/*
 * Shows a string property in the inherited text field and tags it with the "string" style class.
 * Text passes through unchanged in both directions, except that null becomes the empty string.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;
import java.util.function.Function;

import javax.inject.Inject;
import javax.inject.Named;

public class StringRenderer extends AbstractTextFieldRenderer<String> {

	@Inject
	public StringRenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
			IPropertyValue propertyValue, BindingService bindingService, ReadOnlyService readOnlyService,
			ProblemsService problemsService) {
		super(modelNodes, propertyValue, bindingService, readOnlyService, problemsService);
	}

	@Override
	protected Function<String, String> getWidgetToModel() {
		// The model never receives null from the widget. Clearing the field stores an empty
		// string.
		return string -> (string == null) ? "" : string; //$NON-NLS-1$
	}

	@Override
	protected Function<String, String> getModelToWidget() {
		// A null model value shows an empty field instead of failing in the text control.
		return string -> (string == null) ? "" : string; //$NON-NLS-1$
	}

	@Override
	protected String getStyleClass() {
		return "string"; //$NON-NLS-1$
	}

}
