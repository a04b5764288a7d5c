/*
 * Checks asset references held by design properties and walks the asset pipeline graph to relate
 * assets to their source files, their produced assets and the designs that reference them. The
 * graph comes from the pipeline's node infos, indexed by id in a new map on each call. A link with
 * a non-null source points upstream to the connected node id, so downstream neighbours are found
 * by scanning every node for links back. Reference gathering merges results from open design roots
 * and from design files loaded from disk, keyed by the pipeline node of each referenced asset.
 */
package com.soldarex.uidesigner.rcp.document.utils;

import com.soldarex.uidesigner.rcp.common.utils.DesignPeeker;
import com.soldarex.uidesigner.rcp.common.utils.Severity;
import com.soldarex.uidesigner.rcp.component.CurrentProjectHolder;
import com.soldarex.uidesigner.rcp.component.NodeTypeManager;
import com.soldarex.uidesigner.rcp.component.components.INodeTypeProperty;
import com.soldarex.uidesigner.rcp.component.model.IModelInfo;
import com.soldarex.uidesigner.rcp.component.types.IAssetReferenceType;
import com.soldarex.uidesigner.rcp.document.IModelNode;
import com.soldarex.uidesigner.rcp.document.IModelRootNode;
import com.soldarex.uidesigner.rcp.document.IPropertyValue;
import com.soldarex.uidesigner.rcp.document.accessor.impl.ScriptingManager;
import com.soldarex.uidesigner.rcp.document.node.ModelNodeFactory;
import com.soldarex.uidesigner.rcp.document.properties.ListObjectProperty;
import com.soldarex.uidesigner.rcp.document.properties.StructObjectProperty;
import com.soldarex.uidesigner.rcp.project.IAsset;
import com.soldarex.uidesigner.rcp.project.IAssetPipeline;
import com.soldarex.uidesigner.rcp.project.IAssetReference;
import com.soldarex.uidesigner.rcp.project.IDesign;
import com.soldarex.uidesigner.rcp.project.IPipelineElement;
import com.soldarex.uidesigner.rcp.project.IProject;
import com.soldarex.uidesigner.rcp.project.PipelineNodeInfo;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javafx.beans.property.ObjectProperty;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerCreator;

public class AssetUtils {
	/**
	 * Reports missing or ambiguous source files and unknown asset ids from the pipeline lookups.
	 */
	static Logger logger = LoggerCreator.createLogger(AssetUtils.class);

	/**
	 * Generate any problems for a property's asset if there is an issue.
	 * 
	 * @param project
	 * @param propertyValue
	 * @param assetReference
	 * @param designName
	 */
	public static void generateProblems(IProject project, IPropertyValue propertyValue, IAssetReference assetReference, String designName) {
		// With a null reference nothing is checked and no problem is created.
		if (assetReference != null) {
			String label = propertyValue.getNodeTypeProperty().getLabel();
			
			IModelNode modelNode = PropertyUtils.getNode(propertyValue);
			String nodeName = modelNode.getName();
			IAsset asset = assetReference.getAsset();
			// Outcomes are checked in order: a missing asset is an error, then a type mismatch
			// against the property's declared asset type is an error, and only otherwise is
			// pipeline reachability checked.
			if (asset == null) {
				String description = MessageFormat.format("Missing asset for property {0} for node ''{1}'' in design ''{2}''.", label, nodeName, designName);
				project.createProblem(Severity.ERROR, description, propertyValue);
			} else {
				// has an asset
				INodeTypeProperty property = propertyValue.getNodeTypeProperty();
				// The cast requires the property's type to be an IAssetReferenceType; any other
				// type throws ClassCastException here.
				String propertyAssetTypeId = ((IAssetReferenceType)property.getType()).getAssetType();
				String assetTypeId = asset.getTypeId();
				if (!propertyAssetTypeId.equals(assetTypeId)) {
					String description = MessageFormat.format("Wrong asset type for property {0} for node ''{1}'' in design ''{2}''. Found ''{3}'' but expected ''{4}''", label, nodeName, designName, assetTypeId, propertyAssetTypeId);
					project.createProblem(Severity.ERROR, description, propertyValue);
				} else {
					// check that the asset is in the pipeline
					try {
						// The returned path is discarded; the call is made only for its
						// CoreException, whose status message becomes a warning rather than an
						// error.
						project.getAssetPipeline().getFinalPipelinePathForAsset(assetReference.getId());
					} catch (CoreException e) {
						project.createProblem(Severity.WARNING, e.getStatus().getMessage(), propertyValue);
					}
				}
			}
		}
	}

