/*
 * Renders a list-valued property of the selected model nodes as a titled-pane list control, and
 * each entry is drawn by a nested renderer that the registry picks for that element's property
 * value. The constructor creates a child Eclipse context holding the property value; that context
 * is injected into the list control and handed to each element renderer. doRender sets the
 * control's bounds, style, shared item list and optional decorations. It then passes that list to
 * the binding service with a trigger property, which the control fires to start or refresh the
 * binding. dispose disposes the child context before the base renderer.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.properties.LabelService;
import com.soldarex.uidesigner.properties.NodeDecoratorService;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.PropertyTypeRendererRegistry;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.properties.control.AbstractListControl;
import com.soldarex.uidesigner.properties.control.ListControl;
import com.soldarex.uidesigner.properties.control.TitledPaneListControl;
import com.soldarex.uidesigner.properties.layout.FXGridCell;
import com.soldarex.uidesigner.properties.layout.FXGridDescription;
import com.soldarex.uidesigner.properties.layout.FXGridDescriptionFactory;
import com.soldarex.uidesigner.properties.util.TypeMappingHelper;
import com.soldarex.uidesigner.rcp.component.types.IListType;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.component.types.impl.MListType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import javafx.beans.binding.StringExpression;
import javafx.beans.property.ListProperty;
import javafx.beans.property.SimpleListProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.scene.Node;
import javafx.scene.control.Label;

import javax.annotation.PreDestroy;
import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.fx.core.command.CommandService;
import org.eclipse.fx.core.log.Log;
import org.eclipse.fx.core.log.Logger;

/**
 * Default list renderer
 *
 * - uses trigger to perform initial binding
 * - delegates properties to contained  type
 */
public class ListRenderer extends FXRenderer {
	// renderer stuff
	private BindingService bindingService;
	/**
	 * Supplies the label expressions for the list header and for each element's entry.
	 */
	protected LabelService labelService;
	private PropertyTypeRendererRegistry propertyTypeRendererRegistry;
	/**
	 * Child context owned by this renderer; injection into the list control and every
	 * element-renderer lookup go through it, and dispose() disposes it.
	 */
	protected IEclipseContext context;

	// state
	private ListProperty<BindingService.ListItem> valuesList = new SimpleListProperty<BindingService.ListItem>(this,
			"valuesList", FXCollections.<BindingService.ListItem> observableArrayList());

	// registered triggers to initialize binding
	private javafx.beans.property.ObjectProperty<Object> bindingTrigger = new SimpleObjectProperty<>();

	// management
	private CommandService commandService;

