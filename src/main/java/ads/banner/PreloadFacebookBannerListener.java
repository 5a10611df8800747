/*
 * Listens for a Facebook native banner that is loaded ahead of time rather than rendered.
 * onAdLoaded stores the ad in the shared static PreloadBanner.preloadedAd. onError clears that
 * field and asks BannerAdLoader2.showAdOnBannerFail for a fallback, with useFallback fixed at
 * false. Both outcomes also show a hint toast and write a log line.
 */
package ads.banner;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class PreloadFacebookBannerListener implements NativeAdListener {
    public final Activity activity;
    public final LinearLayout bannerLayout;
    public final String adType;
    public final ShimmerFrameLayout shimmerLayout;
    public final int adSize;
    public final boolean useFallback;
    public final NativeBannerAd nativeBannerAd;

    public PreloadFacebookBannerListener(int adSize, Activity activity, LinearLayout bannerLayout, NativeBannerAd nativeBannerAd, ShimmerFrameLayout shimmerLayout, String adType) {
        this.activity = activity;
        this.bannerLayout = bannerLayout;
        this.adType = adType;
        this.shimmerLayout = shimmerLayout;
        this.adSize = adSize;
        // useFallback is not a constructor argument; this class always passes false to the
        // fallback call.
        this.useFallback = false;
        this.nativeBannerAd = nativeBannerAd;
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Log.d("PreloadBannerAd", "onMediaDownloaded: Facebook Native Banner");
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Clearing the shared field means no earlier preloaded ad is kept after a failed preload.
        PreloadBanner.preloadedAd = null;
        AppManageUtils.showHintToastMessage(activity, "onError: Facebook Native Banner");
        AppManageUtils.showHintLogMessage("PreloadBannerAd", "onError: Facebook Native Banner");
        BannerAdLoader2.showAdOnBannerFail(bannerLayout, activity, adType, shimmerLayout, adSize, useFallback);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        AdManager.hideShimmer(shimmerLayout);
        AppManageUtils.showHintToastMessage(activity, "onAdLoaded: Facebook Native Banner");
        AppManageUtils.showHintLogMessage("PreloadBannerAd", "onAdLoaded: Facebook Native Banner");

        // Only the exact instance given to the constructor is stored. A mismatched or null ad
        // leaves preloadedAd unchanged, although the shimmer has been hidden either way.
        if (nativeBannerAd != null && nativeBannerAd == ad) {
            PreloadBanner.preloadedAd = nativeBannerAd;
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        // Native ad clicked
        Log.d("PreloadBannerAd", "onAdClicked: Facebook Native Banner");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        // Native ad impression
        Log.d("PreloadBannerAd", "onLoggingImpression: Facebook Native Banner");
    }
}
