/*
 * Edits a float property in a text field by converting between text and Number: typed text becomes
 * a Double, and any Number is shown in double text form.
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

public class FloatRenderer extends AbstractTextFieldRenderer<Number> {

	@Inject
	public FloatRenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
			IPropertyValue propertyValue, BindingService bindingService,
			ReadOnlyService readOnlyService, ProblemsService problemsService) {
		super(modelNodes, propertyValue, bindingService, readOnlyService, problemsService);
	}

	@Override
	protected Function<String, Number> getWidgetToModel() {
		return text -> {
			// Null, empty text and the marker string all become 0.0. Other text goes to
			// Double.parseDouble, which reads "1e3" as 1000.0 and throws NumberFormatException for
			// "abc".
			if (text == null || text.isEmpty() || "\u2014".equals(text)) {
				return 0.0;
			}
			return Double.parseDouble(text);
		};
	}

	@Override
	protected Function<Number, String> getModelToWidget() {
		return object -> {
			// Any Number is widened to double, so an Integer 5 shows as "5.0", and null shows as
			// "0.0".
			if (object != null) {
				Double d = object.doubleValue();
				return Double.toString(d);
			} else {
				Double d = 0.0;
				return Double.toString(d);
			}
		};
	}

	@Override
	protected String getStyleClass() {
		return "float";
	}

}
