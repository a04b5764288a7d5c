package com.soldarex.uidesigner.rcp.common.utils;

/**
 * Severity of a problem. The constants are declared in ascending seriousness, so that
 * {@link #compareTo(Enum)} orders them.
 */
public enum Severity {
	OK, INFO, WARNING, ERROR
}
