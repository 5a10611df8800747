/*
 * Callback set on FallbackAds' Google ads. u0 and w0 clear FallbackAds.googleAd, close the ad
 * dialog and open the intent given at construction; only u0 saves the click time. Unlike
 * GoogleDialogAdCallback, it keeps its own intent, so each fallback request returns to the screen
 * it was made for.
 */
package ads.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;

public final class GoogleFallbackCallback extends a4.e_2 {
    public final Activity activity;
    /**
     * Target screen for this attempt; final, so a newer request cannot redirect it.
     */
    public final Intent intent;

    public GoogleFallbackCallback(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void u0() {
        AppManageUtils.showHintLogMessage("AdFailMethod", "onAdDismissedFullScreenContent: Google InterstitialAd");
        FallbackAds.googleAd = null;
        AdManager.saveClickTime(activity);
        AdManager.dismissAdDialog(activity);
        AdManager.openNextIntent(activity, intent);
    }

    /**
     * Clears the cache, closes the dialog and continues without recording a click time.
     */
    @Override
    public void w0(n8.q_2 adError) {
        AppManageUtils.showHintLogMessage("AdFailMethod", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
        FallbackAds.googleAd = null;
        AdManager.dismissAdDialog(activity);
        AdManager.openNextIntent(activity, intent);
    }

    @Override
    public void y0() {
        Log.d("AdFailMethod", "onAdShowedFullScreenContent: Google InterstitialAd");
    }
}
