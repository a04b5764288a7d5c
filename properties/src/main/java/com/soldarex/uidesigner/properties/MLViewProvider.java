/*
 * Looks up the MLView to show for a selection of model nodes, either for the nodes as a whole or
 * for one property value of them.
 */
package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.properties.model.viewmodel.MLView;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;

public interface MLViewProvider {

    MLView getView(List<IModelNode> modelNodes);

    MLView getView(IPropertyValue propertyValue, List<IModelNode> modelNodes);
}