	/**
	 * Generate a map of pipeline node info (value) per node id (key)
	 * 
	 * @param pipeline
	 */
	public static Map<String, PipelineNodeInfo> getPipelineNodeInfoMap(IAssetPipeline pipeline) {
		Collection<PipelineNodeInfo> pipelineNodes = pipeline.getPipelineNodeInfos();
		Map<String, PipelineNodeInfo> nodeMap = new HashMap<String, PipelineNodeInfo>();
		// When two nodes share an id, the one put last wins.
		pipelineNodes.forEach(node -> nodeMap.put(node.id, node));
		
		return nodeMap;
	}
	
	public static boolean isPipelineNodeSourceFile(PipelineNodeInfo node) {
		// A node of kind "file" counts as a source only when its comment lacks the text
		// "Intermediate "; both kind and comment must be non-null.
		if (node.kind.equals("file") && !node.comment.contains("Intermediate ")) {
			return true;
		} else {
			return false;
		}
	}
	
	public static boolean isPipelineNodeAssetFile(PipelineNodeInfo node) {
		return node.kind.equals("asset");
	}
	
	public static PipelineNodeInfo getPipelineNodeInfoFromPipelineElement(IPipelineElement element) {
		Map<String, PipelineNodeInfo> nodeMap = getPipelineNodeInfoMap(element.getPipeline());
		// Returns null when the element's id is not among the pipeline's nodes, since the default
		// given is null.
		return nodeMap.getOrDefault(element.getId(), null);
	}
	
	/**
	 * An asset id missing from its pipeline gives a null node, which is passed to the overload
	 * without a check.
	 */
	public static IPath getSinglePipelineFilePath(IAsset asset) {
		PipelineNodeInfo node = getPipelineNodeInfoFromPipelineElement(asset);
		return getSinglePipelineFilePath(node, asset.getPipeline());
	}
	
	public static IPath getSinglePipelineFilePath(PipelineNodeInfo node, IAssetPipeline pipeline) {
		Collection<PipelineNodeInfo> sourceFileNodes = getPipelineSourceFiles(node, pipeline);
		// No source logs an error and returns null; more than one only logs a warning and
		// continues with whichever node the set's iterator yields first.
		if (sourceFileNodes.size() == 0) {
			logger.error(String.format("Failed to find any source file dependency for asset: %s", node.name));
			return null;
		}
		if (sourceFileNodes.size() > 1) {
			logger.warning(String.format("Asset has more than one source file dependency: %s", node.name));
		}
		
		// Return a single arbitrary path
		PipelineNodeInfo firstNode = sourceFileNodes.iterator().next();
		// The pipeline path is resolved through the current project's pipeline, not through the
		// pipeline passed in.
		return Path.fromOSString(CurrentProjectHolder.getInstance().getCurrentProject().getAssetPipeline().
				getAbsoluteFromPipelinePathString(firstNode.path));
	}
	
	public static Collection<PipelineNodeInfo> getPipelineSourceFiles(IAsset asset) {
		Map<String, PipelineNodeInfo> nodeMap = getPipelineNodeInfoMap(asset.getPipeline());
		// If the asset's id is absent, inputNode is null and is handed to the helper as is.
		final PipelineNodeInfo inputNode = nodeMap.get(asset.getId());
		
		return getPipelineSourceFiles(inputNode, nodeMap);
	}
	
