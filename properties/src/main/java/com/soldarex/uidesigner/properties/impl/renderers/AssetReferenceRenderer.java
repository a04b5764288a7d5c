/*
 * Renders an asset-reference property as a reference field whose popup tree lets the user pick an
 * asset of the single asset type that the property type names. The popup tree has a hidden root
 * with two rows: an "Unset" row and a "Standard Assets" node. The Standard Assets node lists the
 * pipeline's asset types, and each type lists its assets. A FilterableTreeItem predicate keeps
 * only matching types and assets and, when search text exists, only labels containing it. A single
 * primary click writes the chosen reference, or null for Unset, into assetReferenceProperty, which
 * the binding service ties to the selected nodes. The asset pipeline comes from injection or
 * lazily from the current project, and the tree wrappers and the write listener share it.
 */
package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.controls.properties.MLSearchField;
import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.properties.layout.FXGridCell;
import com.soldarex.uidesigner.rcp.component.CurrentProjectHolder;
import com.soldarex.uidesigner.rcp.component.types.IAssetReferenceType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.project.IAsset;
import com.soldarex.uidesigner.rcp.project.IAssetPipeline;
import com.soldarex.uidesigner.rcp.project.IAssetReference;
import com.soldarex.uidesigner.rcp.project.IAssetType;
import com.soldarex.uidesigner.rcp.project.IPipelineWriteListener;
import com.soldarex.uidesigner.rcp.project.IProject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import javafx.beans.binding.Bindings;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleObjectProperty;
import javafx.css.PseudoClass;
import javafx.scene.Node;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.fx.ui.controls.image.ImageClipNode;
import org.eclipse.fx.ui.controls.tree.FilterableTreeItem;
import org.eclipse.fx.ui.controls.tree.TreeItemPredicate;

public class AssetReferenceRenderer extends AbstractReferenceRenderer {
    private static final String STYLECLASS_ASSET_REFERENCE = "ml-assetReference"; //$NON-NLS-1$
    private static final String STYLECLASS_ML_ASSET_TREE_ASSET = "ml-asset-tree-asset"; //$NON-NLS-1$
    private static final String STYLECLASS_ML_ASSET_TREE_ROOT = "ml-asset-tree-root"; //$NON-NLS-1$
    private static final String STYLECLASS_ML_ASSET_TREE_TYPE = "ml-asset-tree-type"; //$NON-NLS-1$
    protected static final String STYLECLASS_ML_REF_TREE_UNSET = "ml-reference-tree-unset"; //$NON-NLS-1$

    private static final String STANDARD_ASSETS_LABEL = "Standard Assets";
    private static final String ASSET_REFERENCE_DIALOG_TITLE = "Select an Asset";

    private IAssetPipeline assetPipeline;

    private IAssetReferenceType assetReferenceType;
    /**
     * Holds the reference picked in the popup. createPropertyBinding passes it to the binding
     * service with the selected nodes, so a value set by a tree click reaches the model through
     * that binding.
     */
    private SimpleObjectProperty<IAssetReference> assetReferenceProperty = new SimpleObjectProperty<>(this, "assetReferenceProperty");
    /**
     * Created in getPopupReferenceControl and read in onMouseClickedCallback, so the popup must be
     * built before a click is handled.
     */
    private TreeView<AssetElementWrapper> treeView;

