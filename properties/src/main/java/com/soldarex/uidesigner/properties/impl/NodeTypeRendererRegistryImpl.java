/*
 * Finds a renderer for a selection of model nodes in two steps. It first asks for a
 * factory-registered renderer for the selection. If there is none, it builds one from the view
 * that MLViewProvider returns for the selection. When both steps give null, a warning lists the
 * node type ids and null is returned. Each step uses its own injected FXRendererFactoryService.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.properties.FXRendererFactoryService;
import com.soldarex.uidesigner.properties.MLViewProvider;
import com.soldarex.uidesigner.properties.NodeTypeRendererRegistry;
import com.soldarex.uidesigner.properties.model.viewmodel.MLView;
import com.soldarex.uidesigner.rcp.document.IModelNode;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.fx.core.log.Log;
import org.eclipse.fx.core.log.Logger;

public class NodeTypeRendererRegistryImpl implements NodeTypeRendererRegistry {

  private FXRendererFactoryService fxRendererFactoryService;
  private final FXRendererFactoryService vmRendererRegistry;
  private MLViewProvider viewModelProvider;
  private Logger logger;

  @Inject
  public NodeTypeRendererRegistryImpl(
      final FXRendererFactoryService fxRendererFactoryService,
      final FXRendererFactoryService vmRendererRegistry,
      final MLViewProvider viewModelProvider,
      @Log final Logger logger) {
    this.fxRendererFactoryService = fxRendererFactoryService;
    this.vmRendererRegistry = vmRendererRegistry;
    this.viewModelProvider = viewModelProvider;
    this.logger = logger;
  }

  @Override
  public FXRenderer getRenderer(final IEclipseContext pageContext,
      final List<IModelNode> selectedNodes) {
    FXRenderer renderer = getRegisteredRenderer(pageContext, selectedNodes);
    // The view-model path is tried only when no registered renderer applies.
    if (renderer == null) {
      renderer = getViewModelRenderer(pageContext, selectedNodes);
    }
    if (renderer == null) {
      logger.warning(new StringBuilder("Cannot find a renderer for INodeTypes ")
            .append(selectedNodes.stream().map(node -> node.getNodeType().getId())
            .collect(Collectors.joining(", ")))
          .toString());
    }
    return renderer;
  }

  private FXRenderer getRegisteredRenderer(final IEclipseContext pageContext,
      final List<IModelNode> selectedNodes) {
    return fxRendererFactoryService.getRendererInstance(pageContext, selectedNodes);
  }

  private FXRenderer getViewModelRenderer(IEclipseContext pageContext,
      final List<IModelNode> selectedNodes) {
    MLView view = viewModelProvider.getView(selectedNodes);
    // Only a missing view or a view without children short-cuts to null; any other view is handed
    // to the view-model lookup.
    if (view == null || view.getChildren().isEmpty()) {
      return null;
    }

    // Passing a null property leaves the property entry of the page context untouched.
    return vmRendererRegistry.getRendererInstance(pageContext, view, selectedNodes, null);
  }
}
