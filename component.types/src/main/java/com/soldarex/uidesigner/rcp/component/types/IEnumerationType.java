package com.soldarex.uidesigner.rcp.component.types;

import java.util.List;

/**
 * A choice among enumerators. Its values are enumerator ids.
 */
public interface IEnumerationType extends IType {

	/**
	 * @return the enumerator ids in declaration order
	 */
	List<String> getEnumeratorIds();

	/**
	 * @return the value text of the enumerator with the given id, or null
	 */
	String getValue(String enumeratorId);
}
