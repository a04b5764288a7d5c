package com.soldarex.uidesigner.rcp.component;

import com.soldarex.uidesigner.rcp.component.components.impl.MModelInfo;
import com.soldarex.uidesigner.rcp.component.model.IModelInfo;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

/**
 * Loads component models and keeps one per model id.
 */
public class NodeTypeManager {

	private static NodeTypeManager INSTANCE = null;

	public static NodeTypeManager instance() {
		if (INSTANCE == null) {
			INSTANCE = new NodeTypeManager();
		}
		return INSTANCE;
	}

	private final Map<String, IModelInfo> models = new HashMap<>();

	private NodeTypeManager() {
	}

	/**
	 * Loads the model of a model-info file (its types, node types and script paths) and keeps it
	 * under its id, replacing a model loaded before with the same id.
	 *
	 * @throws CoreException
	 *             when a file of the model cannot be read or is inconsistent
	 */
	public IModelInfo loadModel(IPath modelInfoFile) throws CoreException {
		IModelInfo model = new MModelInfo(modelInfoFile);
		models.put(model.getId(), model);
		return model;
	}

	/**
	 * @throws CoreException
	 *             when no model with this id is loaded
	 */
	public IModelInfo getLoadedModelInfo(String id) throws CoreException {
		IModelInfo model = models.get(id);
		if (model == null) {
			throw MModelInfo.error(MessageFormat.format("No component model with id {0} is loaded", id), null);
		}
		return model;
	}
}
