/*
 * Validates a property value by asking a wrapped validator about each node and merging the
 * answers. validate turns the property's id path into an array, calls checkValid with the value
 * and each node's accessor, keeps only invalid results, drops duplicates and joins the rest with
 * newlines.
 */
package com.soldarex.uidesigner.properties.impl.validation;

import com.soldarex.uidesigner.properties.Validator;
import com.soldarex.uidesigner.rcp.adapters.IPropertyValidator;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;
import java.util.stream.Collectors;

public class ScriptingPropertyValidator<PROPERTY_VALIDATOR extends IPropertyValidator> implements Validator {

	protected PROPERTY_VALIDATOR	propertyValidator;
	protected List<IModelNode>			selectedNodes;
	protected IPropertyValue			propertyValue;

	public ScriptingPropertyValidator(PROPERTY_VALIDATOR propertyValidator, List<IModelNode> selectedNodes,
			IPropertyValue propertyValue) {
		this.propertyValidator = propertyValidator;
		this.selectedNodes = selectedNodes;
		this.propertyValue = propertyValue;
	}

	@Override
	public String validate(List<IModelNode> nodes, IPropertyValue property, Object value) {
		List<String> idPath = property.getNodeTypeProperty().getIdPath();
		String[] ids = idPath.toArray(new String[idPath.size()]);
		String validationResult = nodes.stream()
				.map(node -> propertyValidator.checkValid(value, node.getAccessor(), ids))
				.filter(Validator::isInvalid)
				.distinct()
				.collect(Collectors.joining("\n"));

		// An empty joined string means no node reported a problem, which includes an empty node
		// list; it maps to NO_ERROR.
		return validationResult.isEmpty() ? NO_ERROR : validationResult;
	}
}
