/*
 * Shows a replacement interstitial after another one fails, then continues to a target intent.
 * showAdOnFullscreenFail asks AdUtils for the fallback type of the failed one. It shows a cached
 * ad from googleAd or facebookAd when one exists and the activity is started; otherwise
 * loadGoogleAdOnFail or loadFacebookAdOnFail fetch one under a 30-second CountDownTimer kept in
 * AdManager.timer. AdManager.adLoading is shared by that timer and the load callbacks: it is false
 * while waiting and true once the timeout has opened the next screen. A late load is then cached
 * instead of shown, and a late failure opens nothing.
 */
package ads.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.ads.config.AdUtils;
import app.ads3.AdManager;
import app.ads3.AppManageUtils;

public final class FallbackAds {

    /**
     * Ad kept by loadGoogleAdOnFail when it loaded after the timeout or while the activity was not
     * started. The next matching call to showAdOnFullscreenFail reuses it, and
     * GoogleFallbackCallback sets it back to null.
     */
    public static z7.a_2 googleAd;
    /**
     * Facebook ad kept when it loaded too late to show. onInterstitialDismissed clears it, so each
     * one is shown at most once from the cache.
     */
    public static InterstitialAd facebookAd;
    // Screen and intent the Facebook listener returns to. Set each time a Facebook ad is shown.
    private static Activity facebookActivity;
    private static Intent facebookIntent;

    /**
     * Picks the fallback type for failedAdType and either shows a cached ad or loads a new one.
     * Checks run in order: contains "gs", contains "g", equals "f", equals "fs". Any other value,
     * the empty string included, goes straight to the next screen. Because "g" is tested with
     * contains, "gs" and any other entry holding that letter share the Google branch. For example,
     * "gs" with googleAd null falls through to loadGoogleAdOnFail with an id from AdUtils.
     */
    public static void showAdOnFullscreenFail(Activity activity, Intent intent, String failedAdType) {
        String nextAdType = AdUtils.getInterstitialFallbackId(failedAdType);

        Log.e("AdFailMethod", "showAdOnFullscreenFail Fail AD: " + failedAdType + "  Load New Ad: " + nextAdType);
        AppManageUtils.showHintToastMessage(activity, "showOnFailAd Fail AD: " + failedAdType + "  Load New Ad: " + nextAdType);

        String adId;
        AdType sec;
        AdType pri;
        if (nextAdType.contains(AdType.gs.name())) {
            if (googleAd != null && AdManager.isActivityStarted()) {
                // The callback carries this activity and intent so its handlers reopen the right
                // screen; it is set with c before e is called.
                googleAd.c(new GoogleFallbackCallback(activity, intent));
                googleAd.e(activity);
                return;
            }
        } else if (nextAdType.contains(AdType.g.name())) {
            if (googleAd != null && AdManager.isActivityStarted()) {
                googleAd.c(new GoogleFallbackCallback(activity, intent));
                googleAd.e(activity);
                return;
            }
        } else if (nextAdType.equals(AdType.f.name())) {
            // Facebook ads are shown only if isAdLoaded. The activity and intent are stored first
            // because the listener reads facebookActivity and facebookIntent when the ad is
            // dismissed.
            if (facebookAd != null && facebookAd.isAdLoaded() && AdManager.isActivityStarted()) {
                facebookActivity = activity;
                facebookIntent = intent;
                facebookAd.show();
                return;
            }
        } else if (nextAdType.equals(AdType.fs.name())) {
            if (facebookAd != null && facebookAd.isAdLoaded() && AdManager.isActivityStarted()) {
                facebookActivity = activity;
                facebookIntent = intent;
                facebookAd.show();
                return;
            }
        } else {
            // No fallback type matched, so the flow ends here with the same cleanup a dismissed ad
            // gets: save the click time, close the dialog, stop the timer and navigate.
            AdManager.saveClickTime(activity);
            AdManager.dismissAdDialog(activity);
            AdManager.cancelTimer();
            AdManager.openNextIntent(activity, intent);
            return;
        }

        // No cached ad could be shown: load a new one of the fallback type.
        if (nextAdType.contains(AdType.g.name())) {
            adId = AdUtils.getGoogleInterstitialAdId(activity, nextAdType);
            loadGoogleAdOnFail(activity, intent, adId);
        } else {
            pri = AdType.f;
            if (nextAdType.equals(pri.name())) {
                adId = AdUtils.getFacebookInterstitialAdId(activity, pri.name());
                loadFacebookAdOnFail(activity, intent, adId);
            } else {
                sec = AdType.fs;
                if (nextAdType.equals(sec.name())) {
                    adId = AdUtils.getFacebookInterstitialAdId(activity, sec.name());
                    loadFacebookAdOnFail(activity, intent, adId);
                }
            }
        }
    }

