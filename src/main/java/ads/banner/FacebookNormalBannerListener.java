/*
 * Handles callbacks for the first-choice Facebook native banner requested by
 * NormalBannerAdLoader.loadFacebookBanner. On load it renders the ad into bannerLayout the same
 * way FacebookNativeBannerListener does. It also adds a social-context line and a background color
 * taken from AdManager.adConfig. On error it passes its stored adType, size and useFallback flag
 * to BannerAdLoader.showBannerOnFail, which loads the fallback banner into the same layout and
 * shimmer.
 */
package ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

public final class FacebookNormalBannerListener implements NativeAdListener {
    /**
     * These fields hold the original request's context, so that onError can repeat the request
     * through the fallback path with the same layout, type, size and flag.
     */
    public final LinearLayout bannerLayout;
    public final Activity activity;
    public final String adType;
    public final ShimmerFrameLayout shimmerLayout;
    public final int adSize;
    public final boolean useFallback;
    public final NativeBannerAd nativeBannerAd;

    public FacebookNormalBannerListener(int adSize, Activity activity, LinearLayout bannerLayout, NativeBannerAd nativeBannerAd, ShimmerFrameLayout shimmerLayout, String adType, boolean useFallback) {
        this.bannerLayout = bannerLayout;
        this.activity = activity;
        this.adType = adType;
        this.shimmerLayout = shimmerLayout;
        this.adSize = adSize;
        this.useFallback = useFallback;
        this.nativeBannerAd = nativeBannerAd;
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Log.d("BannerNormalAd", "onMediaDownloaded: Facebook Native Banner");
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        AppManageUtils.showHintLogMessage("BannerNormalAd", "onError: Facebook Native Banner");
        // The shimmer is not hidden here. Hiding it is left to the branch showBannerOnFail takes
        // and to the callbacks of any load it starts.
        BannerAdLoader.showBannerOnFail(bannerLayout, activity, adType, shimmerLayout, adSize, useFallback);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        AdManager.hideShimmer(shimmerLayout);
        AppManageUtils.showHintLogMessage("BannerNormalAd", "onAdLoaded: Facebook Native Banner");

        // Only the exact NativeBannerAd given to the constructor is rendered. A different Ad, or a
        // null stored ad, returns here with the shimmer already hidden.
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }

        // Unregister last ad
        nativeBannerAd.unregisterView();


        // Setup the Native banner AdMode

        bannerLayout.setVisibility(View.VISIBLE);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer;
        AdOptionsView adOptionsView;
        TextView adTitle;
        TextView adSocialContext;
        Button nativeAdCallToAction;
        MediaView nativeIconView;


        NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_banner_facebook, nativeAdLayout, false);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // configured color must be valid, for example "#RRGGBB". AdManager.adConfig must also be
        // non-null at this point.
        adView.setBackgroundColor(Color.parseColor(AdManager.adConfig.getNativeBackgroundColor()));
        nativeAdLayout.addView(adView);
        // The NativeAdLayout wrapper becomes the child of bannerLayout, not adView itself. The
        // AdOptionsView below is bound to that wrapper.
        bannerLayout.addView(nativeAdLayout);

        adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        adTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        adSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        nativeIconView = (MediaView) adView.findViewById(R.id.native_icon_view);

        nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space in the row when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adSocialContext.setText(nativeBannerAd.getAdSocialContext());
        adTitle.setText(nativeBannerAd.getAdvertiserName());

        // You can use the following to specify the clickable areas.

        ArrayList<View> clickableViews = new ArrayList<>();

        clickableViews.add(adTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registration uses adView as the root and the icon MediaView for media. Only the title
        // and the button are click targets; the social-context text is shown but is not clickable.
        nativeBannerAd.registerViewForInteraction(adView, nativeIconView, clickableViews);
    }

    @Override
    public final void onAdClicked(Ad ad) {
        // Native ad clicked
        Log.d("BannerNormalAd", "onAdClicked: Facebook Native Banner");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        // Native ad impression
        Log.d("BannerNormalAd", "onLoggingImpression: Facebook Native Banner");
    }
}
