/*
 * Loads, caches and renders native ads from either Google Mobile Ads or the Facebook ads SDK into
 * a LinearLayout. loadNativeAdIntoLayout resolves the target views and calls showOrLoadNativeAd,
 * which chooses between reusing the ad cached in loadedAd and starting a fresh request through
 * loadNativeAd. loadNativeAd picks the network from the next sequence id. The network loaders show
 * a shimmer, store the result in loadedAd, then inflate a size-specific layout and bind the ad to
 * it. Load failures set AdManager.adDisabled and hand over to NativeAdRetryLoader, and successful
 * loads clear that flag.
 */
package app.ads.preload;

import app.ads.config.AdUtils;
import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import app.ads3.PrefsHelper;
import app.data.keyboard.KeyboardPrefs;


import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.neonkeyboardnew.AdManage.model.AdSize;
import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import n7.r_2;


public final class NativeAdHelper {

    /**
     * Last loaded ad, either a d8.b_2 from the Google path or a Facebook NativeAd. showCachedAd
     * dispatches on its runtime type and ignores anything else, including null. The loaders
     * overwrite it, and showOrLoadNativeAd clears it when a new request is due.
     */
    public static Object loadedAd;

    /**
     * Nothing is requested unless the device is online and the config's showNative value is
     * non-blank and not "0". Otherwise the layout is hidden and the shimmer stopped. A value such
     * as " 1 " trims to "1", so loading goes ahead.
     */
    public static void loadNativeAd(final Activity activity, final String adSize, final LinearLayout adsLayout, ShimmerFrameLayout shimmerFrameLayout, boolean isPreload, boolean is_back) {
        Log.e("TAG", "instantiateItem:99 ");
        if (AppManageUtils.isNetworkConnected(activity) && AdManager.adConfig != null && AdManager.adConfig.getShowNative() != null && AdManager.adConfig.getShowNative().trim().length() > 0 && !AdManager.adConfig.getShowNative().equals("0")) {
            String nextNativeSequenceId2 = AdUtils.getNextNativeSequenceId(activity);
            // The Google test uses contains while the Facebook tests need an exact match, so any
            // sequence id holding "g" goes to Google before the Facebook cases are checked. An id
            // such as "x" matches no case and hides the layout.
            if (nextNativeSequenceId2.contains(AdType.gs.name()) || nextNativeSequenceId2.contains(AdType.g.name())) {
                loadGoogleNativeAd(adsLayout, activity, AdUtils.getGoogleNativeAdId(activity, nextNativeSequenceId2, is_back), adSize, nextNativeSequenceId2, shimmerFrameLayout, isPreload, is_back);
            } else if (nextNativeSequenceId2.equals(AdType.f.name())) {
                String fbInterstialId = AdUtils.getFacebookNativeAdId(activity, AdType.f.name());
                loadFacebookNativeAd(adsLayout, activity, fbInterstialId, adSize, AdType.f.name(), shimmerFrameLayout, isPreload, is_back);
            } else if (nextNativeSequenceId2.equals(AdType.fs.name())) {
                String secondaryfbInterstialId = AdUtils.getFacebookNativeAdId(activity, AdType.fs.name());
                loadFacebookNativeAd(adsLayout, activity, secondaryfbInterstialId, adSize, AdType.fs.name(), shimmerFrameLayout, isPreload, is_back);
            } else {
                AppManageUtils.showHintLogMessage("NativeNormalAdMethod", "loadNativeAd: No Match Sequnce");
                adsLayout.setVisibility(View.GONE);
                AdManager.hideShimmerFrame(shimmerFrameLayout);
            }
        } else {
            AppManageUtils.showHintLogMessage("NativeNormalAdMethod", "loadNativeAd: Empty Sequnce");
            adsLayout.setVisibility(View.GONE);
            AdManager.hideShimmerFrame(shimmerFrameLayout);
        }
    }

