package com.soldarex.uidesigner.rcp.component.model;

import com.soldarex.uidesigner.rcp.component.types.IType;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.osgi.framework.Version;

/**
 * A loaded component model: its model-info file with the types and node types it declares.
 */
public interface IModelInfo {

	/**
	 * @return the model id that design files name
	 */
	String getId();

	Version getVersion();

	/**
	 * @return the id of the node type of design roots, or null for the plain root type
	 */
	String getRootNodeTypeId();

	IPath getModelFilePath();

	/**
	 * @return the given model-relative path as an absolute path
	 */
	IPath resolvePath(String path);

	/**
	 * @return the absolute paths of the model's script files, in declaration order
	 */
	List<IPath> getScriptFilePaths();

	Collection<String> getAllNodeTypeIds();

	Collection<String> getAllBuiltInTypeIds();

	/**
	 * The node type with the given id, an {@code INodeType} of the component bundle. That bundle
	 * builds on this one, so the result is typed by the caller's context.
	 *
	 * @throws CoreException if the model has no such node type
	 */
	<N> N getNodeType(String id) throws CoreException;

	/**
	 * The built-in or declared type with the given id.
	 *
	 * @throws CoreException if the model has no such type
	 */
	IType getType(String id) throws CoreException;
}
