/*
 * Receives load events for a native banner started by BannerAdLoader2 and turns them into the
 * shared preload slot. A successful load stores the ad in PreloadBanner.preloadedAd for a later
 * loadPreloadBannerAd call to display, and an error clears that slot. Both of these hide the
 * shimmer placeholder, while click, impression and media events are only logged.
 */
package ads.banner;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;

public final class FacebookBannerListener implements NativeAdListener {
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * Kept because the callbacks' Ad argument is not used; this instance is what gets stored on
     * load.
     */
    public final NativeBannerAd ad;

    public FacebookBannerListener(ShimmerFrameLayout layout, NativeBannerAd ad) {
        this.shimmerLayout = layout;
        this.ad = ad;
    }

    @Override
    public final void onAdClicked(Ad p0) {
        Log.d("PreloadBannerAdFail", "onAdClicked: Facebook Native Banner");

    }

    @Override
    public final void onAdLoaded(Ad p0) {

        PreloadBanner.preloadedAd = ad;
        AdManager.hideShimmer(shimmerLayout);

        AppManageUtils.showHintLogMessage("PreloadBannerAdFail", "onAdLoaded: Facebook Native Banner");

    }

    @Override
    public final void onError(Ad p0, AdError p1) {

        PreloadBanner.preloadedAd = null;
        AdManager.hideShimmer(shimmerLayout);

        AppManageUtils.showHintLogMessage("PreloadBannerAdFail", "onError: Facebook Native Banner");
    }

    @Override
    public final void onLoggingImpression(Ad p0) {

        Log.d("PreloadBannerAdFail", "onLoggingImpression: Facebook Native Banner");
    }

    @Override
    public final void onMediaDownloaded(Ad p0) {

        Log.d("PreloadBannerAdFail", "onMediaDownloaded: Facebook Native Banner");

    }


}
