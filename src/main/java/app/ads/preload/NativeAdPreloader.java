/*
 * Picks the next native ad network from the configured sequence, requests an ad from it, and later
 * inflates a layout chosen by an adSize name to show whatever ad sits in the shared static
 * loadedAd. loadSequence dispatches to loadGoogleAd or loadFacebookAd, which hand their results to
 * listener objects, while NativeAdFallbackLoader also writes loadedAd. showNativeAd and renderAd
 * draw the stored ad into the container and may then start the next loadSequence. In preload mode
 * a single static timeoutTimer runs while a request is in flight, and sendLoadBroadcast cancels it
 * and announces success or failure with an intent.
 */
package app.ads.preload;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.neonkeyboardnew.AdManage.model.AdSize;
import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import app.ads3.PrefsHelper;
import app.ads.config.AdUtils;
import app.data.keyboard.KeyboardPrefs;

import n7.d_2;
import n7.e_2;
import n7.r_2;


import d8.b_2;

/**
 * Handles preloading and loading of native ads (Google AdMob + Facebook).
 */
public final class NativeAdPreloader {

    // Holds the currently loaded ad (Google b_2 or Facebook NativeAd)
    public static Object loadedAd = null;

    /**
     * Only one timer is kept: each preload request cancels the previous one before starting a new
     * one, and sendLoadBroadcast cancels and clears it.
     */
    public static CountDownTimer timeoutTimer;

    // ==========================================================
    // ================= FACEBOOK LOADER ========================
    // ==========================================================

    public static void loadFacebookAd(
            LinearLayout adContainer,
            Activity activity,
            String adId,
            String adSize,
            boolean isPreload) {

        // A null, empty or all-whitespace id such as "  " ends the call without a request;
        // AdManager.adDisabled is left as it is and no broadcast is sent.
        if (adId == null || adId.trim().isEmpty()) {
            if (adContainer != null)
                adContainer.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage("PreloadNativeAd", "loadNativeAdForFacebook: ad id not found");
            return;
        }

        // Only preload requests are timed; cancelling the old timer first keeps it from also
        // finishing once the new one is running.
        if (isPreload) {
            if (timeoutTimer != null)
                timeoutTimer.cancel();
            timeoutTimer = new AdLoadTimeoutTimer(activity).start();
        }

        NativeAd fbAd = new NativeAd(activity, adId);

        // fbAd itself is given to the listener together with the container and size, and
        // MediaCacheFlag.ALL asks the SDK to cache all of the ad's media as part of the load.
        fbAd.loadAd(fbAd.buildLoadAdConfig()
                .withAdListener(
                        new PreloadFacebookAdListener(isPreload,activity,adContainer,adSize,fbAd)
                )
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                .build()
        );
    }

    // ==========================================================
    // ================== GOOGLE LOADER =========================
    // ==========================================================

    public static void loadGoogleAd(
            LinearLayout adContainer,
            Activity activity,
            String adId,
            String adSize,
            boolean isPreload) {

        // Same empty-id rule as loadFacebookAd: the container is hidden, but no flag is set and no
        // broadcast is sent.
        if (adId == null || adId.trim().isEmpty()) {
            if (adContainer != null)
                adContainer.setVisibility(View.GONE);
            AppManageUtils.showHintLogMessage("PreloadNativeAd", "loadNativeAdForGoogle: ad id not found");
            return;
        }

        if (isPreload) {
            if (timeoutTimer != null)
                timeoutTimer.cancel();
            timeoutTimer = new AdLoadTimeoutTimer(activity).start();
        }

        // Listeners and options are applied to this builder, and builder.a() then produces the
        // loader that sends the request.
        d_2.a_2 builder = new d_2.a_2(activity, adId);

        // Ad event listener
        builder.c(new PreloadGoogleAdLoadedListener());

        // Receives the loaded native ad
        builder.b(new PreloadGoogleAdListener(activity, isPreload));

        // Native ad options with video options
        r_2.a_2 videoOptionsBuilder = new r_2.a_2();
        // Field a is set before r_2 is built from the builder; NativeAdFallbackLoader sets the
        // same options.
        videoOptionsBuilder.a = true;
        r_2 videoOptions = new r_2(videoOptionsBuilder);

        builder.d(videoOptions);

        // This listener gets the container, size and preload flag, so it can act on the request's
        // outcome with the same inputs the request was made with.
        builder.c(new GoogleNativeAdFailedListener(
                isPreload, activity, adContainer, adSize
        ));

        d_2 adLoader = builder.a();
        e_2.a_2 requestBuilder = new e_2.a_2();
        // The request is built from a fresh e_2.a_2 with no settings changed.
        adLoader.a(new e_2(requestBuilder));
    }

