package bd;

/** Joins the parts of a file path, as the GIF pack list names its downloaded files. */
public final class ComponentNameUtils {
    private ComponentNameUtils() {
    }

    /** For example joinPath("/a/GifStoreData/Trending", "/", "Giphy_vid3.mp4"). */
    public static String joinPath(String folder, String separator, String name) {
        return folder + separator + name;
    }
}
