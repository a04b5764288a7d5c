package com.soldarex.uidesigner.rcp.component.components;

import com.soldarex.uidesigner.rcp.component.components.impl.MNodeType;

public final class AnnotationUtils {

	private AnnotationUtils() {
	}

	/**
	 * The number of children a node of the type may have; Integer.MAX_VALUE when the type sets no
	 * limit.
	 */
	public static Number getChildLimit(INodeType nodeType) {
		int limit = ((MNodeType) nodeType).getChildLimit();
		return limit < 0 ? Integer.MAX_VALUE : limit;
	}
}
