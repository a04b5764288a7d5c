/*
 * Builds property-editor view models (MLView) for selected model nodes and for single property
 * values, as an OSGi component. View model resources from bound IViewModelProvider services are
 * loaded lazily into registeredViewModels, and finished views are cached in cleanedViewModels;
 * binding or unbinding a provider empties both. For nodes, one view is built per distinct node
 * type: a registered or freshly created view is inherited from base types or completed with
 * generated controls, stripped of invalid or hidden controls, then sorted. Views for several types
 * are merged so that only controls common to all remain. For a property value, a registered view
 * for its type is copied and its control ids are resolved against the property path; otherwise a
 * layout is generated from the struct members.
 */
package com.soldarex.uidesigner.properties.impl;

import com.soldarex.uidesigner.properties.IViewModelProvider;
import com.soldarex.uidesigner.properties.MLViewProvider;
import com.soldarex.uidesigner.properties.model.viewmodel.Generate;
import com.soldarex.uidesigner.properties.model.viewmodel.LabelAlignment;
import com.soldarex.uidesigner.properties.model.viewmodel.MLContainer;
import com.soldarex.uidesigner.properties.model.viewmodel.MLControl;
import com.soldarex.uidesigner.properties.model.viewmodel.MLGenerationAnnotation;
import com.soldarex.uidesigner.properties.model.viewmodel.MLLabel;
import com.soldarex.uidesigner.properties.model.viewmodel.MLSortingAnnotation;
import com.soldarex.uidesigner.properties.model.viewmodel.MLView;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewModelElement;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelFactory;
import com.soldarex.uidesigner.properties.model.viewmodel.MLViewmodelPackage;
import com.soldarex.uidesigner.properties.model.viewmodel.Sort;
import com.soldarex.uidesigner.properties.model.viewmodel.util.MLViewmodelResourceFactoryImpl;
import com.soldarex.uidesigner.properties.util.TypeMappingHelper;
import com.soldarex.uidesigner.rcp.common.utils.FunUtils;
import com.soldarex.uidesigner.rcp.common.utils.ResourceUtils;
import com.soldarex.uidesigner.rcp.component.components.INodeType;
import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.types.IStructType;
import com.soldarex.uidesigner.rcp.component.types.IStructTypeMember;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.utils.PropertyUtils;

import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import javax.inject.Inject;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerFactory;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;

/**
 * The public entry points, the provider bind methods and the registry loader are synchronized, so
 * the shared maps below are only changed under this instance's lock.
 */
@Component
public class MLViewProviderImpl implements MLViewProvider {

	/**
	 * Providers bound right now; they are read only when registeredViewModels is rebuilt.
	 */
	private Set<IViewModelProvider> viewModelProviders = new HashSet<>();
	/**
	 * Null means "not loaded yet"; otherwise it maps a type id to the root MLView read from that
	 * provider's resource.
	 */
	private Map<String, MLView> registeredViewModels;
	/**
	 * Finished views, keyed by node type id for node requests and by the id derived from a
	 * property's id path for property requests; both kinds share this one map.
	 */
	private Map<String, MLView> cleanedViewModels = new HashMap<>();
	/**
	 * The control ids for these two properties are placed first by sortView, in the order given to
	 * it in generateView.
	 */
	private static final String NODE_NAME_PROPERTY = "name";
	private static final String NODE_EXTERNAL_PROPERTY = "external";

	@Inject
	public MLViewProviderImpl() {
	}

	/**
	 * The logger stays null until this reference is bound, and nearly every method below logs
	 * through it.
	 */
	@Reference
	public void setLogger(LoggerFactory loggerFactory) {
		logger = loggerFactory.createLogger(MLViewProviderImpl.class.getName());
	}