	/**
	 * Builds the id map from the given pipeline before searching.
	 */
	public static Collection<PipelineNodeInfo> getPipelineSourceFiles(PipelineNodeInfo inputNode, IAssetPipeline pipeline) {
		Map<String, PipelineNodeInfo> nodeMap = getPipelineNodeInfoMap(pipeline);
		return getPipelineSourceFiles(inputNode, nodeMap);
	}
	
	/**
	 * Collects source-file nodes upstream of inputNode, plus inputNode itself when it qualifies;
	 * the walk's nodes come from one map, so a source reached along several paths lands in the set
	 * once.
	 */
	private static Collection<PipelineNodeInfo> getPipelineSourceFiles(PipelineNodeInfo inputNode, Map<String, PipelineNodeInfo> nodeMap) {
		Collection<PipelineNodeInfo> output = new HashSet<PipelineNodeInfo>();

		// The input node may itself be a source file.
		if (isPipelineNodeSourceFile(inputNode)) {
			output.add(inputNode);
		}
		// An id absent from the map ends the search with only the input itself, if it was a
		// source.
		PipelineNodeInfo startingNode = nodeMap.get(inputNode.id); // inputNode is probably not the same object instance as the one in nodeMap
		if (startingNode == null) {
			return output;
		}

		List<PipelineNodeInfo> upstreamNodes = new ArrayList<PipelineNodeInfo>();
		buildOnlyUpstreamDependencyList(startingNode, nodeMap, upstreamNodes);
		
		for (PipelineNodeInfo node : upstreamNodes) {
			if (isPipelineNodeSourceFile(node)) {
				output.add(node);
			}
		}
		return output;
	}
	
	/**
	 * Mirrors the source-file search in the downstream direction and keeps nodes of kind "asset";
	 * the input node is included when it is itself an asset.
	 */
	public static Collection<PipelineNodeInfo> getPipelineAssetFiles(PipelineNodeInfo inputNode, IAssetPipeline pipeline) {
		Map<String, PipelineNodeInfo> nodeMap = getPipelineNodeInfoMap(pipeline);
		Set<PipelineNodeInfo> output = new HashSet<PipelineNodeInfo>();

		// If we are searching downstream, then it's possible this node is itself an asset file.
		if (isPipelineNodeAssetFile(inputNode)) {
			output.add(inputNode);
		}
		PipelineNodeInfo startingNode = nodeMap.get(inputNode.id); // inputNode is probably not the same object instance as the one in nodeMap
		if (startingNode == null) {
			return output;
		}

		List<PipelineNodeInfo> downstreamNodes = new ArrayList<PipelineNodeInfo>();
		buildOnlyDownstreamDependencyList(startingNode, nodeMap, downstreamNodes);
		
		for (PipelineNodeInfo node : downstreamNodes) {
			if (isPipelineNodeAssetFile(node)) {
				output.add(node);
			}
		}
		
		return output;
	}
	
	/**
	 * Returns every node linked to assetId in either direction, including the start node, as a new
	 * list; an unknown id logs an error and returns null rather than an empty collection.
	 */
	public static Collection<PipelineNodeInfo> getAllPipelineDependencies(String assetId, Map<String, PipelineNodeInfo> nodeMap) {
		final PipelineNodeInfo startingNode = nodeMap.get(assetId);
		if (startingNode == null) {
			logger.error(String.format("Invalid asset node ID: %s", assetId));
			return null;
		}

		Set<PipelineNodeInfo> outputNodes = new HashSet<PipelineNodeInfo>();
		buildFullDependencyListIteration(startingNode, nodeMap, outputNodes);
		return new ArrayList<PipelineNodeInfo>(outputNodes);
	}
	
