/*
 * Sets AppOpenAdManager.isOtherAdShowing back to false whenever it runs.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import ads.appopen.AppOpenAdManager;

public final class ClearAdFlagRunnable implements Runnable {
    @Override
    public final void run() {
        AppOpenAdManager.isOtherAdShowing = false;
    }
}