    /**
     * Most branches return early. The final loadNativeAd call is reached only when the config is
     * missing or native_request is 0 or less, or when showLoadedAdFirst is false, no ad is cached
     * after the due check, and no reload was started above. With showLoadedAdFirst true it only
     * shows what is cached, possibly nothing, and starts a request only through the reload branch.
     */
    public static void showOrLoadNativeAd(Activity activity, String adSize, LinearLayout adsLayout, ShimmerFrameLayout shimmerFrameLayout, boolean isPreload, boolean showLoadedAdFirst, boolean is_back) {
        boolean z = false;
        if (AdManager.adConfig != null && AdManager.adConfig.getNative_request() > 0) {
            // A config value of exactly 2 turns on delayed display of a cached ad.
            boolean delayAds = AdManager.adConfig != null && AdManager.adConfig.getIsPreloadNativeAds() == 2;
            boolean isNewAdRequestDue = AdUtils.isNewAdRequestDue(activity);
            int adRequestCount = PrefsHelper.getPrefInt(activity, "AdRequestPosition");
            Log.e("TAG", "instantiateItem:55   " + isNewAdRequestDue + " ------- " + adRequestCount);
            // A pending reload fires only when the stored AdRequestPosition equals native_request
            // exactly and a new request is due. It clears the flag and the cache first, and z
            // records that a load is already running so that the code below does not start a
            // second one.
            if (KeyboardPrefs.nativeReloadPending && adRequestCount == AdManager.adConfig.getNative_request() && isNewAdRequestDue) {
                KeyboardPrefs.nativeReloadPending = false;
                loadedAd = null;
                Log.e("TAG", "instantiateItem:66 ");
                loadNativeAd(activity, adSize, adsLayout, shimmerFrameLayout, isPreload, is_back);
                z = true;
            }
            Log.e("TAG", "instantiateItem:77 " + showLoadedAdFirst);
            // When a new request is due and the caller does not insist on the cached ad, the cache
            // is dropped, so obj below is null and the fresh-load path is taken.
            if (isNewAdRequestDue && !showLoadedAdFirst) {
                loadedAd = null;
            }
            // obj is captured here and drives the decisions below, while the delayed timer reads
            // loadedAd again when it fires three seconds later.
            Object obj = loadedAd;
            if (obj != null) {
                if (delayAds) {
                    // Each slot gets its own delay timer, apart from the interstitial timeout
                    // held in AdManager.timer.
                    AdManager.showNativeShimmer(shimmerFrameLayout);
                    // 3000 ms total with 1000 ms ticks. onTick does nothing, so the shimmer stays
                    // up for about three seconds before the cached ad is shown.
                    long j = 3000;
                    final ShimmerFrameLayout shimmerFrameLayout2 = shimmerFrameLayout;
                    final Activity activity3 = activity;
                    final String str = adSize;
                    final LinearLayout linearLayout = adsLayout;
                    final boolean z2 = isPreload;
                    new CountDownTimer(j, (long) 1000) {
                        @Override
                        public void onTick(long l) {
                        }

                        @Override
                        public void onFinish() {
                            AdManager.hideShimmerFrame(shimmerFrameLayout2);
                            showCachedAd(activity3, str, linearLayout, z2);
                        }
                    }.start();
                } else {
                    AdManager.hideShimmerFrame(shimmerFrameLayout);
                    showCachedAd(activity, adSize, adsLayout, isPreload);
                }
            }
            // Skip a fresh load when the cached ad is kept or a load has already been started above
            if (!showLoadedAdFirst) {
                // Here obj can be non-null only when no new request was due, because a due request
                // with showLoadedAdFirst false cleared the cache above.
                if (obj == null || isNewAdRequestDue) {
                    Log.e("TAG", "instantiateItem:88 ");
                    if (z) {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        loadNativeAd(activity, adSize, adsLayout, shimmerFrameLayout, isPreload, is_back);
    }

    /**
     * Unlike the Google load callback, this does not call removeAllViews before adding, so any
     * views already in linearLayout stay in place.
     */
    public static void showCachedAd(Activity activity, String str, LinearLayout linearLayout, boolean z) {
        if (loadedAd instanceof d8.b_2) {
            linearLayout.setVisibility(View.VISIBLE);
            // Size maps to layout as follows: MEDIUM to native_medium_google, SMALL to
            // native_extra_small_google, FULL to native_full_google. Any other string, BIG
            // included, maps to native_big_google.
            NativeAdView nativeAdView = (NativeAdView) ((!str.equals(AdSize.MEDIUM.name() )) ? (!str.equals(AdSize.SMALL.name() )) ? (!str.equals(AdSize.FULL.name())) ? activity.getLayoutInflater().inflate(R.layout.native_big_google, null): activity.getLayoutInflater().inflate(R.layout.native_full_google, null) : activity.getLayoutInflater().inflate(R.layout.native_extra_small_google, null) : activity.getLayoutInflater().inflate(R.layout.native_medium_google, null));
            // Needs AdManager.adConfig to be non-null and to hold a colour string that
            // Color.parseColor accepts, such as "#FFFFFF"; otherwise this line throws.
            nativeAdView.setBackgroundColor(Color.parseColor(AdManager.adConfig.getNativeBackgroundColor()));
            bindGoogleAd((d8.b_2) loadedAd, nativeAdView, str);
            linearLayout.addView(nativeAdView);
        } else if (loadedAd instanceof NativeAd) {
            linearLayout.setVisibility(View.VISIBLE);
            inflateFacebookAd((NativeAd) loadedAd, activity, linearLayout, str);
        }
    }

    /**
     * str is the ad unit id, str2 the size name and str3 the sequence id. z and z2 receive
     * isPreload and is_back from loadNativeAd and are used only when forwarding to
     * NativeAdRetryLoader.
     */
    public static void loadGoogleNativeAd(final LinearLayout linearLayout, final Activity activity, String str, final String str2, String str3, final ShimmerFrameLayout shimmerFrameLayout, boolean z, boolean z2) {
        // A null or blank id hides the layout and returns before the shimmer is shown, so no
        // callback runs and loadedAd keeps its old value.
        if (str == null || str.trim().length() <= 0) {
            linearLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage("NativeNormalAdMethod", "loadNativeAdForGoogle: ad id not found");
            return;
        }
        AdManager.showNativeShimmer(shimmerFrameLayout);
        n7.d_2.a_2 builder = new n7.d_2.a_2(activity, str);
        builder.c(new n7.c_2() {
            @Override
            public void d() {
                AppManageUtils.showHintLogMessage("NativeNormalAdMethod", "onAdLoaded: Google Native");
            }
        });
        // On success the cache is replaced, the disabled flag is cleared and the ad is bound into
        // a freshly inflated view. removeAllViews runs before addView, so the layout ends up
        // holding only this ad.
        builder.b(new d8.b_2.c_2() {
            @Override
            public void a(d8.b_2 googleNativeAdData) {
                AdManager.adDisabled = false;
                NativeAdHelper.loadedAd = googleNativeAdData;
                AppManageUtils.showHintLogMessage("NativeNormalAdMethod", "onNativeAdLoaded: Google Native");
                AdManager.hideShimmerFrame(shimmerFrameLayout);
                linearLayout.setVisibility(View.VISIBLE);
                NativeAdView nativeAdView = (NativeAdView) ((!str2.equals(AdSize.MEDIUM.name() )) ? (!str2.equals(AdSize.SMALL.name() )) ? (!str2.equals(AdSize.FULL.name())) ? activity.getLayoutInflater().inflate(R.layout.native_big_google, null): activity.getLayoutInflater().inflate(R.layout.native_full_google, null) : activity.getLayoutInflater().inflate(R.layout.native_extra_small_google, null) : activity.getLayoutInflater().inflate(R.layout.native_medium_google, null));
                nativeAdView.setBackgroundColor(Color.parseColor(AdManager.adConfig.getNativeBackgroundColor()));
                bindGoogleAd(googleNativeAdData, nativeAdView, str2);
                linearLayout.removeAllViews();
                linearLayout.addView(nativeAdView);
            }
        });
        r_2.a_2 mediaOptionsBuilder = new r_2.a_2();
        mediaOptionsBuilder.a = true;
        r_2 mediaOptions = new r_2(mediaOptionsBuilder);
        // Native ad options carrying the video options above
        builder.d(mediaOptions);
        final LinearLayout linearLayout2 = linearLayout;
        final Activity activity2 = activity;
        final String str4 = str2;
        final String str5 = str3;
        final boolean z4 = z;
        final boolean z5 = z2;
        final ShimmerFrameLayout shimmerFrameLayout3 = shimmerFrameLayout;
        // On failure the disabled flag is set and the same layout, size, sequence id, shimmer and
        // flags go to NativeAdRetryLoader.retryLoad. This callback does not hide the shimmer
        // itself.
        builder.c(new n7.c_2() {
            @Override
            public void b(n7.j_2 loadAdError) {
                AdManager.adDisabled = true;
                NativeAdRetryLoader.retryLoad(linearLayout2, activity2, str4, str5, shimmerFrameLayout3, z4, z5);
            }
        });
        builder.a().a(new n7.e_2(new n7.e_2.a_2()));
    }

    /**
     * Expects a view inflated from one of the google layouts. The headline and body views are cast
     * to TextView and used without null checks.
     */
    public static void bindGoogleAd(d8.b_2 nativeAdData, NativeAdView nativeAdView, String str) {
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        Button button = (Button) nativeAdView.findViewById(R.id.ad_call_to_action);
        nativeAdView.setCallToActionView(button);
        if (button != null) {
            // Button tint rule: a colour longer than 5 characters is used as is if it contains
            // "#", and otherwise gets "#" prefixed, so "FF5722" becomes "#FF5722". A value of 5
            // characters or fewer, like "#FFF", leaves the layout's own tint.
            if (AdManager.adConfig != null && AdManager.adConfig.getNativeButtonColor() != null && AdManager.adConfig.getNativeButtonColor().length() > 5 && AdManager.adConfig.getNativeButtonColor().contains("#")) {
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.adConfig.getNativeButtonColor())));
            } else if (AdManager.adConfig != null && AdManager.adConfig.getNativeButtonColor() != null && AdManager.adConfig.getNativeButtonColor().length() > 5) {
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + AdManager.adConfig.getNativeButtonColor())));
            }
        }
        
        // BIG and FULL bind both the icon and media views, while MEDIUM and SMALL bind only the
        // icon. Any other size string binds neither here.
        if (str.equals(AdSize.BIG.name())) {
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setMediaView((com.google.android.gms.ads.nativead.MediaView) nativeAdView.findViewById(R.id.ad_media));
        }
        if (str.equals(AdSize.MEDIUM.name())) {
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        }
        if (str.equals(AdSize.SMALL.name())) {
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        }
        if (str.equals(AdSize.FULL.name())) {
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setMediaView((com.google.android.gms.ads.nativead.MediaView) nativeAdView.findViewById(R.id.ad_media));
        }

        // When d() returns null the icon is hidden with INVISIBLE, which keeps its space.
        // Otherwise the drawable in field b of d() is shown.
        if (str.equals(AdSize.BIG.name()) || str.equals(AdSize.MEDIUM.name()) || str.equals(AdSize.SMALL.name()) || str.equals(AdSize.FULL.name())) {
            if (nativeAdData.d() == null) {
                nativeAdView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAdData.d().b);
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
        }
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAdData.c());
        // Media content from e() is applied only when a media view was bound above, which happens
        // only for BIG and FULL.
        if (nativeAdView.getMediaView() != null) {
            nativeAdView.getMediaView().setMediaContent(nativeAdData.e());
        }
        // The body from a() and the call to action from b() are each hidden with INVISIBLE when
        // null, so the layout keeps its shape.
        if (nativeAdData.a() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAdData.a());
        }
        if (nativeAdData.b() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAdData.b());
        }
        nativeAdView.setNativeAd(nativeAdData);
    }

    public static void loadFacebookNativeAd(final LinearLayout linearLayout, final Activity activity, String str, final String str2, final String str3, final ShimmerFrameLayout shimmerFrameLayout, final boolean z, final boolean z2) {
        if (str == null || str.trim().length() <= 0) {
            linearLayout.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage("NativeNormalAdMethod", "loadNativeAdForFacebook: ad id not found");
            return;
        }
        AdManager.showNativeShimmer(shimmerFrameLayout);
        final NativeAd nativeAd = new NativeAd(activity, str);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            public void onLoggingImpression(Ad ad) {
                Log.d("NativeNormalAdMethod", "onLoggingImpression: Facebook Native");
            }

            public void onMediaDownloaded(Ad ad) {
                Log.d("NativeNormalAdMethod", "onMediaDownloaded: Facebook Native");
            }

            public void onError(Ad ad, AdError adError) {
                AdManager.adDisabled = true;
                AppManageUtils.showHintLogMessage("NativeNormalAdMethod", "onError: Facebook Native");
                NativeAdRetryLoader.retryLoad(linearLayout, activity, str2, str3, shimmerFrameLayout, z, z2);
            }

            // loadedAd takes the callback's ad before the identity check, so the ad is cached even
            // when the check below skips inflation.
            public void onAdLoaded(Ad ad) {
                loadedAd = ad;
                AdManager.adDisabled = false;
                AdManager.hideShimmerFrame(shimmerFrameLayout);
                AppManageUtils.showHintLogMessage("NativeNormalAdMethod", "onAdLoaded: Facebook Native");
                NativeAdBase nativeAdBase = nativeAd;
                // Inflates only when the callback refers to the NativeAd created here and the SDK
                // has not invalidated it.
                if (nativeAdBase != null && nativeAdBase == ad && !nativeAdBase.isAdInvalidated()) {
                    inflateFacebookAd(nativeAd, activity, linearLayout, str2);
                }
            }

            public void onAdClicked(Ad ad) {
                Log.d("NativeNormalAdMethod", "onAdClicked: Facebook Native");
            }
        }).build());
    }

    /**
     * unregisterView runs first so that the same NativeAd, such as one reshown from the cache, can
     * be registered again on the new views at the end.
     */
    public static void inflateFacebookAd(NativeAd nativeAd, Activity activity, LinearLayout linearLayout, String str) {
        nativeAd.unregisterView();
        linearLayout.setVisibility(View.VISIBLE);
        LayoutInflater from = LayoutInflater.from(activity);
        NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
        // Uses the same size-to-layout mapping as the Google path, but with the facebook layouts.
        // The inflated root is cast to LinearLayout and wrapped in a new NativeAdLayout, and that
        // wrapper is what goes into linearLayout.
        View nativeAdLayout2 = (LinearLayout) from.inflate((!str.equals(AdSize.MEDIUM.name())) ? (!str.equals(AdSize.SMALL.name())) ? (!str.equals(AdSize.FULL.name())) ? R.layout.native_big_facebook : R.layout.native_full_facebook : R.layout.native_extra_small_facebook : R.layout.native_medium_facebook, nativeAdLayout, false);
        nativeAdLayout2.setBackgroundColor(Color.parseColor(AdManager.adConfig.getNativeBackgroundColor()));
        nativeAdLayout.addView(nativeAdLayout2);
        linearLayout.addView(nativeAdLayout);
        LinearLayout linearLayout2 = (LinearLayout) nativeAdLayout2.findViewById(R.id.ad_choices_container);
        // The ad choices container is emptied before the AdOptionsView, which is tied to
        // nativeAdLayout, is inserted at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        linearLayout2.removeAllViews();
        linearLayout2.addView(adOptionsView, 0);
        MediaView mediaView = (MediaView) nativeAdLayout2.findViewById(R.id.native_ad_icon);
        TextView textView = (TextView) nativeAdLayout2.findViewById(R.id.native_ad_title);
        MediaView mediaView2 = (MediaView) nativeAdLayout2.findViewById(R.id.native_ad_media);
        TextView textView2 = (TextView) nativeAdLayout2.findViewById(R.id.native_ad_body);
        Button button = (Button) nativeAdLayout2.findViewById(R.id.native_ad_call_to_action);
        // Same tint rule as bindGoogleAd: longer than 5 characters, with "#" prefixed when absent.
        if (button != null) {
            if (AdManager.adConfig != null && AdManager.adConfig.getNativeButtonColor() != null && AdManager.adConfig.getNativeButtonColor().length() > 5 && AdManager.adConfig.getNativeButtonColor().contains("#")) {
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AdManager.adConfig.getNativeButtonColor())));
            } else if (AdManager.adConfig != null && AdManager.adConfig.getNativeButtonColor() != null && AdManager.adConfig.getNativeButtonColor().length() > 5) {
                button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + AdManager.adConfig.getNativeButtonColor())));
            }
        }
        // The title view shows the advertiser name. The call-to-action button is hidden with
        // INVISIBLE when the ad has none.
        textView.setText(nativeAd.getAdvertiserName());
        textView2.setText(nativeAd.getAdBodyText());
        button.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        button.setText(nativeAd.getAdCallToAction());
        // Only the title and the button are registered as clickable. native_ad_media is passed as
        // the media view and native_ad_icon as the icon view.
        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(textView);
        arrayList.add(button);
        nativeAd.registerViewForInteraction(nativeAdLayout2, mediaView2, mediaView, arrayList);
    }

    /**
     * The passed views are used whenever either one is non-null, even if the other is null. Only
     * when both are null are adsLayout and shimmerLayout looked up in the activity's view tree.
     */
    public static void loadNativeAdIntoLayout(Activity activity, String str, LinearLayout linearLayout, ShimmerFrameLayout shimmerFrameLayout, boolean z, boolean z2, boolean z3) {
        if (linearLayout != null || shimmerFrameLayout != null) {
            showOrLoadNativeAd(activity, str, linearLayout, shimmerFrameLayout, z, z2, z3);
        } else {
            showOrLoadNativeAd(activity, str, (LinearLayout) activity.findViewById(R.id.adsLayout), (ShimmerFrameLayout) activity.findViewById(R.id.shimmerLayout), z, z2, z3);
        }
        Log.e("TAG", "instantiateItem:44 ");
    }
}
