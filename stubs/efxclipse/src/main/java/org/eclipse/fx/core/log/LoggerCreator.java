// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.core.log.LoggerCreator: written from its callers in this repository.
package org.eclipse.fx.core.log;

import org.eclipse.fx.stub.internal.JulLogger;

/**
 * Makes loggers without OSGi.
 */
public final class LoggerCreator {

	private LoggerCreator() {
	}

	public static Logger createLogger(Class<?> clazz) {
		return new JulLogger(clazz.getName());
	}
}