    /**
     * Loads a fresh ad for adId and either shows it or caches it in googleAd, racing a 30-second
     * timeout. A null or blank id skips loading: the dialog is closed and intent opened at once.
     */
    public static void loadGoogleAdOnFail(Activity activity, Intent intent, String adId) {
        if (adId != null && adId.trim().length() > 0) {
            // Resets the shared flag and stops any earlier timer before arming a new one, so a
            // timer from a previous load cannot fire into this flow.
            AdManager.adLoading = false;
            AdManager.cancelTimer();
            // Give up after 30 seconds and continue to the next screen.
            AdManager.timer = new CountDownTimer(30000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    AppManageUtils.showHintLogMessage(
                            "AdFailMethod",
                            "loadGoogleAdOnOldGoogleAdFail onTick: " + millisUntilFinished / 1000
                    );
                }

                @Override
                public void onFinish() {
                    AdManager.dismissAdDialog(activity);
                    AdManager.cancelTimer();
                    // Setting adLoading to true here tells the load callbacks that the flow has
                    // moved on, so a late result neither shows an ad nor opens the intent a second
                    // time.
                    if (!AdManager.adLoading) {
                        AdManager.openNextIntent(activity, intent);
                        AdManager.adLoading = true;
                    }
                }
            }.start();

            AppManageUtils.showHintLogMessage("AdFailMethod", "loadGoogleAdOnOldGoogleAdFail:>>>>>> ");

            n7.e_2.a_2 adRequestBuilder = new n7.e_2.a_2();
            z7.a_2.b(
                    activity,
                    adId,
                    new n7.e_2(adRequestBuilder),
                    new z7.b_2() {
                        @Override
                        public void x0(Object adLoaded) {
                            z7.a_2 interstitialAd = (z7.a_2) adLoaded;
                            AppManageUtils.showHintLogMessage("AdFailMethod", "onAdLoaded: Google InterstitialAd");
                            // The callback is set before branching, so the ad has handlers bound
                            // to this activity and intent whether it is shown now or kept in
                            // googleAd.
                            interstitialAd.c(new GoogleFallbackCallback(activity, intent));

                            // Use the ad at once only if the timeout has not fired and the
                            // activity is started. Otherwise keep it in googleAd for the next
                            // request here, and leave the timeout running to continue the flow.
                            if (!AdManager.adLoading && AdManager.isActivityStarted()) {
                                // Stop the timeout so it cannot navigate away while this ad is
                                // in use.
                                AdManager.cancelTimer();
                                interstitialAd.e(activity);
                            } else {
                                googleAd = interstitialAd;
                            }
                        }

                        @Override
                        public void v0(n7.j_2 adError) {
                            AppManageUtils.showHintLogMessage("AdFailMethod", "onAdFailedToLoad: Google InterstitialAd");
                            // Failure here ends the chain: no further fallback type is requested,
                            // only cleanup and navigation.
                            AdManager.saveClickTime(activity);
                            AdManager.dismissAdDialog(activity);
                            AdManager.cancelTimer();
                            // After the timeout has gone on, nothing more is opened.
                            if (!AdManager.adLoading) {
                                AdManager.openNextIntent(activity, intent);
                            }
                        }
                    }
            );
        } else {
            // With no id there is nothing to wait for, so the timer is not started.
            AppManageUtils.showHintLogMessage("AdFailMethod", "loadGoogleAdOnOldGoogleAdFail: no ad id found");
            AdManager.dismissAdDialog(activity);
            AdManager.openNextIntent(activity, intent);
        }
    }

    /**
     * Same timeout and adLoading handshake as loadGoogleAdOnFail, with a Facebook InterstitialAd.
     * Its listener stays with the ad, so a cached facebookAd still reports dismissal through this
     * listener later.
     */
    public static void loadFacebookAdOnFail(final Activity activity, final Intent intent, String adId) {
        if (adId != null && adId.trim().length() > 0) {
            AdManager.adLoading = false;
            AdManager.cancelTimer();
            // Give up after 30 seconds and continue to the next screen.
            AdManager.timer = new CountDownTimer(30000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    AppManageUtils.showHintLogMessage(
                            "AdFailMethod",
                            "loadFacebookAdOnOldAdFail onTick: " + millisUntilFinished / 1000
                    );
                }

                @Override
                public void onFinish() {
                    AdManager.dismissAdDialog(activity);
                    AdManager.cancelTimer();
                    if (!AdManager.adLoading) {
                        AdManager.openNextIntent(activity, intent);
                        AdManager.adLoading = true;
                    }
                }
            }.start();

            AppManageUtils.showHintLogMessage("AdFailMethod", "loadFacebookAdOnOldAdFail:>>>>>> ");

            final InterstitialAd interstitialAd = new InterstitialAd(activity, adId);

            InterstitialAdListener listener = new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    AppManageUtils.showHintLogMessage("AdFailMethod", "onAdLoaded: Facebook InterstitialAd");
                    // Stores activity and intent before show, because onInterstitialDismissed
                    // reads the static fields to decide where to go.
                    if (!AdManager.adLoading && AdManager.isActivityStarted()) {
                        AdManager.cancelTimer();
                        facebookActivity = activity;
                        facebookIntent = intent;
                        interstitialAd.show();
                    } else {
                        facebookAd = interstitialAd;
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    AppManageUtils.showHintLogMessage("AdFailMethod", "onError: Facebook InterstitialAd");
                    AdManager.saveClickTime(activity);
                    AdManager.dismissAdDialog(activity);
                    AdManager.cancelTimer();
                    if (!AdManager.adLoading) {
                        AdManager.openNextIntent(activity, intent);
                    }
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d("AdFailMethod", "onInterstitialDisplayed: Facebook InterstitialAd");
                }

                // Reads the static fields rather than the captured activity and intent, because a
                // cached ad may later be shown by showAdOnFullscreenFail for a different screen.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.d("AdFailMethod", "onInterstitialDismissed: Facebook InterstitialAd");
                    facebookAd = null;
                    AdManager.saveClickTime(facebookActivity);
                    AdManager.dismissAdDialog(facebookActivity);
                    AdManager.openNextIntent(facebookActivity, facebookIntent);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("AdFailMethod", "onAdClicked: Facebook InterstitialAd");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("AdFailMethod", "onLoggingImpression: Facebook InterstitialAd");
                }
            };

            // The listener is attached through the load config; results arrive later through its
            // callbacks, not from this call.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());

        } else {
            AppManageUtils.showHintLogMessage("AdFailMethod", "loadFacebookAdOnOldAdFail: no ad id found");
            AdManager.dismissAdDialog(activity);
            AdManager.openNextIntent(activity, intent);
        }
    }

}
