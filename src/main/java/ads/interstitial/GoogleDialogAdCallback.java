/*
 * Handles the outcome of an ad shown by InterstitialDialogAds. u0 and w0 clear
 * InterstitialDialogAds.googleAd, close the dialog and open InterstitialDialogAds.pendingIntent;
 * only u0 saves the click time. The intent is read from the static field when a handler runs, so
 * the latest showInterstitial call decides where it goes.
 */
package ads.interstitial;

import android.app.Activity;
import android.util.Log;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;

public final class GoogleDialogAdCallback extends a4.e_2 {
    /**
     * Activity used for the dialog, the click time and navigation; it is fixed when the callback
     * is created.
     */
    public final Activity activity;

    public GoogleDialogAdCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void u0() {
        Log.d("InterstitialLoadDialogAd", "onAdDismissedFullScreenContent: Google InterstitialAd");
        InterstitialDialogAds.googleAd = null;
        AdManager.saveClickTime(activity);
        AdManager.dismissAdDialog(activity);
        AdManager.openNextIntent(activity, InterstitialDialogAds.pendingIntent);
    }

    /**
     * Clears the cache, closes the dialog and continues without recording a click time.
     */
    @Override
    public void w0(n8.q_2 adError) {
        AppManageUtils.showHintLogMessage("InterstitialLoadDialogAd", "onAdFailedToShowFullScreenContent: Google InterstitialAd");
        InterstitialDialogAds.googleAd = null;
        AdManager.dismissAdDialog(activity);
        AdManager.openNextIntent(activity, InterstitialDialogAds.pendingIntent);
    }

    @Override
    public void y0() {
        Log.d("InterstitialLoadDialogAd", "onAdShowedFullScreenContent: Google InterstitialAd");
    }
}
