/*
 * Chooses and starts a banner load for one ad network, either directly or as a fallback after an
 * earlier banner attempt failed. showAdOnBannerFail asks AdUtils for the fallback sequence, maps
 * it to an ad id, and calls loadGoogleBanner or loadFacebookNativeBanner. Each of those hides the
 * container and logs when the id is null or blank. Neither load method adds a view itself: the
 * listeners they attach store the loaded ad in PreloadBanner.preloadedAd and hide the shimmer.
 */
package ads.banner;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.config.AdUtils;
import app.ads3.AdManager;
import app.ads3.AppManageUtils;

import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class BannerAdLoader2 {


    /**
     * Only the blank-id case touches adParentVideoLayout; with a real id the layout keeps its
     * current visibility and FacebookBannerListener handles the outcome.
     */
    public static void loadFacebookNativeBanner(Activity act, LinearLayout adParentVideoLayout, ShimmerFrameLayout shimmerLayout, String id) {
        if (id != null && id.trim().length() > 0) {
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(act, id);
            NativeAdListener nativeAdListener = new FacebookBannerListener(shimmerLayout, nativeBannerAd);
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        } else {
            adParentVideoLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage("PreloadBannerAdFail", "loadAdForFacebookNativeBanner: no ad id found");
        }
    }

    public static void loadGoogleBanner(int size, Activity act, LinearLayout adParentVideoLayout, ShimmerFrameLayout shimmerLayout, String id) {
        if (id != null && id.trim().length() > 0) {

            adParentVideoLayout.setVisibility(View.VISIBLE);
            GoogleBannerLoader task = new GoogleBannerLoader(size, act, adParentVideoLayout, shimmerLayout, id);
            // Posting queues the loader on the view's message queue, so it runs later on the UI
            // thread, when the container may already have a measured width.
            adParentVideoLayout.post(task);

        } else {
            adParentVideoLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage("PreloadBannerAdFail", "loadAdForGoogleBanner: no ad id found");
        }
    }

    public static void showAdOnBannerFail(LinearLayout adParentVideoLayout, Activity act, String failedSequenceid, ShimmerFrameLayout shimmerLayout, int size, boolean showFallbackAd) {


        String nextSequence = AdUtils.getBannerFallbackId(failedSequenceid);
        AppManageUtils.showHintLogMessage("PreloadBannerAdFail", "Banner Ad Fail Ad Type: " + failedSequenceid + "  New Load --> " + nextSequence);
        // The Google test uses contains and runs first, so any sequence containing g goes here,
        // while the Facebook branch needs exactly f or fs; showFallbackAd only reaches the Google
        // id lookup.
        if (nextSequence.contains(AdType.gs.name()) || nextSequence.contains(AdType.g.name())) {
            String adId = AdUtils.getGoogleBannerAdId(act, nextSequence, showFallbackAd);
            loadGoogleBanner(size, act, adParentVideoLayout, shimmerLayout, adId);
        } else if (nextSequence.equals(AdType.f.name()) || nextSequence.equals(AdType.fs.name())) {
            String adId = AdUtils.getFacebookNativeBannerAdId(act, nextSequence);
            loadFacebookNativeBanner(act, adParentVideoLayout, shimmerLayout, adId);
        } else {
            AppManageUtils.showHintLogMessage("PreloadBannerAdFail", "showAdOnBannerFail: No Match Sequnce");
            adParentVideoLayout.setVisibility(View.GONE);
            AdManager.hideShimmer(shimmerLayout);
        }
    }


}
