package app.ads;

/** Builds indexed file names, as the GIF pack list names its downloads. */
public final class ResourceNames {
    private ResourceNames() {
    }

    /** For example formatFileName(new StringBuilder("Giphy_vid"), 3, ".mp4") gives "Giphy_vid3.mp4". */
    public static String formatFileName(StringBuilder prefix, int index, String suffix) {
        return prefix.append(index).append(suffix).toString();
    }
}