	/**
	 * The child context's name includes the property's label, and the "fx.properties.input" entry
	 * exposes the property value to anything injected from this context. The logger field is
	 * assigned here even though it is declared at the end of the class.
	 */
	@Inject
	public ListRenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
			IPropertyValue propertyValue, BindingService bindingService, ReadOnlyService readOnlyService,
			LabelService labelService, PropertyTypeRendererRegistry propertyRendererRegistry,
			IEclipseContext parentContext, @Log Logger logger,
			ProblemsService problemsService) {
		super(modelNodes, propertyValue, readOnlyService, problemsService);
		this.logger = logger;
		this.bindingService = bindingService;
		this.labelService = labelService;
		this.propertyTypeRendererRegistry = propertyRendererRegistry;
		// create a child context
		this.context = parentContext
				.createChild("List Renderer " + propertyValue.getNodeTypeProperty().getLabel());
		this.context.set("fx.properties.input", propertyValue);
		// Any exception from the lookup is swallowed, so commandService stays null and doRender
		// skips handing it to the control.
		try {
			// try to get CommandService from parent context, may be null if
			// no service registered
			this.commandService = context.get(CommandService.class);
		} catch (Exception e) {
			// do nothing
		}
	}

	/**
	 * Injected after construction and optional; when it is absent, installDefaultStateHandler
	 * returns without decorating.
	 */
	@Inject
	@Optional
	private NodeDecoratorService decoratorService;

	@Override
	public Node doRender(FXGridCell cell, Node parent) {
		// Subclasses can override getListControl to supply another control; the default is a
		// TitledPaneListControl.
		ListControl<BindingService.ListItem> listControl = getListControl(cell);

		// inject context
		ContextInjectionFactory.inject(listControl, context);
		if (commandService != null) {
			listControl.setCommandService(commandService);
		}
		disposeLater(() -> listControl.dispose());

		// Bounds come from the property's IListType; for any other type they fall back to 0 and
		// -1.
		listControl.setLowerBound(getMinElements());
		listControl.setUpperBound(getMaxElements());
		listControl.getControl().getStyleClass().add("ml-list-property-control");

		// bind list items
		listControl.values().set(this.valuesList);
		installDefaultStateHandler(listControl);

		// Each change of the control's trigger value sets bindingTrigger to a fresh Object, so the
		// binding service sees a change on every firing.
		addBindingTrigger(listControl.getBindingTrigger());
		// bindList fills valuesList, which the control already shares, and forwards each
		// indeterminate-size report to the control; the returned handle is registered for
		// disposal.
		disposeLater(bindingService.bindList(modelNodes, propertyValue, this.valuesList, indeterminate -> {
			listControl.indeterminateSizeProperty().set(indeterminate);
		}, this.bindingTrigger));

		initializeProblemBindings(listControl.getControl());
		return listControl.getControl();
	}

	/**
	 * Attaches the decorator service's decorations to the control and registers the result for
	 * disposal; does nothing when no decorator service was injected.
	 */
	private void installDefaultStateHandler(ListControl<BindingService.ListItem> listControl) {
		if(decoratorService == null) {
			return;
		}

		disposeLater(decoratorService.decorate(listControl.getControl(), context, this.modelNodes, this.propertyValue));
	}

	/**
	 * Wraps every ListItem in a RendererNode that renders the item's own property value into the
	 * same grid cell.
	 */
	protected ListControl<BindingService.ListItem> getListControl(FXGridCell cell) {
		return new TitledPaneListControl<>(
				value -> new RendererNode(value, cell),
				labelService.getLabelProperty(propertyValue), this.getReadOnlyProperty(),
				getElementLabelProperty());
	}

	/**
	 * Looks up the list type by the property type's id across the selected nodes; the result must
	 * be an MListType, otherwise the cast throws. The element label is copied once into a plain
	 * property, so later type changes are not reflected.
	 */
	protected StringExpression getElementLabelProperty() {
		IType type = propertyValue.getNodeTypeProperty().getType();
		MListType listType = (MListType) TypeMappingHelper.getType(modelNodes, type.getId());
		String elementLabel = listType.getElementLabel();
		StringProperty stringProperty = new SimpleStringProperty(elementLabel);
		return stringProperty;
	}

	private void addBindingTrigger(ObservableValue<?> widgetBindingTrigger) {
		widgetBindingTrigger.addListener((obs, oldV, newV) -> {
			triggerBinding();
		});
	}

	private void triggerBinding() {
		// A new Object never equals the previous value, so every call produces a change
		// notification even when triggers repeat.
		bindingTrigger.setValue(new Object());
	}

	private int getMinElements() {
		IType type = propertyValue.getNodeTypeProperty().getType();
		IListType listType = type instanceof IListType ? (IListType)type : null;
		if(listType != null) {
			return listType.getMinElements();
		}

		return 0;
	}

	/**
	 * Returns -1 when the property's type is not an IListType.
	 */
	private int getMaxElements() {
		IType type = propertyValue.getNodeTypeProperty().getType();
		IListType listType = type instanceof IListType ? (IListType)type : null;
		if(listType != null) {
			return listType.getMaxElements();
		}

		return -1;
	}

	@Override
	@PreDestroy
	public void dispose() {
		context.dispose();
		super.dispose();
	}

	@Override
	public FXGridDescription getGridDescription() {
		return FXGridDescriptionFactory.INSTANCE.createSimpleGrid(1, 1, this);
	}

	/**
	 * Adapts one list item to the control's DisposableNode. Rendering happens eagerly in the
	 * constructor, and the element renderer is kept so that its disposal can follow the entry's.
	 */
	protected final class RendererNode implements AbstractListControl.DisposableNode {
		private final Node node;
		private final IPropertyValue value;
		private FXRenderer renderer;

		public RendererNode(BindingService.ListItem listItem, FXGridCell cell) {
			IPropertyValue value = listItem.getPropertyValue();
			// The lookup uses this renderer's child context. When no renderer is found, the error
			// is logged and an empty Label stands in, so the entry still shows.
			this.renderer = propertyTypeRendererRegistry.getRenderer(context, value, modelNodes);

			if (this.renderer == null) {
				logger.error("No renderer defined for nodes: "  + modelNodes + ", value: " + value);
				this.node = new Label();
			} else {
				this.node = this.renderer.render(cell, null);
			}
			this.value = value;

		}

		@Override
		public Node getNode() {
			return this.node;
		}

		@Override
		public StringExpression getNodeLabel() {
			// The entry label comes from the element's own property value, not from the list
			// property.
			return labelService.getLabelProperty(this.value);
		}

		@Override
		public void dispose() {
			// The null check covers the Label fallback, and clearing the field makes repeated
			// dispose calls harmless.
			if(this.renderer != null) {
				this.renderer.dispose();
				this.renderer = null;
			}
		}
	}

	private final Logger logger;

}
