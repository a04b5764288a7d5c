/*
 * Renders a list-typed property as a list control in which each entry is drawn by its own nested
 * renderer. The renderer builds a child Eclipse context holding the property value and injects the
 * list control from that context. It then connects the control's values to valuesList through the
 * binding service. Element-count bounds come from the list type. Every change of the control's
 * binding trigger is forwarded into bindingTrigger, which is handed to bindList. The control, the
 * binding handle and any decoration go to disposeLater, and dispose tears down the child context.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.BindingService.ListItem;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.properties.LabelService;
import com.soldarex.uidesigner.properties.NodeDecoratorService;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.PropertyTypeRendererRegistry;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.properties.control.AbstractListControl;
import com.soldarex.uidesigner.properties.control.FixedListControl;
import com.soldarex.uidesigner.properties.control.FixedTitledPaneListControl;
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
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ListProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleListProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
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

@SuppressWarnings("restriction")
public class FixedListRenderer extends FXRenderer {

	private BindingService bindingService;
	protected LabelService labelService;
	protected IEclipseContext context;

	/**
	 * Handed to the list control in doRender, so the control and this renderer work on the same
	 * observable list that bindList receives.
	 */
	private ListProperty<ListItem> valuesList = new SimpleListProperty<>(this,
			"valuesList", FXCollections.observableArrayList());
	/**
	 * Receives a fresh Object on every widget trigger, so its value changes are what bindList gets
	 * as a trigger.
	 */
	private ObjectProperty<Object> bindingTrigger = new SimpleObjectProperty<>();
	private PropertyTypeRendererRegistry propertyTypeRendererRegistry;

	private CommandService commandService;
	private final Logger logger;

	/**
	 * Field-injected after the constructor runs and may stay null, so it is only read in doRender
	 * through installDefaultStateHandler.
	 */
	@Inject @Optional
	private NodeDecoratorService decoratorService;

	@SuppressWarnings("unchecked")
	@Inject
	public FixedListRenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
			IPropertyValue propertyValue,
			BindingService bindingService, ReadOnlyService readOnlyService,
			LabelService labelService, PropertyTypeRendererRegistry propertyTypeRendererRegistry,
			IEclipseContext context, @Log Logger logger, ProblemsService problemsService
			) {
		super(modelNodes, propertyValue, readOnlyService, problemsService);

		this.logger = logger;
		this.bindingService = bindingService;
		this.labelService = labelService;
		this.propertyTypeRendererRegistry = propertyTypeRendererRegistry;
		// Values set on this child context, such as the property value below, are visible to the
		// injected list control and to nested renderers looked up through it, without touching the
		// parent context.
		this.context = context.createChild("List Renderer " + propertyValue.getNodeTypeProperty().getLabel());
		this.context.set("fx.properties.input", propertyValue);

		// Any exception from the lookup is swallowed and commandService stays null, in which case
		// doRender skips setCommandService.
		try {
			this.commandService = this.context.get(CommandService.class);
		} catch (Exception e) {
			// ignore
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public Node doRender(FXGridCell gridCell, Node parent) {
		FixedListControl<ListItem> listControl = getListControl(gridCell);
		// Injection uses the child context, so the list control can receive the property value
		// stored under fx.properties.input.
		ContextInjectionFactory.inject(listControl, this.context);
		if (this.commandService != null) {
			listControl.setCommandService(this.commandService);
		}
		disposeLater(() -> listControl.dispose());

		// For a non-list type the lower bound is 0 and the upper bound is -1.
		listControl.setLowerBound(getMinElements());
		listControl.setUpperBound(getMaxElements());

		listControl.getControl().getStyleClass().add("ml-list-property-control");

		// From here on, items written into valuesList appear in the control.
		listControl.values().set(valuesList);

		installDefaultStateHandler(listControl);

		// Each change of the control's trigger value replaces bindingTrigger with a new Object.
		addBindingTrigger(listControl.getBindingTrigger());

		BooleanProperty indeterminateSize = listControl.indeterminateSizeProperty();
		// bindList receives the selected nodes, the property value, valuesList, a callback that
		// sets the control's indeterminate-size flag, and bindingTrigger; whatever it returns is
		// handed to disposeLater.
		disposeLater(this.bindingService.bindList(this.modelNodes, this.propertyValue,
				valuesList,
				indeterminateSize::set,
				this.bindingTrigger));

		// Problem markers are attached to the same node that is returned to the caller.
		initializeProblemBindings(listControl.getControl());

		return listControl.getControl();
	}

	/*
	 * Lets the optional decorator service decorate the list control.
	 */
	private void installDefaultStateHandler(FixedListControl<ListItem> listControl) {
		if (decoratorService == null) {
			return;
		}
		disposeLater(this.decoratorService.decorate(listControl.getControl(), context, modelNodes, propertyValue));
	}

	protected FixedListControl<ListItem> getListControl(FXGridCell gridCell) {
		// The factory lambda builds one RendererNode per list item, and all of them render into
		// the same grid cell.
		FixedTitledPaneListControl<ListItem> control = new FixedTitledPaneListControl<>(lit -> {
				return new RendererNode(lit, gridCell);
			},
			labelService.getLabelProperty(this.propertyValue),
			getReadOnlyProperty(),
			getElementLabelProperty()
			);
		return control;
	}

	protected StringExpression getElementLabelProperty() {
		IType type = this.propertyValue.getNodeTypeProperty().getType();
		// The mapped type must be an MListType or the cast throws ClassCastException. The label is
		// wrapped in a fixed property, so it does not follow later type changes.
		MListType mType = (MListType) TypeMappingHelper.getType(modelNodes, type.getId());
		String elementLabel = mType.getElementLabel();
		return new SimpleStringProperty(elementLabel);
	}

	@SuppressWarnings("unchecked")
	private void addBindingTrigger(ObservableValue<?> widgetBindingTrigger) {
		widgetBindingTrigger.addListener((obs, oldV, newV) -> triggerBinding());
	}

	private void triggerBinding() {
		// A new Object always differs by reference from the previous one, so each call produces a
		// change, even on repeated calls.
		this.bindingTrigger.setValue(new Object());
	}

	private int getMinElements() {
		IType type = this.propertyValue.getNodeTypeProperty().getType();
		IListType lType = type instanceof IListType ? (IListType) type : null;
		if(lType != null) {
			return lType.getMinElements();
		}
		return 0;
	}

	private int getMaxElements() {
		IType type = this.propertyValue.getNodeTypeProperty().getType();
		IListType lType = type instanceof IListType ? (IListType) type : null;
		if(lType != null) {
			return lType.getMaxElements();
		}
		return -1;
	}

	@PreDestroy
	@Override
	public void dispose() {
		// The child context is disposed first, then the inherited cleanup runs.
		this.context.dispose();
		super.dispose();
	}

	@Override
	public FXGridDescription getGridDescription() {
		return FXGridDescriptionFactory.INSTANCE.createSimpleGrid(1, 1, this);
	}

	/**
	 * Adapts one list item to the control. It creates the item's renderer from the registry using
	 * the child context, keeps the rendered node, and labels the node through the label service.
	 */
	protected final class RendererNode implements AbstractListControl.DisposableNode {
		private final Node node;
		private FXRenderer renderer;
		private final IPropertyValue value;

		public RendererNode(ListItem listElement, FXGridCell gridCell) {
			IPropertyValue pv = listElement.getPropertyValue();
			renderer = propertyTypeRendererRegistry.getRenderer(context, pv, FixedListRenderer.this.modelNodes);
			// With no matching renderer, the error is logged and an empty Label stands in, so the
			// list still shows an entry.
			if(renderer == null) {
				logger.error("No renderer defined for nodes: " + FixedListRenderer.this.modelNodes + ", value: " + pv);
				node = new Label();
			} else {
				node = renderer.render(gridCell, null);
			}
			value = pv;
		}

		@Override
		public Node getNode() {
			return node;
		}

		@Override
		public StringExpression getNodeLabel() {
			return labelService.getLabelProperty(value);
		}

		@Override
		public void dispose() {
			// Clearing renderer after disposal makes later dispose calls do nothing.
			if(renderer != null) {
				renderer.dispose();
				renderer = null;
			}
		}

	}
}
