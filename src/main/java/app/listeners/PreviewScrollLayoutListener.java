/*
 * One-shot layout listener that waits for the first global layout pass, then scrolls the preview
 * activity's scroll view so its preview layout sits at the top.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;

import java.util.ArrayList;

import model.ThemeItem;

public final class PreviewScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardThemePreviewActivity activity;

    public PreviewScrollLayoutListener(KeyboardThemePreviewActivity keyboardThemePreviewActivity) {
        this.activity = keyboardThemePreviewActivity;
    }

    @Override
    public final void onGlobalLayout() {
        KeyboardThemePreviewActivity activity = this.activity;
        ArrayList<ThemeItem> keyboardTempList = KeyboardThemePreviewActivity.keyboardTempList;
        // Unregisters itself first so the scroll runs once; left registered, every later layout
        // pass would scroll back to the preview.
        activity.getBinding().scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // getTop has a useful value only after layout, which is why the scroll waits for this
        // callback.
        this.activity.getBinding().scrollView.scrollTo(0, this.activity.getBinding().previewLayout.getTop());
    }
}
