package com.soldarex.uidesigner.rcp.component.types;

import java.util.List;

public interface IStructType extends ICompoundType {

	/**
	 * @return the members in declaration order
	 */
	List<IStructTypeMember> getStructTypeMembers();

	boolean flattenOnExport();
}
