/*
 * Turns a tap on a category cell into a call on the owning ThemesAdapter's themeClickCallback. The
 * call carries no item list, the position fixed when this listener was built, an empty string and
 * the adapter's activity.
 */
package app.themes;

import android.app.Activity;
import android.view.View;

import app.ui.callbacks.SelectionCallback;

import kotlin.jvm.internal.Intrinsics;
import templates.KeyboardTemplateTheme;

import java.util.ArrayList;

public final class CategoryClickListener implements View.OnClickListener {

    public final ThemesAdapter owner;
    public final int            position;

    public CategoryClickListener(ThemesAdapter owner, int position) {
        this.owner    = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ThemesAdapter adapter = owner;
        int pos = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        SelectionCallback<ArrayList<KeyboardTemplateTheme>, Integer, String, Activity> selectionCallback = adapter.themeClickCallback;
        // Throws here, at tap time, if the adapter's themeClickCallback was never set.
        Intrinsics.checkNotNull((Object) selectionCallback);
        selectionCallback.onSelected(null, pos, "", adapter.activity);
    }
}
