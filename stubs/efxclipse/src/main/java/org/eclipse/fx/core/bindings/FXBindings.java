// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.core.bindings.FXBindings: written from its callers in this repository.
package org.eclipse.fx.core.bindings;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import javafx.beans.binding.Binding;
import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.Property;
import javafx.beans.value.ChangeListener;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;

import org.eclipse.fx.core.Status;
import org.eclipse.fx.core.Status.State;
import org.eclipse.fx.core.Subscription;

/**
 * Bindings that convert between differently typed observables.
 */
public final class FXBindings {

	private static final Status OK = Status.status(State.OK, 0, "", null);

	private FXBindings() {
	}

	/**
	 * The status of a converting binding: OK, or an ERROR carrying the exception of the last
	 * failed conversion.
	 */
	public interface StatusBinding extends Binding<Status> {
	}

	/**
	 * Keeps {@code target} equal to {@code source} mapped element by element.
	 */
	public static <T, E> Subscription bindContent(List<T> target, ObservableList<E> source, Function<E, T> mapper) {
		target.clear();
		target.addAll(source.stream().map(mapper).collect(Collectors.toList()));
		ListChangeListener<E> listener = change -> {
			while (change.next()) {
				int from = change.getFrom();
				if (change.wasPermutated()) {
					List<T> range = target.subList(from, change.getTo());
					List<T> permuted = new ArrayList<>(range);
					for (int i = from; i < change.getTo(); i++) {
						permuted.set(change.getPermutation(i) - from, range.get(i - from));
					}
					range.clear();
					target.addAll(from, permuted);
				} else {
					target.subList(from, from + change.getRemovedSize()).clear();
					target.addAll(from, change.getAddedSubList().stream().map(mapper).collect(Collectors.toList()));
				}
			}
		};
		source.addListener(listener);
		return () -> source.removeListener(listener);
	}

	/**
	 * Copies {@code source} to {@code target}, then keeps both in sync through the converters. A
	 * converter that throws leaves the other side unchanged and sets the status to ERROR.
	 */
	public static <S, T> StatusBinding bindBidirectional(Property<T> target, Property<S> source, Function<T, S> targetToSource,
			Function<S, T> sourceToTarget) {
		StatusBindingImpl status = new StatusBindingImpl();
		ChangeListener<S> sourceListener = (o, oldValue, newValue) -> status.update(() -> target.setValue(sourceToTarget.apply(newValue)));
		ChangeListener<T> targetListener = (o, oldValue, newValue) -> status.update(() -> source.setValue(targetToSource.apply(newValue)));
		status.update(() -> target.setValue(sourceToTarget.apply(source.getValue())));
		source.addListener(sourceListener);
		target.addListener(targetListener);
		status.subscription = () -> {
			source.removeListener(sourceListener);
			target.removeListener(targetListener);
		};
		return status;
	}

	private static class StatusBindingImpl extends ObjectBinding<Status> implements StatusBinding {

		private Status status = OK;
		private Subscription subscription;
		private boolean updating;

		void update(Runnable transfer) {
			if (updating) {
				return;
			}
			updating = true;
			try {
				transfer.run();
				status = OK;
			} catch (RuntimeException e) {
				status = Status.status(State.ERROR, 0, e.getMessage(), e);
			} finally {
				updating = false;
			}
			invalidate();
		}

		@Override
		protected Status computeValue() {
			return status;
		}

		@Override
		public void dispose() {
			subscription.dispose();
		}
	}

	/**
	 * An object to bind through, one per owner.
	 */
	public static class Instance {

		public <T, E> Subscription onBindContent(List<T> target, ObservableList<E> source, Function<E, T> mapper) {
			return bindContent(target, source, mapper);
		}
	}
}
