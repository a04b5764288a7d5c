// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.core.Subscription: written from its callers in this repository.
package org.eclipse.fx.core;

/**
 * A handle that undoes a registration (a listener, a binding, ...).
 */
@FunctionalInterface
public interface Subscription {

	void dispose();
}
