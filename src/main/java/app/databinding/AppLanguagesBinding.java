/*
 * Holds the app-language screen's back button, save button and language list in final fields, set
 * once by the constructor with no lookup or null check.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of app_language_activity that AppLanguagesActivity uses. */
public final class AppLanguagesBinding {
    public final LinearLayout root;
    public final ImageView btnBack;
    public final TextView btnSave;
    public final RecyclerView recyclerView;

    public AppLanguagesBinding(LinearLayout root, ImageView btnBack, TextView btnSave, RecyclerView recyclerView) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.recyclerView = recyclerView;
    }
}
