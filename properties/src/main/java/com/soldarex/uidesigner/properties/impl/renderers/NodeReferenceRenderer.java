/*
 * Edits a property that refers to another model node by name, using a popup tree of the document's
 * model. The popup tree has a hidden root with two children: an "Unset" entry and the model root
 * item, whose children mirror the model through content bindings. A predicate bound to the search
 * text filters the tree to nodes whose type id is in the reference type's allowed list and, when
 * text is entered, contains that text. A primary single click writes the chosen node's name, or
 * null for Unset, into nodeProperty, which the binding service ties to the selected nodes'
 * property.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.properties.layout.FXGridCell;
import com.soldarex.uidesigner.rcp.common.utils.ResourceUtils;
import com.soldarex.uidesigner.rcp.component.components.INodeType;
import com.soldarex.uidesigner.rcp.component.types.INodeReferenceType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IModelRootNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.accessor.IModelNodeAccessor;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;
import com.soldarex.uidesigner.theme.ThemeUtils;

import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import javafx.beans.binding.Bindings;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.ObservableList;
import javafx.collections.ObservableMap;
import javafx.scene.Node;
import javafx.scene.control.TreeCell;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.fx.core.bindings.FXBindings;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;
import org.eclipse.fx.ui.controls.image.ImageClipNode;
import org.eclipse.fx.ui.controls.tree.FilterableTreeItem;
import org.eclipse.fx.ui.controls.tree.TreeItemPredicate;

public class NodeReferenceRenderer extends AbstractReferenceRenderer {
	private final static String STYLECLASS_NODE_REFERENCE = "nodeReference";
	private static final String NODE_REFERENCE_DIALOG_TITLE = "Select a Node";
	private static final String UNSET = "Unset";
	private static final String STYLECLASS_ML_REF_TREE_NODE_UNSET = "ml-ref-node-tree-unset";

	/**
	 * Tree cell that shows a node's live name and theme icon, or the fixed name and icon of the
	 * Unset placeholder.
	 */
	class NodeReferenceCell extends TreeCell<IModelNode> {

		public NodeReferenceCell(TreeView<IModelNode> view) {
		}

		@Override
		protected void updateItem(IModelNode item, boolean empty) {
			super.updateItem(item, empty);

			// The placeholder is checked first because its getPropertyMap returns null, so the
			// name binding in the next branch cannot be used for it.
			if (item instanceof UnsetDummyNode) {
				textProperty().unbind();
				setText(item.getName());
				Node imageIcon = getImageIcon(item);
				if (imageIcon != null) {
					setGraphic(imageIcon);
				}
			} else if (item != null && !empty) {
				// Binding the text keeps renamed nodes current. The other branches unbind first
				// because a bound text property cannot be set on a reused cell.
				textProperty()
						.bind(item.getPropertyMap().get("name").getObjectProperty().asString());
				setGraphic(getImageIcon(item));
			} else {
				textProperty().unbind();
				setText("");
				setGraphic(null);
			}
		}

		/**
		 * Resolves the icon for the current theme; a missing URL or an IllegalStateException
		 * yields no graphic, and the exception is logged.
		 */
		private Node getImageIcon(IModelNode item) {
			try {
				URL url = item.getIcon(ThemeUtils.getTheme().getFxThemeId());
				if (url == null) {
					return null;
				}
				return new ImageView(url.toExternalForm());
			} catch (IllegalStateException ex) {
				logger.error("Icon not found", ex);
				return null;
			}
		}
	}

	/**
	 * Tree item that starts expanded and keeps its children in step with the model node's
	 * children, wrapping each child recursively. A null value or the Unset placeholder gets no
	 * content binding because the placeholder's children are null.
	 */
	class ReferenceFilterableTreeItem extends FilterableTreeItem<IModelNode> {
		private FXBindings.Instance helper = new FXBindings.Instance();

		public ReferenceFilterableTreeItem(IModelNode value) {
			super(value);
			setExpanded(true);
			if (value != null && !(value instanceof UnsetDummyNode)) {
				helper.onBindContent(getInternalChildren(), value.getChildren(), child -> {
					return new ReferenceFilterableTreeItem(child);
				});
			}
		}
	}

	private static Logger logger = LoggerCreator.createLogger(NodeReferenceRenderer.class);

	private BindingService bindingService;

	private INodeReferenceType nodeReferenceType;

	/**
	 * Holds the referenced node's name, or null when unset; it is the value exchanged with the
	 * binding service.
	 */
	private SimpleObjectProperty<Object> nodeProperty = new SimpleObjectProperty<>(this, "nodeProperty");

	/**
	 * Rebuilt each time the popup control is created; onMouseClickedCallback reads its current
	 * selection.
	 */
	private TreeView<IModelNode> treeView;

	@Inject
	public NodeReferenceRenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
			IPropertyValue propertyValue, BindingService bindingService, ReadOnlyService readOnlyService,
			ProblemsService problemsService) {
		super(modelNodes, propertyValue, bindingService, readOnlyService, problemsService);
		this.bindingService = bindingService;
		// The property's type must be an INodeReferenceType, otherwise this cast throws during
		// construction.
		this.nodeReferenceType = (INodeReferenceType) propertyValue.getNodeTypeProperty().getType();
	}

	/**
	 * Optionally receives the search text property registered as "NodeReferenceSearch" and passes
	 * it to the base class.
	 */
	@Override
	@Inject
	@Optional
	public void setSearchTextProperty(@Named("NodeReferenceSearch") Property<String> searchText) {
		super.setSearchTextProperty(searchText);
	}

	@Override
	public Node doRender(FXGridCell cell, Node parent) {
		Node render = super.doRender(cell, parent);
		render.getStyleClass().add(STYLECLASS_NODE_REFERENCE);

		return render;
	}

	@Override
	protected BindingService.Binding createPropertyBinding() {
		// Indeterminate reports from the binding are forwarded to the base class's indeterminate
		// property.
		return this.bindingService.bind(this.modelNodes, this.propertyValue, this.nodeProperty, indeterminate -> {
			this.getIndeterminateProperty().setValue(indeterminate);
		});
	}

	@Override
	protected Function<Object, String> getModelToWidget() {
		// A null reference maps to null; any other value is shown through the reference type's
		// converter.
		return o -> {
			if (o != null) {
				return this.nodeReferenceType.getTypeConverter().toDisplayString(o);
			}
			return null;
		};
	}

	@Override
	protected Function<String, Object> getWidgetToModel() {
		// No text-to-model converter is supplied; this class writes values only in
		// onMouseClickedCallback.
		return null;
	}

	@Override
	protected String getReferenceDialogTitle() {
		return NODE_REFERENCE_DIALOG_TITLE;
	}

	@Override
	protected Node getPopupReferenceControl() {
		// The hidden root is not shown, so the Unset entry and the model root appear as top-level
		// siblings.
		TreeItem<IModelNode> hiddenTreeRoot = new TreeItem<>();
		hiddenTreeRoot.getChildren().add(this.createUnsetTreeItem());

		IModelRootNode modelRoot = PropertyUtils.getNode(this.propertyValue).getRoot();
		ReferenceFilterableTreeItem treeRoot = new ReferenceFilterableTreeItem(modelRoot);
		hiddenTreeRoot.getChildren().add(treeRoot);

		this.treeView = new TreeView<>(hiddenTreeRoot);
		this.treeView.setShowRoot(false);

		this.treeView.setCellFactory(view -> new NodeReferenceCell(view));

		// Only the model root's subtree gets the predicate, so the Unset entry is never filtered
		// out. With search text "Butt", a node passes only if its type id is allowed and contains
		// "Butt"; the match is case-sensitive.
		List<String> nodeTypeIds = Arrays.asList(this.nodeReferenceType.getNodeTypeIds());
		Predicate<IModelNode> nodeReferenceFilter = modelNode -> nodeTypeIds.contains(modelNode.getNodeType().getId());
		// The binding depends on the search text property, so the predicate is rebuilt on every
		// text change.
		treeRoot.predicateProperty()
				.bind(Bindings.createObjectBinding(() -> {
					String searchText = this.getSearchField().getSearchText();
					if (searchText != null && !searchText.isEmpty()) {
						return TreeItemPredicate.<IModelNode> create(
								nodeReferenceFilter.and(modelNode -> modelNode.getNodeType().getId() != null
										? modelNode.getNodeType().getId().contains(searchText) : false));
					} else {
						return TreeItemPredicate.<IModelNode> create(nodeReferenceFilter);
					}
				}, this.getSearchField().searchTextProperty()));
		return this.treeView;
	}

	private TreeItem<IModelNode> createUnsetTreeItem() {
		// The Unset entry's graphic is an empty ImageClipNode whose look comes from the style
		// class.
		TreeItem<IModelNode> treeItem = new ReferenceFilterableTreeItem(new UnsetDummyNode());
		ImageClipNode imageClipNode = new ImageClipNode();
		imageClipNode.getStyleClass().add(STYLECLASS_ML_REF_TREE_NODE_UNSET);
		treeItem.setGraphic(imageClipNode);
		return treeItem;
	}

	@Override
	protected boolean onMouseClickedCallback(MouseEvent event) {
		if (event.getButton() == MouseButton.PRIMARY) {
			if (event.getClickCount() == 1) {
				if (this.treeView.getSelectionModel().getSelectedItem() == null) {
					return false;
				}
				Object value = this.treeView.getSelectionModel().getSelectedItem().getValue();
				if (value instanceof UnsetDummyNode) {
					Object oldProperty = this.nodeProperty.get();
					this.nodeProperty.set(null);
					return true;
				}
				if (value instanceof IModelNode && !(value instanceof IModelRootNode)) {
					IModelNode modelNode = (IModelNode) value;
					Object oldProperty = this.nodeProperty.get();
					// The node's name is stored, not the node itself, so the reference is by name.
					this.nodeProperty.set(modelNode.getName());
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Placeholder node for the "Unset" tree entry. Only getName and the no-argument getIcon return
	 * values; every other member returns null or does nothing, so code handling tree values tests
	 * for it before using it as a real node.
	 */
	class UnsetDummyNode implements IModelNode {

		@Override
		public String getName() {
			return UNSET;
		}

		/**
		 * Loads the bundled icon resource; an IOException is logged and null is returned.
		 */
		public URL getIcon() {
			try {
				return ResourceUtils.getURL(NodeReferenceRenderer.class,
						"/com/soldarex/uidesigner/properties/theme/icons/Rubbish_bin.png");
			} catch (IOException e) {
				logger.error("Icon not found", e);
			}
			return null;
		}

		@Override
		public Map<String, IPropertyValue> getPropertyMap() {
			return null;
		}

		@Override
		public INodeType getNodeType() {
			return null;
		}

		public void setName(String name) {
		}

		public IModelNode getParent() {
			return null;
		}

		@Override
		public IModelRootNode getRoot() {
			return null;
		}

		public void setParent(IModelNode parent) {
		}

		@Override
		public ObservableList<IModelNode> getChildren() {
			return null;
		}

		public IModelNode findChildNode(String id) {
			return null;
		}

		public IModelNode getCopy() throws CoreException {
			return null;
		}

		@Override
		public IModelNodeAccessor getAccessor() {
			return null;
		}

		public ObservableMap<String, Object> getEditorData() {
			return null;
		}
	}
}
