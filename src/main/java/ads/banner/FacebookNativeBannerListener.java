/*
 * Handles callbacks for the NativeBannerAd started by BannerAdLoader.loadFacebookBanner and, when
 * it loads, builds the banner view by hand inside the container. onAdLoaded inflates
 * R.layout.native_banner_facebook into a new NativeAdLayout. It fills the AdChoices slot, the
 * title and the call-to-action from the ad, then registers the views with the ad. Success and
 * error both hide the shimmer; an error is only logged.
 */
package ads.banner;

import android.app.Activity;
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

public final class FacebookNativeBannerListener implements NativeAdListener {
    /**
     * Everything onAdLoaded needs is captured at construction, because the SDK callbacks pass in
     * only the Ad and the error.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final NativeBannerAd nativeBannerAd;
    public final Activity activity;
    public final LinearLayout containerLayout;

    public FacebookNativeBannerListener(ShimmerFrameLayout shimmerLayout, NativeBannerAd nativeBannerAd, Activity activity, LinearLayout containerLayout) {
        this.shimmerLayout = shimmerLayout;
        this.nativeBannerAd = nativeBannerAd;
        this.activity = activity;
        this.containerLayout = containerLayout;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        AdManager.hideShimmer(shimmerLayout);
        AppManageUtils.showHintLogMessage("BannerAdFail", "onAdLoaded: Facebook Native Banner");

        // This is an identity check, so only the exact instance this listener was built for is
        // rendered. Any other Ad, or a null stored ad, returns here after the shimmer has already
        // been hidden.
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }

        // Unregister last ad
        nativeBannerAd.unregisterView();


        // Setup the Native banner AdMode

        containerLayout.setVisibility(View.VISIBLE);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer;
        AdOptionsView adOptionsView;
        TextView adTitle;
        Button nativeAdCallToAction;
        MediaView nativeIconView;

        // The inflated row is wrapped in a NativeAdLayout, and that wrapper is what gets added to
        // containerLayout. The AdOptionsView below is bound to the same wrapper.
        NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_banner_facebook, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        containerLayout.addView(nativeAdLayout);

        adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
        adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout);
        // Clearing the container first and inserting at index 0 leaves exactly one options view in
        // the AdChoices slot.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        adTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        nativeIconView = (MediaView) adView.findViewById(R.id.native_icon_view);
        nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the row when the ad reports no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(nativeBannerAd.getAdvertiserName());

        // You can use the following to specify the clickable areas.

        ArrayList<View> clickableViews = new ArrayList<>();

        clickableViews.add(adTitle);
        clickableViews.add(nativeAdCallToAction);

        // adView is the root view and the icon goes in as the media view. Only the title and the
        // button are passed as click targets.
        nativeBannerAd.registerViewForInteraction(adView, nativeIconView, clickableViews);
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Log.d("BannerAdFail", "onMediaDownloaded: Facebook Native Banner");
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Unlike FacebookNormalBannerListener, a failure here starts no fallback load.
        AdManager.hideShimmer(shimmerLayout);
        AppManageUtils.showHintLogMessage("BannerAdFail", "onError: Facebook Native Banner");
    }

    @Override
    public final void onAdClicked(Ad ad) {
        // Native ad clicked
        Log.d("BannerAdFail", "onAdClicked: Facebook Native Banner");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        // Native ad impression
        Log.d("BannerAdFail", "onLoggingImpression: Facebook Native Banner");
    }
}
