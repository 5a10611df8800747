/*
 * Runnable whose work is picked by the index given at construction: index 0 sets the shared static
 * AppOpenAdManager.isOtherAdShowing flag back to false, and every other index, negatives included,
 * calls FlorisBoardIME.handleDelayedAction.
 */
package app.listeners;

import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;

import ads.appopen.AppOpenAdManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;

public final class DelayedActionRunnable implements Runnable {
    public final int index;

    public DelayedActionRunnable(int i) {
        this.index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                int i = MainSettingActivity.DEFAULT_FLAG;
                AppOpenAdManager.isOtherAdShowing = false;
                return;
            default:
                FlorisBoardIME.handleDelayedAction();
                return;
        }
    }
}
