/*
 * Renders one form control as one or two grid cells. When a separate label is required, column 0
 * holds a label and column 1 the edit control; otherwise column 0 holds only the edit control. The
 * edit control comes from the property type renderer registry. The label's text and tooltip are
 * bound to the label and tooltip services, and problem severity, warnings and errors show as an
 * icon and pseudo-classes. When column 1 is rendered, the label added just before it to the same
 * parent is linked, so that hover, focus and read-only states of the control restyle that label.
 * Listeners and renderers are queued with disposeLater.
 */
package com.soldarex.uidesigner.properties.viewmodel.impl.renderers;

import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.properties.LabelService;
import com.soldarex.uidesigner.properties.NodeDecoratorService;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.PropertyTypeRendererRegistry;
import com.soldarex.uidesigner.properties.TooltipService;
import com.soldarex.uidesigner.properties.VMElementFXRenderer;
import com.soldarex.uidesigner.properties.layout.FXGridCell;
import com.soldarex.uidesigner.properties.layout.FXGridDescription;
import com.soldarex.uidesigner.properties.layout.FXGridDescriptionFactory;
import com.soldarex.uidesigner.properties.model.viewmodel.LabelAlignment;
import com.soldarex.uidesigner.properties.model.viewmodel.MLControl;
import com.soldarex.uidesigner.rcp.common.utils.Severity;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.component.types.impl.BuiltInType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.theme.icons.SeverityIcons;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.css.PseudoClass;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Control;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.fx.core.observable.FXObservableUtil;

/**
 * Class for generating a common form ui control. This class will generate this control based on the
 * information provided in the element {@link MLControl}.
 */
public class VMControlRenderer extends VMElementFXRenderer<MLControl> {

	/**
	 * Set on the label so it mirrors the hover state of its control.
	 */
	private static final PseudoClass CONTROL_HOVER = PseudoClass.getPseudoClass("control-hover");
	public final static PseudoClass CONTROL_FOCUSED = PseudoClass.getPseudoClass("control-focused");
	public final static PseudoClass CONTROL_READONLY = PseudoClass.getPseudoClass("control-readonly");

	private PropertyTypeRendererRegistry propertyRendererRegistry;
	private FXGridDescription controlGridDescription;
	private IEclipseContext rendererContext;

	private LabelService labelService;
	private TooltipService tooltipService;
	/**
	 * Injected only when available; null means labels are left undecorated.
	 */
	@Inject
	@Optional
	private NodeDecoratorService decoratorService;
	private SeverityIcons severityIcons = new SeverityIcons();

	/**
	 * Constructor for creating a control renderer.
	 *
	 * @param vmElement
	 *            the underlying view model element
	 * @param modelNodes
	 *            the underlying component model element
	 * @param propertyValue
	 *            the property value to render
	 * @param propertyRendererRegistry 
	 *            the registry of property renderers
	 * @param rendererContext 
	 *            the eclipse context of the underlying display manager, i.e. the owner of the renderer
	 * @param labelService 
	 *            the label service
	 * @param tooltipService 
	 *            the tooltip service
	 * @param problemsService
	 *            the problems service
	 */
	@Inject
	public VMControlRenderer(MLControl vmElement, @Named("fx.properties.model.selection") List<IModelNode> modelNodes, IPropertyValue propertyValue, PropertyTypeRendererRegistry propertyRendererRegistry,
			IEclipseContext rendererContext, LabelService labelService, TooltipService tooltipService, ProblemsService problemsService) {
		// propertyValue and problemsService are inherited fields that are assigned here.
		super(vmElement, modelNodes);
		this.propertyRendererRegistry = propertyRendererRegistry;
		this.propertyValue = propertyValue;
		this.rendererContext = rendererContext;
		this.labelService = labelService;
		this.tooltipService = tooltipService;
		this.problemsService = problemsService;
	}

