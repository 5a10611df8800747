/*
 * Keeps one interstitial loaded ahead of time and shows it when the app navigates.
 * preloadInterstitialAd runs only when the config's preload flag is "1" or "2". It takes the next
 * sequence entry from InterstitialPreLoadAdPosition, records that entry's index under
 * ShowInterstitialPreLoadAdPosition, and loads into googleAd or facebookAd.
 * showPreloadedInterstitial reads the recorded index to choose which ad to show and stores the
 * activity and intent for the dismiss handlers. When nothing is ready, it defers to
 * InterstitialDialogAds (flag "2") or to FallbackAds. Each dismissal starts the next preload.
 */
package ads.interstitial;

import android.app.Activity;
import android.content.Intent;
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

public final class InterstitialPreloadAds {
    public static z7.a_2 googleAd;
    public static InterstitialAd facebookAd;
    /**
     * Target of the latest show request, opened by GooglePreloadCallback and the Facebook dismiss
     * handler.
     */
    public static Intent pendingIntent;
    /**
     * Activity of the latest show request, used for that navigation.
     */
    public static Activity activity;

    /**
     * Uses the same rotation as InterstitialDialogAds but under its own keys. With "g,f" and a
     * stored 2, entry 0 is loaded, 0 is recorded for showing and 1 is stored for the next preload.
     * A null config, a null or blank sequence, or any other flag loads nothing.
     */
    public static void preloadInterstitialAd(Activity activity) {
        if (AdManager.adConfig != null && AdManager.adConfig.getAdSequence() != null && AdManager.adConfig.getAdSequence().trim().length() > 0) {
            String adSequence;
            String[] adSequenceArray;
            boolean isPreload = AdManager.adConfig.getIsPreloadAds() != null && AdManager.adConfig.getIsPreloadAds().equals("1");
            // Flag "2" also lets showPreloadedInterstitial hand a request to InterstitialDialogAds
            // when nothing is preloaded.
            boolean isTrial = AdManager.adConfig.getIsPreloadAds() != null && AdManager.adConfig.getIsPreloadAds().equals("2");
            if (isPreload || isTrial) {
                String nextAdType = "";
                adSequence = AdManager.adConfig.getAdSequence().toLowerCase();
                if (adSequence != null && !adSequence.equals("")) {
                    adSequenceArray = adSequence.split(",");
                    if (adSequenceArray != null && adSequenceArray.length > 0) {
                        int adPosition = PrefsHelper.getPrefInt(activity, "InterstitialPreLoadAdPosition");
                        if (adPosition < adSequenceArray.length) {
                            nextAdType = adSequenceArray[adPosition];
                            AppManageUtils.showHintLogMessage("AdIDManage", "getNextPreLoadInterstitialLoadAd Load: " + nextAdType);
                            PrefsHelper.putPrefInt(activity, "ShowInterstitialPreLoadAdPosition", adPosition);
                            PrefsHelper.putPrefInt(activity, "InterstitialPreLoadAdPosition", adPosition + 1);
                        } else {
                            nextAdType = adSequenceArray[0];
                            PrefsHelper.putPrefInt(activity, "ShowInterstitialPreLoadAdPosition", 0);
                            PrefsHelper.putPrefInt(activity, "InterstitialPreLoadAdPosition", 1);
                            AppManageUtils.showHintLogMessage("AdIDManage", "getNextPreLoadInterstitialLoadAd Load: " + nextAdType);
                        }
                    }
                }
                String adId;
                // Google names are matched here with contains and Facebook names by equality; an
                // entry matching neither loads nothing.
                if (!nextAdType.contains(AdType.gs.name()) && !nextAdType.contains(AdType.g.name())) {
                    AdType pri = AdType.f;
                    if (nextAdType.equals(pri.name())) {
                        adId = AdUtils.getFacebookInterstitialAdId(activity, pri.name());
                        loadInterstitialFacebookPreloadAd(activity, adId);
                    } else {
                        pri = AdType.fs;
                        if (nextAdType.equals(pri.name())) {
                            adId = AdUtils.getFacebookInterstitialAdId(activity, pri.name());
                            loadInterstitialFacebookPreloadAd(activity, adId);
                        }
                    }
                } else {
                    adId = AdUtils.getGoogleInterstitialAdId(activity, nextAdType);
                    loadInterstitialGooglePreloadAd(activity, adId);
                }

            } else {
                Log.e("InterstitialPreloadAdMethod", "Normal Preload Ad : Off ");
            }
        }

    }

