/*
 * Makes a second attempt after a back-press ad fails to load. showOnFailAd asks AdUtils for a
 * fallback type and loads it through the Google or Facebook method here. These methods repeat
 * BackPressAdLoader's timer and c_2.b handling but never open the dialog themselves; the one left
 * open by the first attempt stays up. A load error here tries nothing further: it saves the click
 * time, dismisses the dialog and calls c_2.o while c_2.b is false. Each branch that gives up calls
 * c_2.o; only the error and timeout branches check c_2.b first.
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
import app.ads.config.AdUtils;

import adrequest.AdRequest;
import adrequest.LoadAdError;

import interstitial.GoogleAdLoadCallback;
import interstitial.GoogleInterstitial;

public final class FailBackAdLoader {

    /**
     * Loads the fallback Google interstitial under a fresh 30-second timer. Showing, dropping or
     * giving up follows the same c_2.b checks as loadGoogleBackPressAd.
     */
    public static void loadGoogleFailBackAd(final Activity activity, String googleInterstitialAd) {
        if (googleInterstitialAd != null && googleInterstitialAd.trim().length() > 0) {

            // Reset here as well, since the first attempt may not have set it; no
            // AdManager.showAdDialog call is made.
            com.google.gson.internal.c_2.b = false;
            AdManager.cancelTimer();
            // Gives up waiting for the ad after 30 seconds
            AdManager.timer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long l) {
                    AppManageUtils.showHintLogMessage("LoadAdOnFailBackButtonAd", "loadGoogle onTick: " + (l / 1000));
                }

                @Override
                public void onFinish() {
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
                    GoogleInterstitial mGoogleInterstitialAd = (GoogleInterstitial) obj;
                    // Attached before the decision below, so FailBackGoogleAdCallback handles
                    // dismissal and show failure.
                    mGoogleInterstitialAd.setFullScreenContentCallback(new FailBackGoogleAdCallback(activity));

                    AppManageUtils.showHintLogMessage("LoadAdOnFailBackButtonAd", "loadGoogleInterstitialAdOnFail onAdLoaded: Google InterstitialAd");

                    AdManager.cancelTimer();

                    // If c_2.b is false and the activity is started, the ad is shown. If the
                    // activity is not started, the method gives up and sets c_2.b. If c_2.b is
                    // already true, the ad is dropped.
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
                    AppManageUtils.showHintLogMessage("LoadAdOnFailBackButtonAd", "loadGoogleInterstitialAdOnFail onAdFailedToLoad: Google InterstitialAd");

                    // Final failure: click time is saved here just as on dismissal, and the dialog
                    // closes whatever c_2.b holds.
                    AdManager.saveClickTime(activity);
                    AdManager.dismissAdDialog(activity);
                    AdManager.cancelTimer();
                    if (!com.google.gson.internal.c_2.b) {
                        com.google.gson.internal.c_2.o(activity);
                        com.google.gson.internal.c_2.b = true;
                    }
                }
            });

        } else {
            // No ID: c_2.o runs with nothing loaded and no timer started.
            AppManageUtils.showHintLogMessage("LoadAdOnFailBackButtonAd", "loadGoogleInterstitialAdOnFail: no ad id found");
            com.google.gson.internal.c_2.o(activity);
        }
    }


    /**
     * Facebook counterpart of loadGoogleFailBackAd; the listener handles show, dismissal and
     * errors without asking for any further fallback.
     */
    public static void loadFacebookFailBackAd(final Activity activity, String id) {

        if (id != null && id.trim().length() > 0) {

            com.google.gson.internal.c_2.b = false;
            AdManager.cancelTimer();
            // Gives up waiting for the ad after 30 seconds
            AdManager.timer = new CountDownTimer(30000, 1000) {

                @Override
                public void onTick(long l) {
                    AppManageUtils.showHintLogMessage("LoadAdOnFailBackButtonAd", "loadFacebookInterstitialAdOnFail onTick: " + (l / 1000));
                }

                @Override
                public void onFinish() {
                    AdManager.dismissAdDialog(activity);
                    AdManager.cancelTimer();
                    if (!com.google.gson.internal.c_2.b) {
                        com.google.gson.internal.c_2.o(activity);
                        com.google.gson.internal.c_2.b = true;
                    }
                }
            }.start();

            // Captured by the listener, whose onAdLoaded shows this instance.
            InterstitialAd mInterstitialAd = new InterstitialAd(activity, id);
            InterstitialAdListener adListener = new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d("LoadAdOnFailBackButtonAd", "onInterstitialDisplayed: Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.d("LoadAdOnFailBackButtonAd", "onInterstitialDismissed: Facebook InterstitialAd");

                    AdManager.saveClickTime(activity);
                    AdManager.dismissAdDialog(activity);
                    com.google.gson.internal.c_2.o(activity);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    AppManageUtils.showHintLogMessage("LoadAdOnFailBackButtonAd", "loadFacebookInterstitialAdOnFail onError: Facebook InterstitialAd");

                    // Same final-failure steps as the Google onAdFailedToLoad: save click time,
                    // close the dialog, and call c_2.o only while c_2.b is false.
                    AdManager.saveClickTime(activity);
                    AdManager.dismissAdDialog(activity);
                    AdManager.cancelTimer();
                    if (!com.google.gson.internal.c_2.b) {
                        com.google.gson.internal.c_2.o(activity);
                        com.google.gson.internal.c_2.b = true;
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AppManageUtils.showHintLogMessage("LoadAdOnFailBackButtonAd", "loadFacebookInterstitialAdOnFail onAdLoaded: Facebook InterstitialAd");
                    AdManager.cancelTimer();

                    // Same three cases: show, give up while the activity is not started, or drop
                    // the ad after a timeout.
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
                    Log.d("LoadAdOnFailBackButtonAd", "onAdClicked: Facebook InterstitialAd");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("LoadAdOnFailBackButtonAd", "onLoggingImpression: Facebook InterstitialAd");
                }
            };

            mInterstitialAd.loadAd(
                    mInterstitialAd.buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build());

        } else {
            AppManageUtils.showHintLogMessage("LoadAdOnFailBackButtonAd", "loadFacebookInterstitialAdOnFail: no ad id found");
            com.google.gson.internal.c_2.o(activity);
        }
    }

    /**
     * Looks up the fallback for the failed type, logs it and shows it in a hint toast, then routes
     * it with the same checks and order as loadNextBackPressAd. It relies on a non-null return
     * from AdUtils.getInterstitialFallbackId, since trim is called on it.
     */
    public static void showOnFailAd(Activity activity, String adType) {
        String failadType = AdUtils.getInterstitialFallbackId(adType);
        Log.e("LoadAdOnFailBackButtonAd", "showOnFailAd " +
                "Fail AD: "+adType+"  " +
                "Load New Ad: "+failadType
        );

        AppManageUtils.showHintToastMessage(activity,"showOnFailAd " +
                "Fail AD: "+adType+"  " +
                "Load New Ad: "+failadType);

        // If, for example, the fallback for a failed "g" were "f", the Facebook ID stored under
        // AdType.f's name would be loaded; a blank result skips to the else branch.
        if (failadType.trim().length() > 0) {
            if (failadType.contains(AdType.gs.name()) || failadType.contains(AdType.g.name()))
                loadGoogleFailBackAd(activity, AdUtils.getGoogleInterstitialAdId(activity, failadType));
            else if (failadType.equals(AdType.f.name()))
                loadFacebookFailBackAd(activity, AdUtils.getFacebookInterstitialAdId(activity,AdType.f.name()));
            else if (failadType.equals(AdType.fs.name()))
                loadFacebookFailBackAd(activity, AdUtils.getFacebookInterstitialAdId(activity,AdType.fs.name()));
            else {
                // Unknown fallback type: the same cleanup as a blank one, with the click time
                // saved, the dialog closed, the timer cancelled and c_2.o called.
                AdManager.saveClickTime(activity);
                AdManager.dismissAdDialog(activity);
                AdManager.cancelTimer();
                com.google.gson.internal.c_2.o(activity);
            }

        } else {
            AdManager.saveClickTime(activity);
            AdManager.dismissAdDialog(activity);
            AdManager.cancelTimer();
            com.google.gson.internal.c_2.o(activity);
        }
    }
}
