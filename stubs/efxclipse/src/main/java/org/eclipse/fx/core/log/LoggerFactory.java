// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.core.log.LoggerFactory: written from its callers in this repository.
package org.eclipse.fx.core.log;

/**
 * Makes loggers (an OSGi service).
 */
public interface LoggerFactory {

	Logger createLogger(String name);
}
