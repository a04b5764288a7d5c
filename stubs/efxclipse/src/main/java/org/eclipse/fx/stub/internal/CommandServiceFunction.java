// Part of the stand-in for the e(fx)clipse runtime: the CommandService of e4 contexts, written from its callers in this repository.
package org.eclipse.fx.stub.internal;

import java.util.Map;
import java.util.Optional;

import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.e4.core.commands.ECommandService;
import org.eclipse.e4.core.commands.EHandlerService;
import org.eclipse.e4.core.contexts.ContextFunction;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.fx.core.command.Command;
import org.eclipse.fx.core.command.CommandService;
import org.osgi.service.component.annotations.Component;

/**
 * Gives each requesting context a {@link CommandService} whose commands run the e4 handlers in that
 * context, with the command's parameters as values of the handler's static context.
 */
@Component(service = IContextFunction.class, property = IContextFunction.SERVICE_CONTEXT_KEY + "=org.eclipse.fx.core.command.CommandService")
public class CommandServiceFunction extends ContextFunction {

	@Override
	public Object compute(IEclipseContext context) {
		return new CommandService() {

			@SuppressWarnings("unchecked")
			@Override
			public <O> Optional<Command<O>> createCommand(String id) {
				org.eclipse.core.commands.Command command = context.get(ECommandService.class).getCommand(id);
				if (command == null || !command.isDefined()) {
					return Optional.empty();
				}
				ParameterizedCommand parameterized = new ParameterizedCommand(command, null);
				return Optional.of(Command.createCommand(
						parameters -> (O) context.get(EHandlerService.class).executeHandler(parameterized, staticContext(parameters)),
						parameters -> context.get(EHandlerService.class).canExecute(parameterized, staticContext(parameters))));
			}
		};
	}

	private static IEclipseContext staticContext(Map<String, String> parameters) {
		IEclipseContext staticContext = EclipseContextFactory.create();
		parameters.forEach(staticContext::set);
		return staticContext;
	}
}
