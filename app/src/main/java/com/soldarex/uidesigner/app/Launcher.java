package com.soldarex.uidesigner.app;

import org.eclipse.core.runtime.adaptor.EclipseStarter;

/**
 * Starts the Equinox framework laid out by the app module's build (its
 * config.ini sits in the configuration folder beside the framework jar).
 * EclipseStarter.main leaves the JVM running, hence the exit.
 */
public class Launcher {

	public static void main(String[] args) throws Exception {
		Object result = EclipseStarter.run(args, null);
		System.exit(result instanceof Integer ? (Integer) result : 0);
	}
}
