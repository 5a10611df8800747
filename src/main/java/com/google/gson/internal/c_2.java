package com.google.gson.internal;

import android.app.Activity;

import app.ads.backpress.BackPressAdLoader;
import app.ads.backpress.PreloadBackPressAdLoader;
import app.ads3.AdManager;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

/**
 * The back step of the app's screens (called under this name): p shows the back-press ad when
 * one is due, o then closes the screen; b is set once a back-press ad flow has closed it.
 */
public final class c_2 {
    public static boolean b;

    public static void p(Activity activity) {
        boolean isPurchased = PreferenceManager.readBoolean(activity, KeyManageEnum.IS_PURCHASED.name(), false);
        if (isPurchased || AdManager.adConfig == null || AdManager.adConfig.getIsAdsOnback() != 1
                || AdManager.adConfig.getAdSequence() == null || AdManager.adConfig.getAdSequence().trim().isEmpty()
                || !AdManager.isInterstitialTimeElapsed(activity)) {
            o(activity);
        } else if ("1".equals(AdManager.adConfig.getIsPreloadAds()) || "2".equals(AdManager.adConfig.getIsPreloadAds())) {
            // A preloaded ad closes the screen when it is dismissed; without one the screen closes now.
            PreloadBackPressAdLoader.activity = activity;
            if (PreloadBackPressAdLoader.googleAd != null) {
                PreloadBackPressAdLoader.googleAd.show(activity);
            } else if (PreloadBackPressAdLoader.facebookAd != null && PreloadBackPressAdLoader.facebookAd.isAdLoaded()) {
                PreloadBackPressAdLoader.facebookAd.show();
            } else {
                o(activity);
            }
        } else {
            BackPressAdLoader.loadNextBackPressAd(activity);
        }
    }

    public static void o(Activity activity) {
        activity.finish();
    }
}
