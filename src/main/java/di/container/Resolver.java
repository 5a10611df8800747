package di.container;

/** The provider's face as a service container. */
public interface Resolver {
}
