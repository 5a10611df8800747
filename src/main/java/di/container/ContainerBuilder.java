package di.container;

import kotlin.jvm.functions.Function1;

/**
 * Used to register services. Keeps track of all services and builds the Container from it for
 * resolving.
 */
public interface ContainerBuilder {

    /**
     * Registers the given object.
     */
    public <T> di.container.Registration<T> register(T packageAppInfo);

    /**
     * Registers the given class.
     */
    public <T> di.container.Registration<T> register(Class<T> aClass);

    /**
     * Registers a factory that creates the object when it is first resolved.
     */
    public <T> di.container.Registration<T> register(Function1<? super Resolver, ? extends T> create);

    /**
     * Builds a Container with all its registrations.
     */
    Container build();
}