	// This is DFS inspired. It only returns upstream nodes (i.e. inputs or sources) of the inputNode
	private static void buildOnlyUpstreamDependencyList(PipelineNodeInfo inputNode, Map<String, PipelineNodeInfo> nodeMap,
			List<PipelineNodeInfo> outputNodes) {		
		// Each non-null link source adds the connected node and recurses into it; there is no
		// visited check, so a node reachable by two paths is listed twice, which the callers' sets
		// absorb.
		for (PipelineNodeInfo.PipelineNodeLink nodeLink : inputNode.links) {
			if (nodeLink.source != null) {
				PipelineNodeInfo upstreamNode = nodeMap.get(nodeLink.source.connectedNodeId);
				outputNodes.add(upstreamNode);
				buildOnlyUpstreamDependencyList(upstreamNode, nodeMap, outputNodes);
			}
		}
	}

	// (This one is somewhat DFS-like but it is not exactly the same)
	// Only returns downstream nodes (i.e. outputs or sinks) that get created from the inputNode
	private static void buildOnlyDownstreamDependencyList(PipelineNodeInfo inputNode, Map<String, PipelineNodeInfo> nodeMap,
			List<PipelineNodeInfo> outputNodes) {
		// Downstream neighbours are not stored on the node, so each call scans the whole map for
		// nodes with a link whose source is inputNode's id.
		Collection<PipelineNodeInfo> adjacentNodeList = new ArrayList<PipelineNodeInfo>();

		// Look through all nodes for adjacent/dependent nodes
		for (Map.Entry<String, PipelineNodeInfo> kv : nodeMap.entrySet()) {
			PipelineNodeInfo currentNode = kv.getValue();
			// The identity comparison skips only the instance passed in, which is why callers
			// first switch to the map's instance.
			if (inputNode == currentNode) {
				continue;
			}
			for (PipelineNodeInfo.PipelineNodeLink nodeLink : currentNode.links) {
				if (nodeLink.source != null && inputNode.id.equals(nodeLink.source.connectedNodeId)) {
					adjacentNodeList.add(currentNode);
					// Stops after the first matching link so a node with several links from
					// inputNode is added once per scan.
					break;
				}
			}
		}		

		for (PipelineNodeInfo adjacentNode : adjacentNodeList) {
			outputNodes.add(adjacentNode);
			buildOnlyDownstreamDependencyList(adjacentNode, nodeMap, outputNodes);
		}
	}

	// Recursive helper
	private static void buildFullDependencyListIteration(PipelineNodeInfo inputNode, Map<String, PipelineNodeInfo> nodeMap,
			Set<PipelineNodeInfo> outputNodes) {
		// The set doubles as the visited marker, so each node is expanded once and a cycle ends
		// here.
		if (outputNodes.contains(inputNode)) {
			return;
		}
		outputNodes.add(inputNode);

		// Neighbours come from both directions: upstream sources from the node's own links, then
		// downstream nodes found by scanning the map as in the downstream walk.
		Collection<PipelineNodeInfo> adjacentNodeList = new ArrayList<PipelineNodeInfo>();

		for (PipelineNodeInfo.PipelineNodeLink nodeLink : inputNode.links) {
			if (nodeLink.source != null) {
				PipelineNodeInfo upstreamNode = nodeMap.get(nodeLink.source.connectedNodeId);
				adjacentNodeList.add(upstreamNode);
			}
		}

		for (Map.Entry<String, PipelineNodeInfo> kv : nodeMap.entrySet()) {
			PipelineNodeInfo currentNode = kv.getValue();
			if (inputNode == currentNode) {
				continue;
			}
			for (PipelineNodeInfo.PipelineNodeLink nodeLink : currentNode.links) {
				if (nodeLink.source != null && inputNode.id.equals(nodeLink.source.connectedNodeId)) {
					adjacentNodeList.add(currentNode);
					break;
				}
			}
		}

		for (PipelineNodeInfo adjacentNode : adjacentNodeList) {
			buildFullDependencyListIteration(adjacentNode, nodeMap, outputNodes);
		}
	}
	
