/*
 * Chooses the next interstitial network for a back press from the comma-separated ad sequence in
 * AdManager.adConfig. It then loads that ad while the AdManager dialog is open.
 * loadNextBackPressAd advances a position stored in preferences and hands the chosen type to the
 * Google or Facebook loader; an unknown type, or a type with no ad ID, goes straight to
 * c_2.o(activity). Each loader sets c_2.b to false, starts a 30-second CountDownTimer held in
 * AdManager.timer, and then requests the ad. The checks on c_2.b keep a late load callback from
 * acting after the timer's onFinish has already called c_2.o and set c_2.b to true. A load error
 * passes the failed type to FailBackAdLoader.showOnFailAd.
 */
package app.ads.backpress;

import android.app.Activity;
import android.os.CountDownTimer;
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

/**
 * Static methods only; the state they share lives in AdManager (dialog, timer, adConfig), in
 * PrefsHelper preferences and in c_2.b.
 */
public final class BackPressAdLoader {

    /**
     * Reads the ad sequence, lowercases it and picks the entry at the stored position. Types whose
     * text contains the AdType.gs or AdType.g name go to the Google loader. Exact matches of
     * AdType.f or AdType.fs go to the Facebook loader, with an ID looked up under that name.
     */
    public static void loadNextBackPressAd(Activity activity) {

        // Stays empty when the sequence is blank, so the routing below falls through to the final
        // else branch.
        String adType = "";
        String adSequence = AdManager.adConfig.getAdSequence().toLowerCase();
        // Picks the next ad type from the sequence, wrapping to the start
        if (adSequence != null && !adSequence.trim().equals("")) {
            String[] adID = adSequence.split(",");
            if (adID != null && adID.length > 0) {
                // Index of the next entry to use, read and written under this one key; the preload
                // loader keeps its own separate keys.
                int AdPositionOnFullscreenBackpress = PrefsHelper.getPrefInt(activity, "AdPostionOnFullscreenBackpress");
                // With sequence "g,f,fs": a stored 1 picks "f" and stores 2; a stored 2 picks "fs"
                // and stores 3; a stored 3 is out of range, so the else branch picks "g" and
                // stores 1. The same wrap happens if the sequence gets shorter than the stored
                // index.
                if (AdPositionOnFullscreenBackpress < adID.length) {
                    adType = adID[AdPositionOnFullscreenBackpress];
                    AppManageUtils.showHintLogMessage("AdIDManage", "getFullscreenAdSequenceOnBackPress Load: " + adType);
                    AdPositionOnFullscreenBackpress++;
                    PrefsHelper.putPrefInt(activity, "AdPostionOnFullscreenBackpress", AdPositionOnFullscreenBackpress);
                } else {
                    // Entry 0 is used now, so 1 is stored as the next index rather than 0.
                    adType = adID[0];
                    PrefsHelper.putPrefInt(activity, "AdPostionOnFullscreenBackpress", 1);
                    AppManageUtils.showHintLogMessage("AdIDManage", "getFullscreenAdSequenceOnBackPress Load: " + adType);
                }
            }
        }

        // Uses contains, not equals, and is checked before the Facebook cases, so any entry whose
        // text includes either Google name takes the Google path.
        if (adType.contains(AdType.gs.name()) || adType.contains(AdType.g.name())) {
            loadGoogleBackPressAd(activity, AdUtils.getGoogleInterstitialAdId(activity, adType), adType);
        } else if (adType.equals(AdType.f.name()))
            loadFacebookBackPressAd(activity, AdUtils.getFacebookInterstitialAdId(activity,AdType.f.name()), adType);
        else if (adType.equals(AdType.fs.name()))
            loadFacebookBackPressAd(activity, AdUtils.getFacebookInterstitialAdId(activity,AdType.fs.name()), adType);
        else {
            // No matching type: no ad, dialog or timer is started and c_2.o runs at once.
            com.google.gson.internal.c_2.o(activity);
        }
    }

