/*
 * Posted by NormalBannerAdLoader.loadGoogleBanner, run builds and attaches the first-choice Google
 * banner. It starts the shimmer, sizes the view to the container's dp width, optionally marks the
 * request collapsible, and listens for the result. A successful load hides the shimmer. A failure
 * clears the listener, calls a() on the view, and has BannerAdLoader.showBannerOnFail load the
 * fallback banner using the stored adType, adSize and useFallback.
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

public final class NormalGoogleBannerTask implements Runnable {
    public final Activity activity;
    public final LinearLayout bannerLayout;
    public final int adSize;
    public final String adUnitId;
    public final boolean collapsible;
    public final String adType;
    public final boolean useFallback;
    public final ShimmerFrameLayout shimmerLayout;

    public NormalGoogleBannerTask(int adSize, Activity activity, LinearLayout bannerLayout, ShimmerFrameLayout shimmerLayout, String adUnitId, String adType, boolean collapsible, boolean useFallback) {
        this.shimmerLayout = shimmerLayout;
        this.activity = activity;
        this.bannerLayout = bannerLayout;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.collapsible = collapsible;
        this.adType = adType;
        this.useFallback = useFallback;
    }

    @Override
    public final void run() {
        AdManager.showBannerShimmer(shimmerLayout);
        n7.g_2 adView = new n7.g_2(activity);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // For example, a container 720 px wide at density 2.0 gives 360 dp. An unmeasured
        // container reports 0, and the screen's widthPixels is used instead.
        float adWidthPixels = bannerLayout.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(n7.f_2.b(adWidth, this.adSize));
        adView.setAdUnitId(adUnitId);
        n7.e_2 adRequest;
        // For a collapsible banner the request carries an extras Bundle whose key "collapsible" is
        // set to "bottom". Otherwise the builder is used with no extras.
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
        adView.setAdListener(new n7.c_2() {
            @Override
            public final void d() {
                AdManager.hideShimmer(shimmerLayout);
                AppManageUtils.showHintLogMessage("BannerNormalAd", "onAdLoaded: Google Banner");
            }

            @Override
            public final void a() {
                Log.d("BannerNormalAd", "onAdClosed: Google Banner");
            }

            @Override
            public final void b(n7.j_2 adError) {
                // The listener is cleared before the fallback starts, so any later callback from
                // this view no longer reaches this handler or triggers another fallback.
                adView.setAdListener(null);
                adView.a();
                AppManageUtils.showHintLogMessage("BannerNormalAd", "onAdFailedToLoad: Google Banner");
                BannerAdLoader.showBannerOnFail(bannerLayout, activity, adType, shimmerLayout, adSize, useFallback);
            }

            @Override
            public final void g() {
                Log.d("BannerNormalAd", "onAdOpened: Google Banner");
            }

            @Override
            public final void N() {
                Log.d("BannerNormalAd", "onAdClicked: Google Banner");
            }
        });

        // The view is added right after the request is started, before any callback has fired.
        bannerLayout.addView(adView);
    }
}
