/*
 * Broadcast receiver owned by a SplashActivity. On any received intent it detaches itself from the
 * activity and calls routeAfterSplash, so it reacts to a single broadcast.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.neonkeyboardnew.Main.MainActivities.SplashActivity;

public final class SplashUnlockReceiver extends BroadcastReceiver {
    public final SplashActivity activity;

    public SplashUnlockReceiver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Removing itself first keeps later broadcasts from reaching routeAfterSplash;
        // registration must have been on this activity, or the call throws.
        this.activity.unregisterReceiver(this);
        this.activity.routeAfterSplash();
    }
}
