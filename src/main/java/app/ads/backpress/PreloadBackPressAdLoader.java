/*
 * Loads an interstitial ahead of time for a back press when AdManager.adConfig.getIsPreloadAds()
 * is "1" or "2", and keeps it in the public static googleAd or facebookAd field. The next type
 * comes from the same ad sequence as BackPressAdLoader but under separate preference keys, and the
 * index just used is also recorded. No dialog, timer or c_2.b is involved. After a preloaded ad is
 * dismissed, the Facebook listener or PreloadGoogleAdCallback saves the click time, starts the
 * next preload and calls c_2.o, using the static activity field.
 */
package app.ads.backpress;

import android.app.Activity;
import android.util.Log;

import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import app.ads3.PrefsHelper;
import app.ads.config.AdUtils;

import adrequest.AdRequest;
import adrequest.LoadAdError;

import interstitial.GoogleAdLoadCallback;
import interstitial.GoogleInterstitial;

public final class PreloadBackPressAdLoader {

    /**
     * Read by the Facebook listener and by PreloadGoogleAdCallback for click time, the next
     * preload and c_2.o, instead of the Activity passed to the loaders.
     */
    public static Activity activity;
    /**
     * Set when a Google preload arrives; PreloadGoogleAdCallback sets it back to null after
     * dismissal or a failed show.
     */
    public static GoogleInterstitial googleAd = null;
    /**
     * Assigned when a Facebook load starts, before loading finishes, so a non-null value does not
     * mean the ad is ready.
     */
    public static InterstitialAd facebookAd = null;

    public static void loadNextPreloadOnBackPress(Activity parentx) {

        // Returns early with no config or a blank sequence; unlike BackPressAdLoader, nothing else
        // is called in that case.
        if (AdManager.adConfig == null || AdManager.adConfig.getAdSequence() == null || AdManager.adConfig.getAdSequence().trim().length() <= 0)
            return;
        if (AdManager.adConfig.getIsPreloadAds() != null && (AdManager.adConfig.getIsPreloadAds()
                .equals("1") || AdManager.adConfig.getIsPreloadAds().equals("2"))) {

            String adType = "";

            String adSequence = AdManager.adConfig.getAdSequence().toLowerCase();

            // Picks the next ad type from the sequence, wrapping to the start
            if (adSequence != null && !adSequence.trim().equals("")) {
                String[] adID = adSequence.split(",");
                if (adID != null && adID.length > 0) {
                    // Next-index key, kept apart from BackPressAdLoader's key so the two rotations
                    // advance independently.
                    int preAdPositionOnFullscreenBackpress =
                            PrefsHelper.getPrefInt(parentx, "FullscreenPreLoadAdPositionOnBackpress");
                    if (preAdPositionOnFullscreenBackpress < adID.length) {
                        adType = adID[preAdPositionOnFullscreenBackpress];
                        AppManageUtils.showHintLogMessage("AdIDManage",
                                "getNextPreLoadFullscreenIDForOnBackPress Load: " + adType);
                        // Records the index in use before advancing. With "g,f", a stored 1 uses
                        // "f", records 1 and stores 2. The next call finds 2 out of range, so it
                        // uses "g", records 0 and stores 1.
                        PrefsHelper.putPrefInt(parentx, "ShowFullscreenPreLoadAdPositionOnBackpress",
                                preAdPositionOnFullscreenBackpress);
                        preAdPositionOnFullscreenBackpress++;
                        PrefsHelper.putPrefInt(parentx, "FullscreenPreLoadAdPositionOnBackpress",
                                preAdPositionOnFullscreenBackpress);
                    } else {
                        adType = adID[0];
                        PrefsHelper.putPrefInt(parentx, "ShowFullscreenPreLoadAdPositionOnBackpress", 0);
                        PrefsHelper.putPrefInt(parentx, "FullscreenPreLoadAdPositionOnBackpress", 1);
                        AppManageUtils.showHintLogMessage("AdIDManage",
                                "getNextPreLoadFullscreenIDForOnBackPress Load: " + adType);
                    }
                }
            }

            // A type matching none of the branches loads nothing.
            if (adType.contains(AdType.gs.name()) || adType.contains(AdType.g.name())) {

                loadGoogleOnBackPressPreload(parentx, AdUtils.getGoogleInterstitialAdId(parentx, adType));
            } else if (adType.equals(AdType.f.name())) {
                loadFacebookOnBackPressPreload(parentx, AdUtils.getFacebookInterstitialAdId(parentx,AdType.f.name()));
            } else if (adType.equals(AdType.fs.name())) {
                loadFacebookOnBackPressPreload(parentx, AdUtils.getFacebookInterstitialAdId(parentx,AdType.fs.name()));
            }
        } else {
            Log.e("PreloadBackButtonAd", "BackButton Preload Ad : Off ");
        }
    }


