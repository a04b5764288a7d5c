package com.soldarex.uidesigner.properties.viewmodel.impl.renderers;

import com.soldarex.uidesigner.properties.FXRendererFactoryService;
import com.soldarex.uidesigner.properties.model.viewmodel.MLContainer;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.Region;

import org.eclipse.e4.core.contexts.IEclipseContext;

/**
 * Abstract grid based implementation of {@link AbstractVMContainerRenderer}
 *
 * @param <TYPE> Type of {@link MLContainer}
 */
public abstract class AbstractVMGridRenderer<TYPE extends MLContainer> extends AbstractVMContainerRenderer<TYPE> {

	protected static final String STYLECLASS_ML_GRID_PANE = "ml-grid-pane";

	/**
	 * Constructor for creating a grid container renderer.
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
	public AbstractVMGridRenderer(TYPE vmElement, List<IModelNode> modelNodes, IPropertyValue propertyValue, FXRendererFactoryService rendererRegistry, IEclipseContext rendererContext) {
		super(vmElement, modelNodes, propertyValue, rendererRegistry, rendererContext);
	}

	/**
	 * @return a grid pane styled for the container
	 */
	protected GridPane createGridPane() {
		GridPane gridPane = new GridPane();
		// A max width of Integer.MAX_VALUE lets the pane grow to whatever width its parent offers,
		// instead of stopping at its preferred width.
		gridPane.setMaxWidth(Integer.MAX_VALUE);
		gridPane.getStyleClass().addAll(STYLECLASS_ML_GRID_PANE, STYLECLASS_ML_PROPERTIES_LAYOUT);
		// The element's own style classes come after the defaults, so CSS can target individual
		// containers.
		gridPane.getStyleClass().addAll(vmElement.getStyle());
		return gridPane;
	}

	/**
	 * @param minLabelWidth
	 * @param maxLabelWidth
	 * @return a column constraint for a label column
	 */
	protected static ColumnConstraints createLabelColumnConstraint(double minLabelWidth, double maxLabelWidth) {
		// Arguments are min, preferred and max: the label column takes its content width, held
		// between the two bounds.
		return new ColumnConstraints(minLabelWidth, Region.USE_COMPUTED_SIZE, maxLabelWidth);
	}

	/**
	 * @param minControlWidth
	 * @return a column constraint that fills the available width
	 */
	protected static ColumnConstraints createFillColumnConstraint(double minControlWidth) {
		// Arguments are min, preferred, max, hgrow, halignment and fillWidth. The given width is
		// used as the preferred width, min and max stay computed, and the column always grows and
		// fills its cells.
		return new ColumnConstraints(Region.USE_COMPUTED_SIZE, minControlWidth, Region.USE_COMPUTED_SIZE, Priority.ALWAYS, null, true);
	}

	/**
	 * @param percentWidth
	 * @return a column constraint with the given percent width
	 */
	protected static ColumnConstraints createPercentColumnConstraint(double percentWidth) {
		ColumnConstraints constraint = new ColumnConstraints();
		// A percent width takes precedence over the column's min, preferred and max widths. The
		// percentages of a pane are meant to add up to 100.
		constraint.setPercentWidth(percentWidth);
		return constraint;
	}
}
