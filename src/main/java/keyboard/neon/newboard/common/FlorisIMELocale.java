package keyboard.neon.newboard.common;

import java.util.Locale;

/**
 * A keyboard language: the java.util.Locale used for case mapping.
 */
public final class FlorisIMELocale {
    private final Locale base;

    public FlorisIMELocale(Locale base) {
        this.base = base;
    }

    public final Locale getBase() {
        return base;
    }
}
