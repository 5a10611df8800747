/*
 * Bundles the root, back and done buttons and the colour list as final references; the caller
 * finds each view, and the fields hold exactly what it passed, with no null check.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Views of custom_color_fg_layout that the solid-colour screen uses. */
public final class CustomColorFgBinding {
    public final LinearLayout rootView;
    public final ImageView imgBack;
    public final ImageView imgColorDone;
    public final RecyclerView recyColorList;

    public CustomColorFgBinding(LinearLayout rootView, ImageView imgBack, ImageView imgColorDone, RecyclerView recyColorList) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgColorDone = imgColorDone;
        this.recyColorList = recyColorList;
    }
}
