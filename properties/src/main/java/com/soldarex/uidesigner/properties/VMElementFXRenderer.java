/*
 * Renderer base for one view-model element, stored at construction alongside the model nodes.
 * Because it calls only the single-argument FXRenderer constructor, propertyValue and the
 * read-only and problems services stay unset.
 */
package com.soldarex.uidesigner.properties;

import com.soldarex.uidesigner.properties.model.viewmodel.MLViewModelElement;
import com.soldarex.uidesigner.rcp.document.IModelNode;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public abstract class VMElementFXRenderer<VMELEMENT extends MLViewModelElement> extends FXRenderer {

    protected final VMELEMENT vmElement;

    @Inject
    public VMElementFXRenderer(VMELEMENT vmElement, @Named(PropertiesConstants.MODEL_SELECTION) List<IModelNode> modelNodes) {
        super(modelNodes);
        this.vmElement = vmElement;
    }

    public final VMELEMENT getVMElement() {
        return this.vmElement;
    }
}
