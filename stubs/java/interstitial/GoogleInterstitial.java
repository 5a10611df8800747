/* Stand-in (stubs/): part of the Google Mobile Ads API the back-press ads call under this name;
 * the served play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load
 * answers "no fill", so the app goes its own no-ad way. */
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adrequest.AdRequest;
import adrequest.LoadAdError;
import fullscreen.FullScreenAdCallback;

/** An interstitial ad. */
public abstract class GoogleInterstitial {
    public static void load(Context context, String adUnitId, AdRequest request, GoogleAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }

    public abstract void setFullScreenContentCallback(FullScreenAdCallback callback);

    public abstract void show(Activity activity);
}
