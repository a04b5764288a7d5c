package com.soldarex.uidesigner.rcp.project;

/**
 * The value of an asset reference property: an asset id, resolved on demand.
 */
public interface IAssetReference {

	/**
	 * The referenced asset, or null when the pipeline has no asset with this id.
	 */
	IAsset getAsset();

	String getId();
}
