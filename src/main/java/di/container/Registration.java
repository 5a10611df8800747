/*
 * Base for all registration kinds. Each one keeps an insertion-ordered set of the service classes
 * it is declared to provide, filled through provides, while subclasses supply resolve to produce
 * the object.
 */
package di.container;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A registration of a service for dependency injection.
 */
public abstract class Registration<T> {
    /**
     * A LinkedHashSet, so a repeated provides call for the same class adds nothing and iteration
     * follows declaration order.
     */
    private Set<Class<?>> services = new LinkedHashSet<Class<?>>();

    public Set<Class<?>> getServices() {
        return services;
    }

    public <TService> Registration<T> provides() {
        Intrinsics.throwUndefinedForReified();
        throw null;
    }

    public <TService> Registration<T> provides(Class<TService> aClass) {
        Intrinsics.checkNotNullParameter(aClass, "c");
        services.add(aClass);
        return this;
    }

    public abstract Object resolve(Resolver resolver) throws IllegalAccessException, InstantiationException, InvocationTargetException;
}
