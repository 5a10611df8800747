/*
 * Callback set on each preloaded ad by InterstitialPreloadAds. u0 clears the cached ad, saves the
 * click time, starts the next preload, then opens InterstitialPreloadAds.pendingIntent from
 * InterstitialPreloadAds.activity. w0 clears the cache and opens the same target without
 * preloading.
 */
package ads.interstitial;

import android.app.Activity;
import android.util.Log;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;

public final class GooglePreloadCallback extends a4.e_2 {
    public final Activity activity;

    public GooglePreloadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void u0() {
        Log.d("InterstitialPreloadAdMethod", "onAdDismissedFullScreenContent: Google InterstitialAd");
        InterstitialPreloadAds.googleAd = null;
        AdManager.saveClickTime(activity);
        // Preloading before navigation means the next ad request is already under way while the
        // next screen opens.
        InterstitialPreloadAds.preloadInterstitialAd(activity);
        AdManager.openNextIntent(InterstitialPreloadAds.activity, InterstitialPreloadAds.pendingIntent);
    }

    @Override
    public void w0(n8.q_2 adError) {
        AppManageUtils.showHintLogMessage("InterstitialPreloadAdMethod", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
        InterstitialPreloadAds.googleAd = null;
        AdManager.openNextIntent(InterstitialPreloadAds.activity, InterstitialPreloadAds.pendingIntent);
    }

    @Override
    public void y0() {
        Log.d("InterstitialPreloadAdMethod", "onAdShowedFullScreenContent: Google InterstitialAd");
    }

}
