/*
 * Runs on the UI thread after BannerAdLoader.loadGoogleBanner posts it, and creates, sizes,
 * requests and attaches the fallback Google banner view. With no network connection it collapses
 * the layout instead of requesting. Its listener only hides the shimmer on load or failure and
 * logs the other events, so a failure here ends the fallback chain.
 */
package ads.banner;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class GoogleBannerAdTask implements Runnable {
    public final Activity activity;
    public final LinearLayout bannerLayout;
    public final int adSize;
    public final String adUnitId;
    public final ShimmerFrameLayout shimmerLayout;

    public GoogleBannerAdTask(int adSize, Activity activity, LinearLayout bannerLayout, ShimmerFrameLayout shimmerLayout, String adUnitId) {
        this.activity = activity;
        this.bannerLayout = bannerLayout;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public final void run() {
        if (AppManageUtils.isNetworkConnected(activity)) {
            n7.i adView = new n7.g_2(activity);
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            // The width is read in pixels and converted to dp; for example, a 1080 px container at
            // density 2.75 gives 392.7, which truncates to 392. A layout that has not been
            // measured yet reports 0, and the full screen width is used instead.
            float adWidthPixels = bannerLayout.getWidth();

            // layout not measured yet: fall back to the screen width
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }

            int adWidth = (int) (adWidthPixels / density);

            adView.setAdSize(n7.f_2.b(adWidth, this.adSize));

            adView.setAdUnitId(adUnitId);

            n7.e_2.a_2 adRequest = new n7.e_2.a_2();
            adView.b(new n7.e_2(adRequest));

            adView.setAdListener(new n7.c_2() {
                @Override
                public final void N() {
                    Log.d("BannerAdFail", "onAdClicked: Google Banner");
                }

                @Override
                public final void a() {
                    Log.d("BannerAdFail", "onAdClosed: Google Banner");
                }

                // A failed load only hides the shimmer and logs. No fallback is tried, and the
                // layout keeps the VISIBLE state the loader gave it.
                @Override
                public final void b(n7.j_2 adError) {
                    AdManager.hideShimmer(shimmerLayout);
                    AppManageUtils.showHintLogMessage("BannerAdFail", "onAdFailedToLoad: Google Banner");
                }

                @Override
                public final void d() {
                    AdManager.hideShimmer(shimmerLayout);
                    AppManageUtils.showHintLogMessage("BannerAdFail", "onAdLoaded: Google Banner");
                }

                @Override
                public final void g() {
                    Log.d("BannerAdFail", "onAdOpened: Google Banner");
                }
            });

            // The view is added right after the request is issued, before any load result has
            // arrived.
            bannerLayout.addView(adView);

        } else {
            // Without a connection nothing is requested and the layout is hidden. The shimmer is
            // left as it was.
            bannerLayout.setVisibility(View.GONE);
        }
    }

}
