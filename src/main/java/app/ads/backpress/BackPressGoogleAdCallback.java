/*
 * Receives full-screen events for the Google interstitial shown by BackPressAdLoader and acts only
 * on failure to show and on dismissal, always with the Activity it was built with.
 */
package app.ads.backpress;

import android.app.Activity;
import android.util.Log;

import adshow.ShowAdError;

import fullscreen.FullScreenAdCallback;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;

/**
 * Full-screen callback for a back-press Google interstitial. Dismissal or a failure to show
 * leads to the exit steps.
 */
public final class BackPressGoogleAdCallback extends FullScreenAdCallback
{
    /**
     * Activity from the loader, used for every dialog, click-time and c_2.o call below.
     */
    private final Activity parent;

    public BackPressGoogleAdCallback(Activity act) {
        this.parent = act;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(ShowAdError adError) {
        AppManageUtils.showHintLogMessage("LoadBackButtonProgressAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
        AdManager.dismissAdDialog(parent);
        // Unlike dismissal, a failed show does not call AdManager.saveClickTime.
        com.google.gson.internal.c_2.o(parent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("LoadBackButtonProgressAd", "onAdShowedFullScreenContent: Google InterstitialAd");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("LoadBackButtonProgressAd", "onAdDismissedFullScreenContent: Google InterstitialAd");

        // Click time is saved first, then the dialog closes and c_2.o runs.
        AdManager.saveClickTime(parent);
        AdManager.dismissAdDialog(parent);
        com.google.gson.internal.c_2.o(parent);
    }
}
