/*
 * Holds four views of one screen in final fields that the constructor sets once. It inflates and
 * looks up nothing, so whoever builds it must pass views from the same inflated layout.
 */
package views;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The views of sound_activity that KeyboardSoundActivity uses (a binding, despite its name). */
public final class BackgroundStoreFragment {
    public final LinearLayout rootView;
    public final ImageView imgApplySound;
    public final ImageView imgBack;
    public final RecyclerView recyclerSelectSound;

    public BackgroundStoreFragment(LinearLayout rootView, ImageView imgApplySound, ImageView imgBack, RecyclerView recyclerSelectSound) {
        this.rootView = rootView;
        this.imgApplySound = imgApplySound;
        this.imgBack = imgBack;
        this.recyclerSelectSound = recyclerSelectSound;
    }
}