	/**
	 * Providers may come and go at runtime; each change drops both caches so the next getView
	 * reloads every resource.
	 */
	@Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC)
	public synchronized void registerViewModelProvider(IViewModelProvider viewModelProvider) {
		this.viewModelProviders.add(viewModelProvider);
		clearViewModels();
	}

	/**
	 * Reverses registerViewModelProvider and resets the caches the same way.
	 */
	public synchronized void unregisterViewModelProvider(IViewModelProvider viewModelProvider) {
		this.viewModelProviders.remove(viewModelProvider);
		clearViewModels();
	}

	/**
	 * The views are made again, from the providers bound then, at the next request.
	 */
	private void clearViewModels() {
		this.registeredViewModels = null;
		this.cleanedViewModels.clear();
	}

	private Logger logger;

	/**
	 * An empty list gives null. With a single node type, the cached view itself is returned, not a
	 * copy.
	 */
	@Override
	public synchronized MLView getView(List<IModelNode> nodes) {
		if (nodes.isEmpty()) {
			return null;
		}
		return getViewModelFor(nodes);
	}

	/**
	 * rootNodes is checked only for emptiness; the view depends on the property alone.
	 */
	@Override
	public synchronized MLView getView(IPropertyValue property, List<IModelNode> rootNodes) {
		if (rootNodes.isEmpty()) {
			return null;
		}
		return findOrGenerateView(property);
	}

	/**
	 * Builds one view per distinct node type, in order of first appearance; e.g. nodes [A1, B1,
	 * A2] give views for A and B only.
	 */
	private MLView getViewModelFor(List<IModelNode> nodes) {
		List<MLView> views = new LinkedList<>();
		Set<INodeType> types = new HashSet<>();

		for (IModelNode node : nodes) {
			if (!types.contains(node.getNodeType())) {
				views.add(findOrGenerateView(node, node.getNodeType()));
				types.add(node.getNodeType());
			}
		}
		return mergeViews(views);
	}

	/**
	 * Needs a non-empty list, since get(0) fails otherwise; getViewModelFor always supplies at
	 * least one view.
	 */
	protected MLView mergeViews(List<MLView> views) {
		MLView referenceView = views.get(0);

		if (views.size() == 1) {
			// The single view is changed in place, so this also prunes the cached instance.
			removeEmptyContainers(referenceView);
			return referenceView;
		}

		// The first view is copied so the cached view is not pruned; the merged result keeps its
		// layout and order.
		MLView mergedView = EcoreUtil.copy(referenceView);

		Set<String> commonProperties = getCommonProperties(views);
		retainCommonControls(mergedView, commonProperties);
		removeEmptyContainers(mergedView);

		return mergedView;
	}

	/**
	 * Intersects the control ids of all views; e.g. {name, a, b} and {name, b, c} give {name, b}.
	 */
	private Set<String> getCommonProperties(List<MLView> views) {
		MLView referenceView = views.get(0);
		Map<MLView, Set<String>> viewToProperties = views.stream()
				.collect(Collectors.toMap(Function.identity(), this::getProperties));
		// The first view's set becomes the accumulator that retainAll narrows.
		Set<String> properties = viewToProperties.remove(referenceView);

		viewToProperties.values().stream().forEach(otherProperties -> properties.retainAll(otherProperties));
		return properties;
	}

	/**
	 * Matches are collected first and deleted after the walk, so the tree is not changed while
	 * eAllContents iterates over it.
	 */
	private void retainCommonControls(MLView view, Set<String> commonProperties) {
		Iterator<EObject> contents = view.eAllContents();
		List<MLControl> controlsToRemove = new ArrayList<>();

		while (contents.hasNext()) {
			EObject next = contents.next();
			if (next instanceof MLControl) {
				MLControl control = (MLControl) next;
				String controlID = control.getId();

				if (!commonProperties.contains(controlID)) {
					controlsToRemove.add(control);
				}
			}
		}
		controlsToRemove.forEach(EcoreUtil::delete);
	}

	/**
	 * A container survives only if some descendant at any depth is a control or a label; a
	 * container holding only empty containers is removed as well.
	 */
	protected void removeEmptyContainers(MLView view) {
		List<MLContainer> containersToRemove = new ArrayList<>();
		Iterator<EObject> contents = view.eAllContents();

		while (contents.hasNext()) {
			EObject next = contents.next();
			if (next instanceof MLContainer) {
				// Wrapped as a stream so anyMatch can stop at the first control or label.
				Stream<EObject> containerContents = StreamSupport
						.stream(Spliterators.spliteratorUnknownSize(next.eAllContents(), Spliterator.ORDERED), false);
				boolean hasContent = containerContents
						.anyMatch(content -> content instanceof MLControl || content instanceof MLLabel);
				if (!hasContent) {
					containersToRemove.add((MLContainer) next);
				}
			}
		}
		containersToRemove.forEach(EcoreUtil::delete);
	}

	/**
	 * Collects the ids of controls at every depth, including a null id if a control has none.
	 */
	private Set<String> getProperties(MLView view) {
		Iterator<EObject> contents = view.eAllContents();
		Set<String> properties = new HashSet<>();

		while (contents.hasNext()) {
			EObject next = contents.next();
			if (next instanceof MLControl) {
				properties.add(((MLControl) next).getId());
			}
		}
		return properties;
	}

	/**
	 * Each node type id is generated once and reused until the caches are cleared.
	 */
	private MLView findOrGenerateView(IModelNode node, INodeType nodeType) {
		String typeId = nodeType.getId();

		return cleanedViewModels.computeIfAbsent(typeId, k -> generateView(node, nodeType));
	}

	/**
	 * The steps run in order: inherit or fill in controls, drop invalid controls on a copy, then
	 * sort that copy.
	 */
	private MLView generateView(IModelNode node, INodeType nodeType) {
		String typeId = nodeType.getId();
		// Falls back to a new view holding controls only for the type's own properties.
		MLView view = getRegisteredViewModels().getOrDefault(typeId, createViewModel(nodeType));

		return inheritOrGenerateView(node, nodeType)
				.andThen(removeInvalidControls(node))
				.andThen(sortView(nodeType, Arrays.asList(NODE_NAME_PROPERTY, NODE_EXTERNAL_PROPERTY)))
				.apply(view);
	}

	/**
	 * The view's inherit flag chooses between merging with the base types and generating controls
	 * for this type alone.
	 */
	Function<MLView, MLView> inheritOrGenerateView(IModelNode node, INodeType nodeType) {
		return view -> {
			if (view.isInherit()) {
				return inheritViewModelForNodeType(node, nodeType, view);
			} else {
				return generateMissingControls(view, nodeType);
			}
		};
	}

	/**
	 * The view is changed in place and returned. OWN adds controls only for properties not found
	 * in a base type, ALL adds them for every visible property without a control, and NONE adds
	 * nothing but logs at debug level each control ALL would have added.
	 */
	MLView generateMissingControls(MLView view, INodeType nodeType) {
		Generate requiredGeneration = getGenerate(view);

		switch (requiredGeneration) {
		case OWN:
			generateNonExistingControls(view, nodeType, false, Generate.OWN);
			break;
		case NONE:
			generateNonExistingControls(view, nodeType, true, Generate.ALL).forEach(
					control -> logger.debug(MessageFormat.format(
							"No control for \"{0}\" found in View model \"{1}\" for Model Type \"{2}\".",
							control.getId(), view.getViewId(), nodeType.getId())));
			break;
		case ALL:
		default:
			generateNonExistingControls(view, nodeType, false, Generate.ALL);
		}
		return view;
	}

	/**
	 * Views without a sorting annotation count as DEFAULT; any other sort value leaves the order
	 * unchanged.
	 */
	Function<MLView, MLView> sortView(INodeType nodeType, List<String> ordering) {
		return view -> {
			if (getSort(view) == Sort.DEFAULT) {
				// The type's own properties are added before the base types' properties, walking
				// up the chain, so own properties rank first.
				List<INodeTypeProperty> props = new ArrayList<>(nodeType.getProperties().values());
				INodeType baseNodeType = nodeType.getBaseNodeType();
				while (baseNodeType != null) {
					props.addAll(baseNodeType.getProperties().values());
					baseNodeType = baseNodeType.getBaseNodeType();
				}

				// Only top-level children are reordered; a container is ranked by its first
				// control, and its own contents keep their order.
				ECollections.sort(view.getChildren(),
						new ViewModelElementToNodeTypePropertyComparator(props, ordering));

				return view;
			} else {
				return view;
			}
		};
	}

	/**
	 * Keyed by the property's path id rather than its type, because control ids are rewritten with
	 * that path, so one struct type at two paths yields two cached views.
	 */
	private MLView findOrGenerateView(IPropertyValue property) {
		List<String> idPath = property.getNodeTypeProperty().getIdPath();
		String idFromPath = TypeMappingHelper.getIdFromIdPath(idPath);

		return cleanedViewModels.computeIfAbsent(idFromPath, k -> {
			String typeId = property.getNodeTypeProperty().getType().getId();
			MLView view = getRegisteredViewModels().get(typeId);
			if (view != null) {
				// Copied so that rewriting ids does not alter the registered view.
				view = EcoreUtil.copy(view);
				// Missing members are only logged here; no controls are added for them.
				List<String> missingControlIDs = checkForMissingControls(property, view);
				for (String controlID : missingControlIDs) {
					logger.debug(MessageFormat.format(
							"No control for \"{0}\" found in View model \"{1}\" for IPropertyValue Type \"{2}\".",
							controlID, view.getViewId(), property.getNodeTypeProperty().getType().getId()));
				}
				removeInvalidControls(view, property);
				return view;
			} else {
				// No registered view exists for this type, so controls are generated from the
				// struct members.
				view = generateViewModelForStructType(property);
				return view;
			}
		});
	}

	private synchronized Map<String, MLView> getRegisteredViewModels() {
		if (this.registeredViewModels == null) {
			// The field is assigned before the loop because registerViewModel calls back into this
			// method; the re-entrant call then gets the map being filled instead of loading again.
			// Loading happens again after a provider is bound or unbound.
			this.registeredViewModels = new HashMap<>();
			ResourceSetImpl impl = new ResourceSetImpl();
			// Accessing the package makes sure the view model package is initialized before its
			// resources are parsed.
			MLViewmodelPackage.eINSTANCE.eClass();
			// The wildcard maps every file extension in this resource set to the view model
			// resource factory.
			impl.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new MLViewmodelResourceFactoryImpl());
			for (IViewModelProvider viewModelProvider : viewModelProviders) {
				try {
					String typeId = viewModelProvider.getTypeId();
					URL viewModelUrl = viewModelProvider.getViewModel();
					URI viewModelUri = ResourceUtils.toFileURI(viewModelUrl);
					// Loads the resource on demand; a load failure is an exception that the catch
					// below logs before the loop moves on.
					Resource viewModelResource = impl.getResource(viewModelUri, true);
					if (!viewModelResource.getContents().isEmpty()) {
						EObject rootElement = viewModelResource.getContents().get(0);
						if (rootElement instanceof MLView) {
							registerViewModel(typeId, (MLView) rootElement);
							// Skips the warning below, which is reached only when the resource is
							// empty or its root is not an MLView.
							continue;
						}
					}
					logger.warning(
							new StringBuilder().append("Invalid View Model Provider service: ")
									.append(viewModelProvider.getClass().getName())
									.append(". Could not instantiate view model resource.").toString());
				} catch (Exception e) {
					// A failing provider is not retried until the next bind or unbind clears the
					// registry.
					logger.warning(new StringBuilder().append("Error handling view model provider service: ")
							.append(viewModelProvider.getClass().getName()).toString(), e);
				}
			}
		}
		return registeredViewModels;
	}

	/**
	 * Works on a copy, so the view passed in is untouched. It removes controls with no id, ids
	 * that do not resolve on the node (the lookup throws IllegalArgumentException), and ids whose
	 * property is hidden. A null view passes through as null.
	 */
	private Function<MLView, MLView> removeInvalidControls(IModelNode node) {
		return view -> {
			if (view == null) {
				return null;
			}
			MLView copy = EcoreUtil.copy(view);

			TreeIterator<EObject> contentIt = EcoreUtil.getAllContents(copy, true);
			List<EObject> controlsToRemove = new LinkedList<>();
			while (contentIt.hasNext()) {
				EObject nextElement = contentIt.next();
				if (nextElement instanceof MLControl) {
					MLControl control = (MLControl) nextElement;
					if (control.getId() == null) {
						controlsToRemove.add(control);
						logger.error(MessageFormat.format(
								"Invalid control found in View model \"{0}\". The control \"{1}\" has no specified id.",
								view.getViewId(), control.getViewId()));
					} else {
						try {
							// Ids are paths joined by "#"; e.g. "style#color" is looked up as
							// ["style", "color"].
							String[] idPath = control.getId().split("#");
							IPropertyValue propertyValueByIdPath = PropertyUtils.getPropertyValueByIdPath(node,
									Arrays.asList(idPath));
							if (propertyValueByIdPath.getNodeTypeProperty().isHidden()) {
								controlsToRemove.add(control);
							}
						} catch (IllegalArgumentException ex) {
							controlsToRemove.add(control);
							logger.error(MessageFormat.format(
									"Invalid control found in View model \"{0}\". The control \"{1}\" has an invalid id \"{2}\". ErrorMessage: {3}",
									view.getViewId(), control.getViewId(), control.getId(), ex.getMessage()));
						}
					}
				}
			}
			// All marked controls are deleted together after the walk.
			EcoreUtil.deleteAll(controlsToRemove, true);
			return copy;
		};
	}

	/**
	 * For a duplicate id, a warning is logged and the later view replaces the earlier one; which
	 * provider comes later depends on HashSet iteration order. A view without a type id takes the
	 * registering id.
	 */
	protected void registerViewModel(String typeID, MLView view) {
		if (getRegisteredViewModels().containsKey(typeID)) {
			logger.warning(new StringBuilder().append("Several models were registered for ID ").append(typeID)
					.toString());
		}

		if (view.getTypeId() == null) {
			view.setTypeId(typeID);
		}

		getRegisteredViewModels().put(typeID, view);
	}

	/**
	 * Changes the given view in place. Control ids are relative to the property's type; each one
	 * that resolves is rewritten to idFromPath + "#" + id, so with path id P, "color" becomes
	 * "P#color".
	 */
	private void removeInvalidControls(MLView view, IPropertyValue property) {
		List<String> idPath = property.getNodeTypeProperty().getIdPath();
		String idFromPath = TypeMappingHelper.getIdFromIdPath(idPath);
		List<EObject> controlsToRemove = new LinkedList<>();

		view.eAllContents().forEachRemaining(eObject -> {
			if (eObject instanceof MLControl) {
				MLControl control = (MLControl) eObject;
				if (control.getId() == null) {
					controlsToRemove.add(control);
					logger.error(MessageFormat.format(
							"Invalid control found in View model \"{0}\". The control \"{1}\" has no specified id.",
							view.getViewId(), control.getViewId()));
					// Returning from the lambda only skips to the next element.
					return;
				}
				String resolvedID = new StringBuilder().append(idFromPath).append("#").append(control.getId())
						.toString();
				try {
					IPropertyValue propertyValueByIdPath = PropertyUtils.getPropertyValueByIdPath(property,
							control.getId().split("#"));
					// Renaming happens only after a successful lookup, so the error log below
					// reports the original relative id.
					control.setId(resolvedID);
					if (propertyValueByIdPath.getNodeTypeProperty().isHidden()) {
						controlsToRemove.add(control);
					}
				} catch (IllegalArgumentException ex) {
					controlsToRemove.add(control);
					logger.error(MessageFormat.format(
							"Invalid control found in View model \"{0}\". The control \"{1}\" has an invalid id \"{2}\". ErrorMessage: {3}",
							view.getViewId(), control.getViewId(), control.getId(), ex.getMessage()));
				}
			}
		});
		EcoreUtil.deleteAll(controlsToRemove, true);
	}

	/**
	 * Unless generation is NONE, the copy first gets controls for the type's own properties. The
	 * base type's full view, built recursively up the base chain but not cached, is then appended
	 * after them, and generateMissingControls adds anything still missing.
	 */
	private MLView inheritViewModelForNodeType(IModelNode node, INodeType nodeType, MLView view) {
		MLView copy = EcoreUtil.copy(view);
		INodeType baseNodeType = nodeType.getBaseNodeType();
		if (getGenerate(view) != Generate.NONE) {
			generateNonExistingControls(copy, nodeType, false, Generate.OWN);
		}
		if (baseNodeType == null) {
			return copy;
		} else {
			return Optional.ofNullable(generateView(node, baseNodeType)).map(inheritedView -> {
				// Base controls are copied and appended after the type's own controls, so own
				// properties come first.
				copy.getChildren().addAll(EcoreUtil.copy(inheritedView).getChildren());
				return copy;
			}).map(v -> {
				// The value passed in is ignored; the same copy is completed and returned.
				return generateMissingControls(copy, nodeType);
			}).orElse(copy);
		}
	}

	/**
	 * Missing or unexpected annotations fall back to ALL.
	 */
	private Generate getGenerate(MLView view) {
		return Optional.ofNullable(view.getGenerationAnnotation())
				.filter(annotation -> MLGenerationAnnotation.class.isInstance(annotation))
				.map(annotation -> MLGenerationAnnotation.class.cast(annotation).getGenerate()).orElse(Generate.ALL);
	}

	/**
	 * Missing or unexpected annotations fall back to DEFAULT.
	 */
	private Sort getSort(MLView view) {
		return Optional.ofNullable(view.getSortingAnnotation())
				.filter(annotation -> MLSortingAnnotation.class.isInstance(annotation))
				.map(annotation -> MLSortingAnnotation.class.cast(annotation).getSort()).orElse(Sort.DEFAULT);
	}

	/**
	 * The new view gets the type id and controls only for properties not defined in any base type.
	 */
	private MLView createViewModel(INodeType nodeType) {
		MLView view = MLViewmodelFactory.eINSTANCE.createView();
		view.setTypeId(nodeType.getId());
		generateNonExistingControls(view, nodeType, false, Generate.OWN);
		return view;
	}

	/**
	 * For a non-struct type the view stays empty, with no type id set.
	 */
	private MLView generateViewModelForStructType(IPropertyValue property) {
		MLView view = MLViewmodelFactory.eINSTANCE.createView();
		generateResolvedControls(property, view);
		return view;
	}

	/**
	 * Runs on ids before they are resolved, so member ids are compared with relative control ids;
	 * non-struct types report nothing missing.
	 */
	private List<String> checkForMissingControls(IPropertyValue property, MLView view) {
		List<String> missingControls = new LinkedList<>();
		String typeId = property.getNodeTypeProperty().getType().getId();
		IModelNode node = PropertyUtils.getNode(property);
		Object type = TypeMappingHelper.getType(node, typeId);
		if (!IStructType.class.isInstance(type)) {
			return missingControls;
		}
		IStructType sType = (IStructType) type;
		Set<String> existingControlIds = new HashSet<>();
		view.eAllContents().forEachRemaining(eObject -> {
			if (eObject instanceof MLControl) {
				existingControlIds.add(((MLControl) eObject).getId());
			}
		});
		for (IStructTypeMember member : sType.getStructTypeMembers()) {
			if (!existingControlIds.contains(member.getId())) {
				missingControls.add(member.getId());
			}
		}
		return missingControls;
	}

	/**
	 * Generated control ids are full paths (property path plus member id), so they need no later
	 * resolution.
	 */
	private void generateResolvedControls(IPropertyValue property, MLView view) {
		String typeId = property.getNodeTypeProperty().getType().getId();
		IModelNode node = PropertyUtils.getNode(property);
		Object type = TypeMappingHelper.getType(node, typeId);
		if (!IStructType.class.isInstance(type)) {
			return;
		}
		List<String> idPath = property.getNodeTypeProperty().getIdPath();
		IStructType sType = (IStructType) type;
		MLContainer layout;
		// Members of a flattened struct sit side by side; the rest are stacked vertically.
		if (sType.flattenOnExport()) {
			layout = MLViewmodelFactory.eINSTANCE.createHorizontalLayout();
		} else {
			layout = MLViewmodelFactory.eINSTANCE.createVerticalLayout();
		}
		view.getChildren().add(layout);
		for (IStructTypeMember member : sType.getStructTypeMembers()) {
			try {
				MLControl control = createControl(member.getType(),
						concatPaths(idPath, Arrays.asList(member.getId())));

				layout.getChildren().add(control);
			} catch (CoreException e) {
				logger.error(new StringBuilder().append("Could not retrieve control type for struct member: ")
						.append(member).toString());
			}
		}
	}

	/**
	 * Returns the controls created; with dryRun they are not attached to the view. New controls
	 * are appended at the top level after the existing children. E.g. properties {name, width},
	 * with name also in the base type and no controls yet: OWN adds width, ALL adds both.
	 */
	private List<MLControl> generateNonExistingControls(MLView view, INodeType type, boolean dryRun,
			Generate generate) {
		List<MLControl> generatedControls = new LinkedList<>();
		if (view == null || type == null || type.getProperties() == null || generate == Generate.NONE) {
			return generatedControls;
		}

		Set<String> existingControlIds = new HashSet<>();
		// Existing ids are gathered once, before any control is added.
		view.eAllContents().forEachRemaining(eObject -> {
			if (eObject instanceof MLControl) {
				existingControlIds.add(((MLControl) eObject).getId());
			}
		});
		for (INodeTypeProperty nodeTypeProperty : type.getProperties().values()) {
			// Derived the same way as control ids, so this id can be compared with the existing
			// ones.
			String controlId = TypeMappingHelper.getIdFromIdPath(nodeTypeProperty.getIdPath());
			if (!nodeTypeProperty.isHidden() && !existingControlIds.contains(controlId)
					&& ((generate != Generate.OWN) || (!isInheritedProperty(type, controlId)))) {
				MLControl control = createControl(nodeTypeProperty.getType(), nodeTypeProperty.getIdPath());

				if (!dryRun) {
					view.getChildren().add(control);
				}
				generatedControls.add(control);
			}
		}
		return generatedControls;
	}

	/**
	 * Walks the whole base chain and is true at the first base type with this key; a type without
	 * a base gives false.
	 */
	private boolean isInheritedProperty(INodeType nodeType, String propId) {
		INodeType baseNodeType = nodeType.getBaseNodeType();

		while (baseNodeType != null) {
			if (baseNodeType.getProperties().containsKey(propId))
				return true;
			baseNodeType = baseNodeType.getBaseNodeType();
		}

		return false;
	}

	/**
	 * Nested non-struct members (path longer than one) get inline labels; e.g. ["border", "width"]
	 * of a plain type is INLINE, while ["border"] is DEFAULT.
	 */
	public static MLControl createControl(IType type, List<String> idPath) {
		MLControl control = MLViewmodelFactory.eINSTANCE.createControl();
		control.setId(TypeMappingHelper.getIdFromIdPath(idPath));
		if (idPath.size() > 1 && !IStructType.class.isInstance(type)) {
			control.setLabelAlignment(LabelAlignment.INLINE);
		} else {
			control.setLabelAlignment(LabelAlignment.DEFAULT);
		}
		return control;
	}

	/**
	 * Builds a new list; neither input is changed.
	 */
	private static List<String> concatPaths(List<String> parentPath, List<String> memberId) {
		return Stream.concat(parentPath.stream(), memberId.stream()).collect(Collectors.toList());
	}

	/**
	 * Ranks elements by their first control: ids in the ordering list come first, in that list's
	 * order, and the rest follow their index in props. E.g. ordering [name, external] with
	 * controls x, external, name sorts to name, external, x.
	 */
	public static class ViewModelElementToNodeTypePropertyComparator implements Comparator<MLViewModelElement> {

		private List<INodeTypeProperty> props;
		private List<String> ordering;

		public ViewModelElementToNodeTypePropertyComparator(List<INodeTypeProperty> props, List<String> ordering) {

			this.props = props;
			this.ordering = ordering;
		}

		@SuppressWarnings("boxing")
		@Override
		public int compare(MLViewModelElement vm1, MLViewModelElement vm2) {

			// If biMap yields no result, the pair counts as equal.
			return FunUtils.Option
					.biMap(find1stControl(vm1), find1stControl(vm2),
							(c1, c2) -> {
								int i1 = findIndexWhere(props, n -> makeId(n).equals(c1.getId()));
								int i2 = findIndexWhere(props, n -> makeId(n).equals(c2.getId()));
								if (ordering.contains(c1.getId()) && ordering.contains(c2.getId())) {
									return Integer.compare(ordering.indexOf(c1.getId()), ordering.indexOf(c2.getId()));
								} else if (ordering.contains(c1.getId())) {
									return -1;
								} else if (ordering.contains(c2.getId())) {
									return 1;
								} else {
									// An id not found in props has index -1 and so sorts before
									// every known property; two such ids compare equal.
									return i1 == i2 ? 0 : i1 < i2 ? -1 : 1;
								}
							}
							)

					.orElse(0);
		}

		/**
		 * Uses the same derivation as control ids, so the equals checks above line up.
		 */
		private static String makeId(INodeTypeProperty nodeTypeProperty) {
			return TypeMappingHelper.getIdFromIdPath(nodeTypeProperty.getIdPath());
		}

		<A> int findIndexWhere(List<A> as, Predicate<A> pred) {
			// Returns the position of the first element matching the predicate, or -1 when none
			// does.
			int i = 0;

			for (A a : as) {
				if (pred.test(a)) {
					return i;
				} else {
					i++;
				}
			}
			return -1;
		}

		/**
		 * Searches depth-first in child order and returns the element itself if it is a control;
		 * labels and containers without controls give an empty result.
		 */
		public static Optional<MLControl> find1stControl(MLViewModelElement vm) {

			if (vm instanceof MLControl) {
				return Optional.of(MLControl.class.cast(vm));
			} else if (vm instanceof MLContainer) {
				for (MLViewModelElement el : MLContainer.class.cast(vm).getChildren()) {
					@SuppressWarnings("null")
					Optional<MLControl> maybeControl = find1stControl(el);
					if (maybeControl.isPresent()) {
						return maybeControl;
					}
				}
			}
			return Optional.empty();
		}
	}
}
