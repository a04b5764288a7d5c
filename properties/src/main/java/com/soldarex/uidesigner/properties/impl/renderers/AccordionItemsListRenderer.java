/*
 * Shows a list property whose elements are structs as an accordion. An outer titled group,
 * labelled with the property name, holds one small collapsible group per element and a footer with
 * the create button. expandedIndex holds the position of the single open element group, or -1 for
 * none. Each element group listens to it to open or close itself, and opening or closing a group
 * writes its position back, so opening one group closes the one that was open before.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.controls.pane.TitledGroup;
import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.BindingService.ListItem;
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

import javafx.beans.binding.BooleanExpression;
import javafx.beans.binding.StringExpression;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.WeakChangeListener;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Control;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.fx.core.log.Log;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.observable.FXObservableUtil;
import org.eclipse.fx.ui.controls.image.GraphicNode;

public class AccordionItemsListRenderer extends FixedListRenderer {
	private final Logger logger;

	@Inject
	public AccordionItemsListRenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
			IPropertyValue propertyValue, BindingService bindingService, ReadOnlyService readOnlyService,
			LabelService labelService, PropertyTypeRendererRegistry propertyRendererRegistry,
			IEclipseContext parentContext, @Log Logger logger, ProblemsService problemsService) {
		super(modelNodes, propertyValue, bindingService, readOnlyService, labelService, propertyRendererRegistry,
				parentContext, logger, problemsService);
		this.logger = logger;
	}

	@Override
	protected FixedListControl<ListItem> getListControl(FXGridCell cell) {
		// Each element is rendered by a RendererNode for its value in this grid cell; the outer
		// title follows the property's label.
		FixedListControl<ListItem> listControl = new AccordionListControl((value) -> new RendererNode(value, cell), labelService.getLabelProperty(this.propertyValue), this.getReadOnlyProperty(),
				this.getElementLabelProperty());
		return listControl;
	}

	@Override
	public FXGridDescription getGridDescription() {
		return FXGridDescriptionFactory.INSTANCE.createSimpleGrid(1, 1, this);
	}

	protected class AccordionListControl extends FixedListControl<ListItem> {
		protected SimpleIntegerProperty expandedIndex = new SimpleIntegerProperty();
		protected StringExpression titleProperty;
		protected ContextMenu contextMenu;

		public AccordionListControl(ListCellFactory<ListItem> listCellFactory, StringExpression title, BooleanExpression readOnly, StringExpression elementLabel) {
			super(listCellFactory, readOnly, elementLabel);
			this.expandedIndex.set(-1);
			// Must be assigned before configureControl, which binds the outer group's title to it.
			this.titleProperty = title;

			configureControl();
		}

		protected void configureControl() {
			// Relies on createControlInternal returning a TitledGroup.
			TitledGroup titledPane = ((TitledGroup) getControl());
			titledPane.titleProperty().bind(titleProperty);
			titledPane.setPrefHeight(Control.USE_COMPUTED_SIZE);
			titledPane.setPrefWidth(100000);

			VBox titledPaneContents = new VBox();
			titledPane.setContent(titledPaneContents);
			titledPaneContents.getStyleClass().add("ml-list-control-contents");

			Node footer = createListFooter();

			// Element groups live in valuesList above the footer; addFeedbackNode appends feedback
			// after both, casting the content back to this VBox.
			titledPaneContents.getChildren().addAll(valuesList, footer);
		}

		@Override
		protected Node createListHeader() {
			return null;
		}

		@Override
		protected Node createListFooter() {
			VBox footer = new VBox();
			footer.getStyleClass().add("ml-list-control-footer");

			footer.getChildren().add(createCreateButton());

			return footer;
		}

		@Override
		protected Node createControlInternal() {
			return TitledGroup.small(new TitledGroup());
		}

		@Override
		protected void addFeedbackNode(Node feedbackNode) {
			VBox titledPaneContents = (VBox) ((TitledGroup) getControl()).getContent();
			titledPaneContents.getChildren().add(feedbackNode);
		}

		@Override
		protected void handleContextMenu(ContextMenuEvent event) {
			// The menu is built on first request and reused; consuming the event stops it from
			// travelling further.
			if (contextMenu == null) {
				contextMenu = createListContextMenu();
			}
			double x = event.getScreenX();
			double y = event.getScreenY();
			event.consume();
			contextMenu.show(getControl(), x, y);
		}

		@Override
		protected void createItem() {
			super.createItem();

			// expand the newly added item
			if (values().size() > 1) {
				expandedIndex.set(values().size() - 1);
			}
		}

		@Override
		protected FixedListItem createListItem(ListItem item, int index) {
			return new TargetListItem(item, index);
		}

		private class TargetListItem extends FixedListItem {
			public TargetListItem(ListItem item, int index) {
				super(item, index);
			}
			private static final String STYLECLASS_LIST_DELETE_ITEM = "ml-accordion-list-delete-item";
			
			@Override
			protected void createListNode(ListItem item, DisposableNode currentNode) {

				ObjectProperty<Object> objectProperty = item.getPropertyValue().getObjectProperty();
				if (!(objectProperty instanceof StructObjectProperty)) {
					// The mismatch is only logged; the group is still built.
					logger.error("Property " + PropertyUtils.getIdPathAsString(item.getPropertyValue().getNodeTypeProperty()) + " is not a StructObjectProperty.");
				}
				TitledGroup container = TitledGroup.small(new TitledGroup() {
					@Override
					protected Node getCustomControls() {
						Button removeButton = new Button("Delete");
						removeButton.getStyleClass().add(STYLECLASS_LIST_DELETE_ITEM);
						removeButton.setGraphic(new GraphicNode());
						removeButton.setOnAction(event -> {
							TargetListItem.this.delete();
							// Keeps the open position inside the list: deleting the open element
							// at index 2 moves it to 1, and at index 0 it becomes -1, none.
							if (expandedIndex.get() == TargetListItem.this.getIndex()) {
								expandedIndex.set(expandedIndex.get() - 1);
							}
						});
						// Deletion is disabled once the list is at its lower bound; the button
						// shows only on an open group in an editable list.
						removeButton.disableProperty().bind(values().sizeProperty().lessThanOrEqualTo(lowerBound()));
						removeButton.visibleProperty().bind(readOnlyProperty().not().and(expandedProperty()));
						return removeButton;
					}
				});
				container.titleProperty().bind(labelService.getLabelProperty(item.getPropertyValue()));
				
				// if no item is expanded yet, expand this one
				final int index = values().indexOf(item);
				if (expandedIndex.get() == -1) {
					expandedIndex.set(index);
				} 
				
				// Set the index of the expanded item as the single item that stays expanded
				container.setExpanded(expandedIndex.get() == index);
				
				// Collapses this group when another index becomes current and expands it when its
				// own index does.
				ChangeListener<Number> expandedListener = (obs, oldIndex, newIndex) -> {
					// Recomputed on each change because positions shift as elements come and go;
					// at -1 the item is gone, and then it is never expanded.
					int i = values().indexOf(item);
					if (newIndex.intValue() != i) {
						// Only change this item's state if it had previously expanded 
						if (container.isExpanded()) {
							container.setExpanded(false);
						}
					} else if (i != -1 && !container.isExpanded()) {
						container.setExpanded(true);
					}
				};
				// The container holds the listener; expandedIndex only holds it weakly, so it goes
				// away together with the container.
				container.getProperties().put(ChangeListener.class, expandedListener);
				FXObservableUtil.onChange(expandedIndex, new WeakChangeListener<>(expandedListener));
				
				container.expandedProperty().addListener((obs, oldValue, newValue) -> {
					// You can't reference the item's index via TargetListItem.this.getIndex()
					// because they shift as items are added, so we must fetch it from the values list instead
					int i = AccordionListControl.this.values().indexOf(item);
					// Example: opening group 1 while group 3 is open sets expandedIndex to 1, and
					// the listener above then closes group 3.
					if (newValue && AccordionListControl.this.expandedIndex.get() != i) {
						AccordionListControl.this.expandedIndex.set(i);
					} else if (!newValue && AccordionListControl.this.expandedIndex.get() == i) {
						AccordionListControl.this.expandedIndex.set(-1);
					} 

				});

				HBox listNode = new HBox();
				listNode.getStyleClass().add("ml-list-item-node");

				listNode.getChildren().addAll(currentNode.getNode());

				container.setContent(listNode);
				getChildren().add(container);
			}

			/**
			 * Left empty, so these items get no drag-and-drop setup from this method.
			 */
			@Override
			protected void configureDragAndDrop() {
			}

		}
	}
}
