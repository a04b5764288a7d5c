/*
 * Chooses among renderer factories bound as OSGi services and creates the chosen factory's
 * renderer class through Eclipse context injection. Three dynamic factory sets serve three
 * lookups: one for a node selection, one for a property of a selection, and one for a view-model
 * element. Each lookup scores every factory with isApplicable and keeps the best. The selection
 * and property are then written into the page context so the new renderer can inject them. The
 * node and property lookups return null when nothing applies, while the view-model lookup throws
 * instead.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.FXNodeRendererFactory;
import com.soldarex.uidesigner.properties.FXPropertyRendererFactory;
import com.soldarex.uidesigner.properties.FXRenderer;
import com.soldarex.uidesigner.properties.FXRendererFactoryService;
import com.soldarex.uidesigner.properties.VMElementFXRenderer;
import com.soldarex.uidesigner.properties.VMRendererFactory;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewModelElement;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Function;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.InjectionException;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerFactory;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;

@Component
public class FXRendererFactoryServiceImpl implements FXRendererFactoryService {

  /**
   * Copy-on-write sets let factories bind and unbind at runtime while a lookup iterates over a
   * stable snapshot.
   */
  private Set<FXPropertyRendererFactory> propertyRendererFactories = new CopyOnWriteArraySet<>();
  private Set<FXNodeRendererFactory> nodeRendererFactories = new CopyOnWriteArraySet<>();
  private Set<VMRendererFactory<?>> vmRendererFactories = new CopyOnWriteArraySet<>();
  /**
   * Assigned by setLoggerFactory, which the mandatory static reference binds before the component
   * is activated.
   */
  private Logger logger;

  /**
   * Declarative Services finds the unbind method by prefixing the bind method name with "un", so
   * each unregister method must keep its matching name.
   */
  @Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC)
  public void registerPropertyRendererFactory(final FXPropertyRendererFactory rendererFactory) {
    propertyRendererFactories.add(rendererFactory);
  }

  public void unregisterPropertyRendererFactory(final FXPropertyRendererFactory rendererFactory) {
    propertyRendererFactories.remove(rendererFactory);
  }

  @Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC)
  public void registerNodeRendererFactory(final FXNodeRendererFactory rendererFactory) {
    nodeRendererFactories.add(rendererFactory);
  }

  public void unregisterNodeRendererFactory(final FXNodeRendererFactory rendererFactory) {
    nodeRendererFactories.remove(rendererFactory);
  }

  @Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC)
  public void registerVMRendererFactory(
      final VMRendererFactory<? extends MLViewModelElement> rendererFactory) {
    vmRendererFactories.add(rendererFactory);

  }

  public void unregisterVMRendererFactory(
      final VMRendererFactory<? extends MLViewModelElement> rendererFactory) {
    vmRendererFactories.remove(rendererFactory);
  }

  /**
   * The "-" value declares that there is no unbind method for this reference.
   */
  @Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC,
      unbind = "-")
  public void setLoggerFactory(final LoggerFactory factory) {
    this.logger = factory.createLogger(FXRendererFactoryServiceImpl.class.getName());
  }

  /**
   * A null return means no factory scored above -1 for this selection. Because null is passed as
   * the property, any property that an earlier call put into pageContext stays there.
   */
  @Override
  public FXRenderer getRendererInstance(final IEclipseContext pageContext,
      final List<IModelNode> selectedNodes) {
    // search for best renderer factory
    FXNodeRendererFactory bestFactory = getBestFactory(nodeRendererFactories,
        f -> f.isApplicable(selectedNodes));
    // return no renderer if absent
    return bestFactory != null
        ? getRenderer(pageContext, bestFactory.getRendererClass(), selectedNodes, null)
        : null;
  }

  /**
   * Each property factory is scored on both the selection and the property instance.
   */
  @Override
  public FXRenderer getRendererInstance(final IEclipseContext pageContext,
      final List<IModelNode> selectedNodes, final IPropertyValue propertyInstance) {
    // search for best renderer factory
    FXPropertyRendererFactory bestFactory = getBestFactory(propertyRendererFactories,
        f -> f.isApplicable(selectedNodes, propertyInstance));
    // return no renderer if absent
    return bestFactory != null
        ? getRenderer(pageContext, bestFactory.getRendererClass(), selectedNodes,
            propertyInstance)
        : null;
  }

  /**
   * The unchecked cast lets the shared set be searched for any VMELEMENT. Each factory decides
   * through isApplicable whether it handles vmElement.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <VMELEMENT extends MLViewModelElement> VMElementFXRenderer<VMELEMENT> getRendererInstance(
      final IEclipseContext pageContext, final VMELEMENT vmElement,
      final List<IModelNode> selectedNodes, final IPropertyValue property) {
    // search for best renderer factory
    VMRendererFactory<VMELEMENT> bestFactory =
        getBestFactory((Set<VMRendererFactory<VMELEMENT>>) (Set<?>) vmRendererFactories,
            f -> f.isApplicable(vmElement, selectedNodes, property));
    // Unlike the other two lookups, a missing factory is an exception here, not a null result.
    if (bestFactory == null) {
      throw new IllegalStateException(
          String.format("No VMRendererFactory available for %1s!", vmElement.getClass().getName()));
    }
    try {
      if (selectedNodes != null) {
        // The selection is stored under the same string key that getRenderer uses.
        pageContext.set("fx.properties.model.selection", selectedNodes);
      }
      if (property != null) {
        pageContext.set(IPropertyValue.class, property);
      }

      // Registering the element under the factory's element class lets the renderer inject the
      // concrete view-model element by that type.
      pageContext.set(bestFactory.getElementClass(), vmElement);
      VMElementFXRenderer<VMELEMENT> rendererInstance = (VMElementFXRenderer<VMELEMENT>)
          ContextInjectionFactory.make(bestFactory.getRendererClass(), pageContext);

      return rendererInstance;
    } catch (InjectionException ex) {
      // The id path of the property identifies the failed renderer; without a property the message
      // says Unknown.
      String message = new StringBuilder("Could not create renderer for node id: ")
          .append(property != null ? property.getNodeTypeProperty().getIdPath() : "Unknown")
          .toString();
      logger.error(message, ex);
      // Injection failures become null, so callers must handle both a null result and the
      // exception thrown for a missing factory.
      return null;
    }
  }

  /**
   * Returns the factory with the strictly highest priority, or null for an empty set. A priority
   * of -1 or lower is never chosen. On a tie the first one found in set order wins, so which
   * equal factory wins is not fixed. Example: priorities 0.5, 2.0, 2.0 pick one of the 2.0
   * factories. A null priority fails when unboxed.
   */
  private <T> T getBestFactory(final Set<T> factories, final Function<T, Double> priorityFunction) {
    double highestPriority = -1;
    T bestFactory = null;
    // search for best renderer factory
    for (T factory : factories) {
      double priority = priorityFunction.apply(factory);
      if (priority > highestPriority) {
        highestPriority = priority;
        bestFactory = factory;
      }
    }

    return bestFactory;
  }

  /**
   * Writes the selection and property into the caller's page context before creating the instance.
   * The context is changed in place, so these entries remain after the call. A null renderer class
   * returns null and leaves the context untouched.
   */
  private FXRenderer getRenderer(final IEclipseContext pageContext,
      final Class<? extends FXRenderer> rendererClass, final List<IModelNode> selectedNodes,
      final IPropertyValue propertyInstance) {
    FXRenderer rendererInstance = null;
    if (rendererClass != null) {

      try {
        if (selectedNodes != null) {
          pageContext.set("fx.properties.model.selection", selectedNodes);
        }
        if (propertyInstance != null) {
          pageContext.set(IPropertyValue.class, propertyInstance);
        }
        rendererInstance =
            ContextInjectionFactory.make(rendererClass, pageContext);

      } catch (InjectionException ex) {
        logger.error("Could not retrieve renderer", ex);
        return null;
      }
    }

    return rendererInstance;
  }
}
