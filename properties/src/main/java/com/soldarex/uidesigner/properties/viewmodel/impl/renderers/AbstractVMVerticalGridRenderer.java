package com.soldarex.uidesigner.properties.viewmodel.impl.renderers;

import com.soldarex.uidesigner.properties.FXRendererFactoryService;
import com.soldarex.uidesigner.properties.VMElementFXRenderer;
import com.soldarex.uidesigner.properties.layout.FXGridCell;
import com.soldarex.uidesigner.properties.layout.FXGridDescription;
import com.soldarex.uidesigner.properties.model.viewmodel.MLContainer;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewModelElement;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;
import java.util.Optional;

import javafx.scene.Node;
import javafx.scene.layout.GridPane;

import org.eclipse.e4.core.contexts.IEclipseContext;

/**
 * Abstract renderer laying out the children of a container one below the other
 *
 * @param <TYPE> Type of {@link MLContainer}
 */
public abstract class AbstractVMVerticalGridRenderer<TYPE extends MLContainer> extends AbstractVMGridRenderer<TYPE> {

	/**
	 * Constructor for creating a vertical grid div (container) renderer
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
	public AbstractVMVerticalGridRenderer(TYPE vmElement, List<IModelNode> modelNodes, IPropertyValue propertyValue, FXRendererFactoryService rendererRegistry,
			IEclipseContext rendererContext) {
		super(vmElement, modelNodes, propertyValue, rendererRegistry, rendererContext);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Node doRender(FXGridCell cell, Node rootControl) {
		GridPane gridPane = createGridPane();
		// nrRows stacks children downwards. nrColumns tracks the widest child.
		int nrColumns = 0;
		int nrRows = 0;
		for (MLViewModelElement child : ((MLContainer) getVMElement()).getChildren()) {
			Optional<VMElementFXRenderer<? extends MLViewModelElement>> rendererOptional = getRenderer(child);
			if (!rendererOptional.isPresent()) {
				continue;
			}
			FXGridDescription childGd = rendererOptional.get().getGridDescription();
			if (null == childGd) {
				continue;
			}
			for (FXGridCell cellElement : childGd.getGrid()) {
				Node childControl = cellElement.getRenderer().render(cellElement, gridPane);
				if (null == childControl) {
					continue;
				}
				childControl.getStyleClass().addAll(child.getStyle());
				if (childGd.getColumns() == 1) {
					// single column children span both columns
					gridPane.add(childControl, cellElement.getColumn(), cellElement.getRow() + nrRows, 2, 1);
				} else {
					gridPane.add(childControl, cellElement.getColumn(), cellElement.getRow() + nrRows);
				}
			}
			// Example: children of 1 and 2 rows put the third child's first row at pane row 3.
			nrRows = nrRows + childGd.getRows();
			nrColumns = Math.max(childGd.getColumns(), nrColumns);

			VMElementFXRenderer<? extends MLViewModelElement> disposableRenderer = rendererOptional.get();
			// Disposed with this renderer, since the rendered nodes stay in the pane.
			disposeLater(() -> disposableRenderer.dispose());
		}

		// Set once after the loop, because it depends on the widest child.
		setColumnConstraints(gridPane, nrColumns);
		return gridPane;
	}

	/**
	 * @param gridPane
	 * @param nrColumns
	 *            the largest number of columns used by a child
	 */
	protected static void setColumnConstraints(GridPane gridPane, int nrColumns) {
		// Two columns at most: a label column of 50–250 and a fill column. Columns beyond the
		// second get no constraints.
		if (nrColumns > 1) {
			gridPane.getColumnConstraints().addAll(createLabelColumnConstraint(50, 250), createFillColumnConstraint(250));
		} else {
			gridPane.getColumnConstraints().addAll(createFillColumnConstraint(10000));
		}
	}
}
