// Part of the stand-in for the e(fx)clipse runtime: the LoggerFactory OSGi service, written from its callers in this repository.
package org.eclipse.fx.stub.internal;

import org.eclipse.fx.core.log.Logger;
import org.eclipse.fx.core.log.LoggerFactory;
import org.osgi.service.component.annotations.Component;

@Component
public class LoggerFactoryComponent implements LoggerFactory {

	@Override
	public Logger createLogger(String name) {
		return new JulLogger(name);
	}
}
