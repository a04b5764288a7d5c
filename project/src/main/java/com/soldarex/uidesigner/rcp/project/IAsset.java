package com.soldarex.uidesigner.rcp.project;

public interface IAsset extends IPipelineElement {

	/**
	 * The id of the asset's {@link IAssetType}.
	 */
	String getTypeId();

	String getName();
}
