package lambdas;

/**
 * A callback bound to the object that made it (the screen it reports to), which the code that
 * calls it reads back as owner.
 */
public class BoundLambda {
    public final Object owner;

    public BoundLambda(Object owner) {
        this.owner = owner;
    }
}
