/*
 * Starts a theme download from the preview screen when an item is selected. It reads the item from
 * the callback's own shuffled list, not from the list passed in, and the list, string and activity
 * arguments are not used.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import app.theme.download.ThemeDownloader;
import app.ui.callbacks.SelectionCallback;
import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity;
import templates.KeyboardTemplateTheme;

import java.util.ArrayList;
import java.util.List;

public final class NeonPreviewSelectCallback implements SelectionCallback<ArrayList<KeyboardTemplateTheme>, Integer, String, Activity> {
    public final NeonKeyboardPreviewActivity activity;
    public final ArrayList shuffledList;

    @Override
    public final void onSelected(List list, Integer pos, String s, Activity hostActivity) {
        NeonKeyboardPreviewActivity activity = this.activity;
        ArrayList shuffledList = this.shuffledList;
        View progressView = activity.getBinding().downloadProgressView;
        // The progress view becomes visible only when a download follows.
        // pos is unboxed from Integer here, so a null pos throws. A download needs a non-null,
        // non-empty zip path.
        if (((KeyboardTemplateTheme) shuffledList.get(pos)).videoTwo != null) {
            String zipPath = ((KeyboardTemplateTheme) shuffledList.get(pos)).videoTwo;
            if (zipPath.length() != 0) {
                progressView.setVisibility(View.VISIBLE);
                // A pos outside shuffledList throws IndexOutOfBoundsException. The category id
                // fills three of the download's id arguments, videoTwo is the zip path, and the
                // progress view that was just made visible is passed in.
                ThemeDownloader.downloadTheme(activity, ((KeyboardTemplateTheme) shuffledList.get(pos)).categoryId,
                        ((KeyboardTemplateTheme) shuffledList.get(pos)).videoTwo, ((KeyboardTemplateTheme) shuffledList.get(pos)).categoryId,
                        ((KeyboardTemplateTheme) shuffledList.get(pos)).categoryId, ((KeyboardTemplateTheme) shuffledList.get(pos)).isFree,
                        activity.getBinding().downloadProgressView, true);
            }
        }
    }

    public NeonPreviewSelectCallback(NeonKeyboardPreviewActivity activity, ArrayList shuffledList) {
        this.activity = activity;
        this.shuffledList = shuffledList;
    }
}
