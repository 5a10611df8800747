package app.listeners;

import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;

/**
 * Runnables for KeyboardThemePreviewActivity. {@code action 0} registers a
 * global layout listener on the preview container; any other action dismisses
 * the download dialog and applies the current theme.
 */
public final class KeyboardThemePreviewRunnable implements Runnable {

    public final int action;
    public final KeyboardThemePreviewActivity activity;

    public KeyboardThemePreviewRunnable(KeyboardThemePreviewActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        // Each run registers a new layout listener. Running action 0 twice adds two listeners.
        if (this.action == 0) {
            KeyboardThemePreviewActivity act = this.activity;
            act.getBinding().previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    new PreviewScrollLayoutListener(act));
            return;
        }
        KeyboardThemePreviewActivity act = this.activity;
        // The download dialog is dismissed before the theme is applied.
        act.dismissDownloadDialog();
        act.applyCurrentTheme();
    }
}
