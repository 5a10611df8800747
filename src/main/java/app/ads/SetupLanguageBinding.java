/*
 * Holds four view references in final fields, each set once by the constructor and read directly
 * by callers.
 */
package app.ads;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of setup_language_activity that SetupLanguageActivity and its listeners use. */
public final class SetupLanguageBinding {
    public final LinearLayout root;
    public final TextView actionText;
    public final LinearLayout hintLayout;
    public final RecyclerView recyclerView;

    /**
     * Each argument is stored as given without a null check, so a missing view only fails when a
     * caller uses that field.
     */
    public SetupLanguageBinding(LinearLayout root, TextView actionText, LinearLayout hintLayout, RecyclerView recyclerView) {
        this.root = root;
        this.actionText = actionText;
        this.hintLayout = hintLayout;
        this.recyclerView = recyclerView;
    }
}
