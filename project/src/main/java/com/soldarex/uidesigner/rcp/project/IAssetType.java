/*
 * Describes one kind of pipeline asset by id and display label.
 */
package com.soldarex.uidesigner.rcp.project;

public interface IAssetType {

	String getId();

	String getLabel();
}
