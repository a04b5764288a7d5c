package com.soldarex.uidesigner.rcp.project;

import java.util.Collection;

import org.eclipse.core.runtime.CoreException;

/**
 * The asset pipeline of a project: its asset types, and the nodes (source files, intermediate
 * files and assets) linked from their inputs.
 */
public interface IAssetPipeline {

	void addPipelineWriteListener(IPipelineWriteListener listener);

	void removePipelineWriteListener(IPipelineWriteListener listener);

	IAssetReference createAssetReference(String assetId);

	Collection<? extends IAsset> getAssetsByTypeId(String typeId);

	Collection<? extends IAssetType> getAssetTypes();

	/**
	 * The pipeline-relative path the pipeline writes the asset to.
	 *
	 * @throws CoreException
	 *             when the asset is unknown or the pipeline does not produce it
	 */
	String getFinalPipelinePathForAsset(String assetId) throws CoreException;

	Collection<PipelineNodeInfo> getPipelineNodeInfos();

	/**
	 * Resolves a pipeline-relative path to an absolute file-system path.
	 */
	String getAbsoluteFromPipelinePathString(String pipelinePath);
}
