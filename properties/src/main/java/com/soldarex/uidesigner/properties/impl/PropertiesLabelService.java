/*
 * Builds the display label for a property value as a fixed StringExpression. When the parent
 * property's type is a list type, the label is the list's element label followed by the element's
 * index, padded to the width of the highest index; otherwise it is the property's own label. The
 * protected steps let subclasses reshape single parts of the label.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.LabelService;
import com.soldarex.uidesigner.rcp.common.utils.StringUtils;
import com.soldarex.uidesigner.rcp.component.types.IListType;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.properties.ListObjectProperty;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.text.MessageFormat;
import java.util.Arrays;

import javafx.beans.binding.StringExpression;
import javafx.beans.property.SimpleStringProperty;

public class PropertiesLabelService implements LabelService {
	private static final String EMPTY_LABEL = "";
	private static final String DEFAULT_ELEMENT_LABEL = "element";
	private static final String INDEX_PADDING = " ";
	private static final String LIST_ELEMENT_FORMAT = "{0} {1}";

	@Override
	public StringExpression getLabelProperty(IPropertyValue propertyValue) {
		// The parent is null for a property without a parent property value, which isListType
		// treats as not a list.
		IPropertyValue parentPropertyValue = PropertyUtils
				.getParentPropertyValue(propertyValue);
		if (isListType(parentPropertyValue)) {
			return toProperty(getListElementLabel(parentPropertyValue,
					propertyValue));
		}
		// The returned property holds the label as of this call and does not follow later changes.
		return toProperty(getLabel(propertyValue));
	}

	private boolean isListType(IPropertyValue parentPropertyValue) {
		if (parentPropertyValue != null
				&& parentPropertyValue.getNodeTypeProperty().getType() instanceof IListType) {
			return true;
		}
		return false;
	}

	private String getListElementLabel(IPropertyValue listPropertyValue,
			IPropertyValue elementPropertyValue) {
		// The list property's object value is read as the element count; an empty list yields an
		// empty label rather than an index.
		int numElements = (Integer) listPropertyValue.getObjectProperty().get();
		if (numElements < 1) {
			return EMPTY_LABEL;
		}
		return getListElementLabel(listPropertyValue, elementPropertyValue,
				numElements);
	}

	protected String getLabel(IPropertyValue propertyValue) {
		return propertyValue.getNodeTypeProperty().getLabel();
	}

	protected String getListElementLabel(IPropertyValue listPropertyValue,
			IPropertyValue elementPropertyValue, int numElements) {
		String elementLabel = getElementLabel(listPropertyValue);
		String indexLabel = getIndexLabel(listPropertyValue,
				elementPropertyValue, numElements);
		// Example: element label "item" and index label "3" give "item 3".
		return MessageFormat.format(LIST_ELEMENT_FORMAT, elementLabel,
				indexLabel);
	}

	protected String getIndexLabel(IPropertyValue listPropertyValue,
			IPropertyValue elementPropertyValue, int numElements) {
		// Width of the highest index: with 12 elements the highest index is 11, so totalDigits is
		// 2 and index labels are padded with spaces toward two characters.
		int totalDigits = Integer.toString(numElements - 1).length();
		// The casts through Object let the instanceof test and the cast compile whatever type
		// getObjectProperty declares.
		if ((Object) listPropertyValue.getObjectProperty() instanceof ListObjectProperty) {
			ListObjectProperty listProperty = (ListObjectProperty) (Object) listPropertyValue
					.getObjectProperty();
			// Position of the element among the list's items by equals, or -1 when it is not one
			// of them.
			int index = Arrays.asList(listProperty.getItems()).indexOf(
					elementPropertyValue);
			if (index >= 0) {
				String indexLabel = Integer.toString(index);
				return StringUtils.leftPad(indexLabel, totalDigits,
						INDEX_PADDING);
			}
		}
		// Fall through if property unknown list item
		String indexLabel = elementPropertyValue.getNodeTypeProperty()
				.getLabel();
		// Elements not found among the items use their own property label, padded the same way.
		return StringUtils.leftPad(indexLabel, totalDigits, INDEX_PADDING);
	}

	protected String getElementLabel(IPropertyValue listPropertyValue) {
		// Reached from getLabelProperty only after isListType has confirmed the type, so the cast
		// holds on that path.
		String elementLabel = ((IListType) listPropertyValue
				.getNodeTypeProperty().getType()).getElementLabel();
		if (elementLabel == null) {
			elementLabel = DEFAULT_ELEMENT_LABEL;
		}
		return elementLabel;
	}

	/**
	 * The property wraps a fixed string and is not bound to anything.
	 */
	protected static StringExpression toProperty(String label) {
		return new SimpleStringProperty(label);
	}

}
