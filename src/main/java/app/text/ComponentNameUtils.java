package app.text;

/** The string concatenation helper that the decompiled byte holder calls under this name. */
public final class ComponentNameUtils {
    private ComponentNameUtils() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
