/*
 * Loads a second-chance banner into a LinearLayout after a first attempt has failed.
 * showBannerOnFail asks AdUtils for a fallback ad type, looks up that type's id, and passes it to
 * loadGoogleBanner or loadFacebookBanner. Those start GoogleBannerAdTask or
 * FacebookNativeBannerListener, whose failure handlers only hide the shimmer, so each failure
 * leads to one retry here and no further chaining. A missing id or an unmatched type hides the
 * banner layout instead.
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

public final class BannerAdLoader {

    public static void loadFacebookBanner(Activity activity, LinearLayout bannerLayout, ShimmerFrameLayout shimmerLayout, String adId) {
        // A null, empty or whitespace-only id such as "  " skips the request. The layout collapses
        // to GONE, so no blank space is left where the banner would be.
        if (adId != null && adId.trim().length() > 0) {
            // Instantiate a NativeBannerAd object.
            NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, adId);

            FacebookNativeBannerListener acquaintedNativeBannerAd = new FacebookNativeBannerListener(shimmerLayout, nativeBannerAd, activity, bannerLayout);

            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(acquaintedNativeBannerAd).build());
        } else {
            bannerLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage("BannerAdFail", "loadBannerForFacebookAd: no ad id found");
        }
    }

    public static void loadGoogleBanner(int adSize, Activity activity, LinearLayout bannerLayout, ShimmerFrameLayout shimmerLayout, String adUnitId) {
        if (adUnitId != null && adUnitId.trim().length() > 0) {
            bannerLayout.setVisibility(View.VISIBLE);
            // The layout is made VISIBLE first and the task is posted rather than run directly. It
            // executes later on the UI thread, after a pending layout pass has had a chance to
            // give the container its width.
            bannerLayout.post(new GoogleBannerAdTask(adSize, activity, bannerLayout, shimmerLayout, adUnitId));
        } else {
            bannerLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage("BannerAdFail", "loadBannerForGoogleAd: no ad id found");
        }
    }

    public static void showBannerOnFail(LinearLayout bannerLayout, Activity activity, String adType, ShimmerFrameLayout shimmerLayout, int adSizeType, boolean useFallback) {
        // pick the next ad type to try after the failed one
        String newAdType = AdUtils.getBannerFallbackId(adType);
        AppManageUtils.showHintLogMessage("BannerAdFail", "Banner Ad Fail Ad Type: " + adType + "  New Load --> " + newAdType);

        // The gs and g names are matched with contains, while f and fs must match exactly. A
        // fallback type such as "gs", or any text containing "g", therefore takes the Google
        // branch before the Facebook test is reached.
        if (newAdType.contains(AdType.gs.name()) || newAdType.contains(AdType.g.name())) {
            String adId = AdUtils.getGoogleBannerAdId(activity, newAdType, useFallback);
            loadGoogleBanner(adSizeType, activity, bannerLayout, shimmerLayout, adId);
        } else if (newAdType.equals(AdType.f.name()) || newAdType.equals(AdType.fs.name())) {
            String adId = AdUtils.getFacebookNativeBannerAdId(activity, newAdType);
            loadFacebookBanner(activity, bannerLayout, shimmerLayout, adId);
        } else {
            AppManageUtils.showHintLogMessage("BannerAdFail", "showAdOnBannerFail: No Match Sequnce");
            bannerLayout.setVisibility(View.GONE);
            AdManager.hideShimmer(shimmerLayout);
        }
    }
}
