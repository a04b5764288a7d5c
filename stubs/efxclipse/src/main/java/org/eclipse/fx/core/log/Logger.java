// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.core.log.Logger: written from its callers in this repository.
package org.eclipse.fx.core.log;

import java.util.function.Supplier;

/**
 * A named logger. The *f methods take {@link String#format(String, Object...)} patterns.
 */
public interface Logger {

	void debug(String message);

	default void debug(Supplier<String> message) {
		debug(message.get());
	}

	void infof(String pattern, Object... arguments);

	void warning(String message);

	void warning(String message, Throwable throwable);

	void error(String message);

	void error(String message, Throwable throwable);

	void errorf(String pattern, Object... arguments);

	void errorf(String pattern, Throwable throwable, Object... arguments);
}