	@Override
	public Node doRender(FXGridCell cell, Node parent) {
		String typeId = vmElement.getId();
		// Without an id, no column renders anything, and the throw below is never reached.
		if (null == typeId) { // No Type ID given -> no valid configuration
			return null;
		}

		switch (cell.getColumn()) {
			case 0: // Label
				// Without a label column, the only cell is column 0, and it holds the edit
				// control.
				return requiresLabel() ? createLabel(parent) : createEditControl(cell, parent);
			case 1: // Control
				// Column 1 is valid only when a label is required; otherwise it falls through to
				// the exception.
				if (requiresLabel()) {
					Node control = createEditControl(cell, parent);

					// Relies on the label from column 0 being the last child already added to the
					// same parent; if that child is not a Label, no state linking happens.
					if (parent instanceof Parent) {
						ObservableList<Node> children = ((Parent) parent).getChildrenUnmodifiable();
						if (!children.isEmpty()) {
							Node node = children.get(children.size() - 1);
							if (node instanceof Label) {
								Label label = (Label) node;

								FXObservableUtil.onChange((ObservableValue<Boolean>) control.hoverProperty(),
										v -> label.pseudoClassStateChanged(CONTROL_HOVER, v));

								// Focus can land on a nested control, so every descendant Control
								// is watched, not only the outer node.
								Set<Control> controls = getAllControls(control);

								Consumer<Boolean> focusChanged = v -> {
									label.pseudoClassStateChanged(CONTROL_FOCUSED, v);
									control.pseudoClassStateChanged(CONTROL_FOCUSED, v);
								};
								controls.forEach(c -> FXObservableUtil.onChange(c.focusedProperty(), focusChanged));

								// Read-only is the inverse of editable, and only TextField
								// descendants are tracked.
								Consumer<Boolean> editableChanged = v -> {
									label.pseudoClassStateChanged(CONTROL_READONLY, !v);
									control.pseudoClassStateChanged(CONTROL_READONLY, !v);
								};
								controls.stream()
										.filter(c -> c instanceof TextField)
										.map(c -> (TextField) c)
										.forEach(c -> FXObservableUtil.onChange(c.editableProperty(), editableChanged));
							}
						}
					}

					return control;
				}
		}
		// Reached for any column other than 0 or 1, and for column 1 when no label is required.
		throw new IllegalArgumentException(String.format("The provided GridCell (%1$s) cannot be used by this (%2$s) renderer.", cell.toString(), toString()));
	}

	/**
	 * Collects direct Control children and, recursively, their descendants, without the node
	 * itself; a node that is not a Parent yields an empty set, and the set removes duplicates.
	 */
	private static Set<Control> getAllControls(Node control) {
		if (control instanceof Parent) {
			Set<Control> rv = new HashSet<>();

			Parent parent = (Parent) control;

			rv.addAll(parent.getChildrenUnmodifiable()
					.stream()
					.filter(n -> n instanceof Control)
					.map(n -> (Control) n)
					.collect(Collectors.toSet()));

			rv.addAll(parent.getChildrenUnmodifiable()
					.stream()
					.flatMap(n -> getAllControls(n).stream())
					.collect(Collectors.toSet()));

			return rv;
		}

		return Collections.emptySet();
	}

	/**
	 * @param parent
	 * @return the label for the property
	 */
	protected Node createLabel(Node parent) {
		Label label = new Label();
		label.getStyleClass().add("ml-properties-control-label");
		label.textProperty().bind(labelService.getLabelProperty(propertyValue));
		label.tooltipProperty().bind(tooltipService.getTooltipProperty(propertyValue));
		installDefaultStateHandler(label);

		disposeLater(label.tooltipProperty()::unbind);
		// These listeners fire only on later changes, which is why the current values are applied
		// right after.
		disposeLater(FXObservableUtil.onChange(problemsService.getSeverity(propertyValue), (Consumer<Severity>) newVal -> setProblemsIcon(label, newVal)));
		disposeLater(FXObservableUtil.onChange(getHasWarningsProperty(), (Consumer<Boolean>) newVal -> setHasWarningsPseudoClass(label, newVal)));
		disposeLater(FXObservableUtil.onChange(getHasErrorsProperty(), (Consumer<Boolean>) newVal -> setHasErrorsPseudoClass(label, newVal)));

		// Initial state, because the listeners registered above do not fire for the current value.
		setProblemsIcon(label, problemsService.getSeverity(propertyValue).get());
		setHasWarningsPseudoClass(label, getHasWarningsProperty().get());
		setHasErrorsPseudoClass(label, getHasErrorsProperty().get());
		return label;
	}

