package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates list cells with the parent's context, and builds indexed file names.
 */
public final class ViewInflater {

    private ViewInflater() {
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** For example formatIndexedName("Giphy_vid", 3, ".mp4") gives "Giphy_vid3.mp4". */
    public static String formatIndexedName(String prefix, int index, String suffix) {
        return prefix + index + suffix;
    }
}
