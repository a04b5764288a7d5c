// Stand-in for the maker's control library type com.soldarex.controls.properties.MLSearchField: written from its callers in this repository.
package com.soldarex.controls.properties;

import javafx.beans.property.StringProperty;
import javafx.scene.control.TextField;

/**
 * A text field whose text is the search text.
 */
public class MLSearchField extends TextField {

	public MLSearchField() {
		getStyleClass().add("ml-search-field");
	}

	public StringProperty searchTextProperty() {
		return textProperty();
	}

	public String getSearchText() {
		return getText();
	}
}