    // ==========================================================
    // ================= SEQUENCE LOADER ========================
    // ==========================================================

    public static void loadSequence(Activity activity, boolean isPreload) {

        LinearLayout adContainer =
                activity.findViewById(R.id.adsLayout);

        ShimmerFrameLayout shimmer =
                activity.findViewById(R.id.shimmerLayout);

        // The shimmer is hidden before any check, so it is gone even when no ad will be requested.
        AdManager.hideShimmer(shimmer);

        // The checks short-circuit in order, so adConfig is known non-null before getShowNative is
        // read, and getShowNative is known non-null before trim; a value of " " trims to empty and
        // takes this path, as does "0".
        if (!AppManageUtils.isNetworkConnected(activity)
                || AdManager.adConfig == null
                || AdManager.adConfig.getShowNative() == null
                || AdManager.adConfig.getShowNative().trim().isEmpty()
                || AdManager.adConfig.getShowNative().equals("0")) {

            AppManageUtils.showHintLogMessage("PreloadNativeAd", "loadPreloadNativeSequnceAd: Empty Sequnce");

            if (adContainer != null)
                adContainer.setVisibility(View.GONE);

            // A preload caller learns of the failure through the broadcast, which also cancels any
            // running timeout timer.
            if (isPreload)
                sendLoadBroadcast(activity, false);

            return;
        }

        // Google is matched with contains and Facebook with exact equals; because AdType.g.name()
        // is "g", any name containing the letter g goes to Google, while "f" or "fs" contain no g
        // and reach the Facebook checks.
        String nextAdType =
                AdUtils.getNextNativeSequenceId(activity);

        // -------- Google ad ----------

        if (nextAdType.contains(AdType.gs.name())
                || nextAdType.contains(AdType.g.name())) {

            // false is passed here whatever isPreload is, whereas
            // NativeAdFallbackLoader.loadNextAdType forwards its own flag.
            String adId =
                    AdUtils.getGoogleNativeAdId(activity, nextAdType, false);

            // nextAdType is passed in the adSize parameter, so whatever listener receives it gets
            // the type name.
            loadGoogleAd(adContainer, activity, adId, nextAdType, isPreload);
            return;
        }

        // -------- Facebook ad ----------

        if (nextAdType.equals(AdType.f.name())) {

            // The Facebook id is looked up by the constant's name, and the same name is given as
            // adSize.
            loadFacebookAd(adContainer, activity,
                    AdUtils.getFacebookNativeAdId(activity, AdType.f.name()),
                    AdType.f.name(),
                    isPreload);

            return;
        }

        if (nextAdType.equals(AdType.fs.name())) {

            loadFacebookAd(adContainer, activity,
                    AdUtils.getFacebookNativeAdId(activity, AdType.fs.name()),
                    AdType.fs.name(),
                    isPreload);

            return;
        }

        // Reached only when the name matched neither network; handled the same way as an empty
        // sequence.
        AppManageUtils.showHintLogMessage("PreloadNativeAd", "loadPreloadNativeSequnceAd: No Match Sequnce");

        if (adContainer != null)
            adContainer.setVisibility(View.GONE);

        if (isPreload)
            sendLoadBroadcast(activity, false);
    }

    // ==========================================================
    // ================= SHOW LOADED AD =========================
    // ==========================================================

