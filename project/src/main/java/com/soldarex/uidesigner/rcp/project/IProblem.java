package com.soldarex.uidesigner.rcp.project;

import com.soldarex.uidesigner.rcp.common.utils.Severity;

public interface IProblem {

	Severity getSeverity();

	/**
	 * The property value or model node the problem is about.
	 */
	Object getTarget();
}
