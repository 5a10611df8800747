/*
 * Stores the views of my_creation_activity as passed in, with no lookups of its own. The screen's
 * two categories, my creations and downloaded themes, each have a layout, a list and a see-all
 * text.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of my_creation_activity (my creations and downloaded themes). */
public final class MyCreationBinding {
    /**
     * Named rootView here, not root as in the other bindings.
     */
    public final LinearLayout rootView;
    public final ImageView imgBack;
    public final ImageView imgDefaultSelection;
    public final LinearLayout lyDownloadedCategory;
    public final LinearLayout lyMyCreationCategory;
    public final RecyclerView recyDownloadedKeyboard;
    public final RecyclerView recyMyCreationKeyboard;
    public final LinearLayout themeDeafault;
    public final AppCompatImageView themeDefaultImage;
    public final TextView txDownloadedSeeall;
    public final TextView txMyCreationSeeall;

    /**
     * Eleven views in fixed order; several share a type (LinearLayout, RecyclerView, TextView), so
     * a swapped argument compiles but binds the wrong view.
     */
    public MyCreationBinding(LinearLayout rootView, ImageView imgBack, ImageView imgDefaultSelection,
                             LinearLayout lyDownloadedCategory, LinearLayout lyMyCreationCategory,
                             RecyclerView recyDownloadedKeyboard, RecyclerView recyMyCreationKeyboard,
                             LinearLayout themeDeafault, AppCompatImageView themeDefaultImage,
                             TextView txDownloadedSeeall, TextView txMyCreationSeeall) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgDefaultSelection = imgDefaultSelection;
        this.lyDownloadedCategory = lyDownloadedCategory;
        this.lyMyCreationCategory = lyMyCreationCategory;
        this.recyDownloadedKeyboard = recyDownloadedKeyboard;
        this.recyMyCreationKeyboard = recyMyCreationKeyboard;
        this.themeDeafault = themeDeafault;
        this.themeDefaultImage = themeDefaultImage;
        this.txDownloadedSeeall = txDownloadedSeeall;
        this.txMyCreationSeeall = txMyCreationSeeall;
    }
}
