/*
 * Label service that passes both plain labels and list element labels from PropertiesLabelService
 * through StringUtils.toTitle.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.LabelService;
import com.soldarex.uidesigner.rcp.common.utils.StringUtils;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

public class TitleLabelService extends PropertiesLabelService implements LabelService {
    @Override
    protected String getLabel(IPropertyValue propertyValue) {
        String label = super.getLabel(propertyValue);
        return StringUtils.toTitle(label);
    }

    @Override
    protected String getListElementLabel(IPropertyValue listPropertyValue, IPropertyValue elementPropertyValue, int numElements) {
        // The whole combined text, element label and padded index, is converted, not just the
        // element label.
        String listElementLabel = super.getListElementLabel(listPropertyValue, elementPropertyValue, numElements);
        return StringUtils.toTitle(listElementLabel);
    }
}
