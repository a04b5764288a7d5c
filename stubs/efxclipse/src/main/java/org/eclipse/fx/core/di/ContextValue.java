// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.core.di.ContextValue: written from its callers in this repository.
package org.eclipse.fx.core.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Injects a JavaFX property bound to the named value of the injecting context: it follows the
 * value, and setting it modifies the value.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextValue {

	/**
	 * @return the name of the context value
	 */
	String value();
}
