/*
 * Starts the first banner load. showNormalBanner checks the network and the showBanner setting,
 * asks AdUtils for the next type in the banner sequence, looks up its id, and dispatches to
 * loadGoogleBanner or loadFacebookBanner. Those start NormalGoogleBannerTask or
 * FacebookNormalBannerListener. Both send a failed load to BannerAdLoader.showBannerOnFail with
 * the same type, size and useFallback flag.
 */
package ads.banner;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.config.AdUtils;
import app.ads3.AdManager;
import app.ads3.AppManageUtils;

import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class NormalBannerAdLoader {

    /**
     * collapsible is forwarded only to NormalGoogleBannerTask; the Facebook path does not take it.
     */
    public static void loadGoogleBanner(int adSizeType, Activity activity, LinearLayout bannerLayout, ShimmerFrameLayout shimmerLayout, String adUnitId, String adType, boolean collapsible, boolean useFallback) {
        if (adUnitId != null && adUnitId.trim().length() > 0) {

            bannerLayout.setVisibility(View.VISIBLE);
            // Posting defers the task to the UI thread's queue so the layout can be measured
            // first. The task shows the shimmer itself when it runs.
            bannerLayout.post(new NormalGoogleBannerTask(adSizeType, activity, bannerLayout, shimmerLayout, adUnitId, adType, collapsible, useFallback));
        } else {
            bannerLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage("BannerNormalAd", "loadGoogleBannerAd: no ad id found");
        }
    }

    public static void loadFacebookBanner(int adSizeType, Activity activity, LinearLayout bannerLayout, ShimmerFrameLayout shimmerLayout, String adId, String adType, boolean useFallback) {

        if (adId != null && adId.trim().length() > 0) {

            // Unlike the Google path, the shimmer starts here before the request is made. The
            // layout's visibility is left unchanged until FacebookNormalBannerListener renders the
            // ad.
            AdManager.showBannerShimmer(shimmerLayout);

            // Instantiate a NativeBannerAd object.
            NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, adId);

            FacebookNormalBannerListener acquaintedNativeBannerAd = new FacebookNormalBannerListener(adSizeType, activity, bannerLayout, nativeBannerAd, shimmerLayout, adType, useFallback);

            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(acquaintedNativeBannerAd).build());
        } else {
            bannerLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage("BannerNormalAd", "loadNativeBannerForFacebookAd: no ad id found");
        }

    }

    public static void showNormalBanner(Activity activity, LinearLayout bannerLayout, ShimmerFrameLayout shimmerLayout, boolean collapsible, int adSizeType, boolean useFallback) {

        // Banners are skipped when offline, when adConfig is null, or when showBanner is null,
        // blank or exactly "0". Any other value, such as "1", lets the sequence run. When skipped,
        // the layout goes GONE and the shimmer is hidden.
        if (AppManageUtils.isNetworkConnected(activity) && AdManager.adConfig != null && AdManager.adConfig.getShowBanner() != null && AdManager.adConfig.getShowBanner().trim().length() > 0 && !AdManager.adConfig.getShowBanner().equals("0")) {

            //get show Banner ad sequnce
            String adType = AdUtils.getNextBannerSequenceId(activity);

            // The gs/g test uses contains and runs before the exact f and fs comparisons. A type
            // that matches none of these hides the banner.
            if (adType.contains(AdType.gs.name()) || adType.contains(AdType.g.name())) {
                String adId = AdUtils.getGoogleBannerAdId(activity, adType, useFallback);
                loadGoogleBanner(adSizeType, activity, bannerLayout, shimmerLayout, adId, adType, collapsible, useFallback);

            } else if (adType.equals(AdType.f.name())) {
                String adId = AdUtils.getFacebookNativeBannerAdId(activity, adType);
                loadFacebookBanner(adSizeType, activity, bannerLayout, shimmerLayout, adId, adType, useFallback);

            } else if (adType.equals(AdType.fs.name())) {
                String adId = AdUtils.getFacebookNativeBannerAdId(activity, adType);
                loadFacebookBanner(adSizeType, activity, bannerLayout, shimmerLayout, adId, adType, useFallback);

            } else {
                AppManageUtils.showHintLogMessage("BannerNormalAd", "showNormalBannerAd: No Match Sequnce");
                bannerLayout.setVisibility(View.GONE);
                AdManager.hideShimmer(shimmerLayout);
            }

        } else {
            AppManageUtils.showHintLogMessage("BannerNormalAd", "showNormalBannerAd: Empty Sequnce");
            bannerLayout.setVisibility(View.GONE);
            AdManager.hideShimmer(shimmerLayout);
        }
    }

}
