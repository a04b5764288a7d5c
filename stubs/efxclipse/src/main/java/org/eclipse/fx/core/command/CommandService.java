// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.core.command.CommandService: written from its callers in this repository.
package org.eclipse.fx.core.command;

import java.util.Optional;

/**
 * Makes commands for the e4 commands of the context the service was taken from.
 */
public interface CommandService {

	/**
	 * @return a command that runs the e4 handler of the command with that id, empty when no such
	 *         command is defined
	 */
	<O> Optional<Command<O>> createCommand(String id);
}
