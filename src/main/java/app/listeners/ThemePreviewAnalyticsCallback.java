package app.listeners;

import android.os.Handler;

import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;

import app.ads3.AdManager;

/**
 * Close listener of the theme preview's ad: a shown ad starts the theme download.
 */
public final class ThemePreviewAnalyticsCallback implements AdManager.AdCloseListener {

    /**
     * The target must be a KeyboardThemePreviewActivity.
     */
    public final Object target;

    public ThemePreviewAnalyticsCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onAdClosed(boolean loaded) {
        KeyboardThemePreviewActivity act = (KeyboardThemePreviewActivity) target;
        if (loaded) {
            act.showDownloadDialog(act);
            // After 3000 ms, action 1 dismisses the download dialog and applies the current theme.
            new Handler().postDelayed(new KeyboardThemePreviewRunnable(act, 1), 3000L);
        }
    }
}
