package com.soldarex.uidesigner.properties.impl.renderers;

import com.soldarex.controls.properties.MLSearchField;
import com.soldarex.uidesigner.properties.BindingService;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.properties.ProblemsService;
import com.soldarex.uidesigner.properties.ReadOnlyService;
import com.soldarex.uidesigner.properties.layout.FXGridCell;
import com.soldarex.uidesigner.properties.layout.FXGridDescription;
import com.soldarex.uidesigner.properties.layout.FXGridDescriptionFactory;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;
import java.util.function.Function;

import javafx.application.Platform;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.css.PseudoClass;
import javafx.geometry.Point2D;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;
import javafx.stage.Popup;
import javafx.stage.Window;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.fx.core.observable.FXObservableUtil;
import org.eclipse.fx.ui.controls.image.GraphicNode;
import org.eclipse.fx.ui.controls.image.ImageClipNode;

/**
 * Generic super class for all reference based property renderers.
 * 
 * This implementation will create a pop-up with a reference control that is
 * provided by the sub types. For this sub types need to implement
 * {@link #getPopupReferenceControl()} and {@link #onMouseClickedCallback(MouseEvent)}.<br>
 * The sub types need to provide a further binding using {@link #createPropertyBinding()}.
 * When the selected elements have different values for the property, a placeholder character
 * is displayed instead of the label.
 */
public abstract class AbstractReferenceRenderer extends FXRenderer {

  /**
   * Character used for a placeholder in the reference label.
   * This is Unicode char for Em dash.
   */
  public static final String INDETERMINATE_VALUE_CHAR = "\u2014";
  
  /**
   * Css to be set when the popup is expanded.
   */
  protected static final String PSEUDOCLASS_EXPANDED = "expanded";
  /**
   * Css to be set when the mouse is moved over the field 
   */
  protected static final String PSEUDOCLASS_HOVER = "hover";
  /**
   * Mandatory css class for the reference.
   */
  private static final String STYLECLASS_REFERENCE = "ml-reference";
  /**
   * Mandatory css class for the reference button.
   */
  private static final String STYLECLASS_ML_REFERENCE_BUTTON = "ml-reference-button";
  /**
   * Mandatory css class for the reference dialog's parent
   */
  private static final String STYLECLASS_ML_PROPERTIES_PARENT = "ml-properties-parent";
  /**
   * Mandatory css class for the reference dialog
   */
  private static final String STYLECLASS_ML_REFERENCE_DIALOG = "ml-reference-dialog";
  /**
   * Mandatory css class for the reference dialog's header
   */
  private static final String STYLECLASS_ML_REFERENCE_DIALOG_HEADER = "ml-reference-dialog-header";
  /**
   * Mandatory css class for the reference dialog's reference control container
   */
  private static final String STYLECLASS_ML_REFERENCE_CONTROL_CONTAINER = "ml-reference-control-container";
  /**
   * Mandatory css class for the reference dialog's title
   */
  private static final String STYLECLASS_ML_REFERENCE_DIALOG_TITLE = "ml-reference-dialog-title";
  /**
   * Mandatory css class for the reference dialog's close button
   */
  private static final String STYLECLASS_ML_REFERENCE_DIALOG_CLOSE = "ml-reference-dialog-close";
  /**
   * Protected so subtypes can create their own bindings in createPropertyBinding.
   */
  protected BindingService bindingService;
  /**
   * Property that is used to indicate the uncertain state
   */
  private BooleanProperty indeterminateProperty = new SimpleBooleanProperty(this, "indeterminateProperty");

  private StringProperty labelProperty = new SimpleStringProperty(this, "labelProperty");

  /**
   * Search field of the dialog to filter the entries
   */
  private MLSearchField searchField = new MLSearchField();

  /**
   * Property currently bound both ways to the search field, or null
   */
  private Property<String> boundSearchText;

  /**
   * Main container
   */
  private BorderPane container;
  
  /**
   * The reference dialog
   */
  private Popup referenceDialog;
  
  /**
   * Super constructor to create the reference
   * @param modelNodes the model nodes
   * @param propertyValue the property value to bind to
   * @param bindingService the binding service
   * @param readOnlyService the read only service
   * @param problemsService the problems service
   */
  @Inject
  public AbstractReferenceRenderer(@Named("fx.properties.model.selection") List<IModelNode> modelNodes,
                         IPropertyValue propertyValue,
                         BindingService bindingService,
                         ReadOnlyService readOnlyService,
                         ProblemsService problemsService) {
    super(modelNodes, propertyValue, readOnlyService, problemsService);
    
    this.bindingService = bindingService;
  }
  
  /**
   * Set a text property for the reference search field.
   * @param searchText the property to bind to, or null to unbind existing binding.
   */
  protected void setSearchTextProperty(Property<String> searchText) {
	  // Null removes a binding, and a non-null value binds both ways, replacing an earlier one.
	  // Each call with a property also registers one more unbind for disposal.
	  StringProperty property = searchField.searchTextProperty();
	  if (boundSearchText != null) {
		  property.unbindBidirectional(boundSearchText);
	  }
	  boundSearchText = searchText;
	  if (searchText == null) {
		  property.unbind();
	  } else {
		  property.bindBidirectional(searchText);
		  disposeLater(() -> property.unbindBidirectional(searchText));
	  }
  }
  
