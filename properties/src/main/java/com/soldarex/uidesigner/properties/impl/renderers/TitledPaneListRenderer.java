/*
 * Renders a list property as a titled group that contains the inherited item list followed by a
 * footer with the create button. Each item is itself a small titled group with its own delete
 * button and expand state. The expand state lives in one observable set of item indices per list
 * control. Items read the set to set their expansion and write to it when toggled, and deleting
 * removes and renumbers indices so the set keeps matching positions in values(). The renderer
 * builds this control for a grid cell and lays itself out as a one-by-one grid.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.controls.pane.TitledGroup;
import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.LabelService;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.PropertyTypeRendererRegistry;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.properties.control.FixedListControl;
import com.soldarex.uidesigner.properties.layout.FXGridCell;
import com.soldarex.uidesigner.properties.layout.FXGridDescription;
import com.soldarex.uidesigner.properties.layout.FXGridDescriptionFactory;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.properties.StructObjectProperty;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.util.List;
import java.util.stream.Collectors;

import javafx.beans.binding.BooleanExpression;
import javafx.beans.binding.StringExpression;
import javafx.beans.property.ObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableSet;
import javafx.collections.SetChangeListener;
import javafx.collections.WeakSetChangeListener;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ContextMenu;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.fx.core.log.Log;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.observable.FXObservableUtil;
import org.eclipse.fx.ui.controls.image.GraphicNode;

public class TitledPaneListRenderer extends FixedListRenderer {

	/**
	 * Kept here so that item construction inside the inner classes can report properties that are
	 * not structs.
	 */
	private final Logger logger;

	/**
	 * List control whose outer node is a TitledGroup. Its content is a VBox holding the item list,
	 * the footer and any feedback nodes, in the order they are added.
	 */
	protected class TitledPaneListControl extends FixedListControl<BindingService.ListItem> {

		/**
		 * Bound to the group's title in configureControl, so it must be set before that method
		 * runs.
		 */
		protected StringExpression titleProperty;

		private class TargetListItem extends FixedListItem {

			private static final String STYLECLASS_LIST_DELETE_ITEM = "ml-accordion-list-delete-item"; //$NON-NLS-1$

			public TargetListItem(BindingService.ListItem item, int index) {
				super(item, index);
			}

			@Override
			protected void createListNode(BindingService.ListItem item, DisposableNode currentNode) {
				// A non-struct property is only logged. The item is still built with the same
				// container and content.
				ObjectProperty<Object> objectProperty = item.getPropertyValue().getObjectProperty();
				if (!(objectProperty instanceof StructObjectProperty)) {
					logger.error("Property " + //$NON-NLS-1$
							PropertyUtils.getIdPathAsString(item.getPropertyValue().getNodeTypeProperty())
							+ " is not a StructObjectProperty."); //$NON-NLS-1$
				}

				// Each item gets a small TitledGroup whose custom controls are a delete button
				// that also keeps the shared expand set in step.
				TitledGroup container = TitledGroup.small(new TitledGroup() {
					protected Node getCustomControls() {
						Button removeButton = new Button("Delete"); //$NON-NLS-1$
						removeButton.getStyleClass().add(STYLECLASS_LIST_DELETE_ITEM);
						removeButton.setGraphic(new GraphicNode());
						removeButton.setOnAction(e -> {
							// The index is read when the button is clicked, not when it is built,
							// because earlier deletions may have moved this item.
							int index = getIndex();
							expandedIndices.remove(index);
							// Updating the set before delete() keeps later items' stored positions
							// aligned. For example, with {0, 2, 3} expanded and item 1 deleted,
							// removing 1 changes nothing and the shift gives {0, 1, 2}.
							decreaseIndicesAfter(index);
							delete();
						});
						// Deletion is blocked once the list size is at or below its lower bound.
						removeButton.disableProperty()
								.bind(values().sizeProperty().lessThanOrEqualTo(lowerBound()));
						// The delete button is shown only when the control is editable and this
						// item's group is expanded.
						removeButton.visibleProperty()
								.bind(TitledPaneListControl.this.readOnlyProperty().not().and(expandedProperty()));
						return removeButton;
					}

					private void decreaseIndicesAfter(int index) {
						// Indices above the deleted one drop by one, and lower ones stay. The set
						// is cleared and refilled, and each change fires the item listeners.
						List<Integer> collect = expandedIndices.stream()
								.map(i -> i > index ? i - 1 : i)
								.collect(Collectors.toList());
						expandedIndices.clear();
						expandedIndices.addAll(collect);
					}

				});

				// The item title follows the label of the item's own property value.
				container.titleProperty().bind(labelService.getLabelProperty(item.getPropertyValue()));

				// This is the item's position when built. Listeners look it up again later because
				// it can change.
				int index = values().indexOf(item);
				// Only an item built while no index is expanded opens by default. If every item
				// was collapsed earlier, the next item built opens as well.
				if (expandedIndices.isEmpty()) {
					// initially, expand first item
					expandedIndices.add(index);
				}
				// Each set change makes the item re-check its current position, so renumbering
				// after a delete keeps the right groups open.
				SetChangeListener<Integer> expandedListener = change -> {
					int i = values().indexOf(item);
					container.setExpanded(expandedIndices.contains(i));
				};
				// The container holds the listener; the set only holds it weakly, so it goes away
				// together with the container.
				container.getProperties().put(SetChangeListener.class, expandedListener);
				// The weak wrapper keeps the shared set from holding the container alive after its
				// item is gone.
				FXObservableUtil.onChange(expandedIndices, new WeakSetChangeListener<>(expandedListener));

				// Applies the initial state directly, since the listener only fires on later
				// changes.
				container.setExpanded(expandedIndices.contains(index));
				// A toggle by the user writes back to the set. The set listener then calls
				// setExpanded with the value the group already has.
				FXObservableUtil.onChange(container.expandedProperty(), (ov, o, n) -> {
					int i = values().indexOf(item);
					if (n.booleanValue()) {
						expandedIndices.add(i);
					} else {
						expandedIndices.remove(i);
					}
				});

				HBox listNode = new HBox();
				listNode.getStyleClass().add("ml-list-item-node"); //$NON-NLS-1$
				// The rendered node for the item goes inside an HBox carrying the list-item style
				// class.
				listNode.getChildren().addAll(currentNode.getNode());
				container.setContent(listNode);

				getChildren().add(container);
			}

			/**
			 * Left empty so items cannot be reordered by dragging.
			 */
			@Override
			protected void configureDragAndDrop() {
				// drag and drop is disabled for titled pane list items
			}
		}

		/**
		 * Shared by every item of this control. It holds the positions in values() of the expanded
		 * items and starts empty.
		 */
		private ObservableSet<Integer> expandedIndices = FXCollections.observableSet(new Integer[0]);

		/**
		 * @param listCellFactory
		 *            the cell Factory that delivers cells for list items to be
		 *            rendered
		 * @param title
		 *            the text to be used for the list header
		 * @param readOnly
		 *            the read-only state of this list control
		 */
		public TitledPaneListControl(ListCellFactory<BindingService.ListItem> listCellFactory, StringExpression title,
				BooleanExpression readOnly, StringExpression elementLabel) {
			super(listCellFactory, readOnly, elementLabel);
			this.titleProperty = title;
			// Runs in the constructor after titleProperty is set, so the binding has its source.
			// It casts getControl() to the TitledGroup made by createControlInternal.
			this.configureControl();
		}

		protected void configureControl() {
			TitledGroup titledPane = (TitledGroup) this.getControl();

			titledPane.titleProperty().bind(titleProperty);

			titledPane.setPrefHeight(Region.USE_COMPUTED_SIZE);
			// A very large preferred width lets the group take whatever width its parent allows.
			titledPane.setPrefWidth(100000.0);

			VBox titledPaneContents = new VBox();
			titledPane.setContent(titledPaneContents);
			titledPaneContents.getStyleClass().add("ml-list-control-contents"); //$NON-NLS-1$

			Node footer = createListFooter();
			// Item list first, then the footer with the create button, below the group's title.
			titledPaneContents.getChildren().addAll(valuesList, footer);
		}

		@Override
		protected Node createListHeader() {
			// Null means no separate header is built, because the title sits on the titled group
			// itself.
			return null;
		}

		@Override
		protected Node createListFooter() {
			VBox footer = new VBox();
			footer.getStyleClass().add("ml-list-control-footer"); //$NON-NLS-1$
			footer.getChildren().add(createCreateButton());
			return footer;
		}

		/**
		 * @return a newly created {@link Node} for use as a control
		 */
		@Override
		protected Node createControlInternal() {
			// Outer control is a small TitledGroup, which configureControl later fills with a
			// VBox.
			return TitledGroup.small(new TitledGroup());
		}

		/**
		 * @param feedbackNode
		 *            a {@link Node} to be added to the {@link TitledGroup}
		 */
		@Override
		protected void addFeedbackNode(Node feedbackNode) {
			((VBox) ((TitledGroup) getControl()).getContent()).getChildren().add(feedbackNode);
		}

		/**
		 * Built on the first context-menu request and reused for later ones.
		 */
		private ContextMenu contextMenu;

		@Override
		protected void handleContextMenu(ContextMenuEvent event) {
			if (this.contextMenu == null) {
				contextMenu = createListContextMenu();
			}

			double x = event.getScreenX();
			double y = event.getScreenY();
			// Consuming the event stops it from reaching parent nodes, so only this menu opens.
			event.consume();

			contextMenu.show(getControl(), x, y);
		}

		@Override
		protected FixedListItem createListItem(BindingService.ListItem item, int index) {
			// Supplies the titled item type in place of the default list item.
			return new TargetListItem(item, index);
		}

	}

	@Inject
	public TitledPaneListRenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
			IPropertyValue propertyValue, BindingService bindingService, ReadOnlyService readOnlyService,
			LabelService labelService, PropertyTypeRendererRegistry propertyRendererRegistry, IEclipseContext parentContext, @Log Logger logger, ProblemsService problemsService) {
		super(modelNodes, propertyValue, bindingService, readOnlyService, labelService, propertyRendererRegistry, parentContext,
				logger, problemsService);
		// The same logger is handed to the superclass and kept here for the inner item classes.
		this.logger = logger;
	}

	@Override
	protected FixedListControl<BindingService.ListItem> getListControl(FXGridCell cell) {
		// Each list value is rendered through a RendererNode tied to this grid cell. The outer
		// title uses the list property's own label.
		return new TitledPaneListControl(value -> new RendererNode(value, cell),
				this.labelService.getLabelProperty(this.propertyValue), this.getReadOnlyProperty(),
				this.getElementLabelProperty());
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.soldarex.uidesigner.properties.FXRenderer#getGridDescription()
	 */
	@Override
	public FXGridDescription getGridDescription() {
		// A single cell, one column by one row, holds the whole titled list.
		return FXGridDescriptionFactory.INSTANCE.createSimpleGrid(1, 1, this);
	}
}
