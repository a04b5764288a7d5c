// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.core.log.Log: written from its callers in this repository.
package org.eclipse.fx.core.log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * Marks an injected {@link Logger}; it is named after the class that asks for it.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.PARAMETER })
public @interface Log {
}
