/*
 * Callback that receives a list, a selected index, a path string and the calling activity.
 */
package app.ui.callbacks;

import android.app.Activity;

import java.util.List;

public interface SelectionCallback<T, P, A, V> {
    void onSelected(List list, Integer index, String path, Activity activity);
}
