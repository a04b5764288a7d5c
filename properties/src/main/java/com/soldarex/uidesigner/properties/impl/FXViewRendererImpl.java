/*
 * Builds the property panel for a selection of model nodes. It asks the registry for a renderer,
 * lets that renderer fill the first cell of its grid description inside a VBox carrying the layout
 * style class, and returns the VBox. An empty selection, or no renderer, gives null.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.properties.FXViewRenderer;
import com.soldarex.uidesigner.properties.NodeTypeRendererRegistry;
import com.soldarex.uidesigner.properties.layout.FXGridCell;
import com.soldarex.uidesigner.properties.layout.FXGridDescription;
import com.soldarex.uidesigner.rcp.document.IModelNode;

import java.util.List;

import javafx.scene.Node;
import javafx.scene.layout.VBox;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;

public class FXViewRendererImpl implements FXViewRenderer {
  private static final String STYLECLASS_ML_PROPERTIES_LAYOUT = "ml-properties-layout";
  private final NodeTypeRendererRegistry nodeTypeRendererRegistry;
  private IEclipseContext rendererContext;
  
  @Inject
  public FXViewRendererImpl(final NodeTypeRendererRegistry nodeTypeRendererRegistry,
      final IEclipseContext rendererContext) {
    this.nodeTypeRendererRegistry = nodeTypeRendererRegistry;
    this.rendererContext = rendererContext;
  }

  @Override
  public Node render(final Node parent, final List<IModelNode> modelNodes) {
    // An empty list returns at once, without asking the registry.
    if (modelNodes.isEmpty()) {
      return null;
    }

    FXRenderer nodeTypeRenderer = nodeTypeRendererRegistry.getRenderer(rendererContext, modelNodes);
    if (nodeTypeRenderer != null) {
      FXGridDescription gridDescription = nodeTypeRenderer.getGridDescription();
      VBox result = new VBox();
      result.getStyleClass().add(STYLECLASS_ML_PROPERTIES_LAYOUT);
      // Only the first grid entry is rendered. It must be an FXGridCell, or the cast throws
      // ClassCastException, and an empty grid throws IndexOutOfBoundsException. The renderer
      // receives the VBox as its parent before its content is added.
      Node content = nodeTypeRenderer.render((FXGridCell) gridDescription.getGrid().get(0), result);
      result.getChildren().add(content);
      result.setFillWidth(true);
      return result;
    }
    return null;
  }
}
