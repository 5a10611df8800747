/*
 * Runnable that builds and requests the banner view logged as Google Banner, an n7.g_2, once it
 * runs on the UI thread, sized to the container's width in dp. If the device is offline it hides
 * the container and does nothing else. The view is never added to the container here. The attached
 * listener stores it in PreloadBanner.preloadedAd in d and clears that slot in b, hiding the
 * shimmer in both cases, so display happens on a later PreloadBanner call.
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

public final class GoogleBannerLoader implements Runnable {
    public final ShimmerFrameLayout shimmerLayout;
    public final Activity activity;
    /**
     * The container handed in by BannerAdLoader2.loadGoogleBanner; its width sets the ad width,
     * and it is hidden when offline.
     */
    public final LinearLayout faceBookNativeAdLayout;
    public final int size;
    public final String id;

    @Override
    public final void run() {
        if (AppManageUtils.isNetworkConnected(activity)) {
            final n7.g_2 adView = new n7.g_2(activity);
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = faceBookNativeAdLayout.getWidth();
            // Fall back to the screen width while the layout is not measured yet
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }
            // Converts pixels to dp for the size call: a 1080 px wide container at density 2.75
            // gives (int) 392.7 = 392.
            int adWidth = (int) (adWidthPixels / density);
            adView.setAdSize(n7.f_2.b(adWidth, size));
            adView.setAdUnitId(id);
            final n7.e_2.a_2 build = new n7.e_2.a_2();
            final n7.e_2 adRequest = new n7.e_2(build);
            adView.b(adRequest);
            adView.setAdListener(new n7.c_2() {
                @Override
                public final void N() {
                    Log.d("PreloadBannerAdFail", "onAdClicked: Google Banner");
                }

                @Override
                public final void a() {
                    Log.d("PreloadBannerAdFail", "onAdClosed: Google Banner");
                }

                @Override
                public final void b(n7.j_2 p0) {
                    PreloadBanner.preloadedAd = null;
                    AdManager.hideShimmer(shimmerLayout);
                    AppManageUtils.showHintLogMessage("PreloadBannerAdFail", "onAdFailedToLoad: Google Banner");
                }

                @Override
                public final void d() {
                    // Stores the view object itself, so PreloadBanner can detach it from whatever
                    // parent it has and add it to another container.
                    PreloadBanner.preloadedAd = adView;
                    AdManager.hideShimmer(shimmerLayout);
                    AppManageUtils.showHintLogMessage("PreloadBannerAdFail", "onAdLoaded: Google Banner");
                }

                @Override
                public final void g() {
                    Log.d("PreloadBannerAdFail", "onAdOpened: Google Banner");
                }
            });
        } else {
            faceBookNativeAdLayout.setVisibility(View.GONE);

        }
    }

    public GoogleBannerLoader(int size, Activity act, LinearLayout faceBookNativeAdLayout, ShimmerFrameLayout shimmerLayout, String id) {
        this.activity = act;
        this.faceBookNativeAdLayout = faceBookNativeAdLayout;
        this.size = size;
        this.id = id;
        this.shimmerLayout = shimmerLayout;
    }
}