	/**
	 * For each pipeline node of an asset in assets, lists the design nodes that reference it, with
	 * open designs read from memory and other design files loaded from disk.
	 */
	public static Map<PipelineNodeInfo, Collection<NodeReferenceData>> gatherNodeReferenceData(IProject project, Map<IModelRootNode, IDesign> openDesigns, List<IAsset> assets) {
		Map<PipelineNodeInfo, Collection<NodeReferenceData>> nodeReferenceDatas = new HashMap<>();

		// The merge function appends into the first list and returns it, so lists built by the
		// helpers are extended in place when both sources share a key.
		gatherOpenDesignReferenceDatas(project, openDesigns, assets).forEach((k, v) -> nodeReferenceDatas.merge(k, v, (a, b) -> { a.addAll(b); return a; }));
		gatherClosedDesignReferenceDatas(project, openDesigns.values(), assets).forEach((k, v) -> nodeReferenceDatas.merge(k, v, (a, b) -> { a.addAll(b); return a; }));

		return nodeReferenceDatas;
	}
		
	/**
	 * Uses each open design's in-memory root, so its current state rather than its saved file is
	 * scanned.
	 */
	private static Map<PipelineNodeInfo, Collection<NodeReferenceData>> gatherOpenDesignReferenceDatas(IProject project, Map<IModelRootNode, IDesign> openDesigns, List<IAsset> assets) {
		Map<PipelineNodeInfo, Collection<NodeReferenceData>> nodeReferenceDatas = new HashMap<>();

		openDesigns.forEach((rootNode, design) -> {
			gatherNodeReferenceData(project.getRelativeToProjectPathString(design.getPath()), rootNode, assets).forEach((k, v) -> nodeReferenceDatas.merge(k, v, (a, b) -> { a.addAll(b); return a; }));
		});
		
		return nodeReferenceDatas;
	}
	
	private static Map<PipelineNodeInfo, Collection<NodeReferenceData>> gatherClosedDesignReferenceDatas(IProject project, Collection<IDesign> openDesigns, List<IAsset> assets) {
		Map<PipelineNodeInfo, Collection<NodeReferenceData>> nodeReferenceDatas = new HashMap<>();
		
		project.getDesignFiles().forEach(design -> {
			// Recognising an open design among the project's files relies on IDesign equality in
			// contains.
			if (!openDesigns.contains(design)) {
				File file = design.getPath().toFile();
				if (file.isFile()) {
			        // A CoreException or IOException while peeking or loading drops that design
			        // without a report, so its references are absent from the result.
			        try {
			        	// Only the model id is read first, to pick the model info used to build an
			        	// empty root before the whole file is parsed.
			        	String modelId = DesignPeeker.peek(design.getPath()).getModelId();
				        
						// load up the entire design model
						IModelInfo model = NodeTypeManager.instance().getLoadedModelInfo(modelId);
						IModelRootNode rootNode = ModelNodeFactory.instance().createModelRootNode(model);
						// Adapters and accessors are set up on the empty root before load reads
						// the file into it.
						ScriptingManager.instance().registerAdapters(rootNode);
						// create the node accessors
						ModelNodeFactory.instance().initialize(rootNode);

						rootNode.load(file);

						gatherNodeReferenceData(project.getRelativeToProjectPathString(design.getPath()), rootNode, assets).forEach((k, v) -> nodeReferenceDatas.merge(k, v, (a, b) -> { a.addAll(b); return a; }));
					} catch (CoreException | IOException e) {
						// ignore
					}
				}
			}
		});
		
		return nodeReferenceDatas;
	}

