/*
 * Loads a component model. It reads the model-info file, merges the types of each listed types
 * file into one map keyed by type id, and then builds every listed node type during construction,
 * so a broken node-type file fails the constructor. getType checks built-in types before declared
 * ones. getNodeType builds each node type once and caches it. While an MNodeType is being built it
 * calls back into this object to resolve its base type and the types of its properties, which is
 * why the types must be loaded before any node type is built. Paths named in the model-info file
 * are resolved against the folder that holds it.
 */
package com.soldarex.uidesigner.rcp.component.components.impl;

import com.soldarex.uidesigner.rcp.component.CurrentProjectHolder;
import com.soldarex.uidesigner.rcp.component.gen.model.ModelInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.NodeTypeInfo;
import com.soldarex.uidesigner.rcp.component.gen.model.ScriptFile;
import com.soldarex.uidesigner.rcp.component.gen.model.TypeFileInfo;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.DocumentRoot;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.NodeType;
import com.soldarex.uidesigner.rcp.component.gen.nodetypes.util.NodetypesResourceFactoryImpl;
import com.soldarex.uidesigner.rcp.component.gen.types.Types;
import com.soldarex.uidesigner.rcp.component.model.IModelInfo;
import com.soldarex.uidesigner.rcp.component.model.ModelReader;
import com.soldarex.uidesigner.rcp.component.types.IType;
import com.soldarex.uidesigner.rcp.component.types.ITypeConverter;
import com.soldarex.uidesigner.rcp.component.types.TypesReader;
import com.soldarex.uidesigner.rcp.component.types.impl.BuiltInType;
import com.soldarex.uidesigner.rcp.component.types.impl.MAssetReferenceType;
import com.soldarex.uidesigner.rcp.component.types.impl.MEnumerationType;
import com.soldarex.uidesigner.rcp.component.types.impl.MFileType;
import com.soldarex.uidesigner.rcp.component.types.impl.MListType;
import com.soldarex.uidesigner.rcp.component.types.impl.MNodeReferenceType;
import com.soldarex.uidesigner.rcp.component.types.impl.MStructType;
import com.soldarex.uidesigner.rcp.project.IAsset;
import com.soldarex.uidesigner.rcp.project.IAssetReference;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.osgi.framework.Version;

/**
 * A loaded component model: the model-info file, the types of its types files and the node types
 * of its node-type files. Paths in the model-info file are relative to its folder.
 */
public class MModelInfo implements IModelInfo {

	/**
	 * Plugin id placed in the status of every CoreException that error creates.
	 */
	private static final String PLUGIN_ID = "com.soldarex.uidesigner.rcp.component";

	/**
	 * Asset reference values are references into the current project's pipeline, stored by asset
	 * id and shown by asset name.
	 */
	private static final ITypeConverter ASSET_REFERENCE_CONVERTER = new ITypeConverter() {

		@Override
		public String toDisplayString(Object v) {
			// A null value, or a reference whose asset is null, shows its stored id instead; a
			// null value therefore displays as null.
			IAsset asset = v == null ? null : ((IAssetReference) v).getAsset();
			return asset == null ? toStorageString(v) : asset.getName();
		}

		@Override
		public String toStorageString(Object v) {
			return v == null ? null : ((IAssetReference) v).getId();
		}

		@Override
		public Object fromStorageString(String s) {
			// Requires a project to be current, because getCurrentProject() is dereferenced
			// directly. The id is resolved against the asset pipeline of whichever project
			// CurrentProjectHolder holds at call time.
			return s == null ? null : CurrentProjectHolder.getInstance().getCurrentProject().getAssetPipeline().createAssetReference(s);
		}
	};

	private final IPath modelFilePath;

	private final ModelInfo data;

	/**
	 * Declared types by id. When a later entry has the same id, it replaces the earlier value but
	 * keeps the earlier position, because a LinkedHashMap keeps insertion order when a value is
	 * replaced.
	 */
	private final Map<String, IType> types = new LinkedHashMap<>();

	/**
	 * Model-info node-type entries by id, in file order; its live key set is what
	 * getAllNodeTypeIds returns.
	 */
	private final Map<String, NodeTypeInfo> nodeTypeInfos = new LinkedHashMap<>();

	/**
	 * Cache filled by getNodeType. When the constructor returns, it holds an entry for every id in
	 * nodeTypeInfos.
	 */
	private final Map<String, MNodeType> nodeTypes = new HashMap<>();

