package app.ads.preload;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads.config.AdUtils;
import app.ads3.AdManager;
import app.ads3.AppManageUtils;

/**
 * After a native ad of one sequence type failed, loads the type the config names as its
 * fallback (IsNativeFail) into the same slot. The retry carries no sequence type of its own, so a
 * second failure collapses the slot instead of retrying again.
 */
public final class NativeAdRetryLoader {
    public static void retryLoad(LinearLayout adsLayout, Activity activity, String adSize, String failedType,
            ShimmerFrameLayout shimmerFrameLayout, boolean isPreload, boolean isBack) {
        String nextType = AdUtils.getNativeFallbackId(failedType);
        AppManageUtils.showHintLogMessage("NativeNormalAdMethod", "Native Ad Fail Ad Type: " + failedType + "  New Load --> " + nextType);
        if (nextType.contains(AdType.gs.name()) || nextType.contains(AdType.g.name())) {
            NativeAdHelper.loadGoogleNativeAd(adsLayout, activity, AdUtils.getGoogleNativeAdId(activity, nextType, isBack), adSize, "", shimmerFrameLayout, isPreload, isBack);
        } else if (nextType.equals(AdType.f.name()) || nextType.equals(AdType.fs.name())) {
            NativeAdHelper.loadFacebookNativeAd(adsLayout, activity, AdUtils.getFacebookNativeAdId(activity, nextType), adSize, "", shimmerFrameLayout, isPreload, isBack);
        } else {
            adsLayout.setVisibility(View.GONE);
            AdManager.hideShimmerFrame(shimmerFrameLayout);
        }
    }
}
