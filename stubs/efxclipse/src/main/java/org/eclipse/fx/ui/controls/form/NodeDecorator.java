// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.ui.controls.form.NodeDecorator: written from its callers in this repository.
package org.eclipse.fx.ui.controls.form;

import java.util.Locale;
import java.util.function.Consumer;

import javafx.beans.value.ObservableValue;
import javafx.css.PseudoClass;
import javafx.scene.Node;

import org.eclipse.fx.core.Status;
import org.eclipse.fx.core.observable.FXObservableUtil;

public class NodeDecorator {

	/**
	 * Gives the node the pseudo-class of the status's state ({@code :error}, {@code :warning},
	 * {@code :cancel} or {@code :ok}) as long as the status lasts.
	 *
	 * @return the {@link org.eclipse.fx.core.Subscription} that stops following the status
	 */
	public static Object apply(Node node, ObservableValue<Status> status) {
		Consumer<Status> decorate = value -> {
			for (Status.State state : Status.State.values()) {
				node.pseudoClassStateChanged(PseudoClass.getPseudoClass(state.name().toLowerCase(Locale.ROOT)),
						value != null && value.getState() == state);
			}
		};
		decorate.accept(status.getValue());
		return FXObservableUtil.onChange(status, decorate);
	}
}
