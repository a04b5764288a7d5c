package com.soldarex.uidesigner.rcp.component.types;

import org.eclipse.core.runtime.CoreException;

/**
 * Finds a type by id; how declared types find the types they name (for instance a model's
 * getType).
 */
@FunctionalInterface
public interface ITypeResolver {

	IType getType(String id) throws CoreException;
}