	/**
	 * @param label
	 * @param severity
	 */
	protected void setProblemsIcon(Label label, Severity severity) {
		// The graphic is replaced on every severity change.
		label.setGraphic(severityIcons.createImageView(severity));
	}

	/**
	 * @param label
	 */
	private void installDefaultStateHandler(Label label) {
		if (null == decoratorService) {
			return;
		}
		disposeLater(decoratorService.decorate(label, rendererContext, modelNodes, propertyValue));
	}

	/**
	 * @return the edit control, or null if no renderer is registered for the property
	 */
	private Node createEditControl(FXGridCell cell, Node parent) {
		// With no registered renderer, null is returned, and the container renderers skip that
		// cell.
		FXRenderer renderer = propertyRendererRegistry.getRenderer(rendererContext, propertyValue, modelNodes);
		if (null == renderer) {
			return null;
		}
		Node control = renderer.render(cell, parent);
		control.getStyleClass().addAll(vmElement.getStyle());
		control.getStyleClass().add("ml-properties-control");
		if (!requiresLabel()) {
			// Lets styles tell apart a control that has no label column.
			control.getStyleClass().add("no-label");
		}

		// The property renderer is disposed together with this renderer.
		disposeLater(renderer::dispose);
		disposeLater(FXObservableUtil.onChange(getHasWarningsProperty(), (Consumer<Boolean>) newVal -> setHasWarningsPseudoClass(control, newVal)));
		disposeLater(FXObservableUtil.onChange(getHasErrorsProperty(), (Consumer<Boolean>) newVal -> setHasErrorsPseudoClass(control, newVal)));

		setHasWarningsPseudoClass(control, getHasWarningsProperty().get());
		setHasErrorsPseudoClass(control, getHasErrorsProperty().get());
		return control;
	}

	@Override
	public FXGridDescription getGridDescription() {
		if (null == controlGridDescription) {
			// Cached after the first call, so later changes to alignment or type do not change the
			// column count of one row by one or two columns.
			controlGridDescription = FXGridDescriptionFactory.INSTANCE.createSimpleGrid(1, getColumns(), this);
		}
		return controlGridDescription;
	}

	/**
	 * @return the number of grid columns used by the control
	 */
	private int getColumns() {
		return requiresLabel() ? 2 : 1;
	}

	/**
	 * @return whether a separate label column is rendered
	 */
	private boolean requiresLabel() {
		// A label column is needed only with DEFAULT alignment and when the edit control does not
		// draw its own label.
		if (LabelAlignment.DEFAULT.equals(vmElement.getLabelAlignment()) 
				&& !hasLabelRenderer()) {
			return true;
		}
		return false;
	}

	/**
	 * @return whether the edit control renders its own label
	 */
	private boolean hasLabelRenderer() {
		return isInlineNumericalControl();
	}

	/**
	 * @return whether the control is a numerical control with an inline label
	 */
	private boolean isInlineNumericalControl() {
		// Example: INLINE alignment with an INTEGER or FLOAT type gives true; INLINE with any
		// other type gives false.
		IType type = propertyValue.getNodeTypeProperty().getType();
		if (LabelAlignment.INLINE.equals(vmElement.getLabelAlignment())
			&& (BuiltInType.FLOAT.equals(type)
			|| BuiltInType.INTEGER.equals(type))) {
			return true;
		}
		return false;
	}
}