  @Override
  public Node doRender(FXGridCell cell, Node parent) {
	  BorderPane container = new BorderPane();
	  // Kept in a field because openReferenceDialog uses the most recently rendered container as
	  // the popup owner.
	  this.container = container;
	  container.getStyleClass().add(STYLECLASS_REFERENCE);
    
	  // create a label for the reference
	  BooleanProperty indeterminateProperty = getIndeterminateProperty();
	  final Label currentReference = new Label();
	  Property<String> labelProperty = (Property<String>) getLabelProperty();
	  // Listens to both the label and the indeterminate flag, so either change refreshes the text.
	  // While indeterminate, the em dash wins over the label.
	  final ChangeListener modelToControlListener = (obs, old, newV) -> {
		  if (indeterminateProperty.getValue()) {
			  currentReference.setText(INDETERMINATE_VALUE_CHAR);
		  } else {
			  currentReference.setText(labelProperty.getValue());
		  }
	  };
	  // Listeners are added before createBindings. A ChangeListener only fires on changes, so
	  // values pushed by the initial binding reach the label only in this order.
	  labelProperty.addListener(modelToControlListener);
	  indeterminateProperty.addListener(modelToControlListener);
	  createBindings();

	  // create a ... button at the right in order to trigger the reference dialog
	  final Button refButton = new Button();
	  refButton.getStyleClass().add(STYLECLASS_ML_REFERENCE_BUTTON);
	  refButton.setText("..."); // NOSONAR
	  refButton.setGraphic(new GraphicNode());
	  // The button and a click anywhere on the field both toggle the dialog.
	  refButton.setOnAction(event -> toggleReferenceDialog(refButton));
	  container.setOnMouseClicked(event -> toggleReferenceDialog(refButton));
	  // The hover pseudo class is forced onto the button while the mouse is over the field or the
	  // label, so the whole field shows as hovered.
	  container.setOnMouseEntered(event -> refButton.pseudoClassStateChanged(PseudoClass.getPseudoClass(PSEUDOCLASS_HOVER), true));
	  container.setOnMouseExited(event -> refButton.pseudoClassStateChanged(PseudoClass.getPseudoClass(PSEUDOCLASS_HOVER), false));
	  currentReference.setOnMouseEntered(event -> refButton.pseudoClassStateChanged(PseudoClass.getPseudoClass(PSEUDOCLASS_HOVER), true));
	  currentReference.setOnMouseExited(event -> refButton.pseudoClassStateChanged(PseudoClass.getPseudoClass(PSEUDOCLASS_HOVER), false));
    
    // add the label and the button to the main container
    container.setLeft(currentReference);
    BorderPane.setAlignment(currentReference, Pos.CENTER_LEFT);
    container.setRight(refButton);
    
    // update the read only pseudo class of the button when its disabled state changes
    disposeLater(FXObservableUtil.onChange(refButton.disableProperty(), newVal -> {
    	setReadOnlyPseudoClass(refButton, newVal);
    }));
    
    refButton.disableProperty().bind(getReadOnlyProperty());

    initializeProblemBindings(container);
    
    return container;
  }

  protected void createBindings() {
	  // The label binding comes first, then the subtype's property binding. Both are released when
	  // the renderer is disposed.
	  disposeLater(createLabelBinding());
	  disposeLater(createPropertyBinding());
  }

  protected BindingService.Binding createLabelBinding() {
	  // Writes converted text into the label property and pushes the indeterminate state through
	  // the setter. The conversions come from the subtype.
	  return bindingService.bind(modelNodes, propertyValue, getLabelProperty(), getIndeterminateProperty()::setValue,
			  getWidgetToModel(), getModelToWidget());
  }
  
  protected abstract BindingService.Binding createPropertyBinding();

  protected StringProperty getLabelProperty() {
	return labelProperty;
}
  
  protected BooleanProperty getIndeterminateProperty() {
	  return indeterminateProperty;
  }
  
  protected abstract Function<Object, String> getModelToWidget();
  
  protected abstract Function<String, Object> getWidgetToModel();
  
  /**
   * Open or close the reference dialog.
   * 
   * Depending on the present visibility of the reference dialog, it will be open, or
   * close it.
   * @param container the referenec control's UI element at where the popup will be
   * positioned.
   */
  protected void toggleReferenceDialog(Node container) {
    if (getReadOnlyProperty().get()) return;
    // Null until the first opening. A hidden dialog is rebuilt rather than shown again.
    if (referenceDialog == null || !referenceDialog.isShowing()) {
      openReferenceDialog(container);
    } else {
      referenceDialog.hide();
    }
  }
  