    public static void renderAd(
            Activity activity,
            String adSize,
            LinearLayout adContainer,
            ShimmerFrameLayout shimmer,
            boolean isPreload,
            boolean showNewAd) {

        AdManager.hideShimmer(shimmer);

        // With no stored ad nothing is drawn, but the reload step after this block still runs.
        if (loadedAd != null) {

            // -------- Google Ad UI ----------

            if (loadedAd instanceof b_2) {

                adContainer.setVisibility(View.VISIBLE);

                LayoutInflater inflater = activity.getLayoutInflater();

                NativeAdView adView;

                // Any name other than MEDIUM, SMALL or FULL, including BIG or an unknown name,
                // gets the big layout.
                if (adSize.equals(AdSize.MEDIUM.name()))
                    adView = (NativeAdView) inflater.inflate(R.layout.native_medium_google, null);
                else if (adSize.equals(AdSize.SMALL.name()))
                    adView = (NativeAdView) inflater.inflate(R.layout.native_extra_small_google, null);
                else if (adSize.equals(AdSize.FULL.name()))
                    adView = (NativeAdView) inflater.inflate(R.layout.native_full_google, null);
                else
                    adView = (NativeAdView) inflater.inflate(R.layout.native_big_google, null);

                // Color.parseColor accepts forms such as #RRGGBB and throws
                // IllegalArgumentException on a string it cannot parse.
                adView.setBackgroundColor(Color.parseColor(AdManager.adConfig.getNativeBackgroundColor()));

                b_2 googleAd = (b_2) loadedAd;

                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));

                Button cta = adView.findViewById(R.id.ad_call_to_action);
                adView.setCallToActionView(cta);

                // The tint is applied only to a color string longer than 5 characters: "FF0000"
                // becomes "#FF0000" at the next step, while "F00" is skipped and the layout's own
                // tint stays.
                if (cta != null &&
                        AdManager.adConfig != null &&
                        AdManager.adConfig.getNativeButtonColor() != null &&
                        AdManager.adConfig.getNativeButtonColor().length() > 5) {

                    String color = AdManager.adConfig.getNativeButtonColor();

                    if (!color.contains("#"))
                        color = "#" + color;

                    cta.setBackgroundTintList(
                            ColorStateList.valueOf(Color.parseColor(color)));
                }

                // BIG and FULL register both icon and media views, MEDIUM and SMALL only an icon;
                // an unknown size gets the big layout with neither, and the icon block below skips
                // it.
                if (adSize.equals(AdSize.BIG.name())) {
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setMediaView(adView.findViewById(R.id.ad_media));
                }

                if (adSize.equals(AdSize.MEDIUM.name()))
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));

                if (adSize.equals(AdSize.SMALL.name()))
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));

                if (adSize.equals(AdSize.FULL.name())) {
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setMediaView(adView.findViewById(R.id.ad_media));
                }

                // Icon

                if (adSize.equals(AdSize.BIG.name()) ||
                        adSize.equals(AdSize.MEDIUM.name()) ||
                        adSize.equals(AdSize.SMALL.name()) ||
                        adSize.equals(AdSize.FULL.name())) {

                    // When d() returns null the icon is made INVISIBLE, which keeps its space in
                    // the layout, unlike GONE.
                    if (googleAd.d() == null) {
                        adView.getIconView().setVisibility(View.INVISIBLE);
                    } else {
                        ((ImageView) adView.getIconView())
                                .setImageDrawable(googleAd.d().b);

                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                }

                // Title

                if (googleAd.c() == null) {
                    ((TextView) adView.getHeadlineView()).setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getHeadlineView()).setVisibility(View.VISIBLE);
                    ((TextView) adView.getHeadlineView()).setText(googleAd.c());
                }

                // Media

                if (adView.getMediaView() != null)
                    adView.getMediaView().setMediaContent(googleAd.e());

                // Body

                if (googleAd.a() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(googleAd.a());
                }

                // CTA

                if (googleAd.b() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(googleAd.b());
                }

                // The ad is attached only after every asset view has been assigned and filled, and
                // the view is then added to the container.
                adView.setNativeAd(googleAd);
                adContainer.addView(adView);
            }

            // -------- Facebook Ad UI ----------

            else if (loadedAd instanceof NativeAd) {

                adContainer.setVisibility(View.VISIBLE);

                NativeAd fbAd = (NativeAd) loadedAd;
                // Detaching the ad from any view it was registered on earlier lets the same stored
                // ad be registered with the new layout at the end of this branch.
                fbAd.unregisterView();

                LayoutInflater inflater = LayoutInflater.from(activity);
                NativeAdLayout adLayout = new NativeAdLayout(activity);

                int layoutRes;

                if (adSize.equals(AdSize.MEDIUM.name()))
                    layoutRes = R.layout.native_medium_facebook;
                else if (adSize.equals(AdSize.SMALL.name()))
                    layoutRes = R.layout.native_extra_small_facebook;
                else if (adSize.equals(AdSize.FULL.name()))
                    layoutRes = R.layout.native_full_facebook;
                else
                    layoutRes = R.layout.native_big_facebook;

                // adLayout is passed only for layout parameters (attach is false); the view is
                // attached explicitly below.
                LinearLayout adView =
                        (LinearLayout) inflater.inflate(layoutRes, adLayout, false);

                adView.setBackgroundColor(Color.parseColor(AdManager.adConfig.getNativeBackgroundColor()));

                adLayout.addView(adView);
                adContainer.addView(adLayout);

                LinearLayout choices =
                        adView.findViewById(R.id.ad_choices_container);

                // The options view is built for this ad and its NativeAdLayout; clearing the
                // choices container first keeps a reused container from holding more than one
                // options view.
                AdOptionsView optionsView =
                        new AdOptionsView(activity, fbAd, adLayout);

                choices.removeAllViews();
                choices.addView(optionsView, 0);

                com.facebook.ads.MediaView icon =
                        adView.findViewById(R.id.native_ad_icon);

                TextView title =
                        adView.findViewById(R.id.native_ad_title);

                com.facebook.ads.MediaView media =
                        adView.findViewById(R.id.native_ad_media);

                TextView body =
                        adView.findViewById(R.id.native_ad_body);

                Button cta =
                        adView.findViewById(R.id.native_ad_call_to_action);

                if (cta != null &&
                        AdManager.adConfig != null &&
                        AdManager.adConfig.getNativeButtonColor() != null &&
                        AdManager.adConfig.getNativeButtonColor().length() > 5) {

                    String color = AdManager.adConfig.getNativeButtonColor();

                    if (!color.contains("#"))
                        color = "#" + color;

                    cta.setBackgroundTintList(
                            ColorStateList.valueOf(Color.parseColor(color)));
                }

                // The title shows the advertiser name, not a headline.
                title.setText(fbAd.getAdvertiserName());
                body.setText(fbAd.getAdBodyText());
                // Without a call to action the button becomes INVISIBLE and keeps its space, but
                // its text is still set.
                cta.setVisibility(fbAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                cta.setText(fbAd.getAdCallToAction());

                // Only the title and button are passed as clickable views; body and choices are
                // not in the list.
                ArrayList<View> clickable = new ArrayList<>();
                clickable.add(title);
                clickable.add(cta);

                // Media and icon views are handed to the SDK here along with the clickable list.
                fbAd.registerViewForInteraction(adView, media, icon, clickable);
            }
        }

        // Sequence load

        int savedPosition =
                PrefsHelper.getPrefInt(activity, "AdRequestPosition");

        // When a reload is pending and the saved request position equals the configured native
        // request count, for example 3 and 3 with isPreload true, the flag is cleared and one load
        // starts; the return keeps the check below from starting a second one.
        if (KeyboardPrefs.nativeReloadPending &&
                savedPosition == AdManager.adConfig.getNative_request()) {

            // Without preload, the pending reload only runs once AdUtils reports a new request is
            // due; otherwise the flag stays set for a later render.
            if (isPreload || AdUtils.isNewAdRequestDue(activity)) {
                KeyboardPrefs.nativeReloadPending = false;
                loadSequence(activity, isPreload);
                return;
            }
        }

        // showNewAd true suppresses any load from this point; otherwise a preload always reloads
        // and a normal render reloads only when a request is due.
        if (!showNewAd && (isPreload || AdUtils.isNewAdRequestDue(activity)))
            loadSequence(activity, isPreload);
    }

    // ==========================================================
    // =================== PUBLIC API ===========================
    // ==========================================================

    public static void showNativeAd(
            Activity activity,
            String adSize,
            LinearLayout adContainer,
            ShimmerFrameLayout shimmer,
            boolean isPreload,
            boolean skipShimmer,
            boolean showNewAd) {

        // Views are looked up only when both are null; if just one is null it is passed on as
        // null.
        if (adContainer == null && shimmer == null) {
            adContainer = activity.findViewById(R.id.adsLayout);
            shimmer = activity.findViewById(R.id.shimmerLayout);
        }

        renderAd(activity, adSize, adContainer, shimmer, isPreload, showNewAd);
    }

    /**
     * The timer is cancelled and cleared even when context is null; in that case nothing is
     * broadcast.
     */
    public static void sendLoadBroadcast(Context context, boolean adLoaded) {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }

        if (context != null) {
            AppManageUtils.showHintLogMessage(
                    "PreloadNativeAd",
                    "sendBroadcastOnADLoadORFail: " + adLoaded
            );

            // The action is the package name plus "_AD_LOAD_OR_FAIL", so for a package p a
            // receiver must register for p_AD_LOAD_OR_FAIL and read the boolean extra "AD_LOAD".
            Intent intent = new Intent(context.getPackageName() + "_AD_LOAD_OR_FAIL");
            intent.putExtra("AD_LOAD", adLoaded);
            context.sendBroadcast(intent);
        }
    }
}
