/*
 * Collects the validators for a property on a node selection from two sources. Validator factories
 * registered as OSGi references are filtered by applicability, and their validator classes are
 * created through Eclipse context injection. The property validators known to the scripting
 * registry of the first node's document are wrapped as Validator instances. getValidators returns
 * the factory validators followed by the scripting ones.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.ValidationService;
import com.soldarex.uidesigner.properties.Validator;
import com.soldarex.uidesigner.properties.ValidatorFactory;
import com.soldarex.uidesigner.properties.impl.validation.ScriptingPropertyRangeValidator;
import com.soldarex.uidesigner.properties.impl.validation.ScriptingPropertyValidator;
import com.soldarex.uidesigner.rcp.adapters.IPropertyNumberRangeValidator;
import com.soldarex.uidesigner.rcp.adapters.IPropertyValidator;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IModelRootNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.accessor.IScriptAdapterRegistry;
import com.soldarex.uidesigner.rcp.document.accessor.impl.ScriptingManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.stream.Collectors;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;

@Component
public class ValidationServiceImpl implements ValidationService {

	/**
	 * Copy-on-write, because the dynamic reference can add or remove factories while a stream
	 * iterates over them.
	 */
	private final Set<ValidatorFactory> validatorFactories = new CopyOnWriteArraySet<>();

	private ScriptingManager scriptingManager;

	public void setScriptingManager(ScriptingManager scriptingManager) {
		this.scriptingManager = scriptingManager;
	}

	/**
	 * Falls back lazily to the shared instance and keeps it for later calls.
	 */
	public ScriptingManager getScriptingManager() {
		if (scriptingManager == null) {
			// fall back to the shared instance
			scriptingManager = ScriptingManager.instance();
		}
		return scriptingManager;
	}

	@Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC)
	public void registerValidatorFactory(ValidatorFactory validatorFactory) {
		validatorFactories.add(validatorFactory);
	}

	public void unregisterValidatorFactory(ValidatorFactory validatorFactory) {
		validatorFactories.remove(validatorFactory);
	}

	@Override
	public List<Validator> getValidators(IEclipseContext context, List<IModelNode> selectedNodes, IPropertyValue propertyValue) {
		List<Validator> allValidators = new ArrayList<>(getRegisteredValidators(context, selectedNodes, propertyValue));
		allValidators.addAll(getScriptingValidatorFor(selectedNodes, propertyValue));
		return allValidators;
	}

	public List<Validator> getRegisteredValidators(IEclipseContext context, List<IModelNode> selectedNodes, IPropertyValue propertyValue) {
		// Without a context, no validator class can be injected, so no factory validators are
		// made.
		if (context == null) {
			return Collections.emptyList();
		}
		// Each applicable factory's class is instantiated anew on every call, and factories
		// without a class are skipped.
		return validatorFactories.stream()
			.filter(factory -> factory.isApplicable(selectedNodes, propertyValue))
			.map(factory -> factory.getValidatorClass())
			.filter(Objects::nonNull)
			.map(validactorClass -> (Validator) ContextInjectionFactory.make(validactorClass, context))
			.collect(Collectors.toList());
	}

	public List<Validator> getScriptingValidatorFor(List<IModelNode> selectedNodes, IPropertyValue propertyValue) {
		if ( getScriptingManager() == null ) {
			return Collections.emptyList();
		}

		return getPropertyValidators(selectedNodes, propertyValue).stream()
			.map(propertyValidator -> wrapPropertyValidator(selectedNodes, propertyValue, propertyValidator))
			.collect(Collectors.toList());
	}

	private Validator wrapPropertyValidator(List<IModelNode> selectedNodes, IPropertyValue propertyValue, IPropertyValidator propertyValidator) {
		// Number range validators get their own wrapper, and every other validator gets the
		// generic one.
		if (propertyValidator instanceof IPropertyNumberRangeValidator) {
			return new ScriptingPropertyRangeValidator((IPropertyNumberRangeValidator) propertyValidator, selectedNodes, propertyValue);
		}
		return new ScriptingPropertyValidator<>(propertyValidator, selectedNodes, propertyValue);
	}

	private List<IPropertyValidator> getPropertyValidators(List<IModelNode> modelNodes, IPropertyValue propertyValue) {
		// Only the first node's root and node type are used for the lookup. An empty node list
		// therefore fails here.
		IModelNode modelNode = modelNodes.get(0);
		IModelRootNode documentRoot = modelNode.getRoot();
		if (documentRoot == null) {
			return Collections.emptyList();
		}
		IScriptAdapterRegistry registry = getScriptingManager().getScriptRegistry(documentRoot);
		List<String> idPathList = propertyValue.getNodeTypeProperty().getIdPath();
		// The registry takes the id path as an array of segments.
		String[] idPath = idPathList.toArray(new String[idPathList.size()]);
		return new ArrayList<>(registry.getPropertyValidators(modelNode.getNodeType().getId(), idPath));
	}
}
