/*
 * Shows whichever banner was loaded in advance and then starts loading the next one, so each call
 * displays the ad fetched during an earlier call. preloadedAd is the shared slot written by the
 * load listeners: an n7.g_2 view is moved into the container, and a NativeBannerAd is bound to a
 * freshly inflated layout. The slot is not cleared after display, so the same object is shown
 * again until a load callback replaces or clears it. The second half checks the network and the
 * showBanner config value, asks AdUtils for the next sequence, and starts a Google or Facebook
 * load, hiding the container when no id or sequence fits.
 */
package ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.config.AdUtils;
import app.ads3.AdManager;
import app.ads3.AppManageUtils;

import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;
import java.util.List;

public final class PreloadBanner {

    // Ad loaded in advance, shown on the next call
    public static Object preloadedAd;

    public static void loadPreloadBannerAd(Activity act, LinearLayout adParentFramLayout, ShimmerFrameLayout shimmerLayout, int size) {

        // The shimmer is hidden up front; only the Facebook branch below shows it again while a
        // new load runs.
        AdManager.hideShimmer(shimmerLayout);
        if (preloadedAd != null) {
            if (preloadedAd instanceof n7.g_2) {
                adParentFramLayout.setVisibility(View.VISIBLE);
                adParentFramLayout.removeAllViews();

                // A view can have only one parent, so the banner is first removed from the
                // container it was last shown in, and that old container is hidden, before it is
                // added here.
                if (((n7.g_2) preloadedAd).getParent() != null) {

                    ((ViewGroup) ((n7.g_2) preloadedAd).getParent()).setVisibility(View.GONE);
                    ((ViewGroup) ((n7.g_2) preloadedAd).getParent()).removeView(((n7.g_2) preloadedAd));

                }

                adParentFramLayout.addView((n7.g_2) preloadedAd);


            } else if (preloadedAd instanceof NativeBannerAd) {
                adParentFramLayout.setVisibility(View.VISIBLE);

                final NativeBannerAd nativeBannerAd = (NativeBannerAd) preloadedAd;
                // Releases the ad's binding to the layout it was registered on during an earlier
                // display, so it can be registered again with the new layout below.
                nativeBannerAd.unregisterView();
                adParentFramLayout.setVisibility(View.VISIBLE);
                adParentFramLayout.removeAllViews();

                NativeAdLayout nativeAdLayout = new NativeAdLayout(act);
                LinearLayout adView = (LinearLayout) LayoutInflater.from(act).inflate(R.layout.native_banner_facebook, nativeAdLayout, false);
                adView.setBackgroundColor(Color.parseColor(AdManager.adConfig.getNativeBackgroundColor()));

                nativeAdLayout.addView(adView);

                adParentFramLayout.addView(nativeAdLayout);

                RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(act, nativeBannerAd, nativeAdLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);


                TextView sponcredView = adView.findViewById(R.id.native_ad_title);

                TextView socilacontextView = adView.findViewById(R.id.native_ad_social_context);
                MediaView iconView = adView.findViewById(R.id.native_icon_view);
                Button mButton = adView.findViewById(R.id.native_ad_call_to_action);


                mButton.setText(nativeBannerAd.getAdCallToAction());
                mButton.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                socilacontextView.setText(nativeBannerAd.getAdSocialContext());
                sponcredView.setText(nativeBannerAd.getAdvertiserName());


                // Only the title and the call-to-action button respond to clicks; the icon is
                // passed separately as the icon view.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(sponcredView);
                clickableViews.add(mButton);
                nativeBannerAd.registerViewForInteraction(adView, iconView, clickableViews);

            }
        }


        // Loading goes ahead only when the device is online, the config is present, and showBanner
        // is non-blank and not "0". For example, showBanner "0" logs Empty Sequnce and hides the
        // container, including any preloaded ad just added above.
        if (AppManageUtils.isNetworkConnected(act) && AdManager.adConfig != null && AdManager.adConfig.getShowBanner() != null && AdManager.adConfig.getShowBanner().trim().length() > 0 && !AdManager.adConfig.getShowBanner().equals("0")) {
            final String adsequence = AdUtils.getNextBannerSequenceId(act);
            // As in showAdOnBannerFail, the contains test for g runs before the exact f or fs
            // test; the Google id lookup here passes false for showFallbackAd.
            if (adsequence.contains(AdType.gs.name()) || adsequence.contains(AdType.g.name())) {
                String adId = AdUtils.getGoogleBannerAdId(act, adsequence, false);
                if (adId != null && adId.trim().length() > 0) {
                    adParentFramLayout.setVisibility(View.VISIBLE);
                    adParentFramLayout.post(new PreloadGoogleBannerTask(size, act, adParentFramLayout, shimmerLayout, adId, adsequence));

                } else {
                    adParentFramLayout.setVisibility(View.GONE);
                    AppManageUtils.showHintLogMessage("PreloadBannerAd", "loadGooglePreloadAdForBanner: no ad id found");
                }

            } else if (adsequence.equals(AdType.f.name()) || adsequence.equals(AdType.fs.name())) {
                String adId = AdUtils.getFacebookNativeBannerAdId(act, adsequence);
                String adType = adsequence;

                if (adId != null && adId.trim().length() > 0) {
                    // The shimmer is shown only in this branch; the Google branch leaves it hidden
                    // from the start of the method.
                    AdManager.showBannerShimmer(shimmerLayout);
                    final NativeBannerAd nativeBannerAd = new NativeBannerAd(act, adId);
                    NativeAdListener nativeAdListener = new PreloadFacebookBannerListener(size, act, adParentFramLayout, nativeBannerAd, shimmerLayout, adType);
                    nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

                } else {
                    adParentFramLayout.setVisibility(View.GONE);
                    AppManageUtils.showHintLogMessage("PreloadBannerAd", "loadFacebookPrelaodAdForNativeBanner: no ad id found");

                }

            } else {
                AppManageUtils.showHintLogMessage("PreloadBannerAd", "loadPreloadBannerAd: No Match Sequnce");
                adParentFramLayout.setVisibility(View.GONE);
                AdManager.hideShimmer(shimmerLayout);
            }
        } else {
            AppManageUtils.showHintLogMessage("PreloadBannerAd", "loadPreloadBannerAd: Empty Sequnce");
            adParentFramLayout.setVisibility(View.GONE);
            AdManager.hideShimmer(shimmerLayout);
        }

    }

}
