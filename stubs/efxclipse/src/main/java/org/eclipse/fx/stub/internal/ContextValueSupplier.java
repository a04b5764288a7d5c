// Part of the stand-in for the e(fx)clipse runtime: the e4 injection of @ContextValue properties, written from its callers in this repository.
package org.eclipse.fx.stub.internal;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javafx.beans.property.SimpleObjectProperty;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.contexts.RunAndTrack;
import org.eclipse.e4.core.di.IInjector;
import org.eclipse.e4.core.di.suppliers.ExtendedObjectSupplier;
import org.eclipse.e4.core.di.suppliers.IObjectDescriptor;
import org.eclipse.e4.core.di.suppliers.IRequestor;
import org.eclipse.e4.core.di.suppliers.PrimaryObjectSupplier;
import org.eclipse.e4.core.internal.di.Requestor;
import org.eclipse.fx.core.di.ContextValue;
import org.osgi.service.component.annotations.Component;

/**
 * Gives a {@code @ContextValue("name")} injection point a property that follows the named value of
 * the injecting context and modifies it when set.
 */
@Component(service = ExtendedObjectSupplier.class, property = ExtendedObjectSupplier.SERVICE_CONTEXT_KEY + "=org.eclipse.fx.core.di.ContextValue")
public class ContextValueSupplier extends ExtendedObjectSupplier {

	/** Asks a primary supplier for its context. */
	private static final IObjectDescriptor CONTEXT = new IObjectDescriptor() {

		@Override
		public Type getDesiredType() {
			return IEclipseContext.class;
		}

		@Override
		public boolean hasQualifier(Class<? extends Annotation> clazz) {
			return false;
		}

		@Override
		public <T extends Annotation> T getQualifier(Class<T> clazz) {
			return null;
		}

		@Override
		public Annotation[] getQualifiers() {
			return null;
		}
	};

	@Override
	public Object get(IObjectDescriptor descriptor, IRequestor requestor, boolean track, boolean group) {
		String name = descriptor.getQualifier(ContextValue.class).value();
		IEclipseContext context = getContext(requestor);
		boolean[] fromContext = new boolean[1];
		SimpleObjectProperty<Object> property = new SimpleObjectProperty<Object>() {

			@Override
			protected void invalidated() {
				if (!fromContext[0]) {
					context.modify(name, get());
				}
			}
		};
		context.runAndTrack(new RunAndTrack() {

			@Override
			public boolean changed(IEclipseContext changedContext) {
				Object value = changedContext.get(name);
				runExternalCode(() -> {
					fromContext[0] = true;
					try {
						property.set(value);
					} finally {
						fromContext[0] = false;
					}
				});
				return true;
			}
		});
		return property;
	}

	/**
	 * e4 has no public way from a requestor to its context: the requestor (internal type) names its
	 * primary supplier, which is then asked for the context like any injection point.
	 */
	private static IEclipseContext getContext(IRequestor requestor) {
		PrimaryObjectSupplier supplier = ((Requestor<?>) requestor).getPrimarySupplier();
		Object[] result = { IInjector.NOT_A_VALUE };
		supplier.get(new IObjectDescriptor[] { CONTEXT }, result, null, true, false, false);
		return (IEclipseContext) result[0];
	}
}