    @Inject
    public AssetReferenceRenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
            IPropertyValue propertyValue,
            BindingService bindingService, ReadOnlyService readOnlyService, ProblemsService problemsService) {
        super(modelNodes, propertyValue, bindingService, readOnlyService, problemsService);
        this.bindingService = bindingService;
        // The cast requires the property's type to implement IAssetReferenceType; any other type
        // makes construction throw ClassCastException.
        this.assetReferenceType = (IAssetReferenceType) propertyValue.getNodeTypeProperty().getType();
    }

    /**
     * inject the current Asset Pipeline
     *
     * @param assetPipeline current Asset Pipeline
     */
    @Inject
    public void setAssetPipeline(@Optional IAssetPipeline assetPipeline) {
        // May be null because of @Optional, in which case getAssetPipeline falls back to the
        // current project's pipeline.
        this.assetPipeline = assetPipeline;
    }

    @Inject
    @Optional
    @Override
    public void setSearchTextProperty(@Named("AssetReferenceSearch") Property<String> searchText) {
        super.setSearchTextProperty(searchText);
    }

    /**
     * The injected pipeline wins; otherwise the current project's pipeline is fetched and cached
     * in the field. With neither, it returns null and each later call retries the lookup.
     */
    private IAssetPipeline getAssetPipeline() {
        if (assetPipeline == null) {
            IProject project = CurrentProjectHolder.getInstance().getCurrentProject();
            if (project != null) {
                assetPipeline = project.getAssetPipeline();
            }
        }
        return assetPipeline;
    }


    @Override
    public Node doRender(FXGridCell cell, Node parent) {
        Node render = super.doRender(cell, parent);
        render.getStyleClass().add(STYLECLASS_ASSET_REFERENCE);
        return render;
    }

    /**
     * Each pipeline write cancels any edit in progress on the given binding. Removal is registered
     * with disposeLater so the listener is detached when the renderer is disposed.
     */
    private void installPipelineListener(BindingService.Binding binding) {
        IPipelineWriteListener pipelineListener = () -> {
            binding.cancelEditing();
        };
        // Without an injected pipeline or a current project no listener is installed. The local
        // captures the exact instance, so removal targets the same pipeline the listener was added
        // to.
        IAssetPipeline assetPipeline = getAssetPipeline();
        if (assetPipeline == null) {
            return;
        }
        assetPipeline.addPipelineWriteListener(pipelineListener);
        disposeLater(() -> {
            assetPipeline.removePipelineWriteListener(pipelineListener);
        });
    }

    @Override
    protected Function<Object, String> getModelToWidget() {
        // Formats the model value with the asset reference type's converter; a null value stays
        // null, so an unset reference shows no text.
        return object -> {
            if (object != null) {
                return assetReferenceType.getTypeConverter().toDisplayString(object);
            }
            return null;
        };
    }

    @Override
    protected BindingService.Binding createPropertyBinding() {
        // The binding service's callback flag is cast to boolean and mirrored into the
        // indeterminate property.
        BooleanProperty indeterminateProperty = getIndeterminateProperty();
        return bindingService.bind(modelNodes, propertyValue, assetReferenceProperty, value ->
            indeterminateProperty.setValue((boolean) value));
    }

    @Override
    protected BindingService.Binding createLabelBinding() {
        BindingService.Binding labelBinding = super.createLabelBinding();
        // Ties the pipeline listener to the label binding, so a pipeline write cancels an edit on
        // the label.
        installPipelineListener(labelBinding);
        return labelBinding;
    }

    @Override
    protected Function<String, Object> getWidgetToModel() {
        // No text-to-model conversion is supplied; the model changes only through
        // assetReferenceProperty when a tree row is clicked.
        return null;
    }

    @Override
    protected String getReferenceDialogTitle() {
        return ASSET_REFERENCE_DIALOG_TITLE;
    }

    @Override
    protected Node getPopupReferenceControl() {

        // Show only the asset types and assets of the asset type
        // defined by the assetType property of the property type
        Predicate<AssetElementWrapper> assetPredicate = assetWrapper -> {
            // An asset type passes only if its id equals the property's asset type id, and an
            // asset only if its type id does. A wrapper with no element, such as the Standard
            // Assets root, fails.
            if (assetWrapper.getElement() != null) {
                if (assetWrapper.getElement() instanceof IAssetType) {
                    IAssetType assetType = (IAssetType) assetWrapper.getElement();
                    return assetType.getId().equals(assetReferenceType.getAssetType());

                } else if (assetWrapper.getElement() instanceof IAsset) {
                    IAsset asset = (IAsset) assetWrapper.getElement();
                    return asset.getTypeId().equals(assetReferenceType.getAssetType());
                }
            }
            return false;
        };

        // The invisible root holds the Unset row first and the filterable asset root second.
        // Because Unset is a plain TreeItem outside the filtered root, it stays visible during
        // searches.
        TreeItem<AssetElementWrapper> hiddenTreeRoot = new TreeItem<>();
        TreeItem<AssetElementWrapper> unsetItem = createUnsetTreeItem();
        hiddenTreeRoot.getChildren().add(unsetItem);

        FilterableTreeItem<AssetElementWrapper> assetsRoot = createTreeRoot();
        hiddenTreeRoot.getChildren().add(assetsRoot);

        MLSearchField mlSearchField = getSearchField();

        // The predicate is rebuilt whenever the search text changes. Null or empty text filters by
        // asset type alone; otherwise the label must also contain the text, case-sensitively, so
        // "Log" keeps "Logo" but not "logo".
        assetsRoot.predicateProperty().bind(Bindings.createObjectBinding(() -> {
            if (mlSearchField.getSearchText() == null || mlSearchField.getSearchText().isEmpty()) {
                return TreeItemPredicate.create(assetPredicate);
            }
            return TreeItemPredicate.create(assetPredicate.and(assetWrapper -> {
                if (assetWrapper.getElement() != null) {
                    return assetWrapper.toString().contains(mlSearchField.getSearchText());
                }
                return false;
            }));
        }, mlSearchField.searchTextProperty()));

        treeView = new TreeView<>(hiddenTreeRoot);
        treeView.setShowRoot(false);
        return treeView;
    }


    @Override
    protected boolean onMouseClickedCallback(MouseEvent event) {

        // Only single primary clicks pick a value; double clicks and other buttons return false.
        if (event.getButton() == MouseButton.PRIMARY && event.getClickCount() == 1) {

            if (treeView.getSelectionModel().getSelectedItem() == null) {
                return false;
            }

            TreeItem<?> selectedItem = treeView.getSelectionModel().getSelectedItem();
            if (selectedItem == null) {
                return false;
            }

            AssetElementWrapper value = (AssetElementWrapper) selectedItem.getValue();
            if (value == null) {
                return false;
            }

            IAssetReference assetReference;
            // Unset gives a null reference that clears the property, and an asset gives a new
            // reference from its own pipeline. An asset-type row falls through and returns false
            // without changing anything.
            if (value instanceof ClearAssetWrapper) {
                assetReference = null;
            } else if (value.getElement() instanceof IAsset) {
                IAsset asset = (IAsset) value.getElement();
                assetReference = asset.getPipeline().createAssetReference(asset.getId());
            } else {
                return false;
            }

            IAssetReference old = assetReferenceProperty.get();
            // Setting the property pushes the choice through the binding, and true is returned
            // only after a value was set.
            assetReferenceProperty.set(assetReference);
            return true;
        }

        return false;
    }

    /**
     * Builds the Standard Assets node from the pipeline's asset types. Its icon's expanded
     * pseudo-class follows the item's expanded state so CSS can style open and closed icons, and
     * the node starts expanded.
     */
    private FilterableTreeItem<AssetElementWrapper> createTreeRoot() {
        Node rootIcon = new ImageClipNode();
        rootIcon.getStyleClass().add(STYLECLASS_ML_ASSET_TREE_ROOT);
        FilterableTreeItem<AssetElementWrapper> root = new FilterableTreeItem<>(new RootAssetTypeWrapper());
        root.setGraphic(rootIcon);
        createTreeItems(root);
        root.expandedProperty().addListener((obs, oldValue, newValue) -> {
            rootIcon.pseudoClassStateChanged(PseudoClass.getPseudoClass("expanded"), newValue);
        });
        root.setExpanded(true);
        return root;
    }

    private TreeItem<AssetElementWrapper> createUnsetTreeItem() {
        TreeItem<AssetElementWrapper> treeItem = new TreeItem<>(new ClearAssetWrapper());
        ImageClipNode imageClipView = new ImageClipNode();
        treeItem.setGraphic(imageClipView);
        imageClipView.getStyleClass().add(STYLECLASS_ML_REF_TREE_UNSET);
        return treeItem;
    }

    /**
     * Builds the tree recursively: the root's children are asset types, and each type's children
     * are its assets. Assets return no children, so recursion stops there. Items go into
     * getInternalChildren, the source list that the filter works from.
     */
    private void createTreeItems(FilterableTreeItem<AssetElementWrapper> root) {
        for (Object child : root.getValue().getChildren()) {
            FilterableTreeItem<AssetElementWrapper> item = new FilterableTreeItem<>(new AssetElementWrapper(child));
            ImageClipNode imageClipNode = new ImageClipNode();
            item.setGraphic(imageClipNode);
            if (child instanceof IAssetType) {
                imageClipNode.getStyleClass().add(STYLECLASS_ML_ASSET_TREE_TYPE);
            } else if (child instanceof IAsset) {
                imageClipNode.getStyleClass().add(STYLECLASS_ML_ASSET_TREE_ASSET);
            }

            item.expandedProperty().addListener((obs, oldValue, newValue) -> {
                imageClipNode.pseudoClassStateChanged(PseudoClass.getPseudoClass("expanded"), newValue);
            });
            item.setExpanded(true);
            root.getInternalChildren().add(item);

            createTreeItems(item);
        }

        // sort tree items
        root.getInternalChildren().sort(new Comparator<TreeItem<AssetElementWrapper>>() {
            @Override
            public int compare(TreeItem<AssetElementWrapper> lhs, TreeItem<AssetElementWrapper> rhs) {
                String str1 = lhs.getValue().toString();
                String str2 = rhs.getValue().toString();
                return str1.compareTo(str2);
            }
        });
    }


    class AssetElementWrapper {
        protected Object element;

        AssetElementWrapper() {
        }

        AssetElementWrapper(Object element) {
            this.element = element;
        }

        public Object getElement() {
            return element;
        }

        /**
         * Only an asset type has children, namely the assets the pipeline lists for its id. With
         * no pipeline, no element, or an asset as the element, the result is empty.
         */
        protected Object[] getChildren() {
            IAssetPipeline pipeline = getAssetPipeline();
            if (pipeline != null && element != null && element instanceof IAssetType) {
                IAssetType assetType = (IAssetType) element;
                return pipeline.getAssetsByTypeId(assetType.getId()).toArray();
            }
            return new Object[0];
        }

        @Override
        public String toString() {
            // The sort and the search both read this text: the type's label, the asset's name, or
            // null for a wrapper with no element.
            if (element instanceof IAssetType) {
                return ((IAssetType) element).getLabel();
            } else if (element instanceof IAsset) {
                return ((IAsset) element).getName();
            }
            return null;
        }
    }

    /**
     * Wrapper for root item
     */
    class RootAssetTypeWrapper extends AssetElementWrapper {
        @Override
        public String toString() {
            return STANDARD_ASSETS_LABEL;
        }

        @Override
        protected Object[] getChildren() {
            // Lists every asset type in the pipeline as the root's children, or none when no
            // pipeline can be resolved.
            IAssetPipeline pipeline = getAssetPipeline();
            if (pipeline != null) {
                return pipeline.getAssetTypes().toArray();
            }
            return new Object[0];
        }
    }


    /**
     * Wrapper object that represents the item for unsetting/clearing a used
     * asset from a reference
     */
    class ClearAssetWrapper extends AssetElementWrapper {
        public ClearAssetWrapper() {
            super();
        }

        @Override
        protected Object[] getChildren() {
            return new Object[0];
        }

        @Override
        public String toString() {
            return "Unset";
        }
    }
}
