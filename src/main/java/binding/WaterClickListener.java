/*
 * Holds the views of the theme picker layout as final fields set once by the constructor: the
 * root, a loading spinner, a back button and two lists, one for categories and one for themes.
 */
package binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of mainkeyboard_themesactivity (the theme picker screen). */
public final class WaterClickListener {
    public final RelativeLayout root;
    public final ProgressBar loadingView;
    public final ImageView imgBack;
    public final RecyclerView recyKeyboardCategory;
    public final RecyclerView recyKeyboardItems;

    /**
     * Arguments are stored as given, with no null checks made here.
     */
    public WaterClickListener(RelativeLayout root, ProgressBar loadingView, ImageView imgBack,
                              RecyclerView recyKeyboardCategory, RecyclerView recyKeyboardItems) {
        this.root = root;
        this.loadingView = loadingView;
        this.imgBack = imgBack;
        this.recyKeyboardCategory = recyKeyboardCategory;
        this.recyKeyboardItems = recyKeyboardItems;
    }
}