    /**
     * Reads the index recorded by the last preload without advancing any position, so it expects
     * the type preloadInterstitialAd chose; an index past the end falls back to entry 0.
     */
    public static void showPreloadedInterstitial(Activity act, Intent intent) {
        activity = act;
        pendingIntent = intent;

        String nextAdType = "";
        String adSequence = AdManager.adConfig.getAdSequence().toLowerCase();
        if (adSequence != null && !adSequence.equals("")) {
            String[] adSequenceArray = adSequence.split(",");
            if (adSequenceArray != null && adSequenceArray.length > 0) {
                int adPosition = PrefsHelper.getPrefInt(act, "ShowInterstitialPreLoadAdPosition");
                if (adPosition < adSequenceArray.length) {
                    nextAdType = adSequenceArray[adPosition];
                    AppManageUtils.showHintLogMessage("AdIDManage", "getShowPreLoadInterstitialLoadAd Load: " + nextAdType);
                } else {
                    nextAdType = adSequenceArray[0];
                    AppManageUtils.showHintLogMessage("AdIDManage", "getShowPreLoadInterstitialLoadAd Load: " + nextAdType);
                }
            }
        }

        // Types are matched here by exact name. Any entry other than the four names preloads again
        // and navigates with no ad.
        if (!nextAdType.equals(AdType.g.name()) && !nextAdType.equals(AdType.gs.name())) {
            if (!nextAdType.equals(AdType.f.name()) && !nextAdType.equals(AdType.fs.name())) {
                preloadInterstitialAd(act);
                AdManager.openNextIntent(act, intent);
                return;
            }

            // The cached ad is shown without checking the activity state; its dismiss listener
            // navigates with the activity and pendingIntent set above.
            if (facebookAd != null && facebookAd.isAdLoaded()) {
                facebookAd.show();
                return;
            }

            // In trial mode the whole request goes to the dialog flow, which shows its own ad and
            // opens the intent.
            boolean isTrial = AdManager.adConfig.getIsPreloadAds().equals("2");
            if (isTrial) {
                AppManageUtils.showHintLogMessage("InterstitialPreloadAdMethod", "Show Trial Class Ad");
                AppManageUtils.showHintToastMessage(act, "Show Trial Class Ad");
                InterstitialDialogAds.showInterstitial(act, intent);
                return;
            }

        } else {
            // GooglePreloadCallback was attached when this ad loaded, so dismissal preloads again
            // and navigates.
            if (googleAd != null) {
                googleAd.e(act);
                return;
            }

            boolean isTrial = AdManager.adConfig.getIsPreloadAds().equals("2");
            if (isTrial) {
                AppManageUtils.showHintLogMessage("InterstitialPreloadAdMethod", "Show Trial Class Ad");
                AppManageUtils.showHintToastMessage(act, "Show Trial Class Ad");
                InterstitialDialogAds.showInterstitial(act, intent);
                return;
            }
        }

        // Nothing preloaded: start the next preload and load a fallback ad now.
        preloadInterstitialAd(act);
        // The dialog is raised here because FallbackAds only closes it and never shows one.
        AdManager.showAdDialog(act);
        FallbackAds.showAdOnFullscreenFail(act, intent, nextAdType);
    }

    /**
     * Replaces facebookAd with a new instance before loading, so showPreloadedInterstitial sees it
     * only once isAdLoaded reports true.
     */
    public static void loadInterstitialFacebookPreloadAd(final Activity activity, String adId) {
        if (adId != null && adId.trim().length() > 0) {
            AppManageUtils.showHintLogMessage("InterstitialPreloadAdMethod", "loadInterstitialFacebookPreloadAd:-------> ");
            facebookAd = new InterstitialAd(activity, adId);

            InterstitialAdListener listener = new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    AppManageUtils.showHintLogMessage("InterstitialPreloadAdMethod", "onAdLoaded: Facebook InterstitialAd");
                    AppManageUtils.showHintToastMessage(activity, "onAdLoaded:Preload Facebook InterstitialAd");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // A failed preload only saves the click time and starts no retry, so the next
                    // show request goes to InterstitialDialogAds or FallbackAds.
                    AdManager.saveClickTime(activity);
                    AppManageUtils.showHintLogMessage("InterstitialPreloadAdMethod", "onError: Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d("InterstitialPreloadAdMethod", "onInterstitialDisplayed: Facebook InterstitialAd");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.d("InterstitialPreloadAdMethod", "onInterstitialDismissed: Facebook InterstitialAd");
                    // The shown ad is destroyed, then a new preload replaces facebookAd before
                    // navigation.
                    facebookAd.destroy();
                    AdManager.saveClickTime(activity);
                    preloadInterstitialAd(activity);
                    AdManager.openNextIntent(InterstitialPreloadAds.activity, pendingIntent);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("InterstitialPreloadAdMethod", "onAdClicked: Facebook InterstitialAd");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("InterstitialPreloadAdMethod", "onLoggingImpression: Facebook InterstitialAd");
                }
            };

            facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(listener).build());

        } else {
            AppManageUtils.showHintLogMessage("InterstitialPreloadAdMethod", "loadInterstitialFacebookPreloadAd: no ad id found");
        }
    }

    /**
     * googleAd is set only when a load succeeds, so a failed load leaves it unchanged.
     */
    public static void loadInterstitialGooglePreloadAd(final Activity activity, String adId) {
        if (adId != null && adId.trim().length() > 0) {
            AppManageUtils.showHintLogMessage("InterstitialPreloadAdMethod", "loadInterstitialGooglePreloadAd:-------> ");

            n7.e_2.a_2 adRequestBuilder = new n7.e_2.a_2();
            z7.a_2.b(
                    activity,
                    adId,
                    new n7.e_2(adRequestBuilder),
                    new z7.b_2() {
                        @Override
                        public void x0(Object adLoaded) {
                            z7.a_2 interstitialAd = (z7.a_2) adLoaded;
                            AppManageUtils.showHintLogMessage("InterstitialPreloadAdMethod", "onAdLoaded:loadInterstitialGooglePreloadAd Google InterstitialAd");
                            AppManageUtils.showHintToastMessage(activity, "onAdLoaded:Preload Google InterstitialAd");
                            googleAd = interstitialAd;
                            // The callback is attached once, at load time, so
                            // showPreloadedInterstitial can show googleAd without setting one.
                            interstitialAd.c(new GooglePreloadCallback(activity));
                        }

                        @Override
                        public void v0(n7.j_2 loadAdError) {
                            AdManager.saveClickTime(activity);
                            AppManageUtils.showHintLogMessage("InterstitialPreloadAdMethod", "onAdFailedToLoad: Google InterstitialAd");
                        }
                    }
            );
        } else {
            AppManageUtils.showHintLogMessage("InterstitialPreloadAdMethod", "loadInterstitialGooglePreloadAd: no ad id found");
        }
    }
}
