/*
 * Scrolls the preview screen's scroll view to the keyboard layout's top, once, after layout has
 * given the keyboard its position.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity;

public final class ScrollToBottomListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NeonKeyboardPreviewActivity activity;

    @Override
    public final void onGlobalLayout() {
        NeonKeyboardPreviewActivity activity = this.activity;
        // The listener removes itself first, so later layout passes do not scroll the view back.
        activity.getBinding().scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.activity.getBinding().scrollView.scrollTo(0, this.activity.getBinding().keyboardLayout.getTop());
    }

    public ScrollToBottomListener(NeonKeyboardPreviewActivity activity) {
        this.activity = activity;
    }
}
