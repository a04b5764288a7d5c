package com.soldarex.uidesigner.rcp.component.types;

/**
 * A reference to an asset of the project's asset pipeline.
 */
public interface IAssetReferenceType extends IType {

	/**
	 * @return the id of the asset type the referenced assets have
	 */
	String getAssetType();
}
