// Part of the stand-in for the e(fx)clipse runtime: the Logger behind LoggerCreator and LoggerFactory, written from their callers in this repository.
package org.eclipse.fx.stub.internal;

import java.util.logging.Level;

import org.eclipse.fx.core.log.Logger;

/**
 * Writes to java.util.logging (by default: INFO and above to the console); debug is FINE.
 */
public class JulLogger implements Logger {

	private final java.util.logging.Logger logger;

	public JulLogger(String name) {
		this.logger = java.util.logging.Logger.getLogger(name);
	}

	@Override
	public void debug(String message) {
		log(Level.FINE, message, null);
	}

	@Override
	public void infof(String pattern, Object... arguments) {
		log(Level.INFO, String.format(pattern, arguments), null);
	}

	@Override
	public void warning(String message) {
		log(Level.WARNING, message, null);
	}

	@Override
	public void warning(String message, Throwable throwable) {
		log(Level.WARNING, message, throwable);
	}

	@Override
	public void error(String message) {
		log(Level.SEVERE, message, null);
	}

	@Override
	public void error(String message, Throwable throwable) {
		log(Level.SEVERE, message, throwable);
	}

	@Override
	public void errorf(String pattern, Object... arguments) {
		log(Level.SEVERE, String.format(pattern, arguments), null);
	}

	@Override
	public void errorf(String pattern, Throwable throwable, Object... arguments) {
		log(Level.SEVERE, String.format(pattern, arguments), throwable);
	}

	/**
	 * Names the logger, not this class, as the source of the record.
	 */
	private void log(Level level, String message, Throwable throwable) {
		logger.logp(level, logger.getName(), null, message, throwable);
	}
}
