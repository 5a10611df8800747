/*
 * Handles the b callback for a Google native preload: it optionally broadcasts a failed load,
 * marks ads disabled, then passes the same layout and size to NativeAdFallbackLoader to try the
 * next ad type.
 */
package app.ads.preload;

import app.ads3.AdManager;

import android.app.Activity;
import android.widget.LinearLayout;

import n7.c_2;
import n7.j_2;

public final class GoogleNativeAdFailedListener extends c_2 {

    public final boolean showOnLoad;
    public final Activity activity;
    public final LinearLayout layout;
    public final String adSize;
    public final boolean retry;

    public GoogleNativeAdFailedListener(boolean showOnLoad, Activity activity, LinearLayout layout, String adSize) {
        this.showOnLoad = showOnLoad;
        this.activity = activity;
        this.layout = layout;
        this.adSize = adSize;
        // Always false, so the fallback is never asked to retry.
        this.retry = false;
    }

    @Override
    public final void b(j_2 loadAdError) {
        if (showOnLoad)
            NativeAdPreloader.sendLoadBroadcast(activity, false);
        AdManager.adDisabled = true;
        NativeAdFallbackLoader.loadNextAdType(layout, activity, adSize, retry);
    }
}
