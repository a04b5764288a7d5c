/*
 * Reads a JSON pipeline description with Gson into asset types and nodes, and wraps each node of
 * kind "asset" in an Asset that reads its id, type and name straight from that node. Lookups by id
 * or by type scan the asset list. Asset references keep only the id and look it up again on every
 * getAsset call, so they follow a reload. reload replaces the description and the asset list, then
 * tells the write listeners. Pipeline paths resolve against the folder that holds the description
 * file.
 */
package com.soldarex.uidesigner.rcp.project.impl;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.soldarex.uidesigner.rcp.project.IAsset;
import com.soldarex.uidesigner.rcp.project.IAssetPipeline;
import com.soldarex.uidesigner.rcp.project.IAssetReference;
import com.soldarex.uidesigner.rcp.project.IAssetType;
import com.soldarex.uidesigner.rcp.project.IPipelineWriteListener;
import com.soldarex.uidesigner.rcp.project.PipelineNodeInfo;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

/**
 * The asset pipeline read from one JSON file: the asset types and the pipeline nodes. Nodes of
 * kind "asset" are the assets (their "type" is an asset type id); pipeline paths are relative to
 * the folder of the file.
 *
 * <pre>
 * { "assetTypes": [ { "id": "texture", "label": "Textures" } ],
 *   "nodes": [
 *     { "id": "logo.png", "kind": "file", "comment": "Source file", "name": "logo.png", "path": "art/logo.png" },
 *     { "id": "logo", "kind": "asset", "type": "texture", "name": "Logo", "path": "out/logo.tex",
 *       "links": [ { "source": { "connectedNodeId": "logo.png" } } ] } ] }
 * </pre>
 */
public class AssetPipeline implements IAssetPipeline {

	/**
	 * The JSON shape of the pipeline description.
	 */
	private static class Description {
		/**
		 * A key missing from the JSON leaves these empty lists, since Gson builds the object
		 * through its no-argument constructor and the field initializers run.
		 */
		List<AssetType> assetTypes = new ArrayList<>();
		List<PipelineNodeInfo> nodes = new ArrayList<>();
	}

	private final IPath file;

	/**
	 * A copy-on-write list lets a listener add or remove listeners while reload is notifying,
	 * because iteration walks a snapshot.
	 */
	private final List<IPipelineWriteListener> listeners = new CopyOnWriteArrayList<>();

	/**
	 * Replaced only by a successful read, together with the asset list derived from its nodes.
	 */
	private Description description;

	private List<Asset> assets;

	/**
	 * The file is read here, so a constructed pipeline always has a description and an asset list;
	 * an unreadable file makes construction throw.
	 */
	public AssetPipeline(IPath file) throws CoreException {
		this.file = file;
		read();
	}

	private void read() throws CoreException {
		try (Reader reader = Files.newBufferedReader(file.toFile().toPath(), StandardCharsets.UTF_8)) {
			Description newDescription = new Gson().fromJson(reader, Description.class);
			// Gson returns null for an empty file. The CoreException thrown here is not caught by
			// the catch below, which only takes IO and parse errors.
			if (newDescription == null) {
				throw Project.error(MessageFormat.format("{0} is empty", file), null);
			}
			// Assigned only after a successful parse, so a failed reload leaves the previous
			// description and assets in place.
			description = newDescription;
		} catch (IOException | JsonParseException e) {
			throw Project.error(MessageFormat.format("Cannot read the asset pipeline description {0}: {1}", file, e.getMessage()), e);
		}
		// Keeps the file's node order; in the class example the "file" node logo.png is skipped
		// and only "logo" becomes an Asset, sharing that node object.
		assets = description.nodes.stream().filter(node -> "asset".equals(node.kind)).map(Asset::new).collect(Collectors.toList());
	}

	/**
	 * Reads the description file again (after it was written) and tells the write listeners.
	 */
	public void reload() throws CoreException {
		read();
		// Listeners run only after read succeeded; a failure throws before any of them is told.
		listeners.forEach(IPipelineWriteListener::pipelineWritten);
	}

	@Override
	public void addPipelineWriteListener(IPipelineWriteListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removePipelineWriteListener(IPipelineWriteListener listener) {
		listeners.remove(listener);
	}

	@Override
	public IAssetReference createAssetReference(String assetId) {
		// The id is not checked, so a reference to an unknown id is created and its getAsset
		// returns null.
		return new AssetReference(assetId);
	}

	@Override
	public Collection<? extends IAsset> getAssetsByTypeId(String typeId) {
		// Objects.equals lets a null typeId match assets whose node has no type; the result is a
		// new list in file order.
		return assets.stream().filter(asset -> Objects.equals(typeId, asset.getTypeId())).collect(Collectors.toList());
	}

	@Override
	public Collection<? extends IAssetType> getAssetTypes() {
		// The live list from the current description; a reload replaces it instead of updating it.
		return description.assetTypes;
	}

	private Asset findAsset(String assetId) {
		// The first match in file order wins, so a later node with a duplicate id is never
		// returned here.
		return assets.stream().filter(asset -> asset.getId().equals(assetId)).findFirst().orElse(null);
	}

	@Override
	public String getFinalPipelinePathForAsset(String assetId) throws CoreException {
		Asset asset = findAsset(assetId);
		// An unknown id and an asset the pipeline does not write (no path) give the same error.
		if (asset == null || asset.node.path == null) {
			throw Project.error(MessageFormat.format("Asset ''{0}'' is not produced by the asset pipeline", assetId), null);
		}
		return asset.node.path;
	}

	@Override
	public Collection<PipelineNodeInfo> getPipelineNodeInfos() {
		return description.nodes;
	}

	@Override
	public String getAbsoluteFromPipelinePathString(String pipelinePath) {
		// With the file at /p/pipeline.json, "art/logo.png" becomes /p/art/logo.png in the
		// platform's separator form.
		return file.removeLastSegments(1).append(pipelinePath).toOSString();
	}

	/**
	 * Filled by Gson from the assetTypes entries, whose keys match these field names.
	 */
	static class AssetType implements IAssetType {
		String id;
		String label;

		@Override
		public String getId() {
			return id;
		}

		@Override
		public String getLabel() {
			return label;
		}
	}

	/**
	 * An inner class, so getPipeline returns the enclosing pipeline; it reads the node it was
	 * built from, so an Asset kept across a reload still shows the old node.
	 */
	class Asset implements IAsset {
		final PipelineNodeInfo node;

		Asset(PipelineNodeInfo node) {
			this.node = node;
		}

		@Override
		public AssetPipeline getPipeline() {
			return AssetPipeline.this;
		}

		@Override
		public String getId() {
			return node.id;
		}

		@Override
		public String getTypeId() {
			return node.type;
		}

		@Override
		public String getName() {
			return node.name;
		}
	}

	/**
	 * Equality and hash use the id only.
	 */
	class AssetReference implements IAssetReference {
		private final String id;

		AssetReference(String id) {
			this.id = id;
		}

		@Override
		public IAsset getAsset() {
			// Looked up on each call, so after a reload it returns the new Asset or null.
			return findAsset(id);
		}

		@Override
		public String getId() {
			return id;
		}

		@Override
		public boolean equals(Object obj) {
			return obj instanceof AssetReference && id.equals(((AssetReference) obj).id);
		}

		@Override
		public int hashCode() {
			return id.hashCode();
		}

		@Override
		public String toString() {
			return id;
		}
	}
}
