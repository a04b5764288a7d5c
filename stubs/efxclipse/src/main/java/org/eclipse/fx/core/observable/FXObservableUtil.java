// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.core.observable.FXObservableUtil: written from its callers in this repository.
package org.eclipse.fx.core.observable;

import java.util.function.Consumer;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableSet;
import javafx.collections.SetChangeListener;

import org.eclipse.fx.core.Subscription;

/**
 * Adds listeners and returns the subscription that removes them again.
 */
public final class FXObservableUtil {

	private FXObservableUtil() {
	}

	/**
	 * The consumer gets each new value.
	 */
	public static <T> Subscription onChange(ObservableValue<T> observable, Consumer<? super T> consumer) {
		return onChange(observable, (ChangeListener<T>) (o, oldValue, newValue) -> consumer.accept(newValue));
	}

	public static <T> Subscription onChange(ObservableValue<T> observable, ChangeListener<? super T> listener) {
		observable.addListener(listener);
		return () -> observable.removeListener(listener);
	}

	public static <E> Subscription onChange(ObservableSet<E> observable, SetChangeListener<? super E> listener) {
		observable.addListener(listener);
		return () -> observable.removeListener(listener);
	}
}
