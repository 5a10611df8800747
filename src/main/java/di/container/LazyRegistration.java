package di.container;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * A lazy registration of a service for dependency injection.
 * The instance is created by the factory when the service gets resolved for the first time
 * and is cached for every later resolve.
 */
public final class LazyRegistration<T> extends Registration<T> {

    private Function1<? super Resolver, ? extends T> create;
    private T obj;

    public LazyRegistration(Function1<? super Resolver, ? extends T> create) {
        super();
        Intrinsics.checkNotNullParameter(create, "create");
        this.create = create;
    }

    @Override
    public Object resolve(Resolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "provider");
        // A null result is never cached, so the factory runs again on the next resolve.
        if (obj != null) {
            return obj;
        }
        // The factory receives the resolver passed to this call.
        obj = create.invoke(resolver);
        return obj;
    }
}
