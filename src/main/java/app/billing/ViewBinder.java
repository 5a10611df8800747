package app.billing;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a view by id among the descendants of an inflated layout for the hand-written bindings;
 * null when the layout has no such view.
 */
public final class ViewBinder {

    private ViewBinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
