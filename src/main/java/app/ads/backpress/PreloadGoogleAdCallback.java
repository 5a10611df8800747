/*
 * Handles full-screen events for the preloaded Google interstitial and works only through
 * PreloadBackPressAdLoader's static googleAd and activity fields.
 */
package app.ads.backpress;

import android.util.Log;

import adshow.ShowAdError;

import fullscreen.FullScreenAdCallback;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;

public final class PreloadGoogleAdCallback extends FullScreenAdCallback
{

    @Override
    public void onAdFailedToShowFullScreenContent(ShowAdError adError) {
        AppManageUtils.showHintLogMessage("PreloadBackButtonAd", "onAdFailedToShowFullScreenContent: Google loadPreloadGoogleOnBackPress");
        // Clears the stored ad so it is not offered again. Unlike dismissal, no click time is
        // saved and no next preload starts.
        PreloadBackPressAdLoader.googleAd = null;
        com.google.gson.internal.c_2.o(PreloadBackPressAdLoader.activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("PreloadBackButtonAd", "onAdShowedFullScreenContent: Google loadPreloadGoogleOnBackPress");

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("PreloadBackButtonAd", "onAdDismissedFullScreenContent: Google loadPreloadGoogleOnBackPress");

        // Order: clear googleAd, save the click time, start the next preload, then call c_2.o.
        // googleAd is set again only when the new load's onAdLoaded runs.
        PreloadBackPressAdLoader.googleAd = null;
        AdManager.saveClickTime(PreloadBackPressAdLoader.activity);
        PreloadBackPressAdLoader.loadNextPreloadOnBackPress(PreloadBackPressAdLoader.activity);

        com.google.gson.internal.c_2.o(PreloadBackPressAdLoader.activity);
    }
}
