/*
 * Collects registrations in call order and hands them to a Container. Each register overload wraps
 * its argument in a registration type (a ready object, a class or a factory), appends it to the
 * list and returns it, so the caller can chain provides on it. Call build after all registering is
 * done.
 */
package di.container;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ContainerBuilderImpl implements ContainerBuilder {

    /**
     * Holds every registration in the order register was called, and build passes this list to the
     * Container.
     */
    private List<Registration<?>> registrations = new ArrayList<>();

    /**
     * A Class argument picks register(Class) and a lambda or Function1 picks the factory overload, since
     * Java chooses the most specific match.
     */
    @Override
    public <T> Registration<T> register(T packageInfo) {
        // The object is kept exactly as given and returned on every resolve.
        InstanceRegistration<T> instanceRegistration = new InstanceRegistration<T>(packageInfo);
        registrations.add(instanceRegistration);
        return instanceRegistration;
    }

    public final <T> di.container.Registration<T> register() {
        Intrinsics.throwUndefinedForReified();
        throw null;
    }

    @Override
    public <T> di.container.Registration<T> register(Class<T> aClass) {
        // A null class fails here with an error naming the parameter "c", before anything is added
        // to the list.
        Intrinsics.checkNotNullParameter(aClass, "c");
        ClassRegistration<T> registration = new ClassRegistration<T>(aClass);
        registrations.add(registration);
        return registration;
    }

    @Override
    public <T> Registration<T> register(Function1<? super Resolver, ? extends T> create) {
        Intrinsics.checkNotNullParameter(create, "create");
        // The factory is not run here. LazyRegistration invokes it on the first resolve and reuses
        // that result afterwards.
        LazyRegistration<T> lazyRegistration = new LazyRegistration<T>(create);
        registrations.add(lazyRegistration);
        return lazyRegistration;
    }

    @Override
    public Container build() {
        return new Container(registrations);
    }

}
