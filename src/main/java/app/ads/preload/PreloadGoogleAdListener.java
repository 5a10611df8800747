/*
 * Handles a successful Google native preload: it clears AdManager.adDisabled, stores the ad in
 * NativeAdPreloader.loadedAd, and broadcasts success only when showOnLoad was set.
 */
package app.ads.preload;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;


import android.app.Activity;

import d8.b_2;

public final class PreloadGoogleAdListener implements b_2.c_2  {

    public final boolean showOnLoad;
    public final Activity activity;

    public PreloadGoogleAdListener(Activity activity, boolean showOnLoad) {
        this.showOnLoad = showOnLoad;
        this.activity = activity;
    }

    @Override
    public final void a(d8.b_2 googleNativeAdData) {
        // The flag is cleared and the cache filled before the broadcast, so the ad is already
        // stored when it goes out.
        AdManager.adDisabled = false;
        NativeAdPreloader.loadedAd = googleNativeAdData;
        if (showOnLoad) {
            NativeAdPreloader.sendLoadBroadcast(activity, true);
        }
        AppManageUtils.showHintLogMessage("PreloadNativeAd", "onNativeAdLoaded: Google Native");
    }
}
