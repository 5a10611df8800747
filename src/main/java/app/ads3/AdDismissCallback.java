/*
 * Handles full-screen ad events for one activity. When the ad is dismissed or fails to show, it
 * closes the ad dialog through AdManager. It then tells AdManager.closeListener whether the shared
 * rewardEarned flag was set. A shown event is only logged.
 */
package app.ads3;

import android.app.Activity;
import android.util.Log;

import a4.e_2;

import n8.q_2;

public final class AdDismissCallback extends e_2 {

    public final Activity activity;

    public AdDismissCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void u0() {
        Log.d("MasterCommanAdClass", "Ad was dismissed.");
        AdManager.dismissAdDialog(this.activity);
        if (AdManager.rewardEarned) {
            AdManager.closeListener.onAdClosed(true);
        } else {
            AdManager.closeListener.onAdClosed(false);
        }
    }


    @Override
    public final void w0(q_2 adError) {
        Log.d("MasterCommanAdClass", "Ad failed to show.");
        // The flag is cleared first, so a reward left from an earlier ad is not reported as earned
        // for this failed one.
        AdManager.rewardEarned = false;
        AdManager.dismissAdDialog(this.activity);
        AdManager.closeListener.onAdClosed(false);
    }


    @Override
    public final void y0() {
        Log.d("MasterCommanAdClass", "Ad was shown.");
    }
}
