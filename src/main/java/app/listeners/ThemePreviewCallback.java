package app.listeners;

import android.os.Bundle;
import android.os.Handler;

import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;

import app.ads3.AdManager;
import app.analytics.EventBus;
import app.analytics.logger.EventLogger;
import app.runnables.ActionRunnable;
import app.sync.Guard;
import app.transport.TransportWorker;

/**
 * Callback shared by several hosts; each method casts the stored target to
 * the type it expects.
 */
public final class ThemePreviewCallback implements AdManager.AdCloseListener, Guard.Action, EventLogger {

    /**
     * The target must fit the method called: KeyboardThemePreviewActivity for onAdClosed,
     * TransportWorker for flushPending, EventBus for deserialize.
     */
    public final Object target;

    public ThemePreviewCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onAdClosed(boolean loaded) {
        KeyboardThemePreviewActivity act = (KeyboardThemePreviewActivity) target;
        // Nothing happens when loaded is false. new Handler() needs a Looper on the calling
        // thread.
        if (loaded) {
            act.showDownloadDialog(act);
            new Handler().postDelayed(new ActionRunnable(3, act), 3000L);
        }
    }

    @Override
    public final Object flushPending() {
        ((TransportWorker) target).pending.flush();
        // Always returns null.
        return null;
    }

    @Override
    public final void deserialize(Bundle bundle) {
        ((EventBus) target).eventLogger.deserialize(bundle);
    }
}