	/**
	 * Reads the model-info file, its types files and all its node-type files.
	 *
	 * @throws CoreException
	 *             when a file cannot be read or names an unknown type or node type
	 */
	public MModelInfo(IPath modelFilePath) throws CoreException {
		this.modelFilePath = modelFilePath;
		// Reading sits inside the try so that both I/O failures and runtime failures from the
		// model readers reach the caller as one CoreException naming the model file.
		try {
			data = ModelReader.readNodeTypeModel(URI.createFileURI(modelFilePath.toOSString()));
			if (data.getTypeFileInfos() != null) {
				for (TypeFileInfo typeFile : data.getTypeFileInfos().getTypeFileInfo()) {
					// Each types file path is relative to the model-info folder; see resolvePath.
					addTypes(TypesReader.readPropertyTypes(URI.createFileURI(resolvePath(typeFile.getFilePath()).toOSString())));
				}
			}
		} catch (IOException | RuntimeException e) {
			throw error(MessageFormat.format("Cannot read the component model {0}: {1}", modelFilePath, e.getMessage()), e);
		}
		// Runs only after all types are added, because building a node type resolves its property
		// types through getType. For a duplicate node-type id, the later entry wins.
		data.getNodeTypeInfos().getNodeTypeInfo().forEach(info -> nodeTypeInfos.put(info.getNodeTypeId(), info));
		// Builds every node type now. MNodeType also calls getNodeType for its base type, so a
		// base declared later in the list is built and cached first and is then found in the cache
		// when the loop reaches it.
		for (String id : nodeTypeInfos.keySet()) {
			getNodeType(id);
		}
	}

	/**
	 * Public so that other classes, such as NodeTypeManager, report errors under the same plugin
	 * id.
	 */
	public static CoreException error(String message, Throwable cause) {
		return new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, message, cause));
	}

	private void addTypes(Types declared) {
		declared.getEnumerationType().forEach(t -> types.put(t.getTypeId(), new MEnumerationType(t)));
		// List and struct types receive getType as a resolver rather than resolved types, so the
		// lookup they use also sees built-in types.
		declared.getListType().forEach(t -> types.put(t.getTypeId(), new MListType(t, this::getType)));
		declared.getStructType().forEach(t -> types.put(t.getTypeId(), new MStructType(t, this::getType)));
		declared.getAssetReferenceType().forEach(t -> types.put(t.getTypeId(), new MAssetReferenceType(t, ASSET_REFERENCE_CONVERTER)));
		declared.getNodeReferenceType().forEach(t -> types.put(t.getTypeId(), new MNodeReferenceType(t)));
		declared.getFileType().forEach(t -> types.put(t.getTypeId(), new MFileType(t)));
	}

	private NodeType readNodeType(IPath path) throws CoreException {
		try {
			// Uses a fresh factory per file and loads with no options. A file whose first content
			// object is not a DocumentRoot, or a file with no content, fails with a runtime
			// exception that the catch turns into a CoreException.
			Resource resource = new NodetypesResourceFactoryImpl().createResource(URI.createFileURI(path.toOSString()));
			resource.load(null);
			return ((DocumentRoot) resource.getContents().get(0)).getNodeType();
		} catch (IOException | RuntimeException e) {
			throw error(MessageFormat.format("Cannot read the node-type file {0}: {1}", path, e.getMessage()), e);
		}
	}

	@Override
	public String getId() {
		return data.getId();
	}

	@Override
	public Version getVersion() {
		// parseVersion throws IllegalArgumentException for malformed text; this call is outside
		// the constructor's try, so that exception reaches the caller unwrapped.
		return Version.parseVersion(data.getVersion());
	}

	@Override
	public String getRootNodeTypeId() {
		return data.getRootNodeTypeId();
	}

	@Override
	public IPath getModelFilePath() {
		return modelFilePath;
	}

	@Override
	public IPath resolvePath(String path) {
		// Example: for a model file /m/ui.modelinfo and the path "types/a.types", the result is
		// /m/types/a.types.
		return modelFilePath.removeLastSegments(1).append(path);
	}

	@Override
	public List<IPath> getScriptFilePaths() {
		// Builds a new list on each call; it is empty when the model-info file has no script-files
		// section.
		List<IPath> paths = new ArrayList<>();
		if (data.getScriptFiles() != null) {
			for (ScriptFile scriptFile : data.getScriptFiles().getScriptFile()) {
				paths.add(resolvePath(scriptFile.getFilePath()));
			}
		}
		return paths;
	}

	@Override
	public Collection<String> getAllNodeTypeIds() {
		return nodeTypeInfos.keySet();
	}

	@Override
	public Collection<String> getAllBuiltInTypeIds() {
		return Arrays.stream(BuiltInType.values()).map(BuiltInType::getId).collect(Collectors.toList());
	}

	/**
	 * Builds the node type from its file at the first request; later requests get the same
	 * instance.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <N> N getNodeType(String id) throws CoreException {
		MNodeType nodeType = nodeTypes.get(id);
		if (nodeType == null) {
			NodeTypeInfo info = nodeTypeInfos.get(id);
			if (info == null) {
				throw error(MessageFormat.format("Model {0} has no node type {1}", getId(), id), null);
			}
			nodeType = new MNodeType(info, readNodeType(resolvePath(info.getFilePath())), this);
			// The put happens only after the MNodeType constructor returns, so a base type reached
			// during that construction is cached before the type that needs it.
			nodeTypes.put(id, nodeType);
		}
		return (N) nodeType;
	}

	@Override
	public IType getType(String id) throws CoreException {
		// Built-in types are checked first, so a declared type that reuses a built-in id is never
		// returned.
		for (BuiltInType builtInType : BuiltInType.values()) {
			if (builtInType.getId().equals(id)) {
				return builtInType;
			}
		}
		IType type = types.get(id);
		if (type == null) {
			throw error(MessageFormat.format("Model {0} has no type {1}", getId(), id), null);
		}
		return type;
	}
}
