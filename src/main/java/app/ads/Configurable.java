package app.ads;

/**
 * Supplies an AeadPrimitive config together with an enabled flag.
 */
public interface Configurable {
    AeadPrimitive getConfig();

    boolean isEnabled();
}
