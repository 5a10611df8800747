/*
 * Receives Facebook native ad events during a preload. A successful load stores the NativeAd given
 * at construction in NativeAdPreloader.loadedAd, optionally broadcasts success and clears
 * AdManager.adDisabled. An error optionally broadcasts failure, passes the layout and size to
 * NativeAdFallbackLoader for the next ad type, then sets adDisabled. The other callbacks only log.
 */
package app.ads.preload;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public final class PreloadFacebookAdListener implements NativeAdListener {

    public final boolean showOnLoad;
    public final Activity activity;
    public final LinearLayout layout;
    public final String adSize;
    public final boolean retry;
    public final NativeAd nativeAd;

    public PreloadFacebookAdListener(boolean showOnLoad, Activity activity, LinearLayout layout, String adSize, NativeAd nativeAd) {
        this.showOnLoad = showOnLoad;
        this.activity = activity;
        this.layout = layout;
        this.adSize = adSize;
        // Always false, so the fallback is never asked to retry.
        this.retry = false;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d("PreloadNativeAd", "onAdClicked: Facebook Native");
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        AppManageUtils.showHintLogMessage("PreloadNativeAd", "onAdLoaded: Facebook Native");
        // Caches the constructor's NativeAd rather than the ad argument, without checking that
        // they are the same object.
        NativeAdPreloader.loadedAd = nativeAd;
        if (showOnLoad)
            NativeAdPreloader.sendLoadBroadcast(activity, true);
        AdManager.adDisabled = false;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        AppManageUtils.showHintLogMessage("PreloadNativeAd", "onError: Facebook Native");
        if (showOnLoad)
            NativeAdPreloader.sendLoadBroadcast(activity, false);
        // adDisabled is set only after the fallback call returns, so that call still sees the
        // earlier value.
        NativeAdFallbackLoader.loadNextAdType(layout, activity, adSize, retry);
        AdManager.adDisabled = true;
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d("PreloadNativeAd", "onLoggingImpression: Facebook Native");
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Log.d("PreloadNativeAd", "onMediaDownloaded: Facebook Native");
    }
}