  /**
   * Open the reference dialog.
   * @param locationReference the reference control's UI element at where the popup will be
   * positioned.
   */
  protected void openReferenceDialog(Node locationReference) {
    // Every opening builds a new Popup, and the previous one is dropped.
    referenceDialog = new Popup();
    // autoFix keeps the popup on screen, and autoHide closes it when focus goes elsewhere.
    referenceDialog.setAutoFix(true);
    referenceDialog.setAutoHide(true);
    referenceDialog.hideOnEscapeProperty();
    // Escape is handled on release and consumed so it does not travel further.
    referenceDialog.addEventHandler(KeyEvent.KEY_RELEASED, evt -> {
      if (evt.getCode() == KeyCode.ESCAPE) {
        // escape
        referenceDialog.hide();
        evt.consume();
      }
    });
    
    // add default css classes
    VBox dialogContainer = new VBox();
    dialogContainer.getStyleClass().addAll(STYLECLASS_ML_PROPERTIES_PARENT, STYLECLASS_ML_REFERENCE_DIALOG);
    
    // create the dialog header (with title and close button)
    BorderPane popupHeader = new BorderPane();
    popupHeader.getStyleClass().add(STYLECLASS_ML_REFERENCE_DIALOG_HEADER);
    dialogContainer.getChildren().add(popupHeader);
    
    // create the title
    Label title = new Label();
    title.getStyleClass().add(STYLECLASS_ML_REFERENCE_DIALOG_TITLE);
    title.setText(getReferenceDialogTitle());
    title.setVisible(true);
    
    // create the close button
    Button closeButton = new Button();
    closeButton.getStyleClass().add(STYLECLASS_ML_REFERENCE_DIALOG_CLOSE);
    ImageClipNode closeImage = new ImageClipNode();
    closeButton.setGraphic(closeImage);
    closeButton.setOnAction(evt -> referenceDialog.hide());
    
    // add the title and the close button to the header
    popupHeader.setCenter(title);
    popupHeader.setRight(closeButton);
    
    // add the search field and the reference control
    MLSearchField searchField = getSearchField();
    // The same search field instance is reused across openings. Adding it to a new parent removes
    // it from the old dialog, since a node has only one parent.
    dialogContainer.getChildren().add(getSearchField());
    Node referenceControl = getPopupReferenceControl();
    // The handler is replaced on every opening. Returning true from the callback closes the
    // dialog.
    referenceControl.setOnMouseClicked(evt -> {
    	if (onMouseClickedCallback(evt)) {
    	 referenceDialog.hide();
    	}
    });
    VBox referenceContainer = new VBox(referenceControl);
    referenceContainer.getStyleClass().add(STYLECLASS_ML_REFERENCE_CONTROL_CONTAINER);
    dialogContainer.getChildren().add(referenceContainer);
    referenceDialog.getContent().addAll(dialogContainer);

    // show the reference dialog
    final Point2D popupLocation = calculatePopupLocation(locationReference);
    // The owner is the last rendered container, while the position comes from locationReference in
    // screen coordinates.
    referenceDialog.show(container, popupLocation.getX(), popupLocation.getY());

    // focus the search field later on the FX application thread
    Platform.runLater(searchField::requestFocus);
  }
  
  /**
   * Calculate the x/y-coordinates for the referenceDialog (node is the reference control). 
   * @param locationReference  the reference control's UI element at where the popup will be
   * positioned.
   * @return x/y-coordinates as Point2D
   */
  protected Point2D calculatePopupLocation(Node locationReference) {
    // locationReference must be in a scene that belongs to a window.
    final Window window = locationReference.getScene().getWindow(); 
    // Anchors at the node's top-right corner. For example, a node at screen x 100 with width 150
    // gives x 250.
    Point2D screenCoordinates = locationReference.localToScreen(
        locationReference.getBoundsInLocal().getMaxX(), 
        locationReference.getBoundsInLocal().getMinY());
    double windowMaxX = window.getX() + window.getWidth();
    
    // do not place the popup beyond the right edge of the window
    if (screenCoordinates.getX() > windowMaxX) {
      // With the window's right edge at 240, x 250 is clamped to 240. The y value is kept.
      screenCoordinates = new Point2D(windowMaxX, screenCoordinates.getY());
    }
    return screenCoordinates;
  }

  /**
   * The dialog title that is used for the reference dialog's title.
   * @return the reference dialog's title, never null
   */
  protected abstract String getReferenceDialogTitle();

  /**
   * Callback that is executed when the the user clicks on entry of the reference control.
   * The returned value indicates whether the reference dialog should be closed.
   * @param evt event object that indicates what reference was selected
   * @return true if the reference dialog should be closed, false otherwise.
   */
  protected abstract boolean onMouseClickedCallback(MouseEvent evt);

  /**
   * Return the reference control that will be contained within the reference dialog
   * 
   * E.g. A text box with reference IDs or an image node containing information about
   * the reference
   * @return reference control
   */
  protected abstract Node getPopupReferenceControl();

  /**
   * Return the reference dialog's search field.
   * @return search field
   */
  protected MLSearchField getSearchField() {
    return searchField;
  }
  
  @Override
  public FXGridDescription getGridDescription() {
    // A single cell holds the whole reference field.
    return FXGridDescriptionFactory.INSTANCE.createSimpleGrid(1, 1, this);
  }
}
