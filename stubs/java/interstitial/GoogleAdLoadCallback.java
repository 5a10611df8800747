/* Stand-in (stubs/): part of the Google Mobile Ads API the back-press ads call under this name;
 * the served play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load
 * answers "no fill", so the app goes its own no-ad way. */
package interstitial;

import adrequest.LoadAdError;

/** Told whether an interstitial loaded. */
public abstract class GoogleAdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
