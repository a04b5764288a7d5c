// Part of the stand-in for the e(fx)clipse runtime: the e4 injection of @Log Logger, written from its callers in this repository.
package org.eclipse.fx.stub.internal;

import org.eclipse.e4.core.di.suppliers.ExtendedObjectSupplier;
import org.eclipse.e4.core.di.suppliers.IObjectDescriptor;
import org.eclipse.e4.core.di.suppliers.IRequestor;
import org.osgi.service.component.annotations.Component;

/**
 * Gives a {@code @Log} injection point a logger named after the requesting class.
 */
@Component(service = ExtendedObjectSupplier.class, property = ExtendedObjectSupplier.SERVICE_CONTEXT_KEY + "=org.eclipse.fx.core.log.Log")
public class LogSupplier extends ExtendedObjectSupplier {

	@Override
	public Object get(IObjectDescriptor descriptor, IRequestor requestor, boolean track, boolean group) {
		return new JulLogger(requestor.getRequestingObjectClass().getName());
	}
}
