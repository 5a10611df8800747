/*
 * Handles full-screen events for the Google interstitial loaded by FailBackAdLoader, in the same
 * way as BackPressGoogleAdCallback but with its own log tag.
 */
package app.ads.backpress;

import android.app.Activity;
import android.util.Log;

import adshow.ShowAdError;

import fullscreen.FullScreenAdCallback;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;

/**
 * Full-screen callback for a fallback Google interstitial. Closing the ad, or failing to show it,
 * runs the exit steps.
 */
public final class FailBackGoogleAdCallback extends FullScreenAdCallback
{
    /**
     * Activity from the fallback loader, used for every dialog, click-time and c_2.o call below.
     */
    private final Activity parent;

    public FailBackGoogleAdCallback(Activity act) {
        this.parent = act;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(ShowAdError adError) {
        AppManageUtils.showHintLogMessage("LoadAdOnFailBackButtonAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
        AdManager.dismissAdDialog(parent);
        // A failed show closes the dialog and calls c_2.o without saving the click time.
        com.google.gson.internal.c_2.o(parent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("LoadAdOnFailBackButtonAd", "onAdShowedFullScreenContent: Google InterstitialAd");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppManageUtils.showHintLogMessage("LoadAdOnFailBackButtonAd", "loadGoogleInterstitialAdOnFail onAdDismissedFullScreenContent: Google InterstitialAd");

        // Click time is saved before the dialog closes and c_2.o runs.
        AdManager.saveClickTime(parent);
        AdManager.dismissAdDialog(parent);
        com.google.gson.internal.c_2.o(parent);
    }
}
