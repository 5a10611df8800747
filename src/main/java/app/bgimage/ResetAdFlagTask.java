/*
 * Clears AppOpenAdManager.isOtherAdShowing; BackgroundStoreFragment.B() schedules it with a delay.
 */
package app.bgimage;

import ads.appopen.AppOpenAdManager;

public final class ResetAdFlagTask implements Runnable {
    @Override
    public final void run() {
        AppOpenAdManager.isOtherAdShowing = false;
    }
}
