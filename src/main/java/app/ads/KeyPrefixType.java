/*
 * Three shared name-carrying instances, TINK, CRUNCHY and NO_PREFIX, whose toString returns the
 * name. equals is not overridden, so comparisons are by identity.
 */
package app.ads;

public final class KeyPrefixType {
    public static final KeyPrefixType TINK;
    public static final KeyPrefixType CRUNCHY;
    public static final KeyPrefixType NO_PREFIX;
    public final String value;

    static {
        TINK = new KeyPrefixType("TINK");
        CRUNCHY = new KeyPrefixType("CRUNCHY");
        NO_PREFIX = new KeyPrefixType("NO_PREFIX");
    }

    public KeyPrefixType(String name) {
        this.value = name;
    }

    @Override
    public final String toString() {
        return value;
    }
}
