/*
 * Edits an integer property in a text field, converting typed text to a Long and any Number back
 * to its decimal text.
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

public class IntegerRenderer extends AbstractTextFieldRenderer<Number> {

	@Inject
	public IntegerRenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
			IPropertyValue propertyValue, BindingService bindingService,
			ReadOnlyService readOnlyService,
			ProblemsService problemsService
			) {
		super(modelNodes, propertyValue, bindingService, readOnlyService, problemsService);
	}

	@Override
	protected Function<String, Number> getWidgetToModel() {
		return text -> {
			// Null, empty text and the marker string become 0L. Other text goes to Long.parseLong,
			// which throws NumberFormatException for "1.5" or for " 7" with a leading space.
			if (text == null || text.isEmpty() || "\u2014".equals(text)) {
				return (long) 0;
			}
			return Long.parseLong(text);
		};
	}

	@Override
	protected Function<Number, String> getModelToWidget() {
		return object -> {
			// longValue() truncates fractions, so a Double 2.9 shows as "2", and null shows as
			// "0".
			if (object != null) {
				Long d = object.longValue();
				return Long.toString(d);
			} else {
				Long d = 0L;
				return Long.toString(d);
			}
		};
	}

	@Override
	protected String getStyleClass() {
		return "integer";
	}
}