    /**
     * Load only: the ad is stored when it arrives and never shown here.
     */
    public static void loadGoogleOnBackPressPreload(final Activity parent, String googleInterstitialAd) {
        if (googleInterstitialAd != null && googleInterstitialAd.trim().length() > 0) {

            AppManageUtils.showHintLogMessage("PreloadBackButtonAd", "loadGoogleOnBackPressPreloadAd:-------> ");

            AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
            GoogleInterstitial.load(parent, googleInterstitialAd, new AdRequest(builder), new GoogleAdLoadCallback() {

                @Override
                public void onAdLoaded(Object obj) {
                    GoogleInterstitial mGoogleInterstitialAd = (GoogleInterstitial) obj;
                    AppManageUtils.showHintLogMessage("PreloadBackButtonAd", "onAdLoaded:loadPreloadGoogle "

                            + "Google loadPreloadGoogleOnBackPress");

                    // Replaces any Google preload stored earlier.
                    googleAd = mGoogleInterstitialAd;
                    AppManageUtils.showHintToastMessage(parent,
                            "onAdLoaded:PreloadOnBackPress Google InterstitialAd");
                    // Set at load time so dismissal or show failure, wherever the ad is shown
                    // from, reaches PreloadGoogleAdCallback.
                    googleAd.setFullScreenContentCallback(new PreloadGoogleAdCallback());
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A load error only records the click time, using the static activity;
                    // googleAd keeps whatever it held before.
                    AdManager.saveClickTime(activity);
                    AppManageUtils.showHintLogMessage("PreloadBackButtonAd", "onAdFailedToLoad: " +
                            "Google onBackPress_interstitialAd");
                }
            });

        } else {
            AppManageUtils.showHintLogMessage("PreloadBackButtonAd", "loadGoogleOnBackPressPreloadAd: no ad id found");
        }
    }

    public static void loadFacebookOnBackPressPreload(final Activity parent, String id) {

        if (id != null && id.trim().length() > 0) {
            AppManageUtils.showHintLogMessage("PreloadBackButtonAd", "loadFacebookOnBackPressPreload:-------> ");

            // A new instance replaces facebookAd before loadAd is called.
            facebookAd = new InterstitialAd(parent, id);
            InterstitialAdListener adListener = new InterstitialAdListener() {

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    Log.d("PreloadBackButtonAd", "onInterstitialDismissed: Facebook InterstitialAd"
                            + ":loadPreloadFacebookOnBackPress");
                    // Dismissal starts the next preload before c_2.o. facebookAd is not cleared
                    // here; it is replaced only if the next type chosen is a Facebook one.
                    AdManager.saveClickTime(activity);
                    loadNextPreloadOnBackPress(activity);
                    com.google.gson.internal.c_2.o(activity);

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Errors only save the click time; facebookAd still holds the instance that
                    // failed.
                    AdManager.saveClickTime(activity);
                    AppManageUtils.showHintLogMessage("PreloadBackButtonAd", "onError: Facebook InterstitialAd");

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AppManageUtils.showHintLogMessage("PreloadBackButtonAd", "onAdLoaded: Facebook InterstitialAd");
                    AppManageUtils.showHintToastMessage(parent,
                            "onAdLoaded:PreloadOnBackPress Facebook InterstitialAd");
                }


                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d("PreloadBackButtonAd",
                            "onInterstitialDisplayed: Facebook InterstitialAd"
                                    + ":loadPreloadFacebookOnBackPress");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("PreloadBackButtonAd", "onAdClicked: Facebook InterstitialAd");

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("PreloadBackButtonAd", "onLoggingImpression: Facebook InterstitialAd");
                }
            };

            // The listener is attached through the load config, and loading starts at once.
            facebookAd
                    .loadAd(
                            facebookAd.buildLoadAdConfig()
                                    .withAdListener(adListener)
                                    .build());
        } else {
            AppManageUtils.showHintLogMessage("PreloadBackButtonAd", "loadFacebookOnBackPressPreload: no ad id found");
        }
    }

}
