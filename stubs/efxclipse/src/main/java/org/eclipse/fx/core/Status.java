// Stand-in for the e(fx)clipse runtime type org.eclipse.fx.core.Status: written from its callers in this repository.
package org.eclipse.fx.core;

import java.util.Arrays;

/**
 * The outcome of an operation: a state, a code, a message and maybe a throwable.
 */
public interface Status {

	enum State {
		ERROR, WARNING, CANCEL, OK
	}

	State getState();

	int getCode();

	String getMessage();

	Throwable getThrowable();

	default boolean isOk() {
		return getState() == State.OK;
	}

	default boolean is(State... states) {
		return Arrays.asList(states).contains(getState());
	}

	static Status status(State state, int code, String message, Throwable throwable) {
		return new Status() {

			@Override
			public State getState() {
				return state;
			}

			@Override
			public int getCode() {
				return code;
			}

			@Override
			public String getMessage() {
				return message;
			}

			@Override
			public Throwable getThrowable() {
				return throwable;
			}
		};
	}
}
