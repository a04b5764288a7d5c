/*
 * Lays out a container's children side by side in one GridPane. Each child's renderer comes from
 * getRenderer, and each cell of that child's grid description is rendered and placed after the
 * columns already used by earlier children, on the row the cell gives. Column constraints are
 * appended in child order: one fill column for a one-column child, and a label column plus a fill
 * column for a two-column child. Only when no child uses one or two columns does every column get
 * an equal percent width. Each child renderer's disposal is queued with disposeLater.
 */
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
 * Abstract renderer laying out the children of a container side by side
 *
 * @param <TYPE> Type of container
 */
public abstract class AbstractVMHorizontalGridRenderer<TYPE extends MLContainer> extends AbstractVMGridRenderer<TYPE> {

	/**
	 * Constructor for creating a horizontal grid container renderer.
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
	public AbstractVMHorizontalGridRenderer(TYPE vmElement, List<IModelNode> modelNodes, IPropertyValue propertyValue, FXRendererFactoryService rendererRegistry,
			IEclipseContext rendererContext) {
		super(vmElement, modelNodes, propertyValue, rendererRegistry, rendererContext);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Node doRender(FXGridCell cell, Node rootControl) {
		GridPane gridPane = createGridPane();

		// Running column offset: a child with two columns that follows a one-column child starts
		// at column 1.
		int nrColumns = 0;
		// Stays true only while no child has exactly one or two columns, because those children
		// add their own constraints below.
		boolean isEqualNumberOfColumns = true;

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
				// Example: after a first child of two columns, a cell in column 1 of the second
				// child lands in grid column 3; rows are not offset, so all children share rows.
				gridPane.add(childControl, cellElement.getColumn() + nrColumns, cellElement.getRow());
			}
			nrColumns = nrColumns + childGd.getColumns();

			// Children with three or more columns add no constraint here and leave the equal-width
			// case possible.
			if (childGd.getColumns() == 1) {
				setControlConstraint(gridPane);
				isEqualNumberOfColumns = false;
			} else if (childGd.getColumns() == 2) {
				// Boolean values get a narrower fill column (50 instead of 250) next to the label
				// column.
				IPropertyValue propertyValue = getControlPropertyValue(child, modelNodes);
				if (propertyValue.getObjectProperty().getValue() instanceof Boolean) {
					setLabelBooleanConstraint(gridPane);
				} else {
					setLabelControlConstraint(gridPane);
				}
				isEqualNumberOfColumns = false;
			}
			VMElementFXRenderer<? extends MLViewModelElement> disposableRenderer = rendererOptional.get();
			// Disposal of the child renderer is queued instead of done now, since its rendered
			// nodes stay in the returned pane.
			disposeLater(() -> disposableRenderer.dispose());
		}

		// Percent widths are applied only when no child has added label or fill constraints.
		if (isEqualNumberOfColumns) {
			setEqualColumnConstraints(gridPane, nrColumns);
		}

		return gridPane;
	}

	/**
	 * Label column between 50 and 135 wide, then a fill column with a preferred width of 50 that
	 * always grows.
	 */
	private static void setLabelBooleanConstraint(GridPane gridPane) {
		gridPane.getColumnConstraints().addAll(createLabelColumnConstraint(50, 135), createFillColumnConstraint(50));
	}

	protected static void setControlConstraint(GridPane gridPane) {
		// The value 10000 becomes the preferred width of a column that always grows, so a single
		// control takes the full row.
		gridPane.getColumnConstraints().addAll(createFillColumnConstraint(10000));
	}

	protected static void setLabelControlConstraint(GridPane gridPane) {
		gridPane.getColumnConstraints().addAll(createLabelColumnConstraint(50, 135), createFillColumnConstraint(250));
	}

	protected static void setEqualColumnConstraints(GridPane gridPane, int nrColumns) {

		double percentValue = 100.0;
		// Example: three columns give 33.33 percent each; with zero columns the loop adds nothing.
		double percent = percentValue / nrColumns;

		for (int i = 0; i < nrColumns; i++) {
			gridPane.getColumnConstraints().add(createPercentColumnConstraint(percent));
		}
	}

}
