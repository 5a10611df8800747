package di.container;

import kotlin.jvm.internal.Intrinsics;

/**
 * A singleton registration of a service for dependency injection.
 * <p>
 * Holds an instance of TService and resolves this instance.
 */
public final class InstanceRegistration<T> extends Registration<T> {
    private T obj;


    /**
     * Stored as given; every resolve returns this same reference, even when it is null.
     */
    public InstanceRegistration(T obj) {
        this.obj = obj;
    }


    @Override
    public Object resolve(Resolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "provider");
        return this.obj;
    }
}
