/*
 * Reports the end of a rewarded interstitial loaded by AdManager.loadRewardedInterstitialAd. u0
 * removes the loading dialog and passes AdManager.rewardEarned to closeListener, w0 clears the
 * flag and passes false, and y0 only logs.
 */
package app.ads3;

import android.app.Activity;
import android.util.Log;

import n8.q_2;

public final class InterstitialShowCallback extends a4.e_2 {

    private final Activity activity;

    public InterstitialShowCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void u0() {
        Log.d("MasterCommanAdClass", "Ad was dismissed.");
        AdManager.dismissAdDialog(activity);
        // rewardEarned holds whatever RewardedInterstitialListener set before the close.
        if (AdManager.rewardEarned) {
            AdManager.closeListener.onAdClosed(true);
        } else {
            AdManager.closeListener.onAdClosed(false);
        }
    }


    @Override
    public void w0(q_2 adError) {
        Log.d("MasterCommanAdClass", "Ad failed to show.");
        // A show failure clears the reward, removes the dialog and notifies the listener.
        AdManager.rewardEarned = false;
        AdManager.dismissAdDialog(activity);
        AdManager.closeListener.onAdClosed(false);
    }


    @Override
    public void y0() {
        Log.d("MasterCommanAdClass", "Ad was shown.");
    }
}
