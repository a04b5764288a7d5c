package com.soldarex.uidesigner.rcp.project;

/**
 * An element of an asset pipeline, known by the id of its pipeline node.
 */
public interface IPipelineElement {

	IAssetPipeline getPipeline();

	String getId();
}
