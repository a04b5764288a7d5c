package com.soldarex.uidesigner.properties.viewmodel.impl.renderers;

import com.soldarex.uidesigner.properties.FXRendererFactoryService;
import com.soldarex.uidesigner.properties.VMElementFXRenderer;
import com.soldarex.uidesigner.properties.layout.FXGridDescription;
import com.soldarex.uidesigner.properties.layout.FXGridDescriptionFactory;
import com.soldarex.uidesigner.properties.model.viewmodel.MLContainer;
import com.soldarex.uidesigner.properties.model.viewmodel.MLControl;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewModelElement;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.util.Arrays;
import java.util.List;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;

/**
 * Abstract implementation for {@link VMElementFXRenderer}
 *
 * @param <TYPE> Type of {@link MLContainer}
 */
public abstract class AbstractVMContainerRenderer<TYPE extends MLContainer> extends VMElementFXRenderer<TYPE> {

	/**
	 * Style class shared by every container layout; grid panes add it next to their own class.
	 */
	protected static final String STYLECLASS_ML_PROPERTIES_LAYOUT = "ml-properties-layout"; //$NON-NLS-1$

	protected FXRendererFactoryService rendererRegistry;

	protected FXGridDescription containerGridDescription;

	protected IEclipseContext rendererContext;

	/**
	 * Constructor for creating a container renderer.
	 *
	 * @param vmElement
	 *            the underlying view model element
	 * @param modelNodes
	 *            the underlying component model element
	 * @param propertyValue
	 *            the specific attribute for which the renderer should generate a ui part
	 * @param rendererRegistry 
	 *            the registry of property renderers
	 * @param rendererContext
	 *            the eclipse context of the underlying display manager, i.e. the owner of the renderer
	 */
	public AbstractVMContainerRenderer(TYPE vmElement, List<IModelNode> modelNodes, @Optional IPropertyValue propertyValue, FXRendererFactoryService rendererRegistry, IEclipseContext rendererContext) {
		super(vmElement, modelNodes);
		this.rendererRegistry = rendererRegistry;
		this.rendererContext = rendererContext;
	}

	@Override
	public FXGridDescription getGridDescription() {
		// Built once and cached. A container always takes a single 1x1 cell of its parent, however
		// many columns its own children use.
		if (null == containerGridDescription) {
			containerGridDescription = FXGridDescriptionFactory.INSTANCE.createSimpleGrid(1, 1, this);
		}
		return containerGridDescription;
	}

	/**
	 * @param child
	 * @return the renderer for the given child, if one is registered
	 */
	protected java.util.Optional<VMElementFXRenderer<? extends MLViewModelElement>> getRenderer(MLViewModelElement child) {
		// The child renderer gets the same model nodes as this container. Only controls get a
		// property value; nested containers get null.
		IPropertyValue propertyValue;
		try {
			propertyValue = getControlPropertyValue(child, modelNodes);
		} catch (IllegalArgumentException e) {
			return java.util.Optional.empty();
		}
		if (child instanceof MLControl && propertyValue == null) {
			return java.util.Optional.empty();
		}
		VMElementFXRenderer<? extends MLViewModelElement> renderer = rendererRegistry.getRendererInstance(rendererContext, child, modelNodes, propertyValue);
		return java.util.Optional.ofNullable(renderer);
	}

	/**
	 * Returns null for anything that is not a control, and for a control without an id. The node
	 * list must not be empty for controls, and only its first node is searched.
	 */
	protected static IPropertyValue getControlPropertyValue(MLViewModelElement element, List<IModelNode> mNodes) {
		if (!MLControl.class.isInstance(element)) {
			return null;
		}
		IModelNode mNode = mNodes.get(0);

		MLControl control = (MLControl) element;
		if (null == control.getId()) {
			return null;
		}
		// The id is a '#'-separated path, e.g. "a#b#c" becomes the list [a, b, c].
		String[] idPath = control.getId().split("#");
		return PropertyUtils.getPropertyValueByIdPath(mNode, Arrays.asList(idPath));
	}

}
