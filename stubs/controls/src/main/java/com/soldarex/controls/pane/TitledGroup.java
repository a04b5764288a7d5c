// Stand-in for the maker's control library type com.soldarex.controls.pane.TitledGroup: written from its callers in this repository.
package com.soldarex.controls.pane;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.input.MouseButton;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

/**
 * A collapsible group: a header with the title and optional custom controls, and the content
 * below it while expanded. Clicking the title with the primary button toggles the expanded state.
 */
public class TitledGroup extends VBox {

	private final StringProperty title = new SimpleStringProperty(this, "title");
	private final BooleanProperty expanded = new SimpleBooleanProperty(this, "expanded", true);
	private final HBox header = new HBox();
	private Node content;

	public TitledGroup() {
		getStyleClass().add("titled-group");
		Label titleLabel = new Label();
		titleLabel.textProperty().bind(title);
		titleLabel.setMaxWidth(Double.MAX_VALUE);
		titleLabel.setOnMouseClicked(e -> {
			if (e.getButton() == MouseButton.PRIMARY) {
				setExpanded(!isExpanded());
			}
		});
		HBox.setHgrow(titleLabel, Priority.ALWAYS);
		header.getStyleClass().add("titled-group-header");
		header.getChildren().add(titleLabel);
		Node customControls = getCustomControls();
		if (customControls != null) {
			header.getChildren().add(customControls);
		}
		expanded.addListener(o -> updateChildren());
		updateChildren();
	}

	/**
	 * Adds the compact variant's style class {@code small}.
	 * 
	 * @return the given group
	 */
	public static TitledGroup small(TitledGroup group) {
		group.getStyleClass().add("small");
		return group;
	}

	/**
	 * Called once while the group is constructed.
	 * 
	 * @return controls shown at the end of the header, or null
	 */
	protected Node getCustomControls() {
		return null;
	}

	public StringProperty titleProperty() {
		return title;
	}

	public void setTitle(String title) {
		this.title.set(title);
	}

	public BooleanProperty expandedProperty() {
		return expanded;
	}

	public boolean isExpanded() {
		return expanded.get();
	}

	public void setExpanded(boolean expanded) {
		this.expanded.set(expanded);
	}

	public Node getContent() {
		return content;
	}

	public void setContent(Node content) {
		this.content = content;
		updateChildren();
	}

	private void updateChildren() {
		if (isExpanded() && content != null) {
			getChildren().setAll(header, content);
		} else {
			getChildren().setAll(header);
		}
	}
}
