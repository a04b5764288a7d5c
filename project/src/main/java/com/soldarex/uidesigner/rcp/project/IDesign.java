package com.soldarex.uidesigner.rcp.project;

import org.eclipse.core.runtime.IPath;

/**
 * A design file of a project. Two designs are equal when their paths are.
 */
public interface IDesign {

	/**
	 * The absolute path of the design file.
	 */
	IPath getPath();
}