    /**
     * Shows the ad only if it arrives before the timer ends and AdManager.isActivityStarted() is
     * true. _adType is used only to pick a fallback after a load error.
     */
    public static void loadGoogleBackPressAd(final Activity activity, String googleInterstitialAd, String _adType) {
        if (googleInterstitialAd != null && googleInterstitialAd.trim().length() > 0) {
            // The dialog is closed later by the timer, by a load that cannot be shown, by the
            // fallback path, or by BackPressGoogleAdCallback.
            AdManager.showAdDialog(activity);
            // Reset before the timer and request start, so a c_2.b left true by an earlier back
            // press does not silence this attempt's callbacks.
            com.google.gson.internal.c_2.b = false;

            AdManager.cancelTimer();
            // Gives up waiting for the ad after 30 seconds
            AdManager.timer = new CountDownTimer(30000, 1000) {

                @Override
                public void onTick(long l) {

                    AppManageUtils.showHintLogMessage("LoadBackButtonProgressAd", "loadGoogle onTick: " + (l / 1000));

                }

                @Override
                public void onFinish() {
                    // Timeout path: the dialog is dismissed in every case, but c_2.o runs only
                    // while c_2.b is false, and setting c_2.b afterwards makes a late onAdLoaded
                    // or onAdFailedToLoad skip its own action.
                    AdManager.dismissAdDialog(activity);
                    AdManager.cancelTimer();
                    if (!com.google.gson.internal.c_2.b) {
                        com.google.gson.internal.c_2.o(activity);
                        com.google.gson.internal.c_2.b = true;

                    }
                }
            }.start();

            AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
            GoogleInterstitial.load(activity, googleInterstitialAd, new AdRequest(builder), new GoogleAdLoadCallback() {

                @Override
                public void onAdLoaded(Object obj) {
                    // The callback delivers a plain Object; the cast expects
                    // GoogleInterstitial.load to pass a GoogleInterstitial.
                    GoogleInterstitial mGoogleInterstitialAd = (GoogleInterstitial) obj;

                    AppManageUtils.showHintLogMessage("LoadBackButtonProgressAd", "onAdLoaded: Google InterstitialAd");
                    AdManager.cancelTimer();

                    // Set before show, so dismissal and show failure reach
                    // BackPressGoogleAdCallback, which closes the dialog and calls c_2.o.
                    mGoogleInterstitialAd.setFullScreenContentCallback(new BackPressGoogleAdCallback(activity));

                    // Three cases. If c_2.b is false and the activity is started, the ad is shown.
                    // If c_2.b is false but the activity is not started, the dialog closes, c_2.o
                    // runs and c_2.b is set. If c_2.b is already true because the timer finished
                    // first, nothing happens and the ad is dropped.
                    if (!com.google.gson.internal.c_2.b && AdManager.isActivityStarted()) {
                        mGoogleInterstitialAd.show(activity);
                    } else if (!com.google.gson.internal.c_2.b) {
                        AdManager.dismissAdDialog(activity);
                        com.google.gson.internal.c_2.o(activity);
                        com.google.gson.internal.c_2.b = true;
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AppManageUtils.showHintLogMessage("LoadBackButtonProgressAd", "onAdFailedToLoad: Google InterstitialAd");
                    AdManager.cancelTimer();
                    // After a timeout c_2.b is true and no fallback is tried. Otherwise the dialog
                    // is left open here and the same type goes to the fallback loader.
                    if (!com.google.gson.internal.c_2.b) {
                        FailBackAdLoader.showOnFailAd(activity, _adType);
                    }

                }
            });

        } else {
            // No ID for this type: nothing is loaded and no dialog or timer is started before
            // c_2.o.
            AppManageUtils.showHintLogMessage("LoadBackButtonProgressAd", "loadGoogleInterstitialOnBackPress: no ad id found");
            com.google.gson.internal.c_2.o(activity);
        }
    }


    /**
     * Facebook counterpart of loadGoogleBackPressAd with the same dialog, timer and c_2.b
     * handling. Show and dismissal go through the InterstitialAdListener below rather than a
     * separate callback class.
     */
    public static void loadFacebookBackPressAd(final Activity activity, String id, String _adType) {
        if (id != null && id.trim().length() > 0) {
            AdManager.showAdDialog(activity);
            com.google.gson.internal.c_2.b = false;

            AdManager.cancelTimer();
            // Gives up waiting for the ad after 30 seconds
            AdManager.timer = new CountDownTimer(30000, 1000) {

                @Override
                public void onTick(long l) {
                    AppManageUtils.showHintLogMessage("LoadBackButtonProgressAd", "loadFacebook onTick: " + (l / 1000));

                }

                @Override
                public void onFinish() {
                    AdManager.dismissAdDialog(activity);
                    AdManager.cancelTimer();
                    if (!com.google.gson.internal.c_2.b) {
                        // c_2.b is set before c_2.o here, the reverse of the Google timer; both
                        // leave it true afterwards.
                        com.google.gson.internal.c_2.b = true;
                        com.google.gson.internal.c_2.o(activity);
                    }
                }
            }.start();

            // Captured by the listener, whose onAdLoaded shows this same instance.
            InterstitialAd mInterstitialAd = new InterstitialAd(activity, id);
            InterstitialAdListener adListener = new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d("LoadBackButtonProgressAd", "onInterstitialDisplayed: Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Dismissal saves the click time, closes the dialog and calls c_2.o; c_2.b is
                    // left as it is.
                    Log.d("LoadBackButtonProgressAd", "onInterstitialDismissed: Facebook InterstitialAd");
                    AdManager.saveClickTime(activity);
                    AdManager.dismissAdDialog(activity);
                    com.google.gson.internal.c_2.o(activity);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    AppManageUtils.showHintLogMessage("LoadBackButtonProgressAd", "onError: Facebook InterstitialAd");
                    AdManager.cancelTimer();
                    // Skipped after a timeout; otherwise the failed type goes to the fallback
                    // loader while the dialog stays open.
                    if (!com.google.gson.internal.c_2.b) {
                        FailBackAdLoader.showOnFailAd(activity, _adType);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AppManageUtils.showHintLogMessage("LoadBackButtonProgressAd", "onAdLoaded: Facebook InterstitialAd");
                    AdManager.cancelTimer();

                    // Same three cases as the Google path: show, give up while the activity is not
                    // started, or drop the ad after a timeout.
                    if (!com.google.gson.internal.c_2.b && AdManager.isActivityStarted()) {
                        mInterstitialAd.show();
                    } else if (!com.google.gson.internal.c_2.b) {
                        AdManager.dismissAdDialog(activity);
                        com.google.gson.internal.c_2.o(activity);
                        com.google.gson.internal.c_2.b = true;
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("LoadBackButtonProgressAd", "onAdClicked: Facebook InterstitialAd");

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("LoadBackButtonProgressAd", "onLoggingImpression: Facebook InterstitialAd");
                }
            };

            // Loading begins only after the timer is running, so a slow response is still covered
            // by the timeout.
            mInterstitialAd.loadAd(
                    mInterstitialAd.buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build());

        } else {
            AppManageUtils.showHintLogMessage("LoadBackButtonProgressAd", "loadFacebookInterstitialOnBackPress: no ad id found");
            com.google.gson.internal.c_2.o(activity);
        }
    }


}
