/*
 * Three shared name-carrying instances, TINK, CRUNCHY and NO_PREFIX, whose toString returns the
 * name. The constructor is public and equals is not overridden, so equality is by identity.
 */
package app.ads;

public final class OutputPrefixVariant {
    public static final OutputPrefixVariant TINK;
    public static final OutputPrefixVariant CRUNCHY;
    public static final OutputPrefixVariant NO_PREFIX;
    public final String value;

    static {
        TINK = new OutputPrefixVariant("TINK");
        CRUNCHY = new OutputPrefixVariant("CRUNCHY");
        NO_PREFIX = new OutputPrefixVariant("NO_PREFIX");
    }

    public OutputPrefixVariant(String name) {
        this.value = name;
    }

    @Override
    public final String toString() {
        return value;
    }
}
