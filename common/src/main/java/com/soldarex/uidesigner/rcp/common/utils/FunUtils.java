package com.soldarex.uidesigner.rcp.common.utils;

import java.util.Optional;
import java.util.function.BiFunction;

public final class FunUtils {

	private FunUtils() {
	}

	public static class Option {

		private Option() {
		}

		/**
		 * Applies f to the values of a and b when both are present; empty otherwise.
		 */
		public static <A, B, C> Optional<C> biMap(Optional<A> a, Optional<B> b,
				BiFunction<? super A, ? super B, ? extends C> f) {
			if (a.isPresent() && b.isPresent()) {
				return Optional.ofNullable(f.apply(a.get(), b.get()));
			}
			return Optional.empty();
		}
	}
}
