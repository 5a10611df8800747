/*
 * Runnable that sets the shared static AppOpenAdManager.isOtherAdShowing flag back to false when
 * run.
 */
package app.listeners;

import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;

import ads.appopen.AppOpenAdManager;

public final class ResetFlagRunnable implements Runnable {
    @Override
    public final void run() {
        int i = MainActivity.DEFAULT_INDEX;
        AppOpenAdManager.isOtherAdShowing = false;
    }
}
