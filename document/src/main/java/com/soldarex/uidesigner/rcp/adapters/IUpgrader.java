package com.soldarex.uidesigner.rcp.adapters;

public interface IUpgrader {

	/**
	 * Check if version needs to be upgraded, and if so convert component
	 * and sub components. Expected to clone any changed data  
	 * @param xml
	 * @return the upgraded xml
	 */
	public String upgrade(String xml);

	/**
	 * The version pair this upgrade step covers, given as strings rather than numbers.
	 */
	String fromVersion();
	String toVersion();
}
