package app.ads.preload;


import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import app.ads.config.AdUtils;

import n7.c_2;
import n7.d_2;
import n7.e_2;
import n7.r_2;


import d8.b_2;

/**
 * ──────────────────────────────────────────────────────────────────
 *  NativeAdFallbackLoader
 * ──────────────────────────────────────────────────────────────────
 *
 *  Handles loading of fallback native ads when a native ad
 *  failed. It uses Google and FB listeners.
 *
 *  All state is communicated back through:
 *    • NativeAdPreloader.loadedAd   – the loaded Google or Facebook ad
 *    • AdManager.adDisabled         – set when the fallback failed
 */
public final class NativeAdFallbackLoader {

    // ───────────────────── Google Fallback ───────────────────────

    /**
     * Loads a Google native ad as a fallback after a native ad
     * has failed.
     *
     * @param adContainer  Container to hide on failure.
     * @param activity     Host activity for ad loader + context.
     * @param adId         The  Google native ad unit ID.
     */
    public static void loadGoogleAdForFail(
            final LinearLayout adContainer,
            final Activity activity,
            String adId) {

        // adContainer may be null here, so it is only hidden when present. An empty id
        // counts as a fallback failure.
        if (adId == null || adId.trim().isEmpty()) {
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
            AppManageUtils.showHintLogMessage(
                    "PreloadNativeAdOnFail",
                    "loadNativeAdForGoogle: ad id not found");
            AdManager.adDisabled = true;
            return;
        }

        d_2.a_2 builder =
                new d_2.a_2(activity, adId);

        // This listener only logs. The loaded ad arrives through the callback registered next.
        builder.c(new c_2() {
            @Override
            public void d() {
                AppManageUtils.showHintLogMessage(
                        "PreloadNativeAdOnFail",
                        "onAdLoaded: Google Native");
            }
        });

        // ── Receive the loaded ad ──────────────────────────────
        builder.b(new b_2.c_2() {
            @Override
            public void a(d8.b_2 nativeAd) {
                // The ad is only stored here, not rendered. A later renderAd call shows whatever
                // loadedAd holds, and a successful fallback clears adDisabled.
                AdManager.adDisabled = false;
                AppManageUtils.showHintLogMessage(
                        "PreloadNativeAdOnFail",
                        "onNativeAdLoaded: Google Native");
                NativeAdPreloader.loadedAd = nativeAd;
            }
        });

        // ── Ad options ─────────────────────────────────────────
        r_2.a_2 videoOptionsBuilder = new r_2.a_2();
        videoOptionsBuilder.a = true;
        r_2 videoOptions = new r_2(videoOptionsBuilder);

        builder.d(videoOptions);

        // ── Handle load failure ────────────────────────────────
        builder.c(new c_2() {
            // There is no further fallback from here: a failure hides the container if present and
            // sets adDisabled.
            @Override
            public void b(n7.j_2 errorCode) {
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
                AppManageUtils.showHintLogMessage(
                        "PreloadNativeAdOnFail",
                        "onAdFailedToLoad: Google Native");
                AdManager.adDisabled = true;
            }
        });

        d_2 adLoader = builder.a();
        e_2.a_2 requestBuilder = new e_2.a_2();
        adLoader.a(new e_2(requestBuilder));
    }

    // ───────────────────── Facebook Fallback ─────────────────────

    /**
     * Loads a Facebook native ad as a fallback after a native ad
     * has failed.
     */
    public static void loadFacebookAdForFail(
            final LinearLayout adContainer,
            final Activity activity,
            String adId) {

        if (adId == null || adId.trim().isEmpty()) {
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
            AppManageUtils.showHintLogMessage(
                    "PreloadNativeAdOnFail",
                    "loadNativeAdForFacebook: ad id not found");
            AdManager.adDisabled = true;
            return;
        }

        // final so the listener can store this exact instance in loadedAd, rather than the Ad
        // passed to onAdLoaded.
        final NativeAd fbNativeAd = new NativeAd(activity, adId);

        // ---------- STEP 1: Create listener ----------
        NativeAdListener listener = new NativeAdListener() {

            @Override
            public void onAdLoaded(Ad ad) {
                AppManageUtils.showHintLogMessage(
                        "PreloadNativeAdOnFail",
                        "onAdLoaded: Facebook Native");
                // This replaces any ad already held in loadedAd.
                NativeAdPreloader.loadedAd = fbNativeAd;
                AdManager.adDisabled = false;
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // The container is null-checked here, as in the empty-id path above.
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
                AppManageUtils.showHintLogMessage(
                        "PreloadNativeAdOnFail",
                        "onError: Facebook Native");
                AdManager.adDisabled = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("PreloadNativeAdOnFail", "onAdClicked: Facebook Native");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("PreloadNativeAdOnFail", "onLoggingImpression: Facebook Native");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.d("PreloadNativeAdOnFail", "onMediaDownloaded: Facebook Native");
            }
        };

        // ---------- STEP 2: buildLoadAdConfig + withAdListener ----------
        fbNativeAd.loadAd(
                fbNativeAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build()
        );
    }

    // ───────────────────── Fallback Dispatcher ───────────────────

    /**
     * Loads the next ad type after the given one as a fallback.
     *
     * @param adContainer   Container to hide if the fallback also fails.
     * @param activity      Host activity.
     * @param nativeAdName  Name of the current ad type to find next.
     * @param isPreload     Passed on when resolving the Google ad id.
     */
    public static void loadNextAdType(
            final LinearLayout adContainer,
            final Activity activity,
            String nativeAdName,
            boolean isPreload) {

        // The next type is derived from the type that failed, so each call moves one step along
        // the fallback order.
        String nextAdName = AdUtils.getNativeFallbackId(nativeAdName);
        AppManageUtils.showHintLogMessage(
                "PreloadNativeAdOnFail",
                "Native Ad Fail Ad Type: " + nativeAdName + "  New Load --> " + nextAdName);

        // Same contains rule as the preload sequence: any name holding "g" loads Google, while "f"
        // and "fs" need an exact match.
        if (nextAdName.contains(AdType.gs.name())
                || nextAdName.contains(AdType.g.name())) {

            String adId = AdUtils.getGoogleNativeAdId(activity, nextAdName, isPreload);
            loadGoogleAdForFail(adContainer, activity, adId);

        } else if (nextAdName.equals(AdType.f.name())
                || nextAdName.equals(AdType.fs.name())) {

            // Both Facebook types share one loader and differ only in the id looked up.
            String adId = AdUtils.getFacebookNativeAdId(activity, nextAdName);
            loadFacebookAdForFail(adContainer, activity, adId);

        } else {
            // No matching ad type — mark the fallback as failed
            AdManager.adDisabled = true;
        }
    }
}
