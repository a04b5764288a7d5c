package com.soldarex.uidesigner.rcp.project;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the pipeline description, as read from its JSON file. Equality is identity.
 */
public class PipelineNodeInfo {

	public String id;

	/**
	 * "file" (a source or intermediate file) or "asset".
	 */
	public String kind;

	/**
	 * Contains "Intermediate " for intermediate files.
	 */
	public String comment = "";

	public String name;

	/**
	 * Pipeline-relative path of the file; for an asset the path the pipeline writes it to, absent
	 * when the pipeline does not produce the asset.
	 */
	public String path;

	/**
	 * The asset type id of an asset node.
	 */
	public String type;

	/**
	 * The inputs of this node.
	 */
	public List<PipelineNodeLink> links = new ArrayList<>();

	public static class PipelineNodeLink {

		public PipelineNodeLinkEnd source;
	}

	public static class PipelineNodeLinkEnd {

		public String connectedNodeId;
	}
}
