/*
 * Shows the next interstitial in the configured comma-separated ad sequence behind a loading
 * dialog, then opens the saved intent. showInterstitial steps a stored position in the sequence,
 * shows a cached ad of that type if there is one, and otherwise calls loadInterstitialForGoogle or
 * loadInterstitialForFacebook. Those loaders arm a 30-second timer in AdManager.timer, share
 * AdManager.adLoading with it, and on load failure pass the type to
 * FallbackAds.showAdOnFullscreenFail. pendingIntent is static and read by the timer, the listeners
 * and GoogleDialogAdCallback when they fire.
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
import app.ads3.PrefsHelper;

public final class InterstitialDialogAds {
    /**
     * Target of the current request. Each showInterstitial call overwrites it, so a load still
     * running from an earlier call opens the newer intent.
     */
    public static Intent pendingIntent;
    /**
     * Ad kept when it loaded after the timeout or while the activity was not started;
     * GoogleDialogAdCallback clears it.
     */
    public static z7.a_2 googleAd;
    /**
     * Facebook ad kept for the same reasons; onInterstitialDismissed clears it.
     */
    public static InterstitialAd facebookAd;
    // Screen the Facebook listener returns to. Set each time a Facebook ad is shown.
    private static Activity facebookActivity;

    /**
     * Rotates through the sequence. The position stored under InterstitialAdPosition picks the
     * entry and is raised by one; once it reaches the length, entry 0 is used and 1 is stored.
     * With "g,f" and a stored 0, calls give g, f, g, f, storing 1, 2, 1, 2. Entries are lowercased
     * but not trimmed, so a space after a comma stays part of the type.
     */
    public static void showInterstitial(Activity activity, Intent intent) {
        pendingIntent = intent;

        String nextAdType = "";
        String adSequence = AdManager.adConfig.getAdSequence().toLowerCase();
        if (adSequence != null && !adSequence.equals("")) {
            String[] adSequenceArray = adSequence.split(",");
            if (adSequenceArray != null && adSequenceArray.length > 0) {
                int adPosition = PrefsHelper.getPrefInt(activity, "InterstitialAdPosition");
                if (adPosition < adSequenceArray.length) {
                    nextAdType = adSequenceArray[adPosition];
                    AppManageUtils.showHintLogMessage("AdIDManage", "getNextInterstitialAdSeq Load: " + nextAdType);
                    PrefsHelper.putPrefInt(activity, "InterstitialAdPosition", adPosition + 1);
                } else {
                    nextAdType = adSequenceArray[0];
                    PrefsHelper.putPrefInt(activity, "InterstitialAdPosition", 1);
                    AppManageUtils.showHintLogMessage("AdIDManage", "getNextInterstitialAdSeq Load: " + nextAdType);
                }
            }
        }

        String adId;
        AdType sec;
        AdType pri;
        // Same matching as FallbackAds. A cached ad of the matching family is shown only while the
        // activity is started; otherwise the code falls through to loading.
        if (nextAdType.contains(AdType.gs.name())) {
            if (googleAd != null && AdManager.isActivityStarted()) {
                googleAd.c(new GoogleDialogAdCallback(activity));
                googleAd.e(activity);
                return;
            }
        } else if (nextAdType.contains(AdType.g.name())) {
            if (googleAd != null && AdManager.isActivityStarted()) {
                googleAd.c(new GoogleDialogAdCallback(activity));
                googleAd.e(activity);
                return;
            }
        } else if (nextAdType.equals(AdType.f.name())) {
            if (facebookAd != null && facebookAd.isAdLoaded() && AdManager.isActivityStarted()) {
                facebookActivity = activity;
                facebookAd.show();
                return;
            }
        } else {
            if (nextAdType.equals(AdType.fs.name())) {
                if (facebookAd != null && facebookAd.isAdLoaded() && AdManager.isActivityStarted()) {
                    facebookActivity = activity;
                    facebookAd.show();
                    return;
                }
            } else {
                // An entry that matches none of the four names, the empty string included, opens
                // the intent with no ad and without saving a click time.
                AdManager.openNextIntent(activity, intent);
                return;
            }
        }

        // No cached ad could be shown: load a new one of this type.
        if (nextAdType.contains(AdType.g.name())) {
            adId = AdUtils.getGoogleInterstitialAdId(activity, nextAdType);
            loadInterstitialForGoogle(activity, adId, nextAdType);
        } else {
            pri = AdType.f;
            if (nextAdType.equals(pri.name())) {
                adId = AdUtils.getFacebookInterstitialAdId(activity, pri.name());
                loadInterstitialForFacebook(activity, adId, nextAdType);
            } else {
                sec = AdType.fs;
                if (nextAdType.equals(sec.name())) {
                    adId = AdUtils.getFacebookInterstitialAdId(activity, sec.name());
                    loadInterstitialForFacebook(activity, adId, nextAdType);
                }
            }
        }

    }

    public static void loadInterstitialForGoogle(Activity activity, String adId, final String adType) {
        if (adId != null && adId.trim().length() > 0) {
            // The loading dialog goes up before the request and the timer; the timer, the
            // callbacks and FallbackAds close it.
            AdManager.showAdDialog(activity);
            AdManager.adLoading = false;
            AdManager.cancelTimer();
            // Give up after 30 seconds and continue to the next screen.
            AdManager.timer = new CountDownTimer(30000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    AppManageUtils.showHintLogMessage("InterstitialLoadDialogAd", "loadInterstitialForGoogle onTick: " + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    AdManager.dismissAdDialog(activity);
                    AdManager.cancelTimer();
                    // Marking adLoading as true makes a late load cache its ad and a late failure
                    // skip the fallback.
                    if (!AdManager.adLoading) {
                        AdManager.openNextIntent(activity, pendingIntent);
                        AdManager.adLoading = true;
                    }
                }
            }.start();
            AppManageUtils.showHintLogMessage("InterstitialLoadDialogAd", "loadInterstitialForGoogle:>>>>>> ");

            n7.e_2.a_2 adRequestBuilder = new n7.e_2.a_2();
            z7.a_2.b(
                    activity,
                    adId,
                    new n7.e_2(adRequestBuilder),
                    new z7.b_2() {
                        @Override
                        public void x0(Object adLoaded) {
                            z7.a_2 interstitialAd = (z7.a_2) adLoaded;
                            AppManageUtils.showHintLogMessage("InterstitialLoadDialogAd", "onAdLoaded: Google InterstitialAd");
                            interstitialAd.c(new GoogleDialogAdCallback(activity));
                            // Shows at once only when the timeout has not fired and the activity
                            // is started. Otherwise the ad waits in googleAd for the next
                            // showInterstitial call that picks a matching type.
                            if (!AdManager.adLoading && AdManager.isActivityStarted()) {
                                AdManager.cancelTimer();
                                interstitialAd.e(activity);
                            } else {
                                googleAd = interstitialAd;
                            }
                        }

                        @Override
                        public void v0(n7.j_2 loadAdError) {
                            AppManageUtils.showHintLogMessage("InterstitialLoadDialogAd", "onAdFailedToLoad: Google InterstitialAd");
                            AdManager.cancelTimer();
                            // Passes the type of this attempt so that AdUtils can choose its
                            // fallback. After the timeout has gone on, there is none.
                            if (!AdManager.adLoading) {
                                FallbackAds.showAdOnFullscreenFail(activity, pendingIntent, adType);
                            }
                        }
                    }
            );
        } else {
            AppManageUtils.showHintLogMessage("InterstitialLoadDialogAd", "loadInterstitialForGoogle: no ad id found");
            AdManager.openNextIntent(activity, pendingIntent);
        }
    }

    public static void loadInterstitialForFacebook(final Activity activity, String adId, final String adType) {
        if (adId != null && adId.trim().length() > 0) {
            AdManager.showAdDialog(activity);
            AdManager.adLoading = false;
            AdManager.cancelTimer();
            // Give up after 30 seconds and continue to the next screen.
            AdManager.timer = new CountDownTimer(30000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    AppManageUtils.showHintLogMessage("InterstitialLoadDialogAd", "loadInterstitialForFacebook onTick: " + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    // This timer sets adLoading to true and opens pendingIntent without first
                    // checking the flag.
                    AdManager.dismissAdDialog(activity);
                    AdManager.cancelTimer();
                    AdManager.adLoading = true;
                    AdManager.openNextIntent(activity, pendingIntent);
                }
            }.start();

            AppManageUtils.showHintLogMessage("InterstitialLoadDialogAd", "loadInterstitialForFacebook:>>>>>> ");

            final InterstitialAd interstitialAd = new InterstitialAd(activity, adId);

            InterstitialAdListener listener = new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    AppManageUtils.showHintLogMessage("InterstitialLoadDialogAd", "onAdLoaded: Facebook InterstitialAd");
                    // Stores the activity because onInterstitialDismissed reads the static
                    // facebookActivity. A cached ad shown later by showInterstitial then returns
                    // to that later activity.
                    if (!AdManager.adLoading && AdManager.isActivityStarted()) {
                        AdManager.cancelTimer();
                        facebookActivity = activity;
                        interstitialAd.show();
                    } else {
                        facebookAd = interstitialAd;
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    AppManageUtils.showHintLogMessage("InterstitialLoadDialogAd", "onError: Facebook InterstitialAd");
                    // Stops this timeout before handing over, because the FallbackAds loaders
                    // start their own timer.
                    AdManager.cancelTimer();
                    if (!AdManager.adLoading) {
                        FallbackAds.showAdOnFullscreenFail(activity, pendingIntent, adType);
                    }
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d("InterstitialLoadDialogAd", "onInterstitialDisplayed: Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.d("InterstitialLoadDialogAd", "onInterstitialDismissed: Facebook InterstitialAd");
                    // Clearing facebookAd makes the next matching showInterstitial load a fresh ad
                    // instead of showing this one again.
                    facebookAd = null;
                    AdManager.saveClickTime(facebookActivity);
                    AdManager.dismissAdDialog(facebookActivity);
                    AdManager.openNextIntent(facebookActivity, pendingIntent);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("InterstitialLoadDialogAd", "onAdClicked: Facebook InterstitialAd");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("InterstitialLoadDialogAd", "onLoggingImpression: Facebook InterstitialAd");
                }
            };

            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());

        } else {
            // No id means nothing is loaded and no dialog was shown, so the flow continues at
            // once.
            AppManageUtils.showHintLogMessage("InterstitialLoadDialogAd", "loadInterstitialForFacebook: no ad id found");
            AdManager.openNextIntent(activity, pendingIntent);
        }
    }

}
