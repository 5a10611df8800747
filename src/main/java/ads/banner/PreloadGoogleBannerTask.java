/*
 * Preloads a Google banner for later display. run starts the shimmer, sizes a new view to the
 * container's dp width, and issues a request. On success it stores the view in the shared static
 * PreloadBanner.preloadedAd. On failure it drops the listener, calls a() on the view, clears that
 * field, and asks BannerAdLoader2.showAdOnBannerFail for a fallback.
 */
package ads.banner;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class PreloadGoogleBannerTask implements Runnable {
    public final Activity activity;
    public final LinearLayout bannerLayout;
    public final int adSize;
    public final String adUnitId;
    public final boolean collapsible;
    public final String adType;
    public final boolean useFallback;
    public final ShimmerFrameLayout shimmerLayout;

    public PreloadGoogleBannerTask(int adSize, Activity activity, LinearLayout bannerLayout, ShimmerFrameLayout shimmerLayout, String adUnitId, String adType) {
        this.shimmerLayout = shimmerLayout;
        this.activity = activity;
        this.bannerLayout = bannerLayout;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        // Both flags are fixed to false here. The collapsible branch in run never executes for
        // this class, and the fallback is always requested with useFallback false.
        this.collapsible = false;
        this.adType = adType;
        this.useFallback = false;
    }

    @Override
    public final void run() {
        AdManager.showBannerShimmer(shimmerLayout);
        n7.g_2 adView = new n7.g_2(activity);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // For example, 1080 px at density 3.0 gives 360 dp. A container that has not been measured
        // yet reports 0, so the screen width is used.
        float adWidthPixels = bannerLayout.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(n7.f_2.b(adWidth, this.adSize));
        adView.setAdUnitId(adUnitId);
        n7.e_2 adRequest;
        if (collapsible) {
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            n7.e_2.a_2 builder = (new n7.e_2.a_2()).a(extras);
            adRequest = new n7.e_2(builder);
        } else {
            n7.e_2.a_2 builder = new n7.e_2.a_2();
            adRequest = new n7.e_2(builder);
        }
        adView.b(adRequest);
        // the loaded ad is only kept for later display, not added to the layout here
        adView.setAdListener(new n7.c_2() {
            @Override
            public final void d() {
                AdManager.hideShimmer(shimmerLayout);
                // A successful load replaces whatever view preloadedAd held before with this one.
                PreloadBanner.preloadedAd = adView;
                AppManageUtils.showHintToastMessage(activity.getApplicationContext(), "onAdLoaded: Google Banner");
                AppManageUtils.showHintLogMessage("PreloadBannerAd", "onAdLoaded: Google Banner");
            }

            @Override
            public final void a() {
                Log.d("PreloadBannerAd", "onAdClosed: Google Banner");
            }

            @Override
            public final void b(n7.j_2 adError) {
                // The listener is dropped and a() is called before the shared field is cleared. A
                // failed view is therefore neither left in preloadedAd nor able to call back into
                // this listener.
                adView.setAdListener(null);
                adView.a();
                PreloadBanner.preloadedAd = null;
                AppManageUtils.showHintToastMessage(activity, "onAdFailedToLoad: Google Banner");
                AppManageUtils.showHintLogMessage("PreloadBannerAd", "onAdFailedToLoad: Google Banner");
                BannerAdLoader2.showAdOnBannerFail(bannerLayout, activity, adType, shimmerLayout, adSize, useFallback);
            }

            @Override
            public final void g() {
                Log.d("PreloadBannerAd", "onAdOpened: Google Banner");
            }

            @Override
            public final void N() {
                Log.d("PreloadBannerAd", "onAdClicked: Google Banner");
            }
        });

    }

}
