// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.core.ServiceUtils: written from its callers in this repository.
package org.eclipse.fx.core;

import java.util.Optional;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * Looks up OSGi services.
 */
public final class ServiceUtils {

	private ServiceUtils() {
	}

	/**
	 * @return the highest-ranked service of that type, empty outside OSGi or when there is none
	 */
	public static <S> Optional<S> getService(Class<S> serviceClass) {
		Bundle bundle = FrameworkUtil.getBundle(ServiceUtils.class);
		BundleContext context = bundle == null ? null : bundle.getBundleContext();
		if (context == null) {
			return Optional.empty();
		}
		ServiceReference<S> reference = context.getServiceReference(serviceClass);
		return reference == null ? Optional.empty() : Optional.ofNullable(context.getService(reference));
	}
}