	/**
	 * Scans the root's own properties, then each node the root's visitor reaches, mapping each
	 * referenced asset id in assets to its pipeline node.
	 */
	private static Map<PipelineNodeInfo, Collection<NodeReferenceData>> gatherNodeReferenceData(String designPathString, IModelRootNode rootNode, List<IAsset> assets) {
		Map<PipelineNodeInfo, Collection<NodeReferenceData>> nodeReferenceDatas = new HashMap<>();
		// All assets are taken to share the first asset's pipeline; an empty assets list throws
		// IndexOutOfBoundsException here.
		Map<String, PipelineNodeInfo> pipelineNodeInfoMap = getPipelineNodeInfoMap(assets.get(0).getPipeline());
		Set<String> assetIds = assets.stream().map(asset -> asset.getId()).collect(Collectors.toSet());
		
		// Grab any "root" properties and then do the recursion on all child nodes
		
		for (String assetReferenced : getReferencedAssets(rootNode.getPropertyMap().values(), assetIds)) {
			PipelineNodeInfo assetNodeInfo = pipelineNodeInfoMap.get(assetReferenced);
			// Referenced ids without a pipeline node are dropped.
			if (assetNodeInfo != null) {
				insertNewNodeReferenceIntoMap(nodeReferenceDatas, designPathString, rootNode, rootNode, assetNodeInfo);
			}
		}
		
		rootNode.accept((parent, node) -> {
			for (String assetReferenced : getReferencedAssets(node.getPropertyMap().values(), assetIds)) {
				PipelineNodeInfo assetNodeInfo = pipelineNodeInfoMap.get(assetReferenced);
				if (assetNodeInfo != null) {
					insertNewNodeReferenceIntoMap(nodeReferenceDatas, designPathString, rootNode, node, assetNodeInfo);
				}
			}
			
			return true;
		});
		
		return nodeReferenceDatas;
	}
	
	private static void insertNewNodeReferenceIntoMap(Map<PipelineNodeInfo, Collection<NodeReferenceData>> nodeReferenceDatas, String designPathString, IModelRootNode rootNode, IModelNode node, PipelineNodeInfo assetReferenced) {
		// Because the referenced ids arrive as a set, a node adds at most one entry per asset even
		// when several of its properties point at it.
		if (!nodeReferenceDatas.containsKey(assetReferenced)) {
			nodeReferenceDatas.put(assetReferenced, new ArrayList<>());
		}
		nodeReferenceDatas.get(assetReferenced).add(createNodeReferenceData(designPathString, rootNode, node));
	}
	
	private static NodeReferenceData createNodeReferenceData(String designPathString, IModelRootNode rootNode, IModelNode modelNode) {
		if (designPathString != null) {
			// Only the node's name is stored, so the entry identifies the node by name within
			// rootNode.
			return new NodeReferenceData(designPathString, rootNode, modelNode.getName());
		} else {
			return new NodeReferenceData(rootNode, modelNode.getName());
		}
	}

	/**
	 * Recurses into struct members and list items so nested references at any depth are found;
	 * only plain values that are IAssetReference with an id in assetIds are kept.
	 */
	private static Collection<String> getReferencedAssets(Collection<IPropertyValue> propertyValues, Set<String> assetIds) {
		Collection<String> references = new HashSet<>();
		
		for (IPropertyValue propertyValue : propertyValues) {
			ObjectProperty<Object> objectProperty = propertyValue.getObjectProperty();

			if (objectProperty instanceof StructObjectProperty) {
				StructObjectProperty structProperty = (StructObjectProperty)objectProperty;
				// Members are fetched by id; their order does not matter because results go into a
				// set.
				List<IPropertyValue> memberPropertyValues = 
						structProperty.getMemberPropertyIds().stream().map(id -> structProperty.getMemberProperty(id)).collect(Collectors.toList());
				
				Collection<String> subReferences = getReferencedAssets(memberPropertyValues, assetIds);
				references.addAll(subReferences);
			} else if (objectProperty instanceof ListObjectProperty) {
				ListObjectProperty listProperty = (ListObjectProperty)objectProperty;
				Collection<String> subReferences = getReferencedAssets(PropertyUtils.getItemPropertyValues(listProperty), assetIds);
				references.addAll(subReferences);
			} else {
				Object value = objectProperty.get();
				if (value instanceof IAssetReference) {
					String id = ((IAssetReference)value).getId();
					if (assetIds.contains(id)) {
						references.add(id);
					}
				}
			}
		}
		
		return references;
	}
}
